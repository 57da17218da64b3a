/*
 * Inflates item_keyless_access_service_status, or binds an existing copy, and exposes its
 * ConstraintLayout root and three required children: an indicator View and two text views. Both
 * inflate overloads end in bind, which finds the children in order and either returns the binding
 * or throws a NullPointerException naming the first ID that is missing.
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

public final class ItemSolmeTiaServiceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView serviceStatusText;

  @NonNull
  public static ItemSolmeTiaServiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolmeTiaServiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, is returned. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_keyless_access_service_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolmeTiaServiceStatusBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // A null from any lookup exits the labeled block with id already holding that view's ID. The
    // else branch sets it for the first lookup.
    missingId: {
      View indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator != null) {
        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
        if (statusText != null) {
          id = R.id.serviceStatusText;
          TextView serviceStatusText = ViewBindings.findChildViewById(rootView, R.id.serviceStatusText);
          if (serviceStatusText != null) {
            // Reached only when all three children exist. The cast requires the root to be a
            // ConstraintLayout.
            return new ItemSolmeTiaServiceStatusBinding((ConstraintLayout) rootView, indicator,
                statusText, serviceStatusText);
          }
        }
      }
      else {
        id = R.id.indicator;
      }
      break missingId;
    }
    // For example, with indicator and statusText found but serviceStatusText missing, the message
    // ends in id/serviceStatusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemSolmeTiaServiceStatusBinding(@NonNull ConstraintLayout root,
      @NonNull View indicator, @NonNull TextView statusText,
      @NonNull TextView serviceStatusText) {
    this.root = root;
    this.indicator = indicator;
    this.statusText = statusText;
    this.serviceStatusText = serviceStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
