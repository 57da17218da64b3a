/*
 * A list entry with an id that reports its view type, its ViewHolderFactory and whether it is
 * enabled. It binds a RecyclerView.ViewHolder with a payload list and receives the holder's
 * attach, detach, recycle and failed-recycle events.
 */
package app.list.items;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface SelectableItem extends Identifiable {
    void onViewRecycled(RecyclerView.ViewHolder holder);

    void onViewAttached(RecyclerView.ViewHolder holder);

    ViewHolderFactory getFactory();

    int getType();

    void onViewDetached(RecyclerView.ViewHolder holder);

    boolean onFailedToRecycle(RecyclerView.ViewHolder holder);

    boolean isEnabled();

    void onBindViewHolder(RecyclerView.ViewHolder holder, List list);
}
