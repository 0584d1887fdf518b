package unnamed;

import java.io.Serializable;

/**
 * A serializable Holder.
 */
public final class SerializableEcHolder extends EcHolder implements Serializable {}
