/*
 * Binds the views of the dialog_payment_info layout to typed fields: one list and ten text views.
 * Both inflate overloads end in bind, and bind can also be called on an existing root. bind checks
 * the children in declaration order and throws a NullPointerException naming the first missing id.
 * Several fields are filled from ids with different names, so the field name alone does not show
 * which id a view needs.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

public final class DialogPaymentInfoBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the generic id recyclerView, the same id name that other bindings in this package
   * use for their lists.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Filled from the id statusText.
   */
  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView methodText;

  @NonNull
  public final AppCompatTextView feeText;

  /**
   * Filled from the id priceText, not totalText. A layout whose only id is totalText fails binding
   * at this lookup.
   */
  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView tvStatusHint;

  @NonNull
  public final AppCompatTextView tvProductsHint;

  /**
   * Ten of the parameters share the type AppCompatTextView, so swapping two arguments would still
   * compile but bind the wrong views.
   */
  private DialogPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProducts, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView methodText,
      @NonNull AppCompatTextView feeText, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView tvStatusHint,
      @NonNull AppCompatTextView tvProductsHint) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.tvStatus = tvStatus;
    this.methodText = methodText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.tvStatusHint = tvStatusHint;
    this.tvProductsHint = tvProductsHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build root layout params suited to
    // the parent. Attaching happens only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup jumps past the return to the code below the block. id then names the view
    // that was absent.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.amountText;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The local and the field are called tvStatus, but the view is found under statusText.
      id = R.id.statusText;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.methodText;
      AppCompatTextView methodText = ViewBindings.findChildViewById(rootView, id);
      if (methodText == null) {
        break missingId;
      }

      id = R.id.feeText;
      AppCompatTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.noteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tvStatusHint;
      AppCompatTextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.tvProductsHint;
      AppCompatTextView tvProductsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsHint == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order. With so many text views
      // of one type, the compiler cannot catch a misplaced argument.
      return new DialogPaymentInfoBinding((ConstraintLayout) rootView, rvProducts, titleText,
          amountText, dateText, tvStatus, methodText, feeText, totalText, noteText, tvStatusHint,
          tvProductsHint);
    }
    // getResourceName gives the full name. For example, an absent feeText reports
    // "com.beldevia.strana_android:id/feeText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
