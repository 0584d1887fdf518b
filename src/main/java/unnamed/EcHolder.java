package unnamed;

/** Supertype of SerializableEcHolder. */
public class EcHolder {
}
