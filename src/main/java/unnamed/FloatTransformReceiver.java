package unnamed;

/** The receiver FloatTransformer.transform takes. */
public class FloatTransformReceiver {
}
