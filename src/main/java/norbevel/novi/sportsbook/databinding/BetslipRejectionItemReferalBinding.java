/*
 * Wraps the rejection-referral layout, which has a title, a subtitle, a single button and a choice
 * layout, plus approve and reject buttons. inflate builds the LinearLayout tree and hands its root
 * to bind. bind looks up the six children in order and calls the private constructor only when all
 * are found. The resulting holder exposes them as non-null public final fields, with getRoot
 * returning the LinearLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipRejectionItemReferalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button betSlipRejectionApproveButton;

  @NonNull
  public final Button betSlipRejectionButton;

  @NonNull
  public final LinearLayout betSlipRejectionChoiceLayout;

  @NonNull
  public final Button betSlipRejectionRejectButton;

  @NonNull
  public final TextView betSlipRejectionSubTitle;

  @NonNull
  public final TextView betSlipRejectionTitle;

  private BetslipRejectionItemReferalBinding(@NonNull LinearLayout rootView,
      @NonNull Button betSlipRejectionApproveButton, @NonNull Button betSlipRejectionButton,
      @NonNull LinearLayout betSlipRejectionChoiceLayout,
      @NonNull Button betSlipRejectionRejectButton, @NonNull TextView betSlipRejectionSubTitle,
      @NonNull TextView betSlipRejectionTitle) {
    this.rootView = rootView;
    this.betSlipRejectionApproveButton = betSlipRejectionApproveButton;
    this.betSlipRejectionButton = betSlipRejectionButton;
    this.betSlipRejectionChoiceLayout = betSlipRejectionChoiceLayout;
    this.betSlipRejectionRejectButton = betSlipRejectionRejectButton;
    this.betSlipRejectionSubTitle = betSlipRejectionSubTitle;
    this.betSlipRejectionTitle = betSlipRejectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipRejectionItemReferalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipRejectionItemReferalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own LinearLayout root. parent
    // only supplies layout params unless the branch below adds the view.
    View root = inflater.inflate(R.layout.betslip_rejection_item_referal, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipRejectionItemReferalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in this order: approve button, button, choice layout, reject button,
    // subtitle, title. The first null breaks out with id still set to that child's id.
    missingId: {
      id = R.id.betSlipRejectionApproveButton;
      Button betSlipRejectionApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionApproveButton == null) {
        break missingId;
      }

      id = R.id.betSlipRejectionButton;
      Button betSlipRejectionButton = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionButton == null) {
        break missingId;
      }

      id = R.id.betSlipRejectionChoiceLayout;
      LinearLayout betSlipRejectionChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionChoiceLayout == null) {
        break missingId;
      }

      id = R.id.betSlipRejectionRejectButton;
      Button betSlipRejectionRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionRejectButton == null) {
        break missingId;
      }

      id = R.id.betSlipRejectionSubTitle;
      TextView betSlipRejectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionSubTitle == null) {
        break missingId;
      }

      id = R.id.betSlipRejectionTitle;
      TextView betSlipRejectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a root of that type; any other type throws
      // ClassCastException.
      return new BetslipRejectionItemReferalBinding((LinearLayout) rootView,
          betSlipRejectionApproveButton, betSlipRejectionButton, betSlipRejectionChoiceLayout,
          betSlipRejectionRejectButton, betSlipRejectionSubTitle, betSlipRejectionTitle);
    }
    // The id left by the break becomes a name such as package:id/betSlipRejectionTitle, so the
    // message identifies which required child is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
