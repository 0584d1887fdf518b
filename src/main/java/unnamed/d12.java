package unnamed;

/** R8's outlined hashCode step (c); a string resource read in its own group (i); the composite key hash set then the node check (r). */
public final class d12 {
    /** (value + hash) * factor. */
    public static int c(int value, int hash, int factor) {
        return (value + hash) * factor;
    }

    public static String i(sw0 c, int key, int id, sw0 same, boolean isNode) {
        c.a0(key);
        String s = yy0.J(id, c);
        c.p(isNode);
        return s;
    }

    public static void r(int hash, sw0 c, uf setHash, sw0 same, z9 check) {
        au0.F(setHash, c, hash);
        au0.E(c, check);
    }
}
