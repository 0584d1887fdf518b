package unnamed;

/** kotlinx.serialization's SerialDescriptor under another name. */
public interface TypeDescriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
}
