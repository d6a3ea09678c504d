/*
 * Gives typed access to the two text views and the plain view of the
 * prize_simple_item_novileague_holder layout. Inflating goes through bind, which returns an
 * instance only when all three ids resolve and otherwise throws a NullPointerException naming the
 * first one it could not find.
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

import norbevel.novi.sportsbook.R;

public final class PrizeSimpleItemNovileagueHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstPrizeText;

  @NonNull
  public final TextView firstPrizeTextMoney;

  @NonNull
  public final View viewColorizedFirstPrize;

  private PrizeSimpleItemNovileagueHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstPrizeText, @NonNull TextView firstPrizeTextMoney,
      @NonNull View viewColorizedFirstPrize) {
    this.rootView = rootView;
    this.firstPrizeText = firstPrizeText;
    this.firstPrizeTextMoney = firstPrizeTextMoney;
    this.viewColorizedFirstPrize = viewColorizedFirstPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeSimpleItemNovileagueHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeSimpleItemNovileagueHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the holder root rather than the parent is returned; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.prize_simple_item_novileague_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeSimpleItemNovileagueHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstPrizeText;
      // Lookups run in the order firstPrizeText, firstPrizeTextMoney, viewColorizedFirstPrize, so
      // only the earliest missing id is ever reported.
      TextView firstPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (firstPrizeText == null) {
        break missingId;
      }

      id = R.id.firstPrizeTextMoney;
      TextView firstPrizeTextMoney = ViewBindings.findChildViewById(rootView, id);
      if (firstPrizeTextMoney == null) {
        break missingId;
      }

      id = R.id.viewColorizedFirstPrize;
      View viewColorizedFirstPrize = ViewBindings.findChildViewById(rootView, id);
      if (viewColorizedFirstPrize == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a root of another class throws
      // ClassCastException here.
      return new PrizeSimpleItemNovileagueHolderBinding((ConstraintLayout) rootView, firstPrizeText,
          firstPrizeTextMoney, viewColorizedFirstPrize);
    }
    // The resource name gives the full package:id/name form, which is more useful in a crash log
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
