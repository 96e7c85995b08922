/*
 * Shows a LoadingDialog over a plain activity and checks three things: its theme, that its message
 * view is the first child of its content, and that view's id.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    @Test
    public void showsItsLayoutWithItsTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();

        // Both expected values here are raw integer resource ids, not R constants, so they depend
        // on the generated resource numbering.
        assertEquals(2131820790, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertSame(dialog.messageView, content.getChildAt(0));
        assertEquals(2131296880, dialog.messageView.getId());
    }
}
