package unnamed;

/** What LayoutBinder.bind binds. */
public class BindTarget {
}
