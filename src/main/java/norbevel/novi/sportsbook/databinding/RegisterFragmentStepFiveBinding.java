/*
 * Holds typed references to the root ScrollView of register_fragment_step_five and twenty-five
 * views inside it, among them check boxes, spinners, a radio group, a recycler and several
 * app-specific custom views. inflate inflates the layout and hands its root to bind. bind resolves
 * each id in the same order as the fields are declared, stops at the first id not found, and
 * throws a NullPointerException with that id's resource name. Only when all twenty-five are found
 * does it call the private constructor, so every field of a returned instance refers to a view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.RegisterBannerView;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.RegistrationFooterView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class RegisterFragmentStepFiveBinding implements ViewBinding {
  /**
   * The root can only be reached through getRoot(); unlike the other bindings here, no public
   * field aliases the root view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bonusPreviewTextView;

  @NonNull
  public final CheckBox boxUserOffers;

  @NonNull
  public final LinearLayout boxUserOffersLayout;

  @NonNull
  public final CheckBox callOfferCheckBox;

  /**
   * Because this field is declared as a CircularProgressButton, bind's lookup of R.id.depositBtn
   * throws ClassCastException if the view under that id is of any other class.
   */
  @NonNull
  public final CircularProgressButton depositBtn;

  @NonNull
  public final ConstraintLayout depositLimitLayout;

  @NonNull
  public final RegisterTextInputLayout documentTypeNumber;

  @NonNull
  public final TextView documentTypeTextView;

  @NonNull
  public final CheckBox emailOfferCheckBox;

  @NonNull
  public final TextView explainDocumentType;

  @NonNull
  public final TextView favoriteTeamTextView;

  @NonNull
  public final RegistrationFooterView footerView;

  @NonNull
  public final RadioGroup radioGroupWelcomeBonus;

  @NonNull
  public final NoviRecyclerView regLimitRecycler;

  @NonNull
  public final RegisterBannerView registerBannerView;

  /**
   * This field is kept as a plain View, so any view class under seperatorView satisfies its
   * lookup.
   */
  @NonNull
  public final View seperatorView;

  @NonNull
  public final CheckBox smsOfferCheckBox;

  /**
   * Both spinner* layout fields are RelativeLayouts, not spinners. The Spinner widgets themselves
   * are spinnerInternal and spinnerInternalFavouriteTeam.
   */
  @NonNull
  public final RelativeLayout spinnerDocumentType;

  @NonNull
  public final RelativeLayout spinnerFavouriteTeam;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final ImageView spinnerImageFavouriteTeam;

  /**
   * This field and spinnerInternalFavouriteTeam are the only android.widget.Spinner references in
   * the binding.
   */
  @NonNull
  public final Spinner spinnerInternal;

  @NonNull
  public final Spinner spinnerInternalFavouriteTeam;

  @NonNull
  public final ConstraintLayout welcomeBonusLayout;

  @NonNull
  public final TextView welcomeBonusTextView;

  /**
   * The parameters follow the field order one for one. Adding a view means adding a field, a
   * parameter here, an assignment, a lookup in bind and an argument in the final call, all in
   * matching position. Several neighbouring parameters share a type, such as the TextViews or the
   * two Spinners, so a swapped pair would still compile and bind the wrong views.
   */
  private RegisterFragmentStepFiveBinding(@NonNull ScrollView rootView,
      @NonNull TextView bonusPreviewTextView, @NonNull CheckBox boxUserOffers,
      @NonNull LinearLayout boxUserOffersLayout, @NonNull CheckBox callOfferCheckBox,
      @NonNull CircularProgressButton depositBtn,
      @NonNull ConstraintLayout depositLimitLayout, @NonNull RegisterTextInputLayout documentTypeNumber,
      @NonNull TextView documentTypeTextView, @NonNull CheckBox emailOfferCheckBox,
      @NonNull TextView explainDocumentType, @NonNull TextView favoriteTeamTextView,
      @NonNull RegistrationFooterView footerView, @NonNull RadioGroup radioGroupWelcomeBonus,
      @NonNull NoviRecyclerView regLimitRecycler,
      @NonNull RegisterBannerView registerBannerView, @NonNull View seperatorView,
      @NonNull CheckBox smsOfferCheckBox, @NonNull RelativeLayout spinnerDocumentType,
      @NonNull RelativeLayout spinnerFavouriteTeam, @NonNull ImageView spinnerImage,
      @NonNull ImageView spinnerImageFavouriteTeam, @NonNull Spinner spinnerInternal,
      @NonNull Spinner spinnerInternalFavouriteTeam,
      @NonNull ConstraintLayout welcomeBonusLayout, @NonNull TextView welcomeBonusTextView) {
    this.rootView = rootView;
    this.bonusPreviewTextView = bonusPreviewTextView;
    this.boxUserOffers = boxUserOffers;
    this.boxUserOffersLayout = boxUserOffersLayout;
    this.callOfferCheckBox = callOfferCheckBox;
    this.depositBtn = depositBtn;
    this.depositLimitLayout = depositLimitLayout;
    this.documentTypeNumber = documentTypeNumber;
    this.documentTypeTextView = documentTypeTextView;
    this.emailOfferCheckBox = emailOfferCheckBox;
    this.explainDocumentType = explainDocumentType;
    this.favoriteTeamTextView = favoriteTeamTextView;
    this.footerView = footerView;
    this.radioGroupWelcomeBonus = radioGroupWelcomeBonus;
    this.regLimitRecycler = regLimitRecycler;
    this.registerBannerView = registerBannerView;
    this.seperatorView = seperatorView;
    this.smsOfferCheckBox = smsOfferCheckBox;
    this.spinnerDocumentType = spinnerDocumentType;
    this.spinnerFavouriteTeam = spinnerFavouriteTeam;
    this.spinnerImage = spinnerImage;
    this.spinnerImageFavouriteTeam = spinnerImageFavouriteTeam;
    this.spinnerInternal = spinnerInternal;
    this.spinnerInternalFavouriteTeam = spinnerInternalFavouriteTeam;
    this.welcomeBonusLayout = welcomeBonusLayout;
    this.welcomeBonusTextView = welcomeBonusTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed to ScrollView, so callers can use scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static RegisterFragmentStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller is responsible for placing getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentStepFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView root, not parent; bind and its
    // cast depend on receiving that root.
    View root = inflater.inflate(R.layout.register_fragment_step_five, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the root is added to the parent before any id is checked, so
      // a failing bind still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentStepFiveBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return straight to the throw. For example, if
    // R.id.radioGroupWelcomeBonus (the thirteenth lookup) is absent, the twelve views already
    // found are dropped and id still holds that id. The twelve later ids are never searched, so
    // only the first absence per call is reported.
    missingId: {
      id = R.id.bonusPreviewTextView;
      TextView bonusPreviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusPreviewTextView == null) {
        break missingId;
      }

      id = R.id.boxUserOffers;
      CheckBox boxUserOffers = ViewBindings.findChildViewById(rootView, id);
      if (boxUserOffers == null) {
        break missingId;
      }

      id = R.id.boxUserOffersLayout;
      LinearLayout boxUserOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxUserOffersLayout == null) {
        break missingId;
      }

      id = R.id.callOfferCheckBox;
      CheckBox callOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (callOfferCheckBox == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      CircularProgressButton depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.depositLimitLayout;
      ConstraintLayout depositLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLimitLayout == null) {
        break missingId;
      }

      id = R.id.documentTypeNumber;
      // If the view under this id is not a RegisterTextInputLayout, assignment to this typed local
      // throws ClassCastException instead of taking the missing-id path.
      RegisterTextInputLayout documentTypeNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeNumber == null) {
        break missingId;
      }

      id = R.id.documentTypeTextView;
      TextView documentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeTextView == null) {
        break missingId;
      }

      id = R.id.emailOfferCheckBox;
      CheckBox emailOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailOfferCheckBox == null) {
        break missingId;
      }

      id = R.id.explainDocumentType;
      TextView explainDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (explainDocumentType == null) {
        break missingId;
      }

      id = R.id.favoriteTeamTextView;
      TextView favoriteTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTeamTextView == null) {
        break missingId;
      }

      id = R.id.footerView;
      RegistrationFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.radioGroupWelcomeBonus;
      RadioGroup radioGroupWelcomeBonus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupWelcomeBonus == null) {
        break missingId;
      }

      id = R.id.regLimitRecycler;
      // The same kind of typed lookup applies to NoviRecyclerView. A plain RecyclerView under this
      // id would be found but fail the cast.
      NoviRecyclerView regLimitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (regLimitRecycler == null) {
        break missingId;
      }

      id = R.id.registerBannerView;
      // RegisterBannerView is a custom view type; this lookup only finds it by id and keeps the
      // reference, without touching its contents.
      RegisterBannerView registerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (registerBannerView == null) {
        break missingId;
      }

      id = R.id.seperatorView;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.smsOfferCheckBox;
      CheckBox smsOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (smsOfferCheckBox == null) {
        break missingId;
      }

      id = R.id.spinnerDocumentType;
      RelativeLayout spinnerDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDocumentType == null) {
        break missingId;
      }

      id = R.id.spinnerFavouriteTeam;
      RelativeLayout spinnerFavouriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFavouriteTeam == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinnerImageFavouriteTeam;
      ImageView spinnerImageFavouriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageFavouriteTeam == null) {
        break missingId;
      }

      id = R.id.spinnerInternal;
      // A view under this id that is not a Spinner passes the null check but throws
      // ClassCastException on assignment.
      Spinner spinnerInternal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternal == null) {
        break missingId;
      }

      id = R.id.spinnerInternalFavouriteTeam;
      Spinner spinnerInternalFavouriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternalFavouriteTeam == null) {
        break missingId;
      }

      id = R.id.welcomeBonusLayout;
      ConstraintLayout welcomeBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBonusLayout == null) {
        break missingId;
      }

      id = R.id.welcomeBonusTextView;
      // This is the last lookup; a break here means all twenty-four earlier views were found.
      TextView welcomeBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBonusTextView == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-five lookups succeed. A root that is not a
      // ScrollView, with every child present, therefore fails here with ClassCastException rather
      // than with the NullPointerException below.
      return new RegisterFragmentStepFiveBinding((ScrollView) rootView, bonusPreviewTextView,
          boxUserOffers, boxUserOffersLayout, callOfferCheckBox, depositBtn, depositLimitLayout,
          documentTypeNumber, documentTypeTextView, emailOfferCheckBox, explainDocumentType,
          favoriteTeamTextView, footerView, radioGroupWelcomeBonus, regLimitRecycler,
          registerBannerView, seperatorView, smsOfferCheckBox, spinnerDocumentType,
          spinnerFavouriteTeam, spinnerImage, spinnerImageFavouriteTeam, spinnerInternal,
          spinnerInternalFavouriteTeam, welcomeBonusLayout, welcomeBonusTextView);
    }
    // getResourceName turns the failing int id into its "package:type/name" string, so the message
    // names the view, for example the id entry welcomeBonusTextView, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
