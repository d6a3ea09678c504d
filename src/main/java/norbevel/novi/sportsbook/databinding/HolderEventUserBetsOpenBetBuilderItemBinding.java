/*
 * Binds a single row with a ConstraintLayout root holding top and bottom line views, an image
 * card, a result image and two text views. Inflation delegates to bind, which resolves the six
 * children in order and builds the binding only if all are present. Otherwise bind throws with the
 * missing view's resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderEventUserBetsOpenBetBuilderItemBinding implements ViewBinding {
  /**
   * Root is a ConstraintLayout here, unlike the card roots of the other holder bindings, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View fields, so bind accepts any View class under these ids.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Typed as the androidx.cardview CardView, so the layout element with this id must be a CardView
   * or a subclass.
   */
  @NonNull
  public final CardView imageFirstInput;

  @NonNull
  public final AppCompatImageView resultImageView;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final TextView textInputBet;

  @NonNull
  public final View topLine;

  /**
   * Private, with bind as the only caller, and bind has null-checked every argument.
   */
  private HolderEventUserBetsOpenBetBuilderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull CardView imageFirstInput,
      @NonNull AppCompatImageView resultImageView, @NonNull TextView textInput,
      @NonNull TextView textInputBet, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imageFirstInput = imageFirstInput;
    this.resultImageView = resultImageView;
    this.textInput = textInput;
    this.textInputBet = textInputBet;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until a caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must be false when a RecyclerView adapter creates the row, because the list
    // attaches rows itself. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.holder_event_user_bets_open_bet_builder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a break leaves the failing id here for the
    // message.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imageFirstInput;
      CardView imageFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstInput == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      AppCompatImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textInputBet;
      TextView textInputBet = ViewBindings.findChildViewById(rootView, id);
      if (textInputBet == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new HolderEventUserBetsOpenBetBuilderItemBinding((ConstraintLayout) rootView,
          bottomLine, imageFirstInput, resultImageView, textInput, textInputBet, topLine);
    }
    // Example: if resultImageView is absent, the bottomLine and imageFirstInput lookups succeed,
    // id is left at resultImageView's id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
