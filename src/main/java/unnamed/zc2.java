package unnamed;

/** The restart scope as made by the composer adapter, so it passes under each of its names. */
public final class zc2 extends Clearable {
    zc2(Object real) {
        super(real);
    }
}
