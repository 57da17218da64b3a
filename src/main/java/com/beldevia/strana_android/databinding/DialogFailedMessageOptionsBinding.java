/*
 * Wraps the dialog_failed_message_options layout, a LinearLayout root holding two text views found
 * under the ids option1 and option2. inflate creates the view tree and passes it to bind. bind
 * either returns a binding with both views set or throws a NullPointerException naming the first
 * id it did not find.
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

import com.google.android.material.textview.MaterialTextView;
import com.beldevia.strana_android.R;

public final class DialogFailedMessageOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView firstOption;

  @NonNull
  public final MaterialTextView secondOption;

  private DialogFailedMessageOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView firstOption, @NonNull MaterialTextView secondOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedMessageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedMessageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added by hand only when asked; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_failed_message_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedMessageOptionsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.option1;
      MaterialTextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.option2;
      MaterialTextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // already succeeded.
      return new DialogFailedMessageOptionsBinding((LinearLayout) rootView, firstOption, secondOption);
    }
    // id still holds the lookup that failed, here firstOption or secondOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
