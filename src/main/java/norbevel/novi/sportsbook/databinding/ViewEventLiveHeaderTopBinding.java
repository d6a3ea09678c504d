/*
 * Holds direct references to the views in the live event header's top row: the league flag, the
 * league title and its container, and the notification icon with its indicator. Callers get an
 * instance in one of two ways. inflate builds the tree from R.layout.view_event_live_header_top
 * and passes the root to bind, or bind can be called on a tree that already exists. bind looks up
 * every child once and either returns a fully populated instance or throws, so the public fields
 * are never null once an instance exists.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewEventLiveHeaderTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leagueFlag;

  @NonNull
  public final View notificationIndicator;

  @NonNull
  public final FrameLayout notificationsImageContainer;

  @NonNull
  public final TextView txtLeagueTitle;

  @NonNull
  public final LinearLayout txtLeagueTitleContainer;

  private ViewEventLiveHeaderTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leagueFlag, @NonNull View notificationIndicator,
      @NonNull FrameLayout notificationsImageContainer, @NonNull TextView txtLeagueTitle,
      @NonNull LinearLayout txtLeagueTitleContainer) {
    this.rootView = rootView;
    this.leagueFlag = leagueFlag;
    this.notificationIndicator = notificationIndicator;
    this.notificationsImageContainer = notificationsImageContainer;
    this.txtLeagueTitle = txtLeagueTitle;
    this.txtLeagueTitleContainer = txtLeagueTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater turns none of the root's layout_ attributes into LayoutParams, so
   * the header's size depends on the container it is later added to.
   */
  @NonNull
  public static ViewEventLiveHeaderTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies LayoutParams, and the addView below
    // does the attaching. Passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_live_header_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderTopBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when the labeled block is left early the message names
    // the view that was not found. Lookups run in field order, so if both leagueFlag and
    // txtLeagueTitle are absent, only leagueFlag is reported.
    int id;
    missingId: {
      id = R.id.leagueFlag;
      ImageView leagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlag == null) {
        break missingId;
      }

      id = R.id.notificationIndicator;
      View notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.notificationsImageContainer;
      FrameLayout notificationsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImageContainer == null) {
        break missingId;
      }

      id = R.id.txtLeagueTitle;
      TextView txtLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueTitle == null) {
        break missingId;
      }

      id = R.id.txtLeagueTitleContainer;
      LinearLayout txtLeagueTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueTitleContainer == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and it runs only after all five children
      // were found.
      return new ViewEventLiveHeaderTopBinding((ConstraintLayout) rootView, leagueFlag,
          notificationIndicator, notificationsImageContainer, txtLeagueTitle,
          txtLeagueTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
