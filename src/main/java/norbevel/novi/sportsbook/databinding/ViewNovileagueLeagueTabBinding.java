/*
 * Binds the league tab's two images and two labels when the layout is inflated straight into an
 * existing parent rather than under a root of its own. inflate adds the layout's views to parent
 * and then binds parent, so getRoot returns that same parent. bind can also be run on any view
 * that already holds these children.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewNovileagueLeagueTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgLeague;

  @NonNull
  public final ImageView noviImg;

  @NonNull
  public final TextView txtLeague;

  @NonNull
  public final TextView txtPerDay;

  private ViewNovileagueLeagueTabBinding(@NonNull View rootView, @NonNull ImageView imgLeague,
      @NonNull ImageView noviImg, @NonNull TextView txtLeague, @NonNull TextView txtPerDay) {
    this.rootView = rootView;
    this.imgLeague = imgLeague;
    this.noviImg = noviImg;
    this.txtLeague = txtLeague;
    this.txtPerDay = txtPerDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNovileagueLeagueTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, so this check fails early with
    // the argument's name instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so nothing needs to
    // be added by hand afterwards.
    inflater.inflate(R.layout.view_novileague_league_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNovileagueLeagueTabBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing child the block is left with id still set to that child's id, and the
    // message below turns it into a resource name.
    missingId: {
      id = R.id.imgLeague;
      ImageView imgLeague = ViewBindings.findChildViewById(rootView, id);
      if (imgLeague == null) {
        break missingId;
      }

      id = R.id.noviImg;
      ImageView noviImg = ViewBindings.findChildViewById(rootView, id);
      if (noviImg == null) {
        break missingId;
      }

      id = R.id.txtLeague;
      TextView txtLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtLeague == null) {
        break missingId;
      }

      id = R.id.txtPerDay;
      TextView txtPerDay = ViewBindings.findChildViewById(rootView, id);
      if (txtPerDay == null) {
        break missingId;
      }

      return new ViewNovileagueLeagueTabBinding(rootView, imgLeague, noviImg, txtLeague, txtPerDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
