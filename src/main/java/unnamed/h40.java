package unnamed;

/** CoroutineStart under the decompiled name. */
public enum h40 {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}
