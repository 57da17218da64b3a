/*
 * Integer theme resource ids for the default theme and the dialog theme.
 */
package app.resources2;

public abstract class ThemeRes {
    public static final int themeDefault = 2131952519;
    public static final int themeDialog = 2131953291;
}
