/*
 * Binds the holder_user_bets_title_bet_count layout, a ConstraintLayout root holding one TextView,
 * userBetsBetsCount. Inflation goes through bind, which returns a binding only when that TextView
 * is found and otherwise throws a NullPointerException naming it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import norbevel.novi.sportsbook.R;

public final class HolderUserBetsTitleBetCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userBetsBetsCount;

  private HolderUserBetsTitleBetCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userBetsBetsCount) {
    this.rootView = rootView;
    this.userBetsBetsCount = userBetsBetsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsTitleBetCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no parent layout parameters are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsTitleBetCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_user_bets_title_bet_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsTitleBetCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With a single required child the labelled block has two outcomes: the view is found and
      // the binding is returned, or the break leads to the error path.
      id = R.id.userBetsBetsCount;
      TextView userBetsBetsCount = ViewBindings.findChildViewById(rootView, id);
      if (userBetsBetsCount == null) {
        break missingId;
      }

      return new HolderUserBetsTitleBetCountBinding((ConstraintLayout) rootView, userBetsBetsCount);
    }
    // Builds the exception message from the resource name of the missing id, not its raw int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
