package unnamed;

/** kotlinx.serialization's SerialDescriptor under the decompiled name. */
public interface TypeDescriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
}
