/*
 * Wraps an Options value via OptionsBase, exposing the inherited instance field and cloning
 * through the base duplicate method.
 */
package unnamed;

/**
 * A wrapper implementation for Options{@link Options}.
 */
public final class OptionsWrapper extends OptionsBase implements OptionsContract {

    public OptionsWrapper(Options options) {
        super(options);
    }

    @Override
    public Options getOptions() {
        return instance;
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
