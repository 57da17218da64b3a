/*
 * Binds the item_intercom layout: a RoundRectView root holding an icon, a title, a GradientButton,
 * a close ImageButton and a logo. inflate creates the root unattached, optionally adds it to
 * parent, and calls bind. bind resolves the five children by id in a fixed order, then builds the
 * binding or throws a NullPointerException naming the first id it did not find.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemIntercomBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final GradientButton button;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and icon and logo are both ImageView. Swapping them in a call would
   * compile and bind the wrong images; bind passes them in this order.
   */
  private ItemIntercomBinding(@NonNull RoundRectView rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull GradientButton button, @NonNull ImageButton closeButton,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.button = button;
    this.closeButton = closeButton;
    this.icon = icon;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntercomBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemIntercomBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. parent must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_intercom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemIntercomBinding.bind(root);
  }

  @NonNull
  public static ItemIntercomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The title field is the view with id R.id.intercom_title.
      id = R.id.intercom_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The button field is the GradientButton with id R.id.open_button; the close control is a
      // separate ImageButton.
      id = R.id.open_button;
      GradientButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root must be a RoundRectView, or the cast throws a ClassCastException.
      return new ItemIntercomBinding((RoundRectView) rootView, icon, title, button, closeButton,
          logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
