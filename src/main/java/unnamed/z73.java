package unnamed;

/** The text state CoroutineStep kind 2 mirrors (kind 2 has no caller in this tree): its text (x73.u) and composition text (f). */
public final class z73 {
    public final String text;
    public final String composition;

    public z73(String text, String composition) {
        this.text = text;
        this.composition = composition;
    }

    public String f() {
        return composition;
    }
}
