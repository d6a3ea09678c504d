/*
 * Binds the holder_event_user_bets_open_bet_builder card, which holds a touch-target view and a
 * RecyclerView, to typed fields. The inflate overloads build the tree and delegate to bind. bind
 * finds the two children by id and reuses the root card for parentContainer, so that field and
 * getRoot return the same object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderEventUserBetsOpenBetBuilderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Plain View, so bind accepts any View class under this id.
   */
  @NonNull
  public final View betBuilderTouchView;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final RecyclerView rcvOpenBetsBetBuilder;

  private HolderEventUserBetsOpenBetBuilderBinding(@NonNull MaterialCardView rootView,
      @NonNull View betBuilderTouchView, @NonNull MaterialCardView parentContainer,
      @NonNull RecyclerView rcvOpenBetsBetBuilder) {
    this.rootView = rootView;
    this.betBuilderTouchView = betBuilderTouchView;
    this.parentContainer = parentContainer;
    this.rcvOpenBetsBetBuilder = rcvOpenBetsBetBuilder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attachment happens below when requested, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.holder_event_user_bets_open_bet_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.betBuilderTouchView;
      // Only descendants are searched, so the root card could not be found this way, which is why
      // parentContainer comes from a cast instead.
      View betBuilderTouchView = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderTouchView == null) {
        break missingId;
      }

      // The root card doubles as the parent container.
      MaterialCardView parentContainer = (MaterialCardView) rootView;

      // Checked after the touch view, so if both are missing the error names betBuilderTouchView.
      id = R.id.rcvOpenBetsBetBuilder;
      RecyclerView rcvOpenBetsBetBuilder = ViewBindings.findChildViewById(rootView, id);
      if (rcvOpenBetsBetBuilder == null) {
        break missingId;
      }

      return new HolderEventUserBetsOpenBetBuilderBinding((MaterialCardView) rootView,
          betBuilderTouchView, parentContainer, rcvOpenBetsBetBuilder);
    }
    // id holds whichever of the two child lookups failed, because the root cast never updates it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
