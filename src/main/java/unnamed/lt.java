package unnamed;

/** Holder of the composable ModelPipeline restarts; unidentified, so this plain one shows nothing. */
public final class lt {
    public static void b(boolean enabled, lv0 source, tx options, up1 holder, boolean flag, zr2 scope, ym2 sink, zm2 listener, dn dispatcher,
            sw0 composer, int changed) {
    }
}
