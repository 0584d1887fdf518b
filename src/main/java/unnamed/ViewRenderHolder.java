/*
 * Hands out RenderTarget objects for an AttachableView and disposes them on release, guarding both
 * with one lock. On construction it registers component callbacks with the application context if
 * the view is already attached, and installs an attach-state listener.
 */
package unnamed;

import android.content.Context;

/**
 * A Holder implementation that tracks a View as the RenderTarget.
 */
public final class ViewRenderHolder implements RenderHolderApi {
    public final AttachableView view;
    public final Object lock;
    public final ComponentCallbackHandler callbacks;
    /**
     * Guards addCallbacks so the callbacks are registered once per holder.
     */
    public boolean callbacksRegistered;

    public ViewRenderHolder(final AttachableView view) {
        this.view = view;
        this.lock = new Object();
        this.callbacks = new ComponentCallbackHandler();

        if (view.isAttachedToWindow()) {
            addCallbacks(view.getContext());
        }

        view.addOnAttachStateChangeListener(new ViewAttachStateListener(0, this));
    }

    @Override
    public RenderTarget acquire() {
        synchronized (lock) {
            // The drawing id result is discarded; each acquire still builds a fresh DrawingCanvas.
            this.view.getUniqueDrawingId();
            DrawingCanvas drawingCanvas = new DrawingCanvas();
            return new RenderTarget(drawingCanvas);
        }
    }

    @Override
    public void release(RenderTarget target) {
        synchronized (lock) {
            // The released flag makes release idempotent: a second call on the same target skips
            // dispose.
            if (!target.released) {
                target.released = true;
                target.dispose();
            }
        }
    }

    private void addCallbacks(Context context) {
        if (!callbacksRegistered) {
            context.getApplicationContext().registerComponentCallbacks(callbacks);
            callbacksRegistered = true;
        }
    }
}
