package unnamed;

import androidx.activity.EdgeToEdge;

/** The default navigation-bar scrims of edge-to-edge: a = light, b = dark. */
public final class EdgeToEdgeScrims {
    public static final int a = EdgeToEdge.getDefaultLightScrim();
    public static final int b = EdgeToEdge.getDefaultDarkScrim();
}
