/*
 * Wraps a layout whose whole content is a single TextView, so the root is the only view held; both
 * inflate paths end in bind, which checks for null and casts.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevia.strana_android.R;

public final class ItemServiceRequestBlockSubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemServiceRequestBlockSubtitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRequestBlockSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRequestBlockSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_request_block_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRequestBlockSubtitleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root fails here with a named
    // exception instead of producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view given is not a TextView.
    return new ItemServiceRequestBlockSubtitleBinding((TextView) rootView);
  }
}
