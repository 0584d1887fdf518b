package unnamed;

/** The rule editor's save callback: (start h, start min, end h, end min, days, date, cutoff, presence margin, week group). */
public interface RuleSaveCallback extends kotlin.jvm.functions.Function9 {
}
