/*
 * Binds a FrameLayout-rooted HTML text item. inflate loads item_service_content_text, and bind
 * finds the child with id text, typed as the library's HtmlTextView, and exposes it as htmlText.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemServiceContentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HtmlTextView htmlText;

  private ItemServiceContentTextBinding(@NonNull FrameLayout rootView,
      @NonNull HtmlTextView htmlText) {
    this.rootView = rootView;
    this.htmlText = htmlText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step. The view is added to it separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceContentTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.text;
      // findChildViewById returns the type the variable expects. If the view under id text is not
      // an HtmlTextView, this assignment throws ClassCastException rather than taking the
      // missing-view path.
      HtmlTextView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      return new ItemServiceContentTextBinding((FrameLayout) rootView, htmlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
