/*
 * Reads string resources through the composition's Context and builds the plug icon once. The
 * string methods consume the local Context on each call, so they must run in composition. plugIcon
 * keeps its result in a static field and returns that same instance on later calls.
 */
package unnamed;

import android.content.Context;

/** stringResource (stringResource, formattedStringResource) and the plug icon (plugIcon); sensorsIcon caches the sensors icon. */
public final class StringResourceHelpers {
    public static IconVector sensorsIcon;
    private static IconVector plug;

    public static String stringResource(int id, UiComposer c) {
        // Context.getString throws Resources.NotFoundException for an unknown id.
        return ((Context) c.consume(ContextLocal.LOCAL_CONTEXT)).getString(id);
    }

    public static String formattedStringResource(int id, Object[] args, UiComposer c) {
        // The args fill the resource's format placeholders in order.
        return ((Context) c.consume(ContextLocal.LOCAL_CONTEXT)).getString(id, args);
    }

    /** Filled.Power. */
    public static IconVector plugIcon() {
        // The first call builds and stores the icon, and every later call goes straight to the
        // return.
        if (plug == null) {
            IconVectorBuilder builder = new IconVectorBuilder("Filled.Power", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            IconVectorPath p = new IconVectorPath(1);
            p.moveTo(16.01F, 7.0F);
            p.lineTo(16.0F, 3.0F);
            p.horizontalLineToRelative(-2.0F);
            p.verticalLineToRelative(4.0F);
            p.horizontalLineToRelative(-4.0F);
            p.verticalLineTo(3.0F);
            p.horizontalLineTo(8.0F);
            p.verticalLineToRelative(4.0F);
            p.horizontalLineToRelative(-0.01F);
            p.curveTo(7.0F, 7.0F, 6.0F, 8.0F, 6.0F, 9.0F);
            p.verticalLineToRelative(5.5F);
            p.lineTo(9.5F, 18.0F);
            p.verticalLineToRelative(3.0F);
            p.horizontalLineToRelative(5.0F);
            p.verticalLineToRelative(-3.0F);
            p.lineTo(18.0F, 14.5F);
            p.verticalLineTo(9.0F);
            p.curveToRelative(0.0F, -1.0F, -1.0F, -2.0F, -1.99F, -2.0F);
            p.close();
            // The single path is filled with a solid black brush.
            IconVectorBuilder.addPath(builder, p.nodes, 0, new SolidBrush(ColorConstants.BLACK));
            plug = builder.build();
        }
        return plug;
    }

    /** throwOnFailure of a coroutine result. */
    public static void throwOnFailure(Object result) {
        // A failure result rethrows its exception, and any other value returns normally.
        kotlin.ResultKt.throwOnFailure(result);
    }
}
