/*
 * Callback contract for RecyclerView holders. It covers binding items at a position, deciding
 * whether a holder may be swiped, and reacting to swipe, move and clear events.
 */
package app.recycler.actions;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface RecyclerCallbacks {

    void bindItems(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<?> items);
    boolean canSwipe(@NonNull RecyclerView.ViewHolder holder, int position);
    void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction);
    void onMoved(@NonNull RecyclerView.ViewHolder holder, int newPosition);
    void onClear(@NonNull RecyclerView.ViewHolder holder, int newPosition);

}
