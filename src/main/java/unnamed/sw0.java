package unnamed;

/** The composer adapter under its third name; every adapter is made as this class, so it passes as all three. */
public final class sw0 extends UiComposer {
    sw0(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
