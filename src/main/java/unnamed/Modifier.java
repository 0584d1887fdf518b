package unnamed;

/** A Compose Modifier under the files' name; d is then. */
public interface Modifier extends androidx.compose.ui.Modifier {
    default Modifier d(androidx.compose.ui.Modifier other) {
        return of(then(other));
    }

    /** The modifier itself when it is one of these, else a Modifier that forwards to it. */
    static Modifier of(androidx.compose.ui.Modifier modifier) {
        return modifier instanceof Modifier ? (Modifier) modifier : new Of(modifier);
    }

    final class Of implements Modifier {
        public final androidx.compose.ui.Modifier real;

        Of(androidx.compose.ui.Modifier real) {
            this.real = real;
        }

        @Override
        public Object foldIn(Object initial, kotlin.jvm.functions.Function2 operation) {
            return real.foldIn(initial, operation);
        }

        @Override
        public Object foldOut(Object initial, kotlin.jvm.functions.Function2 operation) {
            return real.foldOut(initial, operation);
        }

        @Override
        public boolean any(kotlin.jvm.functions.Function1 predicate) {
            return real.any(predicate);
        }

        @Override
        public boolean all(kotlin.jvm.functions.Function1 predicate) {
            return real.all(predicate);
        }

        @Override
        public androidx.compose.ui.Modifier then(androidx.compose.ui.Modifier other) {
            return real.then(other);
        }

        @Override
        public boolean equals(Object other) {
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
        public Object foldIn(Object initial, kotlin.jvm.functions.Function2 operation) {
            return initial;
        }

        @Override
        public Object foldOut(Object initial, kotlin.jvm.functions.Function2 operation) {
            return initial;
        }

        @Override
        public boolean any(kotlin.jvm.functions.Function1 predicate) {
            return false;
        }

        @Override
        public boolean all(kotlin.jvm.functions.Function1 predicate) {
            return true;
        }

        @Override
        public androidx.compose.ui.Modifier then(androidx.compose.ui.Modifier other) {
            return other;
        }
    }
}
