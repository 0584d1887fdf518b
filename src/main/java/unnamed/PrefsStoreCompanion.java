/*
 * Empty final class with no members or behavior, usable only as a type or a marker instance.
 */
package unnamed;

public final class PrefsStoreCompanion {
}
