package unnamed;

import android.content.Context;

/** stringResource (J, K) and the plug icon (y); c_2 caches the sensors icon. */
public final class yy0 {
    public static f31 c_2;
    private static f31 plug;

    public static String J(int id, sw0 c) {
        return ((Context) c.j(ua.b)).getString(id);
    }

    public static String K(int id, Object[] args, sw0 c) {
        return ((Context) c.j(ua.b)).getString(id, args);
    }

    /** Filled.Power. */
    public static f31 y() {
        if (plug == null) {
            e31 builder = new e31("Filled.Power", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            ez0 p = new ez0(1);
            p.i(16.01F, 7.0F);
            p.g(16.0F, 3.0F);
            p.f(-2.0F);
            p.s(4.0F);
            p.f(-4.0F);
            p.r(3.0F);
            p.e(8.0F);
            p.s(4.0F);
            p.f(-0.01F);
            p.c(7.0F, 7.0F, 6.0F, 8.0F, 6.0F, 9.0F);
            p.s(5.5F);
            p.g(9.5F, 18.0F);
            p.s(3.0F);
            p.f(5.0F);
            p.s(-3.0F);
            p.g(18.0F, 14.5F);
            p.r(9.0F);
            p.d(0.0F, -1.0F, -1.0F, -2.0F, -1.99F, -2.0F);
            p.b();
            e31.a(builder, p.a, 0, new yv2(nv.b));
            plug = builder.b();
        }
        return plug;
    }

    /** throwOnFailure of a coroutine result. */
    public static void M(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
