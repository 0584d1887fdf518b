/*
 * Wraps Compose UI modifiers in this interface so callers can chain them and get the wrapper type
 * back. d chains another modifier with then and passes the result through of. of reuses an
 * argument that already is this type instead of wrapping it again. Of carries any other modifier
 * in real, and Empty answers Modifier.Companion.
 */
package unnamed;

/** A Compose Modifier under the files' name (a UiModifier over real()); d is then. */
public interface Modifier extends UiModifier {
    default Modifier d(androidx.compose.ui.Modifier other) {
        return of(then(other));
    }

    /** The modifier itself when it is one of these, else a Modifier over it. */
    static Modifier of(androidx.compose.ui.Modifier modifier) {
        return modifier instanceof Modifier ? (Modifier) modifier : new Of(modifier);
    }

    final class Of implements Modifier {
        public final androidx.compose.ui.Modifier real;

        Of(androidx.compose.ui.Modifier real) {
            this.real = real;
        }

        @Override
        public androidx.compose.ui.Modifier real() {
            return real;
        }

        @Override
        public boolean equals(Object other) {
            // Equality and hashCode both follow real, so two Of wrappers around equal modifiers
            // count as the same key in hash-based collections.
            return other instanceof Of && real.equals(((Of) other).real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }

    /** Modifier.Companion, the empty modifier. */
    class Empty implements Modifier {
        @Override
        public androidx.compose.ui.Modifier real() {
            return androidx.compose.ui.Modifier.Companion;
        }
    }
}
