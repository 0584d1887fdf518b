/*
 * An immutable value for planning rules; it only stores the three flags, and every check against
 * them happens in the code that reads it.
 */
package unnamed;

import java.util.Set;

/** When a planning rule may run: enabled, the days it is off (0 = Sunday; null: none) and whether windows may wrap past midnight. */
public final class ActivityFilter {
    public final boolean enabled;
    public final Set disabledDays;
    public final boolean blockWrapping;

    public ActivityFilter(boolean enabled, Set disabledDays, boolean blockWrapping) {
        this.enabled = enabled;
        this.disabledDays = disabledDays;
        this.blockWrapping = blockWrapping;
    }
}
