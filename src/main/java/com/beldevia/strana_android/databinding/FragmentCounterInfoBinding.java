/*
 * Holds typed references to the views of the fragment_counter_info layout, so callers look up ids
 * only once. Either inflate overload creates the layout and passes its root to bind. bind can also
 * be called directly on a view that was inflated elsewhere. It resolves twenty-one child views by
 * id in a fixed order and hands them, with the root, to the private constructor. Every reference
 * is final, so one instance describes one inflated view tree and does not follow a later
 * re-inflation.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.GradientTextMaterialButton;
import com.beldevia.strana_android.views.ValueFieldView;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;

/**
 * Instances come only from bind, because the constructor is private. A failed lookup throws
 * instead of returning a half-filled binding, so every public field is non-null once an instance
 * exists.
 */
public final class FragmentCounterInfoBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it typed as
   * CoordinatorLayout rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * btHistory is bound from R.id.gradientTextButton, not from an id matching its field name.
   */
  @NonNull
  public final GradientTextMaterialButton btHistory;

  @NonNull
  public final GradientButton gradientButton;

  @NonNull
  public final ValueFieldView firstValueField;

  @NonNull
  public final ValueFieldView secondValueField;

  @NonNull
  public final LinearLayoutCompat secondLinearLayout;

  /**
   * progressCounter is bound from R.id.progressBar.
   */
  @NonNull
  public final OverlapProgressBar progressCounter;

  /**
   * llCounterInfo, rvCounterValues and srlCounterInfo are bound from the unprefixed ids
   * R.id.linearLayout, R.id.recyclerView and R.id.swipeRefreshLayout.
   */
  @NonNull
  public final LinearLayoutCompat llCounterInfo;

  @NonNull
  public final RecyclerView rvCounterValues;

  @NonNull
  public final SwipeRefreshLayout srlCounterInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * tvVerificationDate, tvBannerTitle, tvSectionTitle and tvSectionSubtitle come from
   * R.id.firstTextView through R.id.fourthTextView, in that order, and tvPlaceholder comes from
   * R.id.textView. Renaming one of these ids in the layout needs a matching change in bind.
   */
  @NonNull
  public final AppCompatTextView tvVerificationDate;

  @NonNull
  public final AppCompatTextView tvBannerTitle;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  @NonNull
  public final AppCompatTextView tvSectionSubtitle;

  @NonNull
  public final AppCompatTextView tvPlaceholder;

  @NonNull
  public final LinearLayoutCompat thirdLinearLayout;

  @NonNull
  public final AppCompatTextView sixthTextView;

  @NonNull
  public final AppCompatTextView seventhTextView;

  @NonNull
  public final AppCompatTextView tvCounterName;

  /**
   * Only stores what bind found; it does no lookups or null checks of its own. Many arguments
   * share the type AppCompatTextView, so swapping two of them in bind's positional call would
   * still compile but would bind the wrong views.
   */
  private FragmentCounterInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull GradientTextMaterialButton btHistory,
      @NonNull GradientButton gradientButton, @NonNull ValueFieldView firstValueField,
      @NonNull ValueFieldView secondValueField, @NonNull LinearLayoutCompat secondLinearLayout,
      @NonNull OverlapProgressBar progressCounter, @NonNull LinearLayoutCompat llCounterInfo,
      @NonNull RecyclerView rvCounterValues, @NonNull SwipeRefreshLayout srlCounterInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvVerificationDate, @NonNull AppCompatTextView tvBannerTitle,
      @NonNull AppCompatTextView tvSectionTitle, @NonNull AppCompatTextView tvSectionSubtitle,
      @NonNull AppCompatTextView tvPlaceholder, @NonNull LinearLayoutCompat thirdLinearLayout,
      @NonNull AppCompatTextView sixthTextView,
      @NonNull AppCompatTextView seventhTextView, @NonNull AppCompatTextView tvCounterName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.btHistory = btHistory;
    this.gradientButton = gradientButton;
    this.firstValueField = firstValueField;
    this.secondValueField = secondValueField;
    this.secondLinearLayout = secondLinearLayout;
    this.progressCounter = progressCounter;
    this.llCounterInfo = llCounterInfo;
    this.rvCounterValues = rvCounterValues;
    this.srlCounterInfo = srlCounterInfo;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvVerificationDate = tvVerificationDate;
    this.tvBannerTitle = tvBannerTitle;
    this.tvSectionTitle = tvSectionTitle;
    this.tvSectionSubtitle = tvSectionSubtitle;
    this.tvPlaceholder = tvPlaceholder;
    this.thirdLinearLayout = thirdLinearLayout;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.tvCounterName = tvCounterName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no container
   * to be resolved against until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentCounterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent build layout params for
    // the root, and leaves attachment to the step below. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_counter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a missing child fails the same way whether or not the root was
    // attached. If bind throws after addView, the root stays in parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById below rootView, so ids also used by
   * other layouts, such as R.id.toolbar, match only views in this tree. The generic result is cast
   * to the declared local type, so a view of another class at an id throws ClassCastException.
   */
  @NonNull
  public static FragmentCounterInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives every failure one exit: a break skips the return and falls to the
    // throw, with id still holding the id that failed. For example, if imageView and btHistory are
    // found but R.id.gradientButton is not, id equals R.id.gradientButton at the throw, and the
    // later ids are never searched.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.gradientTextButton;
      GradientTextMaterialButton btHistory = ViewBindings.findChildViewById(rootView, id);
      if (btHistory == null) {
        break missingId;
      }

      id = R.id.gradientButton;
      GradientButton gradientButton = ViewBindings.findChildViewById(rootView, id);
      if (gradientButton == null) {
        break missingId;
      }

      id = R.id.firstValueField;
      ValueFieldView firstValueField = ViewBindings.findChildViewById(rootView, id);
      if (firstValueField == null) {
        break missingId;
      }

      id = R.id.secondValueField;
      ValueFieldView secondValueField = ViewBindings.findChildViewById(rootView, id);
      if (secondValueField == null) {
        break missingId;
      }

      id = R.id.secondLinearLayout;
      LinearLayoutCompat secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      OverlapProgressBar progressCounter = ViewBindings.findChildViewById(rootView, id);
      if (progressCounter == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat llCounterInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCounterInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView rvCounterValues = ViewBindings.findChildViewById(rootView, id);
      if (rvCounterValues == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout srlCounterInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlCounterInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      AppCompatTextView tvVerificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationDate == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      AppCompatTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      AppCompatTextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.fourthTextView;
      AppCompatTextView tvSectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionSubtitle == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.thirdLinearLayout;
      LinearLayoutCompat thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.sixthTextView;
      AppCompatTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.seventhTextView;
      AppCompatTextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.counterNameTextView;
      AppCompatTextView tvCounterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, even when
      // every child was found.
      return new FragmentCounterInfoBinding((CoordinatorLayout) rootView, imageView,
          btHistory, gradientButton, firstValueField, secondValueField,
          secondLinearLayout, progressCounter, llCounterInfo, rvCounterValues, srlCounterInfo,
          nestedScrollView, toolbar, tvVerificationDate, tvBannerTitle, tvSectionTitle, tvSectionSubtitle,
          tvPlaceholder, thirdLinearLayout, sixthTextView, seventhTextView, tvCounterName);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id raises the same exception type, so only the message tells which view was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
