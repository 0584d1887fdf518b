/*
 * Predicate that returns true when a string is absent from the collection that set.c() returns.
 */
package unnamed;

public final class NotInSetPredicate implements Function1Adapter {

    public final int mode;

    public final StringSetSource set;

    public NotInSetPredicate(StringSetSource set, int mode) {
        this.mode = mode;
        this.set = set;
    }

    @Override
    public final Object l(Object obj) {
        StringSetSource set = this.set;
        // Both branches run the same test, so mode does not change the result.
        switch (this.mode) {
            case 0: {
                String item = (String) obj;
                // getClass() throws NullPointerException on a null item before the lookup.
                item.getClass();
                return !set.c().contains(item);
            }
            default: {
                String item = (String) obj;
                item.getClass();
                return !set.c().contains(item);
            }
        }
    }
}
