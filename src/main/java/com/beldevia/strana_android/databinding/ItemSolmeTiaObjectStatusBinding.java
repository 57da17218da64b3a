/*
 * Inflates item_keyless_access_object_status, or wraps an existing copy, and exposes its
 * ConstraintLayout root with three required children: a plain View indicator, an image and a text.
 * Both inflate overloads end in bind, which looks the three up in order and either builds the
 * binding or throws for the first one missing.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

public final class ItemSolmeTiaObjectStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View indicator;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public static ItemSolmeTiaObjectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolmeTiaObjectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, comes back. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_keyless_access_object_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolmeTiaObjectStatusBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each later lookup sets id first, and the else branch handles indicator, so a null anywhere
    // leaves this block with the failing ID. Only complete success returns from inside.
    missingId: {
      View indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator != null) {
        id = R.id.statusIcon;
        AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.statusIcon);
        if (statusIcon != null) {
          id = R.id.statusText;
          TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
          if (statusText != null) {
            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemSolmeTiaObjectStatusBinding((ConstraintLayout) rootView,
                indicator, statusIcon, statusText);
          }
        }
      }
      else {
        id = R.id.indicator;
      }
      break missingId;
    }
    // For example, with indicator present but statusIcon missing, id is R.id.statusIcon and the
    // message ends in id/statusIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemSolmeTiaObjectStatusBinding(@NonNull ConstraintLayout root,
      @NonNull View indicator, @NonNull AppCompatImageView statusIcon,
      @NonNull TextView statusText) {
    this.root = root;
    this.indicator = indicator;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
