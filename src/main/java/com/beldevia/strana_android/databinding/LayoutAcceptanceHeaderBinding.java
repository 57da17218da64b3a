package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;

/**
 * Binding for layout_acceptance_header, a merge layout: bind() takes the view the header was included in.
 */
public final class LayoutAcceptanceHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageButton btAcceptanceDetailsPlay;

  private LayoutAcceptanceHeaderBinding(@NonNull View rootView, @NonNull ImageView logoImage, @NonNull ImageButton btAcceptanceDetailsPlay) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.btAcceptanceDetailsPlay = btAcceptanceDetailsPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcceptanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_acceptance_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAcceptanceHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.btAcceptanceDetailsPlay;
      ImageButton btAcceptanceDetailsPlay = ViewBindings.findChildViewById(rootView, id);
      if (btAcceptanceDetailsPlay == null) {
        break missingId;
      }

      return new LayoutAcceptanceHeaderBinding(rootView, logoImage, btAcceptanceDetailsPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
