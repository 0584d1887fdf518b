/*
 * Holds two text-unit lengths, one for the first line and one for the rest, with value equality, a
 * hash and a readable form.
 */
package unnamed;

public final class TextIndent {
    /**
     * Shared instance with both indents built from SpUnitsAndIcons.sp(0).
     */
    public static final TextIndent NONE;
    /**
     * Packed longs; equals and toString go through TextUnitStatics instead of reading them as
     * plain numbers.
     */
    public final long firstLine;
    public final long restLine;

    static {
        NONE = new TextIndent(SpUnitsAndIcons.sp(0), SpUnitsAndIcons.sp(0));
    }

    /**
     * No check is made; any two longs are accepted.
     */
    public TextIndent(final long firstLine, final long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TextIndent) {
            final TextIndent textIndent = (TextIndent)o;
            // Equality goes through TextUnitStatics.areEqual. The hash below combines the raw longs as firstLine * 31
            // + restLine.
            return TextUnitStatics.areEqual(this.firstLine, textIndent.firstLine) && TextUnitStatics.areEqual(this.restLine, textIndent.restLine);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final TextUnitKind[] units = TextUnitStatics.KINDS;
        return Long.hashCode(this.restLine) + Long.hashCode(this.firstLine) * 31;
    }

    @Override
    public final String toString() {
        // Each length is rendered by unitToString rather than printed as the raw long.
        return "TextIndent(firstLine=" + TextUnitStatics.unitToString(this.firstLine) + ", restLine=" + TextUnitStatics.unitToString(this.restLine) + ')';
    }
}
