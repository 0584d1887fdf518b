package unnamed;

public final class NotInSetPredicate implements wv0 {

    public final int mode;

    public final cu1 set;

    public NotInSetPredicate(cu1 set, int mode) {
        this.mode = mode;
        this.set = set;
    }

    @Override
    public final Object l(Object obj) {
        int mode = this.mode;
        cu1 set = this.set;
        // Both modes behave alike: true when the string is absent from set.c().
        switch (mode) {
            case 0: {
                String item = (String) obj;
                // A null item throws NullPointerException rather than returning true.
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
