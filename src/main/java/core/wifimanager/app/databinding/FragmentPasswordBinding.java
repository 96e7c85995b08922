/*
 * Gives direct field access to the search field, the notice text and the list of the
 * fragment_password layout. The public constructor has mapBindings fill a slot array from
 * viewIdMap. The private constructor then casts slots 1 to 3 into the final fields.
 */
package core.wifimanager.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StaticBinding;

import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * Binding for the fragment_password layout. Slot 0 is the root, 1 to 3 the ids in viewIdMap.
 */
public class FragmentPasswordBinding extends StaticBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView tvPasswordNotice;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        viewIdMap.put(R.id.search_view, 1);
        viewIdMap.put(R.id.tv_password_notice, 2);
        viewIdMap.put(R.id.recycler_view, 3);
    }

    public FragmentPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root plus the three ids in viewIdMap. If the map gains an
        // id, this count and the casts below must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FragmentPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast has to match the view type in the layout. A mismatch throws ClassCastException
        // when the binding is built.
        this.searchView = (SearchView) bindings[1];
        this.tvPasswordNotice = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
    }
}
