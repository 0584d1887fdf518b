package unnamed;

/** EntryPoints: w = get(holder, entryPoint), the holder's component as that entry point. */
public final class ic2 {
    private ic2() {
    }

    public static Object w(Object holder, Class<?> entryPoint) {
        return entryPoint.cast(((zw0) holder).a());
    }
}
