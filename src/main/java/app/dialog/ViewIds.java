/*
 * Holds view resource ids for use with findViewById. LoadingDialog looks up tv_loading inside its
 * loading layout to find the message text.
 */
package app.dialog;

public final class ViewIds {
    public static final int btn_n = 2131296355;
    public static final int btn_p = 2131296357;
    public static final int buttonLayout = 2131296363;
    public static final int contentView = 2131296391;
    public static final int material_background = 2131296589;
    public static final int message = 2131296621;
    public static final int message_content_root = 2131296622;
    public static final int message_content_view = 2131296623;
    public static final int progress_wheel = 2131296689;
    public static final int title = 2131296820;
    public static final int tv_loading = 2131296880;
}
