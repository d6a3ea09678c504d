/*
 * Binds the caption and count labels of one user-bets filter entry. bind finds both TextViews
 * beneath the given root and wraps them together with the root, which must be a ConstraintLayout.
 * inflate builds the tree from R.layout.view_user_bets_filter_item before calling bind. A missing
 * label makes bind throw a NullPointerException that names the label's resource, for example
 * ending in id/txtUserBetsFilterCount when only the count is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewUserBetsFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtUserBetsFilterCaption;

  @NonNull
  public final TextView txtUserBetsFilterCount;

  private ViewUserBetsFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtUserBetsFilterCaption, @NonNull TextView txtUserBetsFilterCount) {
    this.rootView = rootView;
    this.txtUserBetsFilterCaption = txtUserBetsFilterCaption;
    this.txtUserBetsFilterCount = txtUserBetsFilterCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached entry; the caller decides where it goes.
   */
  @NonNull
  public static ViewUserBetsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBetsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams. The view is added by the attachToParent
    // branch, never by the inflater itself.
    View root = inflater.inflate(R.layout.view_user_bets_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBetsFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // The caption is looked up first, so it is the one named when both labels are missing.
    missingId: {
      id = R.id.txtUserBetsFilterCaption;
      TextView txtUserBetsFilterCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBetsFilterCaption == null) {
        break missingId;
      }

      id = R.id.txtUserBetsFilterCount;
      TextView txtUserBetsFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBetsFilterCount == null) {
        break missingId;
      }

      return new ViewUserBetsFilterItemBinding((ConstraintLayout) rootView,
          txtUserBetsFilterCaption, txtUserBetsFilterCount);
    }
    // getResourceName turns the integer id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
