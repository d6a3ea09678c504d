/*
 * Binds the holder_league layout to typed references: an arrow ImageView, a flag ImageView, a
 * title TextView and the ConstraintLayout root. inflate builds the tree and calls bind, which
 * fills the holder or throws NullPointerException naming the first id not found. Unlike the other
 * children, leagueBackground is not looked up, because it is the root view itself.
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

public final class HolderLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeagueArrow;

  /**
   * This refers to the same object as rootView, so changes made through this field and through
   * getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout leagueBackground;

  @NonNull
  public final ImageView leagueFlag;

  @NonNull
  public final TextView txtLeagueTitle;

  private HolderLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeagueArrow, @NonNull ConstraintLayout leagueBackground,
      @NonNull ImageView leagueFlag, @NonNull TextView txtLeagueTitle) {
    this.rootView = rootView;
    this.imgLeagueArrow = imgLeagueArrow;
    this.leagueBackground = leagueBackground;
    this.leagueFlag = leagueFlag;
    this.txtLeagueTitle = txtLeagueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching, if requested, happens on the next
    // lines, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.holder_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLeagueBinding bind(@NonNull View rootView) {
    // Generated view binding code: each required child is looked up in turn.
    int id;
    missingId: {
      id = R.id.img_league_arrow;
      ImageView imgLeagueArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueArrow == null) {
        break missingId;
      }

      // The root view serves as leagueBackground, so this step has no lookup and cannot break. If
      // the root is not a ConstraintLayout, ClassCastException is thrown here, before the flag and
      // title lookups run.
      ConstraintLayout leagueBackground = (ConstraintLayout) rootView;

      id = R.id.leagueFlag;
      ImageView leagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlag == null) {
        break missingId;
      }

      // Failures are reported in the order arrow, flag, title, because each break leaves id at the
      // lookup that just failed.
      id = R.id.txt_league_title;
      TextView txtLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as leagueBackground, which is why both
      // fields point to the same view.
      return new HolderLeagueBinding((ConstraintLayout) rootView, imgLeagueArrow, leagueBackground,
          leagueFlag, txtLeagueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
