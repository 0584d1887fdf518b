package unnamed;

/** The activity entry point of the view-model factory (its component is an EntryPointComponent). */
public interface ViewModelFactoryEntryPoint {
}
