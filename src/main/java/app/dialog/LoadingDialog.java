/*
 * A themed dialog that inflates the loading layout and keeps a reference to its message TextView.
 * Both constructors end in initView, so messageView is set as soon as construction returns.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    public TextView messageView;

    public LoadingDialog(Context context) {
        this(context, StyleIds.DialogTheme);
    }

    /**
     * findViewById returns null if tv_loading is not in the inflated layout, and messageView would
     * then stay null.
     */
    public final void initView() {
        setContentView(LayoutIds.lv_material_loading_dialog);
        this.messageView = (TextView) findViewById(ViewIds.tv_loading);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }
}
