package unnamed;

/** The extra value LayoutBinder.bind takes. */
public class BindExtras {
}
