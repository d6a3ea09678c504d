/*
 * Binds the view_cashout_button layout, a LinearLayout whose root is also exposed as
 * openBetsCashoutBtnParentContainer. bind walks nine descendant ids in a fixed order — text views,
 * an image, progress bars, frame containers and an image button — and stops at the first one
 * absent, throwing a NullPointerException with its resource name; the root is cast in place of a
 * lookup. inflate creates the tree and hands it to bind, and the resulting object keeps every
 * reference final for the caller.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewCashoutButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancellationButton;

  @NonNull
  public final ImageView cashOutSuccessImg;

  @NonNull
  public final ProgressBar cashoutViewPrg;

  @NonNull
  public final TextView openBetsCashoutAmountTxt;

  @NonNull
  public final FrameLayout openBetsCashoutBtnContainer;

  /**
   * Refers to the same LinearLayout as rootView; getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout openBetsCashoutBtnParentContainer;

  @NonNull
  public final TextView openBetsCashoutTxt;

  /**
   * Declared as ImageButton, so the layout element with this id must be an ImageButton or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton partialCashoutButton;

  @NonNull
  public final FrameLayout partialCashoutButtonContainer;

  @NonNull
  public final ProgressBar prgOpenBets;

  private ViewCashoutButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancellationButton, @NonNull ImageView cashOutSuccessImg,
      @NonNull ProgressBar cashoutViewPrg, @NonNull TextView openBetsCashoutAmountTxt,
      @NonNull FrameLayout openBetsCashoutBtnContainer,
      @NonNull LinearLayout openBetsCashoutBtnParentContainer,
      @NonNull TextView openBetsCashoutTxt, @NonNull ImageButton partialCashoutButton,
      @NonNull FrameLayout partialCashoutButtonContainer, @NonNull ProgressBar prgOpenBets) {
    this.rootView = rootView;
    this.cancellationButton = cancellationButton;
    this.cashOutSuccessImg = cashOutSuccessImg;
    this.cashoutViewPrg = cashoutViewPrg;
    this.openBetsCashoutAmountTxt = openBetsCashoutAmountTxt;
    this.openBetsCashoutBtnContainer = openBetsCashoutBtnContainer;
    this.openBetsCashoutBtnParentContainer = openBetsCashoutBtnParentContainer;
    this.openBetsCashoutTxt = openBetsCashoutTxt;
    this.partialCashoutButton = partialCashoutButton;
    this.partialCashoutButtonContainer = partialCashoutButtonContainer;
    this.prgOpenBets = prgOpenBets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params without attaching; addView follows only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_cashout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashoutButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup stores its id and breaks out; with cashoutViewPrg and prgOpenBets both
      // missing, only cashoutViewPrg is reported, as it is checked third and prgOpenBets last.
      TextView cancellationButton = ViewBindings.findChildViewById(rootView, R.id.cancellationButton);
      if (cancellationButton == null) {
        id = R.id.cancellationButton;
        break missingId;
      }
      ImageView cashOutSuccessImg = ViewBindings.findChildViewById(rootView, R.id.cashOutSuccessImg);
      if (cashOutSuccessImg == null) {
        id = R.id.cashOutSuccessImg;
        break missingId;
      }
      ProgressBar cashoutViewPrg = ViewBindings.findChildViewById(rootView, R.id.cashoutViewPrg);
      if (cashoutViewPrg == null) {
        id = R.id.cashoutViewPrg;
        break missingId;
      }
      TextView openBetsCashoutAmountTxt = ViewBindings.findChildViewById(rootView, R.id.openBetsCashoutAmountTxt);
      if (openBetsCashoutAmountTxt == null) {
        id = R.id.openBetsCashoutAmountTxt;
        break missingId;
      }
      FrameLayout openBetsCashoutBtnContainer = ViewBindings.findChildViewById(rootView, R.id.openBetsCashoutBtnContainer);
      if (openBetsCashoutBtnContainer == null) {
        id = R.id.openBetsCashoutBtnContainer;
        break missingId;
      }
      // Cast, not searched: the root is itself the parent container. A root other than
      // LinearLayout throws ClassCastException here, after five lookups succeed and before
      // openBetsCashoutTxt is checked.
      LinearLayout openBetsCashoutBtnParentContainer = (LinearLayout) rootView;
      TextView openBetsCashoutTxt = ViewBindings.findChildViewById(rootView, R.id.openBetsCashoutTxt);
      if (openBetsCashoutTxt == null) {
        id = R.id.openBetsCashoutTxt;
        break missingId;
      }
      ImageButton partialCashoutButton = ViewBindings.findChildViewById(rootView, R.id.partialCashoutButton);
      if (partialCashoutButton == null) {
        id = R.id.partialCashoutButton;
        break missingId;
      }
      FrameLayout partialCashoutButtonContainer = ViewBindings.findChildViewById(rootView, R.id.partialCashoutButtonContainer);
      if (partialCashoutButtonContainer == null) {
        id = R.id.partialCashoutButtonContainer;
        break missingId;
      }
      ProgressBar prgOpenBets = ViewBindings.findChildViewById(rootView, R.id.prgOpenBets);
      if (prgOpenBets == null) {
        id = R.id.prgOpenBets;
        break missingId;
      }
      // Reached only when all nine lookups found views; the root is passed twice, as rootView and
      // as openBetsCashoutBtnParentContainer.
      return new ViewCashoutButtonBinding((LinearLayout) rootView, cancellationButton,
          cashOutSuccessImg, cashoutViewPrg, openBetsCashoutAmountTxt,
          openBetsCashoutBtnContainer, openBetsCashoutBtnParentContainer, openBetsCashoutTxt,
          partialCashoutButton, partialCashoutButtonContainer, prgOpenBets);
    }
    // id is set before every break, so it names the missing view; the text is the fixed prefix
    // joined to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
