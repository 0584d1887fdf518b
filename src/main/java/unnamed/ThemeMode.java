/*
 * Lists the three theme choices. Because the setting is kept by name, renaming a constant changes
 * what is written.
 */
package unnamed;

/** The app's theme setting, stored under its name in "theme_mode". */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
