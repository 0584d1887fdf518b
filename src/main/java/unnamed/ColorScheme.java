/*
 * Keeps only the error colour of a Material 3 scheme, packed as a long and read once at
 * construction.
 */
package unnamed;

/** Material colour scheme as SwitchedLambda reads it (packed colours). */
public final class ColorScheme {
    public final long error;

    public ColorScheme(androidx.compose.material3.ColorScheme real) {
        error = DpUnits.errorColor(real);
    }
}
