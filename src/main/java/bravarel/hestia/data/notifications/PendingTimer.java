/*
 * An immutable record of one running timer, stored as JSON through its Companion in
 * "pending_timers"; NotificationWorker adds it when a timer appears and removes it when the timer
 * ends.
 */
package bravarel.hestia.data.notifications;

/** A timer the app still waits on, kept in the "pending_timers" list of the settings. */
public final class PendingTimer {
    public static final PendingTimer$Companion Companion = new PendingTimer$Companion();
    public final long id;
    /** The timer's length in seconds (0 when unknown). */
    public final int seconds;

    // Bits 0 and 1 of seen mark id and seconds as present; an absent one reads as 0.
    public PendingTimer(int seen, long id, int seconds) {
        // Seen 1 keeps the id and zeroes seconds; seen 3 keeps both.
        this.id = (seen & 1) == 0 ? 0L : id;
        this.seconds = (seen & 2) == 0 ? 0 : seconds;
    }
}
