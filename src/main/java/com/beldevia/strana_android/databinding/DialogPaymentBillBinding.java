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

/**
 * Binding for dialog_payment_bill. The root is kept as a plain View, so bind needs no cast, and
 * content is the only field that may be null.
 */
public final class DialogPaymentBillBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GradientButton btnView;

  @Nullable
  public final NestedScrollView content;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final AppCompatTextView tvBonusValue;

  @NonNull
  public final AppCompatTextView tvDiscountValue;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvOrderList;

  @NonNull
  public final AppCompatTextView tvOrderPrice;

  @NonNull
  public final AppCompatTextView tvPaymentPartValue;

  @NonNull
  public final AppCompatTextView tvRefuelingValue;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleBonus;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  private DialogPaymentBillBinding(@NonNull View rootView, @NonNull GradientButton btnView,
      @Nullable NestedScrollView content, @NonNull RecyclerView rvOrderList,
      @NonNull TimerView timerView, @NonNull AppCompatTextView tvBonusValue,
      @NonNull AppCompatTextView tvDiscountValue, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvOrderList, @NonNull AppCompatTextView tvOrderPrice,
      @NonNull AppCompatTextView tvPaymentPartValue, @NonNull AppCompatTextView tvRefuelingValue,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvTimeTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleBonus,
      @NonNull AppCompatTextView tvTotalValue) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.content = content;
    this.rvOrderList = rvOrderList;
    this.timerView = timerView;
    this.tvBonusValue = tvBonusValue;
    this.tvDiscountValue = tvDiscountValue;
    this.tvEndTime = tvEndTime;
    this.tvOrderList = tvOrderList;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPaymentPartValue = tvPaymentPartValue;
    this.tvRefuelingValue = tvRefuelingValue;
    this.tvStartTime = tvStartTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvTitleBonus = tvTitleBonus;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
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
    // Required lookups run in order, and the first null ends the block. The content lookup is
    // exempt from that rule because it is allowed to be missing.
    missingId: {
      id = R.id.btn_view;
      GradientButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // Present only in some layout variants, so it may be null.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, R.id.content);

      // The optional content lookup does not assign id, so id only ever names required views. Any
      // view added later as optional has to follow the same pattern.
      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      // The id timerView is camel case, unlike the ids around it, and must match the layout
      // exactly.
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

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_list;
      AppCompatTextView tvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderList == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      AppCompatTextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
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
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // tvTitle is read from the id title, not tv_title.
      id = R.id.title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_bonus;
      AppCompatTextView tvTitleBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBonus == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as View. All lookups still fail if the root
      // is not a ViewGroup.
      return new DialogPaymentBillBinding(rootView, btnView, content, rvOrderList, timerView,
          tvBonusValue, tvDiscountValue, tvEndTime, tvOrderList, tvOrderPrice, tvPaymentPartValue,
          tvRefuelingValue, tvStartTime, tvTimeTitle, tvTitle, tvTitleBonus, tvTotalValue);
    }
    // id holds the last required id tried. getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
