/*
 * Holds the six views with ids on a domain lookup screen, found once when the binding is built.
 * The public constructor has ViewDataBinding.mapBindings walk the root's view tree into a
 * seven-slot array using viewIdMap. The private constructor then casts each slot into its final
 * field, while StaticBinding supplies the empty binding behaviour.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * Binding for the fragment_whois layout. Slot 0 is the root, 1 to 6 the ids in viewIdMap.
 */
public class WhoisBinding extends StaticBinding {
    /**
     * Maps each view id to its array slot. The static block fills it once before any constructor
     * can read it, and every instance shares it.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final AutoCompleteTextView domainInput;
    @NonNull
    public final Button queryButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final View resultLayout;
    @NonNull
    public final TextView resultText;

    static {
        viewIdMap.put(R.id.domain_input, 1);
        viewIdMap.put(R.id.query_button, 2);
        viewIdMap.put(R.id.progress_bar, 3);
        viewIdMap.put(R.id.hint_view, 4);
        viewIdMap.put(R.id.result_layout, 5);
        viewIdMap.put(R.id.result_text, 6);
    }

    public WhoisBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root at 0 plus slots 1 to 6, so the count must stay one above the
        // highest slot in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private WhoisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A view of the wrong class at one of these ids makes its cast throw ClassCastException
        // while the binding is built.
        this.domainInput = (AutoCompleteTextView) bindings[1];
        this.queryButton = (Button) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.hintView = (TextView) bindings[4];
        this.resultLayout = (View) bindings[5];
        this.resultText = (TextView) bindings[6];
    }
}
