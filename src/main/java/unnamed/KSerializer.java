package unnamed;

/** kotlinx.serialization's KSerializer, the type the models' companions return. */
public interface KSerializer<T> extends JsonContext<T> {
}
