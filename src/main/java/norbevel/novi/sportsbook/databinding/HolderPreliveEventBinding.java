/*
 * Gives typed access to the card, home text and status text of the holder_prelive_event layout.
 * inflate builds the views from that layout and passes the root to bind. bind resolves the three
 * children in field order and stops with a NullPointerException naming the first one it cannot
 * find. Otherwise it returns a binding whose final fields are all non-null, and getRoot exposes
 * the top ConstraintLayout.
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

import com.google.android.material.card.MaterialCardView;

public final class HolderPreliveEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView gameLightCnt;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameStatus;

  private HolderPreliveEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView gameLightCnt, @NonNull TextView txtGameHome,
      @NonNull TextView txtGameStatus) {
    this.rootView = rootView;
    this.gameLightCnt = gameLightCnt;
    this.txtGameHome = txtGameHome;
    this.txtGameStatus = txtGameStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPreliveEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPreliveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the addView below is the only attach step,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.holder_prelive_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPreliveEventBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id tried. For example, if gameLightCnt and txtGameHome
    // are found but txtGameStatus is not, the exception names txtGameStatus.
    missingId: {
      id = R.id.gameLightCnt;
      MaterialCardView gameLightCnt = ViewBindings.findChildViewById(rootView, id);
      if (gameLightCnt == null) {
        break missingId;
      }

      id = R.id.txtGameHome;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txtGameStatus;
      TextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new HolderPreliveEventBinding((ConstraintLayout) rootView, gameLightCnt, txtGameHome,
          txtGameStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
