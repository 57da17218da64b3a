/*
 * Abstract RecyclerDelegate for item actions. Subclasses implement onAction, which receives the
 * item view, position, adapter and item and returns a boolean. getItemView and getItemsList
 * forward to the shared RecyclerDelegate.Defaults helpers, passing this delegate in, so subclasses
 * only supply onAction.
 */
package app.recycler.actions;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.list.items.ItemAdapter;
import app.list.items.SelectableItem;

public abstract class ActionDelegate implements RecyclerDelegate {

    public abstract boolean onAction(@NonNull View itemView, int position,
                                    @NonNull ItemAdapter itemAdapter,
                                    @NonNull SelectableItem item);

    @Override
    public View getItemView(@NonNull RecyclerView.ViewHolder viewHolder) {
        return RecyclerDelegate.Defaults.getItemView(this, viewHolder);
    }

    @Override
    @NonNull
    public List<?> getItemsList(@NonNull RecyclerView.ViewHolder viewHolder) {
        return RecyclerDelegate.Defaults.getItemsList(this, viewHolder);
    }


}
