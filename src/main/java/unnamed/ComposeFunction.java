package unnamed;

/** Function1 under another name (a wv0, so it passes where the screen takes one). */
public interface ComposeFunction extends wv0 {
}
