/*
 * Holds a group's children, which may mix groups and items and stay null until set.
 */
package unnamed;

import java.util.ArrayList;

/** A group of Compose source information (children: groups and items, or null). */
public final class SourceInfoGroup {
    public ArrayList children;
}
