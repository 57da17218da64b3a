/*
 * Binds an hour cell, the item_employee_calendar_slot_hour layout: a RoundRectView root with one
 * required TextView, hourText. inflate creates the root unattached, adds it to parent on request
 * and calls bind. bind finds the text by id or throws a NullPointerException naming that id.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemTordeLiaSlotHourBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final TextView hourText;

  private ItemTordeLiaSlotHourBinding(@NonNull RoundRectView rootView,
      @NonNull TextView hourText) {
    this.rootView = rootView;
    this.hourText = hourText;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTordeLiaSlotHourBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemTordeLiaSlotHourBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTordeLiaSlotHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_employee_calendar_slot_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemTordeLiaSlotHourBinding.bind(root);
  }

  @NonNull
  public static ItemTordeLiaSlotHourBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      // A root that is not a RoundRectView throws a ClassCastException here.
      return new ItemTordeLiaSlotHourBinding((RoundRectView) rootView, hourText);
    }
    // This is reached only after break missingId, so id is R.id.hour_text and the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
