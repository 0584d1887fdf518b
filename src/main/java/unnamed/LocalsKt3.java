package unnamed;

/** LocalSavedStateRegistryOwner. */
public final class LocalsKt3 {
    private LocalsKt3() {
    }

    public static final LocalsKt.Local Local = new LocalsKt.Local();
}
