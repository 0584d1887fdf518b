/*
 * A mutable holder whose single field may be true, false or null.
 */
package unnamed;

/** Ref.ObjectRef of a Boolean (a the element). */
public final class NullableBooleanRef {
    public Boolean a;
}
