/*
 * Binds the fragment_security_pin_create layout. inflate builds the tree and passes its
 * CoordinatorLayout root to bind, which finds a nested scroll view, a SecurityInputView and a
 * toolbar by id. All three must exist before the private constructor runs; otherwise the id of the
 * first missing view becomes a resource name in a NullPointerException. Unlike the PIN check
 * binding, the scroll view here is a child of the root, not the root.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.security.SecurityInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSecurityPinCreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final SecurityInputView securityInput;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSecurityPinCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView nsvScroll, @NonNull SecurityInputView securityInput,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.nsvScroll = nsvScroll;
    this.securityInput = securityInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityPinCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityPinCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view equal to the layout root, which bind casts to
    // CoordinatorLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_security_pin_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityPinCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order scroll_view, input_view, toolbar. If input_view and toolbar are
      // both missing, only input_view is reported.
      id = R.id.scroll_view;
      NestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      // The securityInput field is read from input_view, not from an id matching the field
      // name.
      id = R.id.input_view;
      SecurityInputView securityInput = ViewBindings.findChildViewById(rootView, id);
      if (securityInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSecurityPinCreateBinding((CoordinatorLayout) rootView, nsvScroll,
          securityInput, toolbar);
    }
    // For a missing toolbar, the message reads "Missing required view with ID:" followed by a name
    // of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
