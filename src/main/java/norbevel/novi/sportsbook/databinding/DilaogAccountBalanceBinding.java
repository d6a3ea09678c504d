/*
 * Ties the dilaog_account_balance layout to typed fields for the accountRecycler list, the
 * userAccountImgBalanceVisibility switch, and the userAccountLogOut and userName texts. Both
 * inflate overloads end in bind, which searches the children under the ConstraintLayout root for
 * each of the four ids in declaration order. Any absent id stops the search and is reported by
 * name, so a binding is never built with a null field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DilaogAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountRecycler;

  /**
   * Bound as a SwitchCompat; a view with this id of any other class fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final SwitchCompat userAccountImgBalanceVisibility;

  @NonNull
  public final TextView userAccountLogOut;

  @NonNull
  public final TextView userName;

  private DilaogAccountBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountRecycler, @NonNull SwitchCompat userAccountImgBalanceVisibility,
      @NonNull TextView userAccountLogOut, @NonNull TextView userName) {
    this.rootView = rootView;
    this.accountRecycler = accountRecycler;
    this.userAccountImgBalanceVisibility = userAccountImgBalanceVisibility;
    this.userAccountLogOut = userAccountLogOut;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilaogAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilaogAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only for layout params. Attaching
    // happens through addView below when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dilaog_account_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilaogAccountBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountRecycler;
      RecyclerView accountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycler == null) {
        break missingId;
      }

      id = R.id.userAccountImgBalanceVisibility;
      SwitchCompat userAccountImgBalanceVisibility = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImgBalanceVisibility == null) {
        break missingId;
      }

      id = R.id.userAccountLogOut;
      TextView userAccountLogOut = ViewBindings.findChildViewById(rootView, id);
      if (userAccountLogOut == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new DilaogAccountBalanceBinding((ConstraintLayout) rootView, accountRecycler,
          userAccountImgBalanceVisibility, userAccountLogOut, userName);
    }
    // id holds the first id whose lookup returned null, e.g. userName when the other three were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
