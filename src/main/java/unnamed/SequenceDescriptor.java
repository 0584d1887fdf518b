package unnamed;

/** The descriptor of a list-like collection (kotlinx.serialization's ListLikeDescriptor). */
public interface SequenceDescriptor extends TypeDescriptor {
}
