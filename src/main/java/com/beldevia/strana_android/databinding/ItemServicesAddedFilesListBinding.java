/*
 * Wraps item_services_added_files_list, a layout that is only a RecyclerView, and exposes it
 * through getRoot. Inflation goes through bind, which rejects a null root and casts it; there are
 * no child views to look up.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevia.strana_android.R;

public final class ItemServicesAddedFilesListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemServicesAddedFilesListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesAddedFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesAddedFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RecyclerView itself rather than parent, which
    // is the view bind expects to cast.
    View root = inflater.inflate(R.layout.item_services_added_files_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesAddedFilesListBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing checks the type before this cast, so a root that is not a RecyclerView throws
    // ClassCastException.
    return new ItemServicesAddedFilesListBinding((RecyclerView) rootView);
  }
}
