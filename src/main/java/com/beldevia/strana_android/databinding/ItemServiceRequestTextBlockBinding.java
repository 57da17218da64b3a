/*
 * Gives typed access to the item_service_request_text_block layout, a LinearLayout root around one
 * HtmlTextView; the inflate methods pass the inflated root to bind, which finds that child and
 * returns it with the root.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Wraps one HtmlTextView under a LinearLayout root. The id tvContent is resolved within this layout
 * only, so the same name elsewhere may hold a plain TextView.
 */
public final class ItemServiceRequestTextBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.text, the same id that ItemServiceTextBlockBinding binds as a plain
   * TextView; each lookup runs only inside its own root, so the two types do not clash.
   */
  @NonNull
  public final HtmlTextView tvContent;

  private ItemServiceRequestTextBlockBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRequestTextBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRequestTextBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_service_request_text_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRequestTextBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // The result is typed as HtmlTextView, so a layout whose R.id.text view is another type
      // fails here with ClassCastException rather than returning null.
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemServiceRequestTextBlockBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
