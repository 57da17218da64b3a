/*
 * Gives typed access to the item_discounts_list views, so a caller can set the category title,
 * fill the RecyclerView and hook up the ScrollingPagerIndicator. Both inflate overloads lead into
 * bind, which resolves the three children by id. bind either builds the binding or throws a
 * NullPointerException with the name of the first missing id.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Views of R.layout.item_discounts_list: a LinearLayout root with a tvCategoryTitle, a RecyclerView and a
 * ScrollingPagerIndicator, all required.
 */
public final class ItemDiscountsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final TextView tvCategoryTitle;

  /**
   * The parameter order (indicator, recyclerView, tvCategoryTitle) follows the lookup order in
   * bind, not the field order. The three types differ, so a misordered call does not compile.
   */
  private ItemDiscountsListBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.indicator = indicator;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountsListBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemDiscountsListBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added by hand. A null parent with attachToParent
    // true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_discounts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDiscountsListBinding.bind(root);
  }

  @NonNull
  public static ItemDiscountsListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Only the first missing id in this order is reported; indicator is checked before the list
    // and the tvCategoryTitle.
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tvCategoryTitle is resolved from R.id.title, so a missing title is reported under that
      // id's name.
      id = R.id.title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ItemDiscountsListBinding((LinearLayout) rootView, indicator, recyclerView, tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
