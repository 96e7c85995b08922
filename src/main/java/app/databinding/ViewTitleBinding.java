package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Binding of a title bar layout, whose root is the toolbar.
 */
public abstract class ViewTitleBinding extends StaticBinding {
    @NonNull
    public final Toolbar toolbar;

    protected ViewTitleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) root;
    }
}
