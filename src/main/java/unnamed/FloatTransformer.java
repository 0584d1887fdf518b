package unnamed;

/**
 * Applies a float value to a FloatTransformReceiver receiver under FloatTransformOptions options.
 */
public interface FloatTransformer {
    Object transform(FloatTransformReceiver receiver, float value, FloatTransformOptions options);
}
