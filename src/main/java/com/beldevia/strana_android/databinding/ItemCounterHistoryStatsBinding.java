/*
 * Gives typed access to the item_counter_history_stats layout: a ConstraintLayout with a Barrier
 * and four stat cells, each exposed as its own ItemCounterHistoryStatBinding. inflate creates the
 * tree and delegates to bind. bind finds each child by ID in a fixed order and binds each cell as
 * soon as it is found, so the cell's label and value must exist too. A cell missing one of those
 * throws from the nested bind, before the outer lookups that follow it run.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

public final class ItemCounterHistoryStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * The fields pair with layout IDs by position only: first_stat goes to cellStatMax, second_stat
   * to cellStatMin, third_stat to cellStatAvg and fourth_stat to cellStatTotal.
   */
  @NonNull
  public final ItemCounterHistoryStatBinding cellStatMax;

  @NonNull
  public final ItemCounterHistoryStatBinding cellStatTotal;

  @NonNull
  public final ItemCounterHistoryStatBinding cellStatMin;

  @NonNull
  public final ItemCounterHistoryStatBinding cellStatAvg;

  /**
   * The constructor takes the cells in the order max, min, avg, total, which differs from the
   * field declaration order. bind passes the first through fourth stat bindings in exactly this
   * order.
   */
  private ItemCounterHistoryStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ItemCounterHistoryStatBinding cellStatMax,
      @NonNull ItemCounterHistoryStatBinding cellStatMin,
      @NonNull ItemCounterHistoryStatBinding cellStatAvg,
      @NonNull ItemCounterHistoryStatBinding cellStatTotal) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cellStatMax = cellStatMax;
    this.cellStatMin = cellStatMin;
    this.cellStatAvg = cellStatAvg;
    this.cellStatTotal = cellStatTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterHistoryStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterHistoryStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach pattern as the other inflate methods: the returned root is the inflated view,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_counter_history_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterHistoryStatsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run barrier, then first to fourth stat, with id always holding the ID being tried,
    // so a missing outer view is reported by its name. A cell that exists but lacks its inner
    // label or value makes the nested bind throw with that inner ID instead.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.first_stat;
      View cellStatMax = ViewBindings.findChildViewById(rootView, id);
      if (cellStatMax == null) {
        break missingId;
      }
      ItemCounterHistoryStatBinding binding_firstStat = ItemCounterHistoryStatBinding.bind(cellStatMax);

      id = R.id.second_stat;
      View cellStatMin = ViewBindings.findChildViewById(rootView, id);
      if (cellStatMin == null) {
        break missingId;
      }
      ItemCounterHistoryStatBinding binding_secondStat = ItemCounterHistoryStatBinding.bind(cellStatMin);

      id = R.id.third_stat;
      View cellStatAvg = ViewBindings.findChildViewById(rootView, id);
      if (cellStatAvg == null) {
        break missingId;
      }
      ItemCounterHistoryStatBinding binding_thirdStat = ItemCounterHistoryStatBinding.bind(cellStatAvg);

      id = R.id.fourth_stat;
      View cellStatTotal = ViewBindings.findChildViewById(rootView, id);
      if (cellStatTotal == null) {
        break missingId;
      }
      ItemCounterHistoryStatBinding binding_fourthStat = ItemCounterHistoryStatBinding.bind(cellStatTotal);

      return new ItemCounterHistoryStatsBinding((ConstraintLayout) rootView, barrier,
          binding_firstStat, binding_secondStat, binding_thirdStat, binding_fourthStat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
