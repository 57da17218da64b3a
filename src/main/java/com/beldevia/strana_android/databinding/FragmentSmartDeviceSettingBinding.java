/*
 * Binds the fragment_smart_device_setting layout, exposing ten required child views, including a
 * text input pair and three text views, as final fields next to the CoordinatorLayout root. Both
 * inflate overloads inflate without attaching, attach manually if requested, and pass the root to
 * bind. bind resolves the ids in a fixed order, casting each view to its expected class. It builds
 * the instance only when all ten exist and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A generated binding for the layout fragment_smart_device_setting.xml.
 */
public final class FragmentSmartDeviceSettingBinding implements ViewBinding {
    public final GradientButton gradientButton;
    /**
     * The edit field and the TextInputLayout are resolved by separate ids, and each is required on
     * its own.
     */
    public final TextInputEditText etDeviceName;
    public final TextInputLayout textInputLayout;
    public final LinearLayout llGroup;
    /**
     * Cast to OverlapProgressBar here, while another binding in this package casts a view under
     * the same id value to MaterialProgressBar. Each cast only concerns the view found in this
     * layout.
     */
    public final OverlapProgressBar pbProgress;
    public final LinearLayout secondLinearLayout;
    public final MaterialToolbar toolbar;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    /**
     * Private and reached through getRoot; it is the rootView given to bind, cast to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout root;

    /**
     * Private so that only bind creates instances, which guarantees every field is non-null.
     */
    private FragmentSmartDeviceSettingBinding(CoordinatorLayout root, GradientButton gradientButton,
            TextInputEditText etDeviceName, TextInputLayout textInputLayout,
            LinearLayout llGroup, OverlapProgressBar pbProgress,
            LinearLayout secondLinearLayout, MaterialToolbar toolbar, TextView firstTextView,
            TextView secondTextView, TextView thirdTextView) {
        this.root = root;
        this.gradientButton = gradientButton;
        this.etDeviceName = etDeviceName;
        this.textInputLayout = textInputLayout;
        this.llGroup = llGroup;
        this.pbProgress = pbProgress;
        this.secondLinearLayout = secondLinearLayout;
        this.toolbar = toolbar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSmartDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so bind sees the layout root rather than the
        // parent. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_smart_device_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartDeviceSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search, so a break leaves it holding the first id that yielded
        // null, and lookups after it never run.
        missingId: {
            id = 2131361969;
            // A view of another class under this id fails the cast with ClassCastException before
            // the null check.
            GradientButton gradientButton = (GradientButton) ViewBindings.findChildViewById(rootView, id);
            if (gradientButton == null) {
                break missingId;
            }

            id = 2131362163;
            TextInputEditText etDeviceName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etDeviceName == null) {
                break missingId;
            }

            id = 2131362317;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = 2131362541;
            LinearLayout llGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGroup == null) {
                break missingId;
            }

            id = 2131362700;
            OverlapProgressBar pbProgress = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = 2131362840;
            LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) {
                break missingId;
            }

            id = 2131363021;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363079;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = 2131363080;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = 2131363081;
            TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; the root cast assumes a
            // CoordinatorLayout.
            return new FragmentSmartDeviceSettingBinding((CoordinatorLayout) rootView, gradientButton,
                    etDeviceName, textInputLayout, llGroup, pbProgress,
                    secondLinearLayout, toolbar, firstTextView, secondTextView, thirdTextView);
        }
        // Only reached by a break. If etDeviceName was absent, id is still 2131362163, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
