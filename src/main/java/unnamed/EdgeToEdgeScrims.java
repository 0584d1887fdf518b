/*
 * Reads both colours from EdgeToEdge once, at class initialisation. They are not compile-time
 * constants, so callers read the fields at run time.
 */
package unnamed;

import androidx.activity.EdgeToEdge;

/** The default navigation-bar scrims of edge-to-edge: DEFAULT_LIGHT_SCRIM = light, DEFAULT_DARK_SCRIM = dark. */
public final class EdgeToEdgeScrims {
    public static final int DEFAULT_LIGHT_SCRIM = EdgeToEdge.getDefaultLightScrim();
    public static final int DEFAULT_DARK_SCRIM = EdgeToEdge.getDefaultDarkScrim();
}
