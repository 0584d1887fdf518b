/*
 * Holds one immutable diagnostic log record with value-based equals, hashCode and toString: a
 * numeric id and timestamp plus level, tag and message strings.
 */
package unnamed;

public final class DiagnosticLog
{
    public final long id;
    public final String level;
    public final String message;
    public final String tag;
    public final long timestamp;

    public DiagnosticLog(long id, long timestamp, String level, String tag, String message) {
        // Each string argument must be non-null. getClass throws NullPointerException otherwise,
        // before any field is assigned.
        level.getClass();
        tag.getClass();
        message.getClass();
        this.id = id;
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final String toString() {
        // The fields appear in the order id, timestamp, level, tag, message, with the last two
        // appended as prefix and value pairs.
        StringBuilder sb = new StringBuilder("DiagnosticLog(id=");
        sb.append(this.id);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", level=");
        sb.append(this.level);
        DataClassSupport.appendPairs(sb, ", tag=", this.tag, ", message=", this.message);
        return sb.append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals compares, in the same order, starting from
        // Long.hashCode(id) times 31 and adding message.hashCode() last.
        int result = Long.hashCode(this.id) * 31;
        int mixed = DataClassSupport.mixString(DataClassSupport.mixString(DataClassSupport.mixLong(this.timestamp, result, 31), 31, this.level), 31, this.tag);
        return this.message.hashCode() + mixed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiagnosticLog)) {
            return false;
        }
        DiagnosticLog diagnosticLog = (DiagnosticLog) obj;
        // The cheap primitive comparisons run first; the strings are compared only once id and
        // timestamp match.
        if (this.id != diagnosticLog.id) {
            return false;
        }
        if (this.timestamp != diagnosticLog.timestamp) {
            return false;
        }
        if (!ComposeUtils.areEqual(this.level, diagnosticLog.level)) {
            return false;
        }
        if (!ComposeUtils.areEqual(this.tag, diagnosticLog.tag)) {
            return false;
        }
        if (!ComposeUtils.areEqual(this.message, diagnosticLog.message)) {
            return false;
        }
        return true;
    }
}
