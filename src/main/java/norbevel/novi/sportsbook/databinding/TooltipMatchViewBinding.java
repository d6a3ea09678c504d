/*
 * Binds the tooltip_match_view layout, whose root doubles as the tooltipInfo field, so getRoot and
 * tooltipInfo return the same ConstraintLayout. bind casts the root first, then finds the image
 * and text children by id, and throws a NullPointerException naming the first one missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class TooltipMatchViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout tooltipInfo;

  @NonNull
  public final ImageView tooltipInfoImg;

  @NonNull
  public final TextView tooltipInfoTxt;

  private TooltipMatchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tooltipInfo, @NonNull ImageView tooltipInfoImg,
      @NonNull TextView tooltipInfoTxt) {
    this.rootView = rootView;
    this.tooltipInfo = tooltipInfo;
    this.tooltipInfoImg = tooltipInfoImg;
    this.tooltipInfoTxt = tooltipInfoTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw, so a parent is required in that
    // case.
    View root = inflater.inflate(R.layout.tooltip_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipMatchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not by lookup; a root of any other type throws ClassCastException here
      // before either child is searched.
      ConstraintLayout tooltipInfo = (ConstraintLayout) rootView;

      ImageView tooltipInfoImg = ViewBindings.findChildViewById(rootView, R.id.tooltipInfoImg);
      if (tooltipInfoImg == null) {
        id = R.id.tooltipInfoImg;
        break missingId;
      }
      TextView tooltipInfoTxt = ViewBindings.findChildViewById(rootView, R.id.tooltipInfoTxt);
      if (tooltipInfoTxt == null) {
        id = R.id.tooltipInfoTxt;
        break missingId;
      }
      return new TooltipMatchViewBinding((ConstraintLayout) rootView, tooltipInfo, tooltipInfoImg,
          tooltipInfoTxt);
    }
    // Only reached when tooltipInfoImg or tooltipInfoTxt is absent, reported in that checking
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
