/*
 * Static pass-throughs to WorkManager's Logger for prefixed tags and the current logger; the
 * private constructor prevents instances.
 */
package unnamed;

import androidx.work.Logger;

/** WorkManager's Logger: create = tagWithPrefix. */
public final class WorkLogger {
    private WorkLogger() {
    }

    public static String create(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    public static Logger get() {
        return Logger.get();
    }
}
