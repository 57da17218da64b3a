/*
 * Gives typed access to the item_counter_statistic layout: a LinearLayoutCompat holding the
 * charting library's LineChart, two FrameLayouts and three text views. inflate builds the tree and
 * passes it to bind. bind finds each child by ID, throws a NullPointerException naming the first
 * one missing, and otherwise returns a holder of the references.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.beldevia.strana_android.R;

public final class ItemCounterStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final FrameLayout chartFloatLine;

  @NonNull
  public final AppCompatTextView chartFloatText;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final AppCompatTextView secondValue;

  /**
   * The constructor parameter order (containers and title first, then chart, then values) differs
   * from the field declaration order, and bind passes its arguments in this sequence.
   */
  private ItemCounterStatisticBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout chartFloatLine, @NonNull AppCompatTextView chartFloatText,
      @NonNull FrameLayout secondContainer, @NonNull LineChart chart,
      @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView secondValue) {
    this.rootView = rootView;
    this.chartFloatLine = chartFloatLine;
    this.chartFloatText = chartFloatText;
    this.secondContainer = secondContainer;
    this.chart = chart;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is a separate addView,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_counter_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterStatisticBinding bind(@NonNull View rootView) {
    int id;
    // Fields and IDs do not share names: chartFloatLine comes from first_container and
    // chartFloatText from first_title. Further down, firstValue comes from label and secondValue
    // from value, the same IDs the stat cell layout uses.
    missingId: {
      id = R.id.first_container;
      FrameLayout chartFloatLine = ViewBindings.findChildViewById(rootView, id);
      if (chartFloatLine == null) {
        break missingId;
      }

      id = R.id.first_title;
      AppCompatTextView chartFloatText = ViewBindings.findChildViewById(rootView, id);
      if (chartFloatText == null) {
        break missingId;
      }

      id = R.id.second_container;
      FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // findChildViewById returns its generic type, so if the chart ID matched a view that is not
      // a LineChart, the assignment here would throw ClassCastException rather than reach the null
      // check.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      return new ItemCounterStatisticBinding((LinearLayoutCompat) rootView, chartFloatLine,
          chartFloatText, secondContainer, chart, firstValue, secondValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
