/*
 * Wraps Room's ValidationResult; the constructor takes the message first and the validity flag
 * second.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;

/** RoomOpenDelegate.ValidationResult, built with its arguments the other way round. */
public final class SchemaCheckResult {
    public final RoomOpenDelegate.ValidationResult result;

    public SchemaCheckResult(String expectedFoundMsg, boolean isValid) {
        this.result = new RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg);
    }
}
