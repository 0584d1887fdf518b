/*
 * The four coroutine start modes, DEFAULT first, with ordinals 0 to 3.
 */
package unnamed;

/** CoroutineStart under another name. */
public enum CoroutineStartMode {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}
