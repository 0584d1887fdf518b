package unnamed;

/** Function2 under the name of the layout node setters (kz.d..g). */
public interface uf extends kotlin.jvm.functions.Function2 {
}
