/*
 * Supplies an object on each call to get, typed only as Object.
 */
package unnamed;

/** Provider. */
public interface InstanceProvider {
    Object get();
}
