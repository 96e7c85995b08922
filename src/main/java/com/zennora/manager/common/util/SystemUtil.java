/*
 * Shows or hides the soft keyboard through the system InputMethodManager. Showing asks for the
 * keyboard on the given view, and hiding goes by that view's window token.
 */
package com.zennora.manager.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SystemUtil {
    /**
     * Shows the soft keyboard for view, or hides it.
     */
    public static void setKeyboardVisible(Context context, View view, boolean visible) {
        InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            keyboard.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
