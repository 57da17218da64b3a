/*
 * Binds the fragment_registration_confirmation layout. Besides plain widgets, it holds four nested
 * field bindings, each built by ViewRegistrationConfirmationFieldBinding.bind on a child view
 * found by id. inflate builds the tree and passes its root to bind, which walks the ids in order
 * and creates each nested binding as soon as its view is found. The constructor receives the
 * nested bindings rather than the raw views, and the root is stored twice, as rootView and as
 * container. A missing child ends bind with a NullPointerException naming its id.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GradientButton button;

  /**
   * container is the same object as the root returned by getRoot. It is not looked up by id.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * The inner views of each confirmation field are reached through its nested binding, not through
   * fields of this class.
   */
  @NonNull
  public final ViewRegistrationConfirmationFieldBinding firstField;

  @NonNull
  public final ViewRegistrationConfirmationFieldBinding secondField;

  @NonNull
  public final ViewRegistrationConfirmationFieldBinding thirdField;

  @NonNull
  public final ViewRegistrationConfirmationFieldBinding fourthField;

  @NonNull
  public final OverlapProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtMessage;

  private FragmentRegistrationConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GradientButton button, @NonNull CoordinatorLayout container,
      @NonNull ViewRegistrationConfirmationFieldBinding firstField,
      @NonNull ViewRegistrationConfirmationFieldBinding secondField,
      @NonNull ViewRegistrationConfirmationFieldBinding thirdField,
      @NonNull ViewRegistrationConfirmationFieldBinding fourthField,
      @NonNull OverlapProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView txtMessage) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      GradientButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Taken from rootView itself rather than from a lookup, so no id check is made for it. The
      // cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.first_field;
      View firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }
      // The nested binding is created before the next lookup runs. If third_field is missing, for
      // example, the bindings for first_field and second_field are already built and are simply
      // dropped when the exception is thrown.
      ViewRegistrationConfirmationFieldBinding binding_firstField =
          ViewRegistrationConfirmationFieldBinding.bind(firstField);

      id = R.id.second_field;
      View secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }
      ViewRegistrationConfirmationFieldBinding binding_secondField =
          ViewRegistrationConfirmationFieldBinding.bind(secondField);

      id = R.id.third_field;
      View thirdField = ViewBindings.findChildViewById(rootView, id);
      if (thirdField == null) {
        break missingId;
      }
      ViewRegistrationConfirmationFieldBinding binding_thirdField =
          ViewRegistrationConfirmationFieldBinding.bind(thirdField);

      id = R.id.fourth_field;
      View fourthField = ViewBindings.findChildViewById(rootView, id);
      if (fourthField == null) {
        break missingId;
      }
      ViewRegistrationConfirmationFieldBinding binding_fourthField =
          ViewRegistrationConfirmationFieldBinding.bind(fourthField);

      id = R.id.progress_bar;
      OverlapProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_message;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so rootView and container end up as the
      // same view.
      return new FragmentRegistrationConfirmationBinding((CoordinatorLayout) rootView, button,
          container, binding_firstField, binding_secondField, binding_thirdField, binding_fourthField,
          progressBar, swipeRefresh, toolbar, txtMessage);
    }
    // If second_field is absent, id still holds R.id.second_field from the failed lookup. The
    // message therefore names that outer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
