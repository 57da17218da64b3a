/*
 * Contract for making RecyclerView holders. onCreateHolder works from a parent view group and a
 * view type, and createHolder works from an existing item holder; both also receive the adapter
 * and a ViewHolderFactory.
 */
package app.recycler.actions;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.list.items.ItemAdapter;
import app.list.items.ViewHolderFactory;

public interface RecyclerViewHolderFactory {

    @NonNull
    RecyclerView.ViewHolder onCreateHolder(@NonNull ItemAdapter itemAdapter, @NonNull ViewGroup parent, int viewType, ViewHolderFactory itemsFactory);

    @NonNull
    RecyclerView.ViewHolder createHolder(@NonNull ItemAdapter itemAdapter, @NonNull RecyclerView.ViewHolder itemHolder, ViewHolderFactory itemsFactory);


}
