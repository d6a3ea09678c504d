/*
 * Binds the holder_user_bets_open_header layout, a LinearLayout root with four TextViews:
 * betAmmount, betTypeCaption, definitionCount and returnAmmount. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves the four children in that order and builds the
 * binding only when every one exists. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderUserBetsOpenHeaderBinding implements ViewBinding {
  /**
   * Unlike most of these bindings the root is a LinearLayout, so getRoot is typed to LinearLayout
   * and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView betAmmount;

  @NonNull
  public final TextView betTypeCaption;

  @NonNull
  public final TextView definitionCount;

  @NonNull
  public final TextView returnAmmount;

  private HolderUserBetsOpenHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView betAmmount, @NonNull TextView betTypeCaption,
      @NonNull TextView definitionCount, @NonNull TextView returnAmmount) {
    this.rootView = rootView;
    this.betAmmount = betAmmount;
    this.betTypeCaption = betTypeCaption;
    this.definitionCount = definitionCount;
    this.returnAmmount = returnAmmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_user_bets_open_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and can
    // be used to build the error message.
    int id;
    missingId: {
      id = R.id.betAmmount;
      TextView betAmmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmmount == null) {
        break missingId;
      }

      id = R.id.betTypeCaption;
      TextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (betTypeCaption == null) {
        break missingId;
      }

      id = R.id.definitionCount;
      TextView definitionCount = ViewBindings.findChildViewById(rootView, id);
      if (definitionCount == null) {
        break missingId;
      }

      id = R.id.returnAmmount;
      TextView returnAmmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmmount == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind only accepts a view whose root is a LinearLayout.
      // Another layout's root fails here with ClassCastException, even if all four ids are
      // present.
      return new HolderUserBetsOpenHeaderBinding((LinearLayout) rootView, betAmmount,
          betTypeCaption, definitionCount, returnAmmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
