/*
 * Binds the fragment_security_fingerprint layout. inflate builds the tree and hands its root to
 * bind, which finds two buttons, an image, a nested scroll view, a toolbar and two titles by id.
 * Only when all seven are present does bind call the private constructor. The first missing view
 * ends the labelled block and becomes a NullPointerException naming its id. The root must be a
 * CoordinatorLayout because bind casts it.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.GradientTextMaterialButton;
import com.beldevia.uicore.views.GradientButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSecurityFingerprintBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GradientButton button;

  @NonNull
  public final GradientTextMaterialButton textButton;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Here the scroll view is a child inside the CoordinatorLayout root. In
   * FragmentSecurityPinCheckBinding, by contrast, the NestedScrollView is the root itself.
   */
  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle2;

  private FragmentSecurityFingerprintBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GradientButton button, @NonNull GradientTextMaterialButton textButton,
      @NonNull AppCompatImageView ivImage, @NonNull NestedScrollView nsvScroll,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.button = button;
    this.textButton = textButton;
    this.ivImage = ivImage;
    this.nsvScroll = nsvScroll;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching
    // when asked goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_security_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityFingerprintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids here mix camelCase (button, textButton, ivImage, tvTitle, tvTitle2) with snake_case
      // (scroll_view). A layout rename has to keep the exact R.id spelling used below.
      id = R.id.btAction;
      // button is read from btAction and textButton from btTitle, so for these two the field names
      // do not echo the ids. The two are also different classes, GradientButton and
      // GradientTextMaterialButton.
      GradientButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.btTitle;
      GradientTextMaterialButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout element behind this id must inflate as an AppCompatTextView, or the typed
      // assignment throws ClassCastException.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new FragmentSecurityFingerprintBinding((CoordinatorLayout) rootView, button, textButton,
          ivImage, nsvScroll, toolbar, tvTitle, tvTitle2);
    }
    // If ivImage is missing, for example, the message names ivImage, and the two buttons already
    // found are discarded with the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
