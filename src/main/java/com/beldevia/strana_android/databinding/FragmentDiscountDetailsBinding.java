/*
 * Binds fragment_discount_details to four typed child views plus its CoordinatorLayout root. Both
 * inflate overloads inflate without attaching, attach only on request, and end in bind. bind
 * checks each id in turn. It either builds the binding through the private constructor or throws
 * with the resource name of the first missing id.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

public final class FragmentDiscountDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * progressDiscount and rvDiscountDetails are bound from R.id.discountDetailsProgressBar and
   * R.id.discountDetailsRecyclerView.
   */
  @NonNull
  public final OverlapProgressBar progressDiscount;

  @NonNull
  public final RecyclerView rvDiscountDetails;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only assigns fields; bind is the sole caller and guarantees that every argument is non-null.
   */
  private FragmentDiscountDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull OverlapProgressBar progressDiscount,
      @NonNull RecyclerView rvDiscountDetails, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressDiscount = progressDiscount;
    this.rvDiscountDetails = rvDiscountDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_discount_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any break lands after the block with id set to the failed lookup. For example, if
    // R.id.appBarLayout resolves but R.id.discountDetailsProgressBar does not, the message names
    // the progress bar id and the last two ids are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.discountDetailsProgressBar;
      OverlapProgressBar progressDiscount = ViewBindings.findChildViewById(rootView, id);
      if (progressDiscount == null) {
        break missingId;
      }

      id = R.id.discountDetailsRecyclerView;
      RecyclerView rvDiscountDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout, or it throws ClassCastException.
      return new FragmentDiscountDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          progressDiscount, rvDiscountDetails, toolbar);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
