package unnamed;

/** Function1 under another name (a wv0; implementers override invoke or l). */
public interface ComposeFunction extends wv0 {
    @Override
    default Object l(Object p1) {
        return invoke(p1);
    }
}
