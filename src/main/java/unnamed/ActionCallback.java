package unnamed;

/** A no-argument callback returning nothing (ActionRunner's; Callback is ImageDrawer's restart block). */
public interface ActionCallback {
    void invoke();
}
