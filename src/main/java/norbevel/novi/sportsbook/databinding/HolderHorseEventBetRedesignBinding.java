/*
 * Keeps typed references to the children of the holder_horse_event_bet_redesign layout, whose root
 * is a MaterialCardView, so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, which finds all twelve children by id and
 * only then calls the private constructor. bind can also be called directly on a root that is
 * already inflated. Every field is final and set once, so a binding always belongs to a single
 * view tree, and a failed lookup throws instead of returning a binding with a null field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

import com.google.android.material.card.MaterialCardView;

public final class HolderHorseEventBetRedesignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is MaterialCardView because bind casts
   * the layout root to that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout commentsRelativeLayout;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final LinearLayout containerNumberCenter;

  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final TextView horseBetHorseNameTxt;

  @NonNull
  public final TextView horseBetHorseNumberTxt;

  @NonNull
  public final ImageView horseBetImg;

  /**
   * The lookup result is cast to VelbetecOddViewBinders when it is assigned, so the view carrying
   * this id must be of that class or bind throws a ClassCastException.
   */
  @NonNull
  public final VelbetecOddViewBinders horseBetOddView;

  @NonNull
  public final TextView horseBetStallCard;

  @NonNull
  public final TextView horseFormFiguresTxt;

  @NonNull
  public final TextView horseInfo;

  @NonNull
  public final ImageView infoImage;

  private HolderHorseEventBetRedesignBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout commentsRelativeLayout, @NonNull TextView commentsText,
      @NonNull LinearLayout containerNumberCenter, @NonNull Guideline guidLine,
      @NonNull TextView horseBetHorseNameTxt, @NonNull TextView horseBetHorseNumberTxt,
      @NonNull ImageView horseBetImg, @NonNull VelbetecOddViewBinders horseBetOddView,
      @NonNull TextView horseBetStallCard, @NonNull TextView horseFormFiguresTxt,
      @NonNull TextView horseInfo, @NonNull ImageView infoImage) {
    this.rootView = rootView;
    this.commentsRelativeLayout = commentsRelativeLayout;
    this.commentsText = commentsText;
    this.containerNumberCenter = containerNumberCenter;
    this.guidLine = guidLine;
    this.horseBetHorseNameTxt = horseBetHorseNameTxt;
    this.horseBetHorseNumberTxt = horseBetHorseNumberTxt;
    this.horseBetImg = horseBetImg;
    this.horseBetOddView = horseBetOddView;
    this.horseBetStallCard = horseBetStallCard;
    this.horseFormFiguresTxt = horseFormFiguresTxt;
    this.horseInfo = horseInfo;
    this.infoImage = infoImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseEventBetRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root from a container, so the
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseEventBetRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it still produces LayoutParams for the root.
    // The inflater then returns the inflated root rather than the parent, and that root is what
    // bind needs to search and cast.
    View root = inflater.inflate(R.layout.holder_horse_event_bet_redesign, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseEventBetRedesignBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Children are looked up among rootView's descendants in a fixed order, and id always holds
    // the id of the lookup in progress. For example, if commentsRelativeLayout is found but
    // commentsText is not, the break leaves id at R.id.commentsText, and that is the name
    // reported.
    missingId: {
      id = R.id.commentsRelativeLayout;
      RelativeLayout commentsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.commentsText;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.container_number_center;
      LinearLayout containerNumberCenter = ViewBindings.findChildViewById(rootView, id);
      if (containerNumberCenter == null) {
        break missingId;
      }

      id = R.id.guidLine;
      Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.horse_bet_horse_name_txt;
      TextView horseBetHorseNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (horseBetHorseNameTxt == null) {
        break missingId;
      }

      id = R.id.horse_bet_horse_number_txt;
      TextView horseBetHorseNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (horseBetHorseNumberTxt == null) {
        break missingId;
      }

      id = R.id.horse_bet_img;
      ImageView horseBetImg = ViewBindings.findChildViewById(rootView, id);
      if (horseBetImg == null) {
        break missingId;
      }

      id = R.id.horse_bet_odd_view;
      VelbetecOddViewBinders horseBetOddView = ViewBindings.findChildViewById(rootView, id);
      if (horseBetOddView == null) {
        break missingId;
      }

      id = R.id.horse_bet_stall_card;
      TextView horseBetStallCard = ViewBindings.findChildViewById(rootView, id);
      if (horseBetStallCard == null) {
        break missingId;
      }

      id = R.id.horse_form_figures_txt;
      TextView horseFormFiguresTxt = ViewBindings.findChildViewById(rootView, id);
      if (horseFormFiguresTxt == null) {
        break missingId;
      }

      id = R.id.horseInfo;
      TextView horseInfo = ViewBindings.findChildViewById(rootView, id);
      if (horseInfo == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a MaterialCardView
      // fails here with a ClassCastException.
      return new HolderHorseEventBetRedesignBinding((MaterialCardView) rootView,
          commentsRelativeLayout, commentsText, containerNumberCenter, guidLine,
          horseBetHorseNameTxt, horseBetHorseNumberTxt, horseBetImg, horseBetOddView,
          horseBetStallCard, horseFormFiguresTxt, horseInfo, infoImage);
    }
    // getResourceName gives the full resource name, of the form package:id/entry, so the message
    // points to the exact view id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
