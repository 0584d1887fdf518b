/*
 * Interface constants aliasing FirmwareFlag.A and B; they are the same enum objects, so ==
 * matches.
 */
package unnamed;

/** The week-group enum under ImageDrawer's name: FIRST = A, SECOND = B. */
public interface FocusDirection {
    FirmwareFlag FIRST = FirmwareFlag.A;
    FirmwareFlag SECOND = FirmwareFlag.B;
}
