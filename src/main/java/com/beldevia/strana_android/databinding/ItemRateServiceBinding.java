/*
 * bind resolves ivRate, layout and tvRate by id and takes roundRect directly from the root, so
 * rootView and roundRect are the same object. Either a binding with every field set comes back, or
 * an exception naming the first child id not found.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Binds item_rate_service, whose root is a RoundRectView holding an ivRate, a layout and a tvRate
 * view.
 */
public final class ItemRateServiceBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final LinearLayout layout;

  /**
   * Holds the same object as rootView, exposed under a second name; no separate view with its own
   * id is looked up for it.
   */
  @NonNull
  public final RoundRectView roundRect;

  @NonNull
  public final TextView tvRate;

  private ItemRateServiceBinding(@NonNull RoundRectView rootView, @NonNull ImageView ivRate,
      @NonNull LinearLayout layout, @NonNull RoundRectView roundRect, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivRate = ivRate;
    this.layout = layout;
    this.roundRect = roundRect;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches only on request and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.item_rate_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateServiceBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the resource id of the missing view.
    int id;
    missingId: {
      id = 2131362508;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = 2131362546;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast rather than searched, so no id is recorded for it and it can never be the
      // view reported missing. A root that is not a RoundRectView throws ClassCastException here,
      // before tvRate is looked up.
      RoundRectView roundRect = (RoundRectView) rootView;

      id = 2131363129;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new ItemRateServiceBinding((RoundRectView) rootView, ivRate, layout, roundRect, tvRate);
    }
    // getResourceName throws Resources.NotFoundException for an id missing from the app's
    // resources. Otherwise the failure surfaces as a NullPointerException with the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
