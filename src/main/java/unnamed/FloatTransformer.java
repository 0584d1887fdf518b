package unnamed;

/**
 * Applies a float value to a yl2 receiver under zl2 options.
 */
public interface FloatTransformer {
    Object transform(yl2 receiver, float value, zl2 options);
}
