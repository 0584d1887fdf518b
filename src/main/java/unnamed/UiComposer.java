/*
 * Adds no behaviour to Composer; its constructor is package-private, so only this package can wrap
 * a runtime composer.
 */
package unnamed;

/** Another name of the composer adapter. */
public class UiComposer extends Composer {
    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
