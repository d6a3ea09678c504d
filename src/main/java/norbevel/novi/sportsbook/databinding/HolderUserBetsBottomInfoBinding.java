/*
 * Binds the holder_user_bets_bottom_info layout, whose root is a MaterialCardView, to typed
 * references. These cover two bet texts, a notification indicator, an image and its container, and
 * a share text. inflate builds the tree and hands the root to bind. bind looks up six children by
 * id in a fixed order, reuses the root itself for the card field, and throws with the name of the
 * first id not found. Apart from the views it holds, the binding carries no state.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderUserBetsBottomInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView betDateTextView;

  @NonNull
  public final TextView betIdTextView;

  /**
   * The same object as the private rootView; bind fills it by casting the root, not by searching
   * its children.
   */
  @NonNull
  public final MaterialCardView cardRootLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View notificationIndicator;

  @NonNull
  public final AppCompatImageView notificationsImage;

  @NonNull
  public final ConstraintLayout notificationsImageContainer;

  @NonNull
  public final TextView share;

  private HolderUserBetsBottomInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView betDateTextView, @NonNull TextView betIdTextView,
      @NonNull MaterialCardView cardRootLayout, @NonNull View notificationIndicator,
      @NonNull AppCompatImageView notificationsImage,
      @NonNull ConstraintLayout notificationsImageContainer, @NonNull TextView share) {
    this.rootView = rootView;
    this.betDateTextView = betDateTextView;
    this.betIdTextView = betIdTextView;
    this.cardRootLayout = cardRootLayout;
    this.notificationIndicator = notificationIndicator;
    this.notificationsImage = notificationsImage;
    this.notificationsImageContainer = notificationsImageContainer;
    this.share = share;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, which leaves the root detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params; attaching is left to the flag
    // below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.holder_user_bets_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsBottomInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.betDateTextView;
      TextView betDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (betDateTextView == null) {
        break missingId;
      }

      id = R.id.betIdTextView;
      TextView betIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (betIdTextView == null) {
        break missingId;
      }

      // The root is itself the card, so no lookup is made and id is not reassigned; a failure here
      // raises ClassCastException, not the missing-view exception.
      MaterialCardView cardRootLayout = (MaterialCardView) rootView;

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
      // Both the container and the image inside it are required, so a layout that drops either one
      // makes bind throw.
      ConstraintLayout notificationsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImageContainer == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new HolderUserBetsBottomInfoBinding((MaterialCardView) rootView, betDateTextView,
          betIdTextView, cardRootLayout, notificationIndicator, notificationsImage,
          notificationsImageContainer, share);
    }
    // id holds the last value assigned before the break; for example, if betIdTextView is absent,
    // the message carries its resource name and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
