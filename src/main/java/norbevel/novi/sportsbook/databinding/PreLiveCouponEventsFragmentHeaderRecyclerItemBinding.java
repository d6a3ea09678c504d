/*
 * Gives typed access to the views of the pre_live_coupon_events_fragment_header_recycler_item
 * layout, so callers don't repeat id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up twelve child views by id in a fixed order and creates an
 * instance only when all of them are found. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so no instance ever holds a null field.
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

import com.google.android.material.card.MaterialCardView;

public final class PreLiveCouponEventsFragmentHeaderRecyclerItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its ConstraintLayout type depends on the cast in
   * bind succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView countryId;

  @NonNull
  public final View disabledState;

  @NonNull
  public final TextView eventId;

  @NonNull
  public final ImageView icnClose;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ConstraintLayout itemId;

  @NonNull
  public final ImageView loadRelated;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ConstraintLayout stateNormal;

  @NonNull
  public final ConstraintLayout stateToBeDeleted;

  /**
   * Private, so bind is the only way to get an instance, and that is what allows every field to be
   * non-null.
   */
  private PreLiveCouponEventsFragmentHeaderRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView countryId, @NonNull View disabledState,
      @NonNull TextView eventId, @NonNull ImageView icnClose, @NonNull ImageView imgClose,
      @NonNull ImageView imgTick, @NonNull ConstraintLayout itemId, @NonNull ImageView loadRelated,
      @NonNull ImageView sportIcon, @NonNull ConstraintLayout stateNormal,
      @NonNull ConstraintLayout stateToBeDeleted) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.countryId = countryId;
    this.disabledState = disabledState;
    this.eventId = eventId;
    this.icnClose = icnClose;
    this.imgClose = imgClose;
    this.imgTick = imgTick;
    this.itemId = itemId;
    this.loadRelated = loadRelated;
    this.sportIcon = sportIcon;
    this.stateNormal = stateNormal;
    this.stateToBeDeleted = stateToBeDeleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLiveCouponEventsFragmentHeaderRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the root without any container, so no parent-supplied
    // layout parameters are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLiveCouponEventsFragmentHeaderRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the item root rather than the
    // parent, while a given parent still supplies layout parameters; attaching then happens by
    // hand. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pre_live_coupon_events_fragment_header_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLiveCouponEventsFragmentHeaderRecyclerItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can still read the id of the lookup
    // that failed.
    int id;
    // Any null lookup breaks out of this block, and success returns from inside it, so the code
    // after the block runs only when a view is missing.
    missingId: {
      id = R.id.cardView;
      // Returns null when no matching view exists; a view with this id but of another class fails
      // with a ClassCastException on assignment instead.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.countryId;
      TextView countryId = ViewBindings.findChildViewById(rootView, id);
      if (countryId == null) {
        break missingId;
      }

      id = R.id.disabledState;
      View disabledState = ViewBindings.findChildViewById(rootView, id);
      if (disabledState == null) {
        break missingId;
      }

      id = R.id.eventId;
      TextView eventId = ViewBindings.findChildViewById(rootView, id);
      if (eventId == null) {
        break missingId;
      }

      id = R.id.icnClose;
      ImageView icnClose = ViewBindings.findChildViewById(rootView, id);
      if (icnClose == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.itemId;
      ConstraintLayout itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.loadRelated;
      ImageView loadRelated = ViewBindings.findChildViewById(rootView, id);
      if (loadRelated == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.stateNormal;
      ConstraintLayout stateNormal = ViewBindings.findChildViewById(rootView, id);
      if (stateNormal == null) {
        break missingId;
      }

      id = R.id.stateToBeDeleted;
      ConstraintLayout stateToBeDeleted = ViewBindings.findChildViewById(rootView, id);
      if (stateToBeDeleted == null) {
        break missingId;
      }

      return new PreLiveCouponEventsFragmentHeaderRecyclerItemBinding((ConstraintLayout) rootView,
          cardView, countryId, disabledState, eventId, icnClose, imgClose, imgTick, itemId,
          loadRelated, sportIcon, stateNormal, stateToBeDeleted);
    }
    // Example: if countryId is absent, id still holds R.id.countryId, and getResourceName yields a
    // name of the form package:id/countryId, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
