/*
 * Binds the item_counter_history_chart layout, a FrameLayout root holding one required BarChart
 * from the MPAndroidChart library. Both inflate overloads end in bind, which finds the chart by ID
 * and alone calls the private constructor.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;
import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCounterHistoryChartBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarChart chartView;

  private ItemCounterHistoryChartBinding(@NonNull FrameLayout rootView,
      @NonNull BarChart chartView) {
    this.rootView = rootView;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterHistoryChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the FrameLayout root comes back for bind; parent must be non-null if
   * attachToParent is true.
   */
  @NonNull
  public static ItemCounterHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counter_history_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterHistoryChartBinding bind(@NonNull View rootView) {
    int id;
    // If ID 2131362006 has no match below the root, control leaves the block with id set, and the
    // exception names that resource.
    missingId: {
      id = 2131362006;
      BarChart chartView = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      return new ItemCounterHistoryChartBinding((FrameLayout) rootView, chartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
