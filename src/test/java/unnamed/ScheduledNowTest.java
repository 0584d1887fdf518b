/*
 * Checks ImageDrawer.isScheduledNow against the real clock, using rules built relative to the
 * current time. The rule helper fills ScheduleRule positionally with the window's hours and
 * minutes, a day set and an optional date, and leaves every other argument fixed.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Set;
import org.junit.Test;

/** ImageDrawer.isScheduledNow (is a planning rule active now), against the clock. */
public class ScheduledNowTest {
    private static ScheduleRule rule(LocalTime start, LocalTime end, Set days, LocalDate date) {
        return new ScheduleRule(start.getHour(), start.getMinute(), end.getHour(), end.getMinute(), days, null, null, date, null, null, null, true, null, 0);
    }

    @Test
    public void aWeekdayWindowFromYesterdayRunsPastMidnight() {
        LocalTime now = LocalTime.now();
        // This keeps the end (now plus two minutes) before the 23:59 start, so the rule wraps past
        // midnight and now falls in its after-midnight part; from 23:57 on, the end would reach or
        // pass the start.
        assumeTrue(now.isBefore(LocalTime.of(23, 57)));
        // getValue() runs from Monday 1 to Sunday 7, and % 7 turns Sunday into 0. So (today + 6) %
        // 7 is yesterday; for example, Monday 1 gives Sunday 0.
        int today = LocalDate.now().getDayOfWeek().getValue() % 7;
        // 23:59 until a little after now: the window that started yesterday still runs today.
        LocalTime start = LocalTime.of(23, 59), end = now.plusMinutes(2);
        assertTrue(ImageDrawer.isScheduledNow(rule(start, end, Set.of((today + 6) % 7), null)));
        // The same window listed under today must not be active, because its after-midnight part
        // belongs to the day after.
        assertFalse(ImageDrawer.isScheduledNow(rule(start, end, Set.of(today), null)));
    }

    @Test
    public void aDatedWindowHoldsOnItsDateOnly() {
        LocalDateTime start = LocalDateTime.now().minusMinutes(30);
        LocalTime end = start.toLocalTime().plusMinutes(60);
        // The start is 30 minutes back and the end 30 minutes ahead, so now sits in the middle of
        // the window; with no days given, only the date decides.
        assertTrue(ImageDrawer.isScheduledNow(rule(start.toLocalTime(), end, Set.of(), start.toLocalDate())));
        assertFalse(ImageDrawer.isScheduledNow(rule(start.toLocalTime(), end, Set.of(), start.toLocalDate().minusDays(1))));
    }
}
