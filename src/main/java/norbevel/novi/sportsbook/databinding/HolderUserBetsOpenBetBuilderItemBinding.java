/*
 * Binds the holder_user_bets_open_bet_builder_item layout, a single row for an item within a
 * bet-builder entry, to typed references for its seven children. Both inflate overloads inflate
 * the layout and delegate to bind. bind finds every child before calling the private constructor,
 * so the fields of a returned instance are never null. A missing child makes bind throw a
 * NullPointerException naming the first id that could not be found.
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

public final class HolderUserBetsOpenBetBuilderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout betPredictionContainer;

  /**
   * bottomLine and topLine are typed as plain View, so callers can only treat them through the
   * View API, for example visibility or background.
   */
  @NonNull
  public final View bottomLine;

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

  private HolderUserBetsOpenBetBuilderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout betPredictionContainer, @NonNull View bottomLine,
      @NonNull CardView imageFirstInput, @NonNull AppCompatImageView resultImageView,
      @NonNull TextView textInput, @NonNull TextView textInputBet, @NonNull View topLine) {
    this.rootView = rootView;
    this.betPredictionContainer = betPredictionContainer;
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
  public static HolderUserBetsOpenBetBuilderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so it always returns the row root, and
    // attaching happens below; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_user_bets_open_bet_builder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the missing view's resource, so
    // the error path below can name it. The first failure stops the search, so later children are
    // never checked.
    missingId: {
      id = R.id.betPredictionContainer;
      ConstraintLayout betPredictionContainer = ViewBindings.findChildViewById(rootView, id);
      if (betPredictionContainer == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new HolderUserBetsOpenBetBuilderItemBinding((ConstraintLayout) rootView,
          betPredictionContainer, bottomLine, imageFirstInput, resultImageView, textInput,
          textInputBet, topLine);
    }
    // getResourceName converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
