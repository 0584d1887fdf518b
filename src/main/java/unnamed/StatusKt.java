package unnamed;

/** Planning error texts. */
public final class StatusKt {
    private StatusKt() {
    }

    public static String errorMessage(PlanningError error, Composer composer) {
        return PlanningScreenKt.getErrorMessage(error, Composer.wrap(composer));
    }
}
