/*
 * Turns fling gestures into focus moves through the focus owner of the view held in the shared
 * SwipeFlingState, which also supplies the orientation. Every callback that returns a value
 * returns true, so down, scroll, tap and fling events all count as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final SwipeFlingState state;

    public SwipeGestureListener(SwipeFlingState state) {
        this.state = state;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        SwipeFlingState gestureState = this.state;
        ComposeOwnerHolder view = (ComposeOwnerHolder) gestureState.c;
        int orientation = gestureState.b;
        // When the state's a field is true, no focus move happens but the fling still counts as
        // consumed.
        if (gestureState.a) {
            return true;
        }
        // Orientation 1 needs a mostly horizontal fling: velocityX 800 with velocityY -300 moves
        // with 1, velocityX -800 moves with 2, and equal speeds move nothing. Orientation 2
        // applies the same test vertically.
        if (orientation == 1) {
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                ((FocusMover) view.g.getFocusOwner()).g(velocityX > 0.0f ? 1 : 2, false);
            }
        } else if (orientation == 2 && Math.abs(velocityY) > Math.abs(velocityX)) {
            ((FocusMover) view.g.getFocusOwner()).g(velocityY > 0.0f ? 1 : 2, false);
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
