package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.OrientationAwareRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding for fragment_discounts. The progress bar here is a MaterialProgressBar from the
 * materialprogressbar library, unlike the OverlapProgressBar in the other bindings. The list is an
 * OrientationAwareRecyclerView.
 */
public final class FragmentDiscountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialProgressBar progressDiscounts;

  @NonNull
  public final OrientationAwareRecyclerView rvDiscounts;

  @NonNull
  public final SwipeRefreshLayout swipeDiscounts;

  @NonNull
  public final TextView tvNoDiscounts;

  @NonNull
  public final TextView tvSearchResult;

  private FragmentDiscountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout frameSearch,
      @NonNull ImageView imageView, @NonNull MaterialProgressBar progressDiscounts,
      @NonNull OrientationAwareRecyclerView rvDiscounts,
      @NonNull SwipeRefreshLayout swipeDiscounts, @NonNull TextView tvNoDiscounts,
      @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.frameSearch = frameSearch;
    this.imageView = imageView;
    this.progressDiscounts = progressDiscounts;
    this.rvDiscounts = rvDiscounts;
    this.swipeDiscounts = swipeDiscounts;
    this.tvNoDiscounts = tvNoDiscounts;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind always gets the layout root. Passing
    // attachToParent as true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing child in
    // this order.
    missingId: {
      id = R.id.editText;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameSearch == null) {
        break missingId;
      }

      // From here on the ids carry a discounts prefix, while etSearch and frameSearch above use
      // unprefixed ids.
      id = R.id.discountsImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.discountsProgressBar;
      MaterialProgressBar progressDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (progressDiscounts == null) {
        break missingId;
      }

      id = R.id.discountsRecyclerView;
      OrientationAwareRecyclerView rvDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscounts == null) {
        break missingId;
      }

      id = R.id.discountsSwipeRefreshLayout;
      SwipeRefreshLayout swipeDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (swipeDiscounts == null) {
        break missingId;
      }

      id = R.id.discountsFirstTextView;
      TextView tvNoDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDiscounts == null) {
        break missingId;
      }

      id = R.id.discountsSecondTextView;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentDiscountsBinding((ConstraintLayout) rootView, etSearch, frameSearch,
          imageView, progressDiscounts, rvDiscounts, swipeDiscounts, tvNoDiscounts, tvSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
