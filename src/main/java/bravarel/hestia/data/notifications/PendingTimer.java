package bravarel.hestia.data.notifications;

/** A timer the app still waits on, kept in the "pending_timers" list of the settings. */
public final class PendingTimer {
    public static final PendingTimer$Companion Companion = new PendingTimer$Companion();
    public final long id;

    // Bit 0 of seen marks id as present; an absent id reads as 0.
    public PendingTimer(int seen, long id) {
        this.id = (seen & 1) == 0 ? 0L : id;
    }
}
