package unnamed;

/** CoroutineStart under the decompiled name. */
public enum CoroutineStartMode {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}
