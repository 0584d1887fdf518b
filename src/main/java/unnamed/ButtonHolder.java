/*
 * Stores a presence window as two hour and minute pairs, start then end, in the order the
 * constructor takes them, fixed once built.
 */
package unnamed;

/** A presence window: start and end hour and minute. */
public class ButtonHolder {
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;

    public ButtonHolder(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }
}
