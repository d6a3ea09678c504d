/*
 * Ties the betslip_multiples_header layout to typed fields for its arrow image and its multiSize
 * text, so callers skip repeated id lookups. Both inflate overloads create the tree and pass it to
 * bind. bind checks each required child in turn and returns a binding only when all of them are
 * present.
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

public final class BetslipMultiplesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeagueArrow;

  @NonNull
  public final TextView multiSize;

  private BetslipMultiplesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeagueArrow, @NonNull TextView multiSize) {
    this.rootView = rootView;
    this.imgLeagueArrow = imgLeagueArrow;
    this.multiSize = multiSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipMultiplesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipMultiplesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps parent's layout params on the root without attaching
    // it. The explicit addView below does the attaching, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.betslip_multiples_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipMultiplesHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgLeagueArrow;
      ImageView imgLeagueArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueArrow == null) {
        break missingId;
      }

      id = R.id.multiSize;
      TextView multiSize = ViewBindings.findChildViewById(rootView, id);
      if (multiSize == null) {
        break missingId;
      }

      return new BetslipMultiplesHeaderBinding((ConstraintLayout) rootView, imgLeagueArrow,
          multiSize);
    }
    // id still holds the lookup that failed, so the message names the first missing child, e.g.
    // multiSize when only imgLeagueArrow exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
