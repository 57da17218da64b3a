/*
 * Binds item_keyless_access_toggle, whose whole layout is one SwitchMaterial. That view is exposed
 * both as root and as accessToggle.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.beldevia.strana_android.R;

public final class ItemSolmeTiaToggleBinding implements ViewBinding {
  @NonNull
  private final SwitchMaterial root;

  /**
   * The same SwitchMaterial as root, so setting a listener or checked state on either acts on one
   * view.
   */
  @NonNull
  public final SwitchMaterial accessToggle;

  @NonNull
  public static ItemSolmeTiaToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolmeTiaToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the switch itself is returned rather than the parent; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_keyless_access_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolmeTiaToggleBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would cast without error and give a binding whose fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwitchMaterial throws ClassCastException here.
    SwitchMaterial accessToggle = (SwitchMaterial) rootView;

    return new ItemSolmeTiaToggleBinding((SwitchMaterial) rootView, accessToggle);
  }

  private ItemSolmeTiaToggleBinding(@NonNull SwitchMaterial root,
      @NonNull SwitchMaterial accessToggle) {
    this.root = root;
    this.accessToggle = accessToggle;
  }

  @Override
  @NonNull
  public SwitchMaterial getRoot() {
    return root;
  }
}
