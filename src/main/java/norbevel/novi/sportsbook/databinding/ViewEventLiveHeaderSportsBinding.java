/*
 * Binds the view_event_live_header_sports layout onto an existing parent rather than a standalone
 * root. inflate adds the layout's content directly into the given parent and then binds the parent
 * itself, so rootView is that parent and is typed only as View. bind looks up seven children in
 * field order, including an included header that gets its own nested binding, and throws naming
 * the first id it cannot find.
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
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

public final class ViewEventLiveHeaderSportsBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * this layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgEventDropDown;

  /**
   * App-specific view type; the lookup result is cast to it, so the timeGame view in this layout
   * must be of this class.
   */
  @NonNull
  public final GameTimeTextViewBinders timeGame;

  @NonNull
  public final TextView txtAwayScoreGame;

  @NonNull
  public final TextView txtHomeScoreGame;

  @NonNull
  public final TextView txtTeamAway;

  @NonNull
  public final TextView txtTeamHome;

  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  private ViewEventLiveHeaderSportsBinding(@NonNull View rootView,
      @NonNull ImageView imgEventDropDown, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TextView txtAwayScoreGame, @NonNull TextView txtHomeScoreGame,
      @NonNull TextView txtTeamAway, @NonNull TextView txtTeamHome,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.imgEventDropDown = imgEventDropDown;
    this.timeGame = timeGame;
    this.txtAwayScoreGame = txtAwayScoreGame;
    this.txtHomeScoreGame = txtHomeScoreGame;
    this.txtTeamAway = txtTeamAway;
    this.txtTeamHome = txtTeamHome;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload: content always goes into a caller-supplied parent, so there is no
   * standalone version.
   */
  @NonNull
  public static ViewEventLiveHeaderSportsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails here with the message "parent" before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind then
    // runs on parent rather than on a returned root.
    inflater.inflate(R.layout.view_event_live_header_sports, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventLiveHeaderSportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgEventDropDown;
      ImageView imgEventDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgEventDropDown == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.txtAwayScoreGame;
      TextView txtAwayScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayScoreGame == null) {
        break missingId;
      }

      id = R.id.txtHomeScoreGame;
      TextView txtHomeScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeScoreGame == null) {
        break missingId;
      }

      id = R.id.txtTeamAway;
      TextView txtTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAway == null) {
        break missingId;
      }

      id = R.id.txtTeamHome;
      TextView txtTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamHome == null) {
        break missingId;
      }

      // Checked last; the included header's inner views are verified by
      // ViewEventLiveHeaderTopBinding.bind, so a fault inside it throws from that call instead of
      // from here.
      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // No cast on rootView, since the root is kept as a plain View.
      return new ViewEventLiveHeaderSportsBinding(rootView, imgEventDropDown, timeGame,
          txtAwayScoreGame, txtHomeScoreGame, txtTeamAway, txtTeamHome,
          binding_viewEventLiveHeaderTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
