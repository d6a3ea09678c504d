/*
 * Holds typed references to the views of the prelive event header layout. inflate builds the
 * layout and hands its root to bind, which looks up each required child by id and passes them to
 * the private constructor, so callers get either a fully populated object or an exception. The top
 * section is wrapped in its own nested binding, and matchInfo and the root are the same
 * LinearLayout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewEventPreliveHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * Nested binding for the included top section; bind builds it from the child found by id, so the
   * views inside that section are checked at the same time.
   */
  @NonNull
  public final ViewEventPreliveHeaderTopBinding leagueHeaderTop;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout matchInfo;

  @NonNull
  public final TextView preLiveHeaderDateTimeTxt;

  @NonNull
  public final TextView preliveHeaderAwayTxt;

  @NonNull
  public final TextView preliveHeaderHomeTxt;

  @NonNull
  public final LinearLayoutCompat timeInfo;

  private ViewEventPreliveHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBadgeAway, @NonNull ImageView imageBadgeHome,
      @NonNull ViewEventPreliveHeaderTopBinding leagueHeaderTop,
      @NonNull LinearLayout matchInfo, @NonNull TextView preLiveHeaderDateTimeTxt,
      @NonNull TextView preliveHeaderAwayTxt, @NonNull TextView preliveHeaderHomeTxt,
      @NonNull LinearLayoutCompat timeInfo) {
    this.rootView = rootView;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.leagueHeaderTop = leagueHeaderTop;
    this.matchInfo = matchInfo;
    this.preLiveHeaderDateTimeTxt = preLiveHeaderDateTimeTxt;
    this.preliveHeaderAwayTxt = preliveHeaderAwayTxt;
    this.preliveHeaderHomeTxt = preliveHeaderHomeTxt;
    this.timeInfo = timeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPreliveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPreliveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params from
    // the parent without adding the view; the next step attaches it only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_prelive_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPreliveHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that on a break it still names the view that was not found;
    // a missing timeInfo leaves id at R.id.timeInfo, and the message shows that resource name.
    int id;
    missingId: {
      id = R.id.imageBadgeAway;
      ImageView imageBadgeAway = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeAway == null) {
        break missingId;
      }

      id = R.id.imageBadgeHome;
      ImageView imageBadgeHome = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeHome == null) {
        break missingId;
      }

      id = R.id.leagueHeaderTop;
      View leagueHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (leagueHeaderTop == null) {
        break missingId;
      }
      // Binding the nested section here means a view missing inside it throws from the nested bind
      // before the remaining lookups of this layout run.
      ViewEventPreliveHeaderTopBinding binding_leagueHeaderTop = ViewEventPreliveHeaderTopBinding.bind(leagueHeaderTop);

      // matchInfo needs no lookup because the root itself is used; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout matchInfo = (LinearLayout) rootView;

      id = R.id.preLiveHeaderDateTimeTxt;
      TextView preLiveHeaderDateTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (preLiveHeaderDateTimeTxt == null) {
        break missingId;
      }

      id = R.id.preliveHeaderAwayTxt;
      TextView preliveHeaderAwayTxt = ViewBindings.findChildViewById(rootView, id);
      if (preliveHeaderAwayTxt == null) {
        break missingId;
      }

      id = R.id.preliveHeaderHomeTxt;
      TextView preliveHeaderHomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (preliveHeaderHomeTxt == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      LinearLayoutCompat timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      return new ViewEventPreliveHeaderBinding((LinearLayout) rootView, imageBadgeAway,
          imageBadgeHome, binding_leagueHeaderTop, matchInfo, preLiveHeaderDateTimeTxt,
          preliveHeaderAwayTxt, preliveHeaderHomeTxt, timeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
