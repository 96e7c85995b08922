package app.speed.meter.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.StaticBinding;

/**
 * Binding for the fragment_speed_history layout; HistoryFragment looks its views up itself.
 */
public class FragmentSpeedHistoryBinding extends StaticBinding {
    public FragmentSpeedHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
