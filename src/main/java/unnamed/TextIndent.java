package unnamed;

public final class TextIndent {
    /**
     * Shared instance with both indents built from vu0.I(0).
     */
    public static final TextIndent c;
    public final long firstLine;
    public final long restLine;

    static {
        c = new TextIndent(vu0.I(0), vu0.I(0));
    }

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
            // Equality goes through t53.a. The hash below combines the raw longs as firstLine * 31
            // + restLine.
            return t53.a(this.firstLine, textIndent.firstLine) && t53.a(this.restLine, textIndent.restLine);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final u53[] units = t53.b;
        return Long.hashCode(this.restLine) + Long.hashCode(this.firstLine) * 31;
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + t53.d(this.firstLine) + ", restLine=" + t53.d(this.restLine) + ')';
    }
}
