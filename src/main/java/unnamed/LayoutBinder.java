package unnamed;

/**
 * With a single abstract method, this can be implemented by a lambda.
 */
public interface LayoutBinder {
    void bind(BindTarget root, BindExtras extra2);
}
