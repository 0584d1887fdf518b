package unnamed;

import bravarel.hestia.MainActivity;

/** ActivityRetainedComponentManager: e = the view-model store owner, f = the context; a = the retained holder. */
public final class a3 {
    public final jx e;
    public final MainActivity f;

    public a3(jx e, MainActivity f) {
        this.e = e;
        this.f = f;
    }

    public sz a() {
        return new n03(e.f(), new w2(0, f), ju0.r(e)).get(y2.class).c;
    }
}
