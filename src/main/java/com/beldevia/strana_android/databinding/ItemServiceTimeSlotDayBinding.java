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
 * Holds a ConstraintLayout with title and subtitle under a RoundRectView root. All three children
 * are required.
 */
public final class ItemServiceTimeSlotDayBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemServiceTimeSlotDayBinding(@NonNull RoundRectView rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.title = title;
    this.subtitle = subtitle;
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
    // Passing false still takes layout params from parent. Attaching is done separately, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_time_slot_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTimeSlotDayBinding bind(@NonNull View rootView) {
    int id;
    // layout is bound from dayLayout and title from dayTitle, while subtitle matches its id. The
    // error names the first id missing in that order.
    missingId: {
      id = R.id.dayLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemServiceTimeSlotDayBinding((RoundRectView) rootView, layout, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
