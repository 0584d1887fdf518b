package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The descriptor of a list-like collection (kotlinx.serialization's ListLikeDescriptor). */
public interface SequenceDescriptor extends SerialDescriptor {
}
