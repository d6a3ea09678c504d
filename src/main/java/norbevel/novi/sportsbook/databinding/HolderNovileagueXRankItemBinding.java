/*
 * Binds one row of the holder_novileague_x_rank_item layout: a rank number, a score, a username, a
 * separator and a guideline. inflate creates the layout and passes its root to bind. bind exposes
 * the root both as the private root and as constraintLayoutView, then looks up the remaining
 * required children. It builds the instance, or throws naming the first child it could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderNovileagueXRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; getRoot and this field return the same view.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView score;

  /**
   * Typed as plain View, so a view of any class with the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView usernameNovileague;

  private HolderNovileagueXRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutView, @NonNull Guideline guideline4,
      @NonNull TextView number, @NonNull TextView score, @NonNull View separator,
      @NonNull TextView usernameNovileague) {
    this.rootView = rootView;
    this.constraintLayoutView = constraintLayoutView;
    this.guideline4 = guideline4;
    this.number = number;
    this.score = score;
    this.separator = separator;
    this.usernameNovileague = usernameNovileague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNovileagueXRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNovileagueXRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below controls attachment; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.holder_novileague_x_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNovileagueXRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check. Since the root is used directly, it
      // needs no null check.
      ConstraintLayout constraintLayoutView = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves it on the missing view. For example, if
      // score is absent after guideline4 and number were found, the message names score.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.usernameNovileague;
      TextView usernameNovileague = ViewBindings.findChildViewById(rootView, id);
      if (usernameNovileague == null) {
        break missingId;
      }

      return new HolderNovileagueXRankItemBinding((ConstraintLayout) rootView,
          constraintLayoutView, guideline4, number, score, separator, usernameNovileague);
    }
    // Reached only through a break; getResourceName turns the failing int id into its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
