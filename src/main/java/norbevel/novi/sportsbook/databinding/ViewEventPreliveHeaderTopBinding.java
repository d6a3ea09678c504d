/*
 * Binds the league row at the top of the prelive event header. inflate creates the layout, and
 * bind resolves eight children by id plus the root itself, then stores them through the private
 * constructor in final fields. ViewEventPreliveHeaderBinding calls bind on its included view of
 * this layout, so an id missing here also surfaces as an exception from that outer bind.
 * preliveHeaderLeagueTxtContainer and the root are the same ConstraintLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewEventPreliveHeaderTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ImageView leagueFlag;

  /**
   * Declared as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View notificationIndicator;

  @NonNull
  public final AppCompatImageView notificationsImage;

  @NonNull
  public final ConstraintLayout notificationsImageContainer;

  @NonNull
  public final ImageView preliveHeaderAnalyticsImg;

  @NonNull
  public final TextView preliveHeaderLeagueTxt;

  /**
   * Same object as rootView; bind casts the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout preliveHeaderLeagueTxtContainer;

  @NonNull
  public final ConstraintLayout preliveHeaderLeagueTxtWrapper;

  private ViewEventPreliveHeaderTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGameStream, @NonNull ImageView leagueFlag,
      @NonNull View notificationIndicator, @NonNull AppCompatImageView notificationsImage,
      @NonNull ConstraintLayout notificationsImageContainer,
      @NonNull ImageView preliveHeaderAnalyticsImg, @NonNull TextView preliveHeaderLeagueTxt,
      @NonNull ConstraintLayout preliveHeaderLeagueTxtContainer,
      @NonNull ConstraintLayout preliveHeaderLeagueTxtWrapper) {
    this.rootView = rootView;
    this.imgGameStream = imgGameStream;
    this.leagueFlag = leagueFlag;
    this.notificationIndicator = notificationIndicator;
    this.notificationsImage = notificationsImage;
    this.notificationsImageContainer = notificationsImageContainer;
    this.preliveHeaderAnalyticsImg = preliveHeaderAnalyticsImg;
    this.preliveHeaderLeagueTxt = preliveHeaderLeagueTxt;
    this.preliveHeaderLeagueTxtContainer = preliveHeaderLeagueTxtContainer;
    this.preliveHeaderLeagueTxtWrapper = preliveHeaderLeagueTxtWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPreliveHeaderTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPreliveHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterward only on request, so the returned root
    // stays detached when attachToParent is false and needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.view_event_prelive_header_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPreliveHeaderTopBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and stop at the first missing id, which id still holds when the
    // labeled block is left; only that one name reaches the exception message.
    int id;
    missingId: {
      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.league_flag;
      ImageView leagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlag == null) {
        break missingId;
      }

      id = R.id.notificationIndicator;
      View notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.notificationsImage;
      AppCompatImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      id = R.id.notificationsImageContainer;
      ConstraintLayout notificationsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImageContainer == null) {
        break missingId;
      }

      id = R.id.preliveHeaderAnalyticsImg;
      ImageView preliveHeaderAnalyticsImg = ViewBindings.findChildViewById(rootView, id);
      if (preliveHeaderAnalyticsImg == null) {
        break missingId;
      }

      id = R.id.preliveHeaderLeagueTxt;
      TextView preliveHeaderLeagueTxt = ViewBindings.findChildViewById(rootView, id);
      if (preliveHeaderLeagueTxt == null) {
        break missingId;
      }

      // The container is the root cast to ConstraintLayout, not a looked-up child; a root of
      // another type throws ClassCastException here, after the earlier lookups have already
      // succeeded.
      ConstraintLayout preliveHeaderLeagueTxtContainer = (ConstraintLayout) rootView;

      id = R.id.preliveHeaderLeagueTxtWrapper;
      ConstraintLayout preliveHeaderLeagueTxtWrapper = ViewBindings.findChildViewById(rootView, id);
      if (preliveHeaderLeagueTxtWrapper == null) {
        break missingId;
      }

      return new ViewEventPreliveHeaderTopBinding((ConstraintLayout) rootView, imgGameStream,
          leagueFlag, notificationIndicator, notificationsImage, notificationsImageContainer,
          preliveHeaderAnalyticsImg, preliveHeaderLeagueTxt, preliveHeaderLeagueTxtContainer,
          preliveHeaderLeagueTxtWrapper);
    }
    // getResourceName turns the integer id into a readable name in package:id/name form, such as
    // one ending in id/league_flag when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
