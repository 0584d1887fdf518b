package unnamed;

/** A field type only here (text field value). */
public class i43 {
}
