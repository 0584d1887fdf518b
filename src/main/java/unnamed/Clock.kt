package unnamed

/** The app's clock singleton (DependencyProvider case 6); no caller reads it yet. */
class Clock
