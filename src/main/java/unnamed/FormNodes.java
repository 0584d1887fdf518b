package unnamed;

/** ComposeUiNode's constructor as the form's node factory. */
final class FormNodes {
    static final NodeFactory constructor = () -> NodeOps.create.invoke();
}
