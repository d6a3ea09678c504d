/*
 * Binds the holder_novileague_x_first_scorer layout, a ConstraintLayout with an included scorer
 * sub-layout, an image view and two text views. inflate creates the layout and passes its root to
 * bind. bind finds each required child and wraps the included root in its own binding. It then
 * builds the instance, or throws naming the first view not found.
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

public final class HolderNovileagueXFirstScorerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included sub-layout; its own required children were checked when it was bound.
   */
  @NonNull
  public final LayoutNovileagueXFirstScorerBinding gameView;

  @NonNull
  public final ImageView multiplication;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleExtra;

  private HolderNovileagueXFirstScorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNovileagueXFirstScorerBinding gameView,
      @NonNull ImageView multiplication, @NonNull TextView title, @NonNull TextView titleExtra) {
    this.rootView = rootView;
    this.gameView = gameView;
    this.multiplication = multiplication;
    this.title = title;
    this.titleExtra = titleExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNovileagueXFirstScorerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment for this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNovileagueXFirstScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; attachment happens only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_novileague_x_first_scorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNovileagueXFirstScorerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id on the missing view. For
    // example, if multiplication is absent after gameView was found and bound, the message names
    // multiplication.
    missingId: {
      id = R.id.gameView;
      View gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }
      // The nested bind can throw for a child missing inside the included layout, before the
      // remaining lookups here run.
      LayoutNovileagueXFirstScorerBinding binding_gameView = LayoutNovileagueXFirstScorerBinding.bind(gameView);

      id = R.id.multiplication;
      ImageView multiplication = ViewBindings.findChildViewById(rootView, id);
      if (multiplication == null) {
        break missingId;
      }

      // The title's id constant comes from coil.svg.R, and that constant is the one reported if
      // the title is missing.
      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleExtra;
      TextView titleExtra = ViewBindings.findChildViewById(rootView, id);
      if (titleExtra == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new HolderNovileagueXFirstScorerBinding((ConstraintLayout) rootView,
          binding_gameView, multiplication, title, titleExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
