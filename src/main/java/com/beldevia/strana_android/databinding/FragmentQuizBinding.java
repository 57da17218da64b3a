package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.GradientTextMaterialButton;
import com.beldevia.strana_android.views.OrientationAwareRecyclerView;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handle to the twenty views of fragment_quiz. The object exists only when bind found every
 * one of them, so callers never need to null-check a field.
 */
public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final GradientTextMaterialButton btBack;

  @NonNull
  public final GradientButton btForward;

  @NonNull
  public final GradientButton btProceed;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final LinearLayout layoutProgressHost;

  @NonNull
  public final ConstraintLayout layoutProgressResult;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final OverlapProgressBar progressBarScore;

  @NonNull
  public final OrientationAwareRecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final View viewHost1;

  @NonNull
  public final View viewHost2;

  @NonNull
  public final View viewHost3;

  @NonNull
  public final View viewHost4;

  private FragmentQuizBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull GradientTextMaterialButton btBack, @NonNull GradientButton btForward,
      @NonNull GradientButton btProceed, @NonNull Group groupContent,
      @NonNull Group groupProgress, @NonNull LinearLayout layoutProgressHost,
      @NonNull ConstraintLayout layoutProgressResult, @NonNull ProgressBar loading,
      @NonNull OverlapProgressBar progressBarScore, @NonNull OrientationAwareRecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull View viewHost1,
      @NonNull View viewHost2, @NonNull View viewHost3, @NonNull View viewHost4) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btBack = btBack;
    this.btForward = btForward;
    this.btProceed = btProceed;
    this.groupContent = groupContent;
    this.groupProgress = groupProgress;
    this.layoutProgressHost = layoutProgressHost;
    this.layoutProgressResult = layoutProgressResult;
    this.loading = loading;
    this.progressBarScore = progressBarScore;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.viewHost1 = viewHost1;
    this.viewHost2 = viewHost2;
    this.viewHost3 = viewHost3;
    this.viewHost4 = viewHost4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root is the layout's own root and not parent.
    // Passing parent here still lets the inflater supply layout params.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    // Passing true together with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first view that is absent, in the order listed below, from app_bar down to
   * view_host_4. If several are missing, only the earliest one is named in the error.
   */
  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_contacts;
      GradientTextMaterialButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.button_detail;
      GradientButton btForward = ViewBindings.findChildViewById(rootView, id);
      if (btForward == null) {
        break missingId;
      }

      id = R.id.button_show_detail;
      GradientButton btProceed = ViewBindings.findChildViewById(rootView, id);
      if (btProceed == null) {
        break missingId;
      }

      // The Group ids are required just like the visible views. Removing either Group from the
      // layout makes bind throw.
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.layout_progress_host;
      LinearLayout layoutProgressHost = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressHost == null) {
        break missingId;
      }

      id = R.id.layout_progress_result;
      ConstraintLayout layoutProgressResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressResult == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress_bar_score;
      OverlapProgressBar progressBarScore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarScore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      OrientationAwareRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // The field names drop the underscores: viewHost1 comes from view_host_1, but tvTitle2 comes
      // from tv_title2, which has no underscore before the digit. Keep these spellings matched to
      // the layout.
      id = R.id.view_host_1;
      View viewHost1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHost1 == null) {
        break missingId;
      }

      id = R.id.view_host_2;
      View viewHost2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHost2 == null) {
        break missingId;
      }

      id = R.id.view_host_3;
      View viewHost3 = ViewBindings.findChildViewById(rootView, id);
      if (viewHost3 == null) {
        break missingId;
      }

      id = R.id.view_host_4;
      View viewHost4 = ViewBindings.findChildViewById(rootView, id);
      if (viewHost4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentQuizBinding((CoordinatorLayout) rootView, appBar, btBack,
          btForward, btProceed, groupContent, groupProgress, layoutProgressHost,
          layoutProgressResult, loading, progressBarScore, recyclerView, toolbar, tvTitle, tvTitle2,
          tvTitle3, tvTitle4, viewHost1, viewHost2, viewHost3, viewHost4);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // "package:type/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a resource or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
