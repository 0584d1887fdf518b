package unnamed;

/** Protobuf ByteString. */
public interface ByteBlock {
}
