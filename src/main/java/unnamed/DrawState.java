/*
 * Abstract drawing context: subclasses supply the packed-long size, its setter and the Android
 * canvas, while transform is a public field.
 */
package unnamed;

/** DrawContext: size, canvas and transform. */
public abstract class DrawState {
    public Transformer transform;

    public abstract long size();

    public abstract void setSize(long size);

    public abstract android.graphics.Canvas canvas();
}
