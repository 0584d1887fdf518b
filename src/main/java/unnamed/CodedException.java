/*
 * A checked throwable that carries an integer code next to its message; fillInStackTrace hands
 * back the instance unchanged for every code, so no frames are recorded.
 */
package unnamed;

public final class CodedException extends Throwable {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }

    // Skips capturing a stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {
            switch (this.code) {
                case 0:
                    return this;
                default:
                    break;
            }
        }
        return this;
    }
}
