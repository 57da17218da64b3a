/*
 * Holds a typed reference to a progress bar found by id under a root view. inflate attaches a
 * layout to a required parent and binds against that parent, which becomes the root. bind throws,
 * naming the id, when the view is absent.
 */
package com.beldevia.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutAlternativeIds;
import app.ids.ViewIds;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ViewOverlapProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialProgressBar progressBar;

  private ViewOverlapProgressBarBinding(@NonNull View rootView,
      @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlapProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With no parent there is nothing to attach to or search, so the call fails before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutAlternativeIds.layoutItem, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOverlapProgressBarBinding bind(@NonNull View rootView) {
    int id = ViewIds.iconImage;
    // The lookup searches the views below rootView, and a null result leads to the exception
    // below.
    MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewOverlapProgressBarBinding(rootView, progressBar);
  }
}
