/*
 * Binds the dialog_payment_bill layout: a pay button, an order list, a timer view and twelve text
 * views, plus an optional scroll container. Unlike the other bindings in this package, the root is
 * kept as a plain View with no cast, so any root type is accepted. bind checks each required view
 * in turn and throws a NullPointerException naming the first one missing. content alone may be
 * absent and is then left null.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.TimerView;
import com.beldevia.uicore.views.GradientButton;

public final class DialogPaymentBillBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot hands back a plain View and callers must cast it themselves if they
   * need a layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GradientButton btPay;

  /**
   * The only nullable field in this binding, so callers must check it before use.
   */
  @Nullable
  public final NestedScrollView content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final AppCompatTextView tvBonusValue;

  @NonNull
  public final AppCompatTextView tvDiscountValue;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvVisitDate;

  @NonNull
  public final AppCompatTextView tvVisitDateHint;

  @NonNull
  public final AppCompatTextView tvPaymentPartValue;

  @NonNull
  public final AppCompatTextView tvRefuelingValue;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDurationHint;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitleBonus;

  @NonNull
  public final AppCompatTextView tvSum;

  private DialogPaymentBillBinding(@NonNull View rootView, @NonNull GradientButton btPay,
      @Nullable NestedScrollView content, @NonNull RecyclerView recyclerView,
      @NonNull TimerView timerView, @NonNull AppCompatTextView tvBonusValue,
      @NonNull AppCompatTextView tvDiscountValue, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvVisitDate, @NonNull AppCompatTextView tvVisitDateHint,
      @NonNull AppCompatTextView tvPaymentPartValue, @NonNull AppCompatTextView tvRefuelingValue,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDurationHint,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitleBonus,
      @NonNull AppCompatTextView tvSum) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.content = content;
    this.recyclerView = recyclerView;
    this.timerView = timerView;
    this.tvBonusValue = tvBonusValue;
    this.tvDiscountValue = tvDiscountValue;
    this.tvDuration = tvDuration;
    this.tvVisitDate = tvVisitDate;
    this.tvVisitDateHint = tvVisitDateHint;
    this.tvPaymentPartValue = tvPaymentPartValue;
    this.tvRefuelingValue = tvRefuelingValue;
    this.tvDate = tvDate;
    this.tvDurationHint = tvDurationHint;
    this.tvName = tvName;
    this.tvTitleBonus = tvTitleBonus;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only on request; parent must not be null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_payment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBillBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // btPay is found under the id btn_view.
      id = R.id.btn_view;
      GradientButton btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      // Present only in some layout variants, so it may be null.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, R.id.content);

      // The content lookup above does not assign id, so if a later view is missing, the message
      // names that view. If btn_view were missing instead, the break happens before content is
      // read.
      id = R.id.rv_order_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timerView;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.tv_bonus_value;
      AppCompatTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      AppCompatTextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      // Several fields differ from their ids: tvDuration comes from tv_end_time, and below, tvDate
      // comes from tv_start_time and tvDurationHint from tv_time_title.
      id = R.id.tv_end_time;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // tvVisitDate is read from tv_order_list, and tvVisitDateHint from tv_order_price.
      id = R.id.tv_order_list;
      AppCompatTextView tvVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDate == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      AppCompatTextView tvVisitDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDateHint == null) {
        break missingId;
      }

      id = R.id.tv_payment_part_value;
      AppCompatTextView tvPaymentPartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPartValue == null) {
        break missingId;
      }

      id = R.id.tv_refueling_value;
      AppCompatTextView tvRefuelingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuelingValue == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AppCompatTextView tvDurationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationHint == null) {
        break missingId;
      }

      // tvName is read from the id title, not tv_title.
      id = R.id.title;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title_bonus;
      AppCompatTextView tvTitleBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBonus == null) {
        break missingId;
      }

      // tvSum is read from tv_total_value.
      id = R.id.tv_total_value;
      AppCompatTextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // rootView is passed as is, without a cast. content may be null here, while every other
      // argument has passed its null check.
      return new DialogPaymentBillBinding(rootView, btPay, content, recyclerView, timerView,
          tvBonusValue, tvDiscountValue, tvDuration, tvVisitDate, tvVisitDateHint, tvPaymentPartValue,
          tvRefuelingValue, tvDate, tvDurationHint, tvName, tvTitleBonus, tvSum);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
