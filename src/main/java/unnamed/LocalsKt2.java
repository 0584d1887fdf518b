package unnamed;

/** LocalLifecycleOwner. */
public final class LocalsKt2 {
    private LocalsKt2() {
    }

    public static final LocalsKt.Local Local = new LocalsKt.Local();
}
