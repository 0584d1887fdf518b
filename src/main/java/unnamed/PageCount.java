/*
 * Wraps one PaddingValues instance and exposes it directly through the final field real.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

/** PaddingValues. */
public final class PageCount {
    public final PaddingValues real;

    public PageCount(PaddingValues real) {
        this.real = real;
    }
}
