package unnamed;

/** The timer dialog's save callback: (label, duration s or null = unlimited, cutoff W or null). */
public interface TimerSaveCallback extends kotlin.jvm.functions.Function3 {
}
