/*
 * Builds a RecyclerView.ViewHolder for the given parent ViewGroup.
 */
package app.list.items;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderFactory {
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
