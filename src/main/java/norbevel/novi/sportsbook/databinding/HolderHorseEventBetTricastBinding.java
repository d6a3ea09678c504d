/*
 * Keeps typed references to the fifteen children of the holder_horse_event_bet_tricast layout
 * under a MaterialCardView root. This includes three HorseRacePositionBinder views and the
 * ConstraintLayout that contains them. The inflate overloads create the tree and pass it to bind,
 * which looks up each child by id in a fixed order and builds the binding only when all are
 * present. If any lookup fails, bind throws a NullPointerException naming the first missing id.
 * Fields are final, so one instance always maps to one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionBinder;

import com.google.android.material.card.MaterialCardView;

public final class HolderHorseEventBetTricastBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is typed MaterialCardView because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout commentsRelativeLayout;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final LinearLayout containerNumberCenter;

  /**
   * firstPosition, secondPosition and thirdPosition share the type HorseRacePositionBinder and are
   * told apart only by their ids in the layout.
   */
  @NonNull
  public final HorseRacePositionBinder firstPosition;

  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final TextView horseBetHorseNameTxt;

  @NonNull
  public final TextView horseBetHorseNumberTxt;

  @NonNull
  public final ImageView horseBetImg;

  @NonNull
  public final TextView horseBetStallCard;

  @NonNull
  public final TextView horseFormFiguresTxt;

  @NonNull
  public final TextView horseInfo;

  @NonNull
  public final ImageView infoImage;

  /**
   * Despite its name, this field holds a ConstraintLayout. The view with this id must be that
   * class, or the cast on assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout positionsLinearLayout;

  @NonNull
  public final HorseRacePositionBinder secondPosition;

  @NonNull
  public final HorseRacePositionBinder thirdPosition;

  /**
   * Several parameters share a type: three HorseRacePositionBinder, six TextView and two
   * ImageView. Swapping two of them at a call site still compiles but binds the wrong views, so
   * argument order must match this signature.
   */
  private HolderHorseEventBetTricastBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout commentsRelativeLayout, @NonNull TextView commentsText,
      @NonNull LinearLayout containerNumberCenter, @NonNull HorseRacePositionBinder firstPosition,
      @NonNull Guideline guidLine, @NonNull TextView horseBetHorseNameTxt,
      @NonNull TextView horseBetHorseNumberTxt, @NonNull ImageView horseBetImg,
      @NonNull TextView horseBetStallCard, @NonNull TextView horseFormFiguresTxt,
      @NonNull TextView horseInfo, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout positionsLinearLayout, @NonNull HorseRacePositionBinder secondPosition,
      @NonNull HorseRacePositionBinder thirdPosition) {
    this.rootView = rootView;
    this.commentsRelativeLayout = commentsRelativeLayout;
    this.commentsText = commentsText;
    this.containerNumberCenter = containerNumberCenter;
    this.firstPosition = firstPosition;
    this.guidLine = guidLine;
    this.horseBetHorseNameTxt = horseBetHorseNameTxt;
    this.horseBetHorseNumberTxt = horseBetHorseNumberTxt;
    this.horseBetImg = horseBetImg;
    this.horseBetStallCard = horseBetStallCard;
    this.horseFormFiguresTxt = horseFormFiguresTxt;
    this.horseInfo = horseInfo;
    this.infoImage = infoImage;
    this.positionsLinearLayout = positionsLinearLayout;
    this.secondPosition = secondPosition;
    this.thirdPosition = thirdPosition;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseEventBetTricastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container, so the caller is
    // responsible for them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseEventBetTricastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams for the root,
    // while the inflater still returns the root itself, which is what bind searches and casts.
    View root = inflater.inflate(R.layout.holder_horse_event_bet_tricast, parent, false);
    // If attachToParent is true, parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseEventBetTricastBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after an early break it names the first child that
    // was not found. For example, if every view up to infoImage exists but positionsLinearLayout
    // does not, id ends as R.id.positionsLinearLayout.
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

      id = R.id.firstPosition;
      HorseRacePositionBinder firstPosition = ViewBindings.findChildViewById(rootView, id);
      if (firstPosition == null) {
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

      id = R.id.positionsLinearLayout;
      ConstraintLayout positionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.secondPosition;
      HorseRacePositionBinder secondPosition = ViewBindings.findChildViewById(rootView, id);
      if (secondPosition == null) {
        break missingId;
      }

      id = R.id.thirdPosition;
      HorseRacePositionBinder thirdPosition = ViewBindings.findChildViewById(rootView, id);
      if (thirdPosition == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a layout root of another class throws a
      // ClassCastException at this point.
      return new HolderHorseEventBetTricastBinding((MaterialCardView) rootView,
          commentsRelativeLayout, commentsText, containerNumberCenter, firstPosition, guidLine,
          horseBetHorseNameTxt, horseBetHorseNumberTxt, horseBetImg, horseBetStallCard,
          horseFormFiguresTxt, horseInfo, infoImage, positionsLinearLayout, secondPosition,
          thirdPosition);
    }
    // getResourceName resolves the numeric id into its package:id/entry form, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
