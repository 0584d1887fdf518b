package unnamed;

import java.util.Locale;

/** App composables and helpers under these names. */
public final class AppComposables {
    private AppComposables() {
    }

    /** "HH:mm – HH:mm". */
    public static String formatInterval(int startHour, int startMinute, int endHour, int endMinute) {
        return String.format(Locale.ROOT, "%02d:%02d \u2013 %02d:%02d", startHour, startMinute, endHour, endMinute);
    }
}
