/*
 * Holds two layout resource ids. LoadingDialog inflates the loading one.
 */
package app.dialog;

public final class LayoutIds {
    public static final int lv_material_dialog = 2131492951;
    public static final int lv_material_loading_dialog = 2131492952;
}
