/*
 * Gives typed access to the item_service_time_slot_day layout under a RoundRectView root: a
 * ConstraintLayout and two text views. The inflate methods build the tree and pass its root to
 * bind. bind looks up the three children by id in turn and returns them with the root in one
 * binding, or throws naming the first child not found.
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

/**
 * Holds a ConstraintLayout with tvDay and tvMonth under a RoundRectView root. All three children
 * are required.
 */
public final class ItemServiceTimeSlotDayBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvDay;

  /**
   * Filled from R.id.subtitle, not from an id named tvMonth.
   */
  @NonNull
  public final TextView tvMonth;

  private ItemServiceTimeSlotDayBinding(@NonNull RoundRectView rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tvDay, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTimeSlotDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTimeSlotDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters without attaching; the addView below attaches only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_service_time_slot_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTimeSlotDayBinding bind(@NonNull View rootView) {
    int id;
    // layout is bound from dayLayout and tvDay from dayTitle, while tvMonth matches its id. The
    // error names the first id missing in that order.
    missingId: {
      id = R.id.dayLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // RoundRectView and throws ClassCastException otherwise.
      return new ItemServiceTimeSlotDayBinding((RoundRectView) rootView, layout, tvDay, tvMonth);
    }
    // getResourceName turns the numeric id left by the failed lookup into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
