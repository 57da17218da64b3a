/*
 * Binds item_smart_device, a RoundRectView root holding a FrameLayout container, an image icon and
 * two text views. Inflation always funnels into bind, which fetches container, icon, nameText and
 * statusText in that order, by ids matching their field names, and stops at the first one missing.
 * Only when all four exist does it cast the root and build the binding; otherwise the
 * NullPointerException message carries the resource name of the id that stopped it.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemSmartDeviceBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  private ItemSmartDeviceBinding(@NonNull RoundRectView rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView icon, @NonNull TextView nameText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      // icon must be an AppCompatImageView or a subclass; a view of another class under this id
      // throws ClassCastException instead of the missing-view exception.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusText;
      // If only statusText is missing, id still holds R.id.statusText when the block is left, so
      // the message ends in id/statusText.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The RoundRectView cast comes last, after every child has been found.
      return new ItemSmartDeviceBinding((RoundRectView) rootView, container, icon, nameText,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
