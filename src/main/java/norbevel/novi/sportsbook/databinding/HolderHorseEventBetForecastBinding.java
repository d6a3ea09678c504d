/*
 * Holds typed references to the fourteen required child views of the
 * holder_horse_event_bet_forecast layout, with a MaterialCardView as the root. inflate builds the
 * tree from the layout and passes the root to bind. bind searches for each child id in sequence
 * and constructs the binding only when all of them are found. The first id that cannot be found is
 * turned into its resource name and thrown inside a NullPointerException, so a layout change that
 * drops or renames a view fails at bind time rather than later.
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

public final class HolderHorseEventBetForecastBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, so getRoot returns that type instead of a plain CardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout commentsRelativeLayout;

  @NonNull
  public final TextView commentsText;

  /**
   * Bound from the snake-case id container_number_center. Here the field name is the camel-case
   * form of the id, so the two cannot be matched by simple text search.
   */
  @NonNull
  public final LinearLayout containerNumberCenter;

  /**
   * firstPosition and secondPosition share a view type but come from separate ids. Both must
   * exist, or bind throws.
   */
  @NonNull
  public final HorseRacePositionBinder firstPosition;

  /**
   * Bound from id guidLine, spelled exactly as shown. A layout using a different spelling would
   * make bind fail on this lookup.
   */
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
   * Despite its name, this view is a ConstraintLayout. The declared type must match the layout
   * element, or the lookup result cannot be assigned.
   */
  @NonNull
  public final ConstraintLayout positionsLinearLayout;

  @NonNull
  public final HorseRacePositionBinder secondPosition;

  /**
   * Private. bind is the only caller, and it passes views that were all found under the same root.
   */
  private HolderHorseEventBetForecastBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout commentsRelativeLayout, @NonNull TextView commentsText,
      @NonNull LinearLayout containerNumberCenter, @NonNull HorseRacePositionBinder firstPosition,
      @NonNull Guideline guidLine, @NonNull TextView horseBetHorseNameTxt,
      @NonNull TextView horseBetHorseNumberTxt, @NonNull ImageView horseBetImg,
      @NonNull TextView horseBetStallCard, @NonNull TextView horseFormFiguresTxt,
      @NonNull TextView horseInfo, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout positionsLinearLayout, @NonNull HorseRacePositionBinder secondPosition) {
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
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseEventBetForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the card is inflated detached and gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseEventBetForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the card itself. Attaching, if
    // requested, follows, and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_horse_event_bet_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseEventBetForecastBinding bind(@NonNull View rootView) {
    // Holds the id under search. After a break it names the first missing view, which is what the
    // message reports.
    int id;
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

      // The lookups mix snake-case ids such as this one with camel-case ids such as commentsText.
      // Each string must match the layout exactly.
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

      // Example: if horse_bet_horse_name_txt is missing, the four earlier lookups have passed, id
      // becomes R.id.horse_bet_horse_name_txt, and the nine later views are never searched.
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

      // Reached only when all fourteen lookups returned views. The cast throws ClassCastException
      // if the root is not a MaterialCardView.
      return new HolderHorseEventBetForecastBinding((MaterialCardView) rootView,
          commentsRelativeLayout, commentsText, containerNumberCenter, firstPosition, guidLine,
          horseBetHorseNameTxt, horseBetHorseNumberTxt, horseBetImg, horseBetStallCard,
          horseFormFiguresTxt, horseInfo, infoImage, positionsLinearLayout, secondPosition);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the exception names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
