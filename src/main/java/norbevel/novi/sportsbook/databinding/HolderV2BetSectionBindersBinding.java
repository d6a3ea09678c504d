/*
 * Binds the holder_v2_bet_section_binders layout: a LinearLayout root with three
 * VelbetecOddViewBinders children and a title text. inflate builds the tree, and bind finds the
 * children by ID and passes them with the root to the private constructor. Binding fails with a
 * NullPointerException naming the first absent child.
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
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class HolderV2BetSectionBindersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VelbetecOddViewBinders betOne;

  @NonNull
  public final LinearLayout betSectionRoot;

  @NonNull
  public final VelbetecOddViewBinders betThree;

  @NonNull
  public final VelbetecOddViewBinders betTwo;

  @NonNull
  public final TextView betVersusTitle;

  private HolderV2BetSectionBindersBinding(@NonNull LinearLayout rootView,
      @NonNull VelbetecOddViewBinders betOne, @NonNull LinearLayout betSectionRoot,
      @NonNull VelbetecOddViewBinders betThree, @NonNull VelbetecOddViewBinders betTwo,
      @NonNull TextView betVersusTitle) {
    this.rootView = rootView;
    this.betOne = betOne;
    this.betSectionRoot = betSectionRoot;
    this.betThree = betThree;
    this.betTwo = betTwo;
    this.betVersusTitle = betVersusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2BetSectionBindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2BetSectionBindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is attached by hand afterwards. That
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_v2_bet_section_binders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2BetSectionBindersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.betOne;
      VelbetecOddViewBinders betOne = ViewBindings.findChildViewById(rootView, id);
      if (betOne == null) {
        break missingId;
      }

      // The section root is the passed root itself, so betSectionRoot and rootView are one object,
      // and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout betSectionRoot = (LinearLayout) rootView;

      // Lookups go betOne, betThree, betTwo, in name order rather than numeric order. If betTwo
      // and betThree are both absent, betThree is the one reported.
      id = R.id.betThree;
      VelbetecOddViewBinders betThree = ViewBindings.findChildViewById(rootView, id);
      if (betThree == null) {
        break missingId;
      }

      id = R.id.betTwo;
      VelbetecOddViewBinders betTwo = ViewBindings.findChildViewById(rootView, id);
      if (betTwo == null) {
        break missingId;
      }

      id = R.id.betVersusTitle;
      TextView betVersusTitle = ViewBindings.findChildViewById(rootView, id);
      if (betVersusTitle == null) {
        break missingId;
      }

      return new HolderV2BetSectionBindersBinding((LinearLayout) rootView, betOne, betSectionRoot,
          betThree, betTwo, betVersusTitle);
    }
    // id still holds the ID whose lookup broke out, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
