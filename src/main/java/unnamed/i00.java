package unnamed;

/** Function0 under the name of the layout node factory (kz.b). */
public interface i00 extends kotlin.jvm.functions.Function0 {
}
