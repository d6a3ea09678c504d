/*
 * Binds the register_btn_layout layout: a LinearLayout root holding an ImageView and a TextView
 * that are found by id. Both inflate methods inflate with attaching off, optionally add the root
 * to the parent, and call bind. bind checks imageBtn and then textViewBtn, throwing on the first
 * one not found. nextLayout names the root itself, so it and getRoot() return the same object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RegisterBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final TextView textViewBtn;

  private RegisterBtnLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBtn,
      @NonNull LinearLayout nextLayout, @NonNull TextView textViewBtn) {
    this.rootView = rootView;
    this.imageBtn = imageBtn;
    this.nextLayout = nextLayout;
    this.textViewBtn = textViewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root, which is what bind and the cast
    // inside it expect.
    View root = inflater.inflate(R.layout.register_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageBtn;
      ImageView imageBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn == null) {
        break missingId;
      }

      // nextLayout is the root view cast, not a child lookup, so it can never trigger the
      // missing-id break. A non-LinearLayout root throws ClassCastException here.
      LinearLayout nextLayout = (LinearLayout) rootView;

      id = R.id.textViewBtn;
      TextView textViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewBtn == null) {
        break missingId;
      }

      return new RegisterBtnLayoutBinding((LinearLayout) rootView, imageBtn, nextLayout,
          textViewBtn);
    }
    // On a break, id holds the last id assigned: R.id.imageBtn if the first lookup failed,
    // R.id.textViewBtn if the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
