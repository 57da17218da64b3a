/*
 * Binds a day cell: a RoundRectView root containing a ConstraintLayout and two TextViews, tvDay
 * and tvMonth. The class is named differently from the layout it inflates,
 * item_employee_calendar_slot_day. inflate creates the root unattached, optionally adds it to
 * parent, then calls bind. bind looks up the children in order and throws a NullPointerException
 * naming the first missing id.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemTordeLiaSlotDayBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvMonth;

  /**
   * tvDay and tvMonth share a type, so swapping them in a call would compile and bind the wrong
   * labels. bind passes layout, tvDay and tvMonth in this order.
   */
  private ItemTordeLiaSlotDayBinding(@NonNull RoundRectView rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tvDay, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.layout = layout;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTordeLiaSlotDayBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemTordeLiaSlotDayBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTordeLiaSlotDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand. A null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_employee_calendar_slot_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemTordeLiaSlotDayBinding.bind(root);
  }

  @NonNull
  public static ItemTordeLiaSlotDayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // tvDay comes from R.id.day_label.
      id = R.id.day_label;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // tvMonth holds the view with id R.id.time_label, so that id's name is reported when it is
      // missing.
      id = R.id.time_label;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root must be a RoundRectView, or the cast throws a ClassCastException.
      return new ItemTordeLiaSlotDayBinding((RoundRectView) rootView, layout, tvDay,
          tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
