/*
 * Immutable record of a work spec id with its generation and system id, compared field by field,
 * with a hashCode over the same fields and a readable toString.
 */
package unnamed;

public final class SystemIdInfo {

    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(int generation, int systemId, String workSpecId) {
        // getClass() throws NullPointerException for a null id at construction, so workSpecId is
        // never null and hashCode can call it directly.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo other = (SystemIdInfo) obj;

        if(!ComposeUtils.nullSafeEquals(workSpecId, other.workSpecId)) {
            return false;
        }
        if(generation != other.generation) {
            return false;
        }
        if(systemId != other.systemId) {
            return false;
        }
        return true;

    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        return Integer.hashCode(systemId) + Integers.hashStep(generation, (workSpecId.hashCode() * 31), 31);
    }

    @Override
    public final String toString() {
        return Integers.closeWith(new StringBuilder("SystemIdInfo(workSpecId=").append(workSpecId).append(", generation=").append(generation).append(", systemId="), systemId, ')');
    }
}
