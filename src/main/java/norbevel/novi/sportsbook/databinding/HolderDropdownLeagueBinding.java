/*
 * Gives typed access to the three children of the holder_dropdown_league layout under a
 * LinearLayout root. Either inflate overload inflates the layout and passes the root to bind,
 * which looks up each child and builds an instance only when all are found, otherwise throwing
 * with the name of the first absent ID.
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

public final class HolderDropdownLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeagueArrow;

  @NonNull
  public final ImageView leagueFlag;

  @NonNull
  public final TextView txtLeagueTitle;

  private HolderDropdownLeagueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLeagueArrow, @NonNull ImageView leagueFlag,
      @NonNull TextView txtLeagueTitle) {
    this.rootView = rootView;
    this.imgLeagueArrow = imgLeagueArrow;
    this.leagueFlag = leagueFlag;
    this.txtLeagueTitle = txtLeagueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropdownLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropdownLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the new LinearLayout rather than the parent;
    // attaching happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_dropdown_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDropdownLeagueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.img_league_arrow;
      ImageView imgLeagueArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueArrow == null) {
        break missingId;
      }

      id = R.id.leagueFlag;
      ImageView leagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlag == null) {
        break missingId;
      }

      id = R.id.txt_league_title;
      TextView txtLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when all three children exist.
      return new HolderDropdownLeagueBinding((LinearLayout) rootView, imgLeagueArrow, leagueFlag,
          txtLeagueTitle);
    }
    // Runs only after a break, when id holds the first unfound ID in lookup order:
    // img_league_arrow, leagueFlag, then txt_league_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
