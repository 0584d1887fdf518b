package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras under another name. */
public final class jr1 extends t40 {
    public jr1(CreationExtras initial) {
        super(initial);
    }
}
