package unnamed;

/** CoroutineContext.Element. */
public interface Type {
    Key getKey();
}
