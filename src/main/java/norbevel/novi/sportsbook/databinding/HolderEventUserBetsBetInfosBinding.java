/*
 * Binds a bet info holder with two text views, a bet date and a bet id, under a ConstraintLayout
 * root. bind looks up the date first and then the id, and throws naming the first absent one;
 * inflate ends in bind.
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

public final class HolderEventUserBetsBetInfosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betDateTextView;

  @NonNull
  public final TextView betIdTextView;

  private HolderEventUserBetsBetInfosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betDateTextView, @NonNull TextView betIdTextView) {
    this.rootView = rootView;
    this.betDateTextView = betDateTextView;
    this.betIdTextView = betIdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventUserBetsBetInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventUserBetsBetInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached, so the returned root is this holder's layout; the optional
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.holder_event_user_bets_bet_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventUserBetsBetInfosBinding bind(@NonNull View rootView) {
    int id;
    // The date view is checked before the id view, so a layout missing both reports
    // betDateTextView.
    missingId: {
      id = R.id.betDateTextView;
      TextView betDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (betDateTextView == null) {
        break missingId;
      }

      id = R.id.betIdTextView;
      TextView betIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (betIdTextView == null) {
        break missingId;
      }

      // Reached only when both texts were found; the root must be a ConstraintLayout for the cast.
      return new HolderEventUserBetsBetInfosBinding((ConstraintLayout) rootView, betDateTextView,
          betIdTextView);
    }
    // Example: if betIdTextView is absent, the message ends with package:id/betIdTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
