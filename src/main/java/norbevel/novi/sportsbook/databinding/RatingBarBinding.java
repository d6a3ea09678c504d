/*
 * Gives typed access to the title and five star images of the rating_bar layout. Unlike the other
 * bindings here, it offers only an inflate that requires a parent, and its root is that parent
 * rather than a view of its own. bind then finds the six children under that parent, or throws a
 * NullPointerException naming the first missing id.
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

public final class RatingBarBinding implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout class, because the root is whatever container the
   * caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final ImageView starFive;

  @NonNull
  public final ImageView starFour;

  @NonNull
  public final ImageView starOne;

  @NonNull
  public final ImageView starThree;

  @NonNull
  public final ImageView starTwo;

  private RatingBarBinding(@NonNull View rootView, @NonNull TextView actionTitle,
      @NonNull ImageView starFive, @NonNull ImageView starFour, @NonNull ImageView starOne,
      @NonNull ImageView starThree, @NonNull ImageView starTwo) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit guard: a null parent fails immediately with the message "parent" instead of failing
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content directly to parent, so the rating
    // views become descendants of the caller's container.
    inflater.inflate(R.layout.rating_bar, parent);
    // The parent is bound rather than the inflater's return value, so getRoot returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static RatingBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stars are checked in the order Five, Four, One, Three, Two, which decides which id is
      // reported if several are missing.
      id = R.id.actionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.starFive;
      ImageView starFive = ViewBindings.findChildViewById(rootView, id);
      if (starFive == null) {
        break missingId;
      }

      id = R.id.starFour;
      ImageView starFour = ViewBindings.findChildViewById(rootView, id);
      if (starFour == null) {
        break missingId;
      }

      id = R.id.starOne;
      ImageView starOne = ViewBindings.findChildViewById(rootView, id);
      if (starOne == null) {
        break missingId;
      }

      id = R.id.starThree;
      ImageView starThree = ViewBindings.findChildViewById(rootView, id);
      if (starThree == null) {
        break missingId;
      }

      id = R.id.starTwo;
      ImageView starTwo = ViewBindings.findChildViewById(rootView, id);
      if (starTwo == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts any view that contains all six ids.
      return new RatingBarBinding(rootView, actionTitle, starFive, starFour, starOne, starThree,
          starTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
