package unnamed;

/** The options FloatTransformer.transform takes. */
public class FloatTransformOptions {
}
