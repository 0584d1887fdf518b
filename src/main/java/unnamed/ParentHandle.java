/*
 * Exposes the parent Job of a child handle through a single getter.
 */
package unnamed;

/** A ChildHandle (parent). */
public interface ParentHandle {
    Job getParent();
}
