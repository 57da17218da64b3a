/*
 * Binds the views of the dialog_payment_methods layout: a confirm button, a loading indicator, a
 * methods list and a headline, all inside a NestedScrollView root. The inflate overloads inflate
 * the layout and then call bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;

public final class DialogPaymentMethodsBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GradientButton btPay;

  /**
   * Filled from the generic id progressBar, not from an id named after the field.
   */
  @NonNull
  public final OverlapProgressBar pbMethodsLoading;

  @NonNull
  public final RecyclerView methodsList;

  @NonNull
  public final TextView tvDialogHeadline;

  private DialogPaymentMethodsBinding(@NonNull NestedScrollView rootView,
      @NonNull GradientButton btPay, @NonNull OverlapProgressBar pbMethodsLoading,
      @NonNull RecyclerView methodsList, @NonNull TextView tvDialogHeadline) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.pbMethodsLoading = pbMethodsLoading;
    this.methodsList = methodsList;
    this.tvDialogHeadline = tvDialogHeadline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is done
    // separately, below.
    View root = inflater.inflate(R.layout.dialog_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Field names differ from the ids here: btPay is methodsConfirmButton and tvDialogHeadline
      // is methodsTitleText.
      id = R.id.methodsConfirmButton;
      GradientButton btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      // If both the button and this bar are absent, the error names methodsConfirmButton, because
      // that lookup comes first.
      id = R.id.progressBar;
      OverlapProgressBar pbMethodsLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbMethodsLoading == null) {
        break missingId;
      }

      id = R.id.methodsList;
      RecyclerView methodsList = ViewBindings.findChildViewById(rootView, id);
      if (methodsList == null) {
        break missingId;
      }

      id = R.id.methodsTitleText;
      TextView tvDialogHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeadline == null) {
        break missingId;
      }

      // Reached only after all four lookups have returned non-null views.
      return new DialogPaymentMethodsBinding((NestedScrollView) rootView, btPay,
          pbMethodsLoading, methodsList, tvDialogHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
