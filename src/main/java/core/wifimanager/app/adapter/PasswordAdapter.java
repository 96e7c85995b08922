/*
 * Shows each WifiPassword as one item_password row, with the name in tv_ssid and the key in
 * tv_password. The adapter keeps a reference to the caller's list rather than a copy, so the row
 * count and the rows follow that list as its owner changes it.
 */
package core.wifimanager.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wifirouter.wifimanager.wifibooter.pro.R;

import core.wifimanager.app.mvp.model.WifiPassword;

import java.util.ArrayList;

/**
 * Rows of a network's name and key, over the list it is given.
 */
public class PasswordAdapter extends RecyclerView.Adapter<PasswordAdapter.PasswordHolder> {
    private final Context context;
    private final ArrayList<WifiPassword> passwords;

    public PasswordAdapter(Context context, ArrayList<WifiPassword> passwords) {
        this.context = context;
        this.passwords = passwords;
    }

    @Override
    public int getItemCount() {
        return passwords.size();
    }

    @Override
    public PasswordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached to it. RecyclerView adds the
        // row itself, and the row's layout params come from parent.
        return new PasswordHolder(LayoutInflater.from(context).inflate(R.layout.item_password, parent, false));
    }

    @Override
    public void onBindViewHolder(PasswordHolder holder, int position) {
        holder.ssid.setText(passwords.get(position).ssid);
        holder.password.setText(passwords.get(position).password);
    }

    public static class PasswordHolder extends RecyclerView.ViewHolder {
        public final TextView ssid;
        public final TextView password;

        /**
         * The two text views are found once, when the row view is made, so rebinding a recycled
         * row only sets text.
         */
        public PasswordHolder(View row) {
            super(row);
            ssid = row.findViewById(R.id.tv_ssid);
            password = row.findViewById(R.id.tv_password);
        }
    }
}
