package unnamed;

/** Function1 under the name of the node check applied after the setters (kz.h). */
public interface z9 extends kotlin.jvm.functions.Function1 {
}
