package unnamed;

/** A value CoroutineStep kind 0 passes on unread (that kind has no caller in this tree). */
public final class UnusedLaunchSource {
}
