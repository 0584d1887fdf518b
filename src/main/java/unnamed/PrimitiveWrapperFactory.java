/*
 * Factory that builds a PrimitiveImpl from each ProtoKey and reports Primitive and ProtoKey as its
 * product and input classes; one shared INSTANCE is exposed.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * PrimitiveFactory that creates PrimitiveImpl instances for the Primitive class.
 */
public final class PrimitiveWrapperFactory implements PrimitiveFactory {
    public static final Logger LOGGER = Logger.getLogger(PrimitiveWrapperFactory.class.getName());
    public static final PrimitiveWrapperFactory INSTANCE = new PrimitiveWrapperFactory();

    @Override
    public Object createPrimitive(ProtoKey key) {
        // Each call returns a new object; nothing is cached per key.
        return new PrimitiveImpl(key);
    }

    @Override
    public Class getPrimitiveClass() {
        return Primitive.class;
    }

    @Override
    public Class getProtoClass() {
        return ProtoKey.class;
    }
}
