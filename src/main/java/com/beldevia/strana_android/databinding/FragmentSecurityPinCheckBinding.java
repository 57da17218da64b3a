/*
 * Binds the fragment_security_pin_check layout, whose root is a NestedScrollView rather than a
 * CoordinatorLayout, so getRoot and the constructor use that type. bind finds a reset button and a
 * SecurityInputView by id and builds the binding only when both are present. The first one missing
 * is reported in a NullPointerException.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.GradientTextMaterialButton;
import com.beldevia.strana_android.views.security.SecurityInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSecurityPinCheckBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GradientTextMaterialButton button;

  @NonNull
  public final SecurityInputView securityInput;

  private FragmentSecurityPinCheckBinding(@NonNull NestedScrollView rootView,
      @NonNull GradientTextMaterialButton button, @NonNull SecurityInputView securityInput) {
    this.rootView = rootView;
    this.button = button;
    this.securityInput = securityInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The return type narrows ViewBinding's View to NestedScrollView, so callers can use scroll
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSecurityPinCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityPinCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the scroll view itself. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_security_pin_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityPinCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The button field is filled from button_reset.
      id = R.id.button_reset;
      GradientTextMaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The field here is securityInput, while FragmentSecurityPinCreateBinding names its field
      // securityInputView. Both are read from the input_view id.
      id = R.id.input_view;
      SecurityInputView securityInput = ViewBindings.findChildViewById(rootView, id);
      if (securityInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentSecurityPinCheckBinding((NestedScrollView) rootView, button,
          securityInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
