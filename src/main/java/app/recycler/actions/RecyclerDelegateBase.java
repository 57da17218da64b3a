/*
 * Abstract RecyclerDelegate whose onAction returns nothing, unlike the boolean-returning onAction
 * in ActionDelegate. getItemView and getItemsList carry no logic of their own: they forward to
 * RecyclerDelegate.Defaults with this instance, so a subclass only has to supply onAction.
 */
package app.recycler.actions;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.list.items.ItemAdapter;
import app.list.items.SelectableItem;

public abstract class RecyclerDelegateBase implements RecyclerDelegate {

    public abstract void onAction(@NonNull View itemView, int position,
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
