/*
 * Holds the theme resource id that LoadingDialog's one-argument constructor uses.
 */
package app.dialog;

public final class StyleIds {
    public static final int DialogTheme = 2131820790;
}
