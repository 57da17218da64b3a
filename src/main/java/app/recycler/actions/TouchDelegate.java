/*
 * Abstract RecyclerDelegate for touch handling. Subclasses implement onTouch, which receives the
 * view, the MotionEvent, the position, the adapter and the item and returns a boolean. Item view
 * and item list lookups forward to RecyclerDelegate.Defaults with this delegate.
 */
package app.recycler.actions;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.list.items.ItemAdapter;
import app.list.items.SelectableItem;

public abstract class TouchDelegate implements RecyclerDelegate {

    public abstract boolean onTouch(@NonNull View view, @NonNull MotionEvent event,          int position,
                                     @NonNull ItemAdapter itemAdapter, @NonNull SelectableItem item);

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
