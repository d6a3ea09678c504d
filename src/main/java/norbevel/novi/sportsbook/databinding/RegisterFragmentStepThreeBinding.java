/*
 * Holds typed references to every view of the register_fragment_step_three layout, so a screen can
 * reach the address, house number, city, post code, mobile and promo code inputs, the three offer
 * check boxes, the consent text and the navigation controls without repeated lookups. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind, and both routes end in bind. bind looks up all 23 child views in a fixed order and
 * throws on the first one it cannot find, so any instance it returns has every field set. The
 * layout's root must be a ScrollView, because bind casts it to one.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterBannerView;
import norbevel.novi.sportsbook.ui.views.RegisterStepperView;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayoutMobile;
import norbevel.novi.sportsbook.ui.views.RegistrationFooterView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

/**
 * Every public field is final and assigned once by the private constructor, so a binding is a
 * fixed snapshot of one inflated view tree and keeps pointing at the original views even if others
 * are later added under the same ids.
 */
public final class  RegisterFragmentStepThreeBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose ScrollView return type narrows the plain
     * View declared by ViewBinding.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout address;

    @NonNull
    public final RegisterTextInputLayout addressInputLayout;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final RegisterTextInputLayout addressNumber;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final CheckBox boxUserOffers;

    @NonNull
    public final LinearLayout boxUserOffersLayout;

    @NonNull
    public final ConstraintLayout buttons;

    @NonNull
    public final CheckBox callOfferCheckBox;

    @NonNull
    public final RegisterTextInputLayout cityInputLayout;

    @NonNull
    public final TextView consentTextView;

    @NonNull
    public final CheckBox emailOfferCheckBox;

    @NonNull
    public final RegistrationFooterView footerView;

    @NonNull
    public final RegisterTextInputLayoutMobile mobileInputLayout;

    @NonNull
    public final CircularProgressButton next;

    @NonNull
    public final RegisterTextInputLayout postCodeInputLayout;

    @NonNull
    public final LinearLayout promoCodeLayout;

    @NonNull
    public final RegisterTextInputLayout promoCodeTextInput;

    @NonNull
    public final RegisterBannerView registerBannerView;

    @NonNull
    public final View seperatorView;

    @NonNull
    public final View seperatorViewSecond;

    @NonNull
    public final CheckBox smsOfferCheckBox;

    @NonNull
    public final RegisterStepperView stepperView;

    /**
     * Private, so the only way to get an instance is bind, called directly or through inflate; it
     * stores each argument unchanged and checks nothing, relying on bind to have already rejected
     * any view that was not found.
     */
    private RegisterFragmentStepThreeBinding(@NonNull ScrollView rootView,
                                             @NonNull LinearLayout address,
                                             @NonNull RegisterTextInputLayout addressInputLayout,
                                             @NonNull LinearLayout addressLayout,
                                             @NonNull RegisterTextInputLayout addressNumber, @NonNull LinearLayout back,
                                             @NonNull CheckBox boxUserOffers,
                                             @NonNull LinearLayout boxUserOffersLayout,
                                             @NonNull ConstraintLayout buttons, @NonNull CheckBox callOfferCheckBox,
                                             @NonNull RegisterTextInputLayout cityInputLayout, @NonNull TextView consentTextView,
                                             @NonNull CheckBox emailOfferCheckBox,
                                             @NonNull RegistrationFooterView footerView,
                                             @NonNull RegisterTextInputLayoutMobile mobileInputLayout,
                                             @NonNull CircularProgressButton next,
                                             @NonNull RegisterTextInputLayout postCodeInputLayout,
                                             @NonNull LinearLayout promoCodeLayout,
                                             @NonNull RegisterTextInputLayout promoCodeTextInput,
                                             @NonNull RegisterBannerView registerBannerView, @NonNull View seperatorView,
                                             @NonNull View seperatorViewSecond, @NonNull CheckBox smsOfferCheckBox,
                                             @NonNull RegisterStepperView stepperView) {
        this.rootView = rootView;
        this.address = address;
        this.addressInputLayout = addressInputLayout;
        this.addressLayout = addressLayout;
        this.addressNumber = addressNumber;
        this.back = back;
        this.boxUserOffers = boxUserOffers;
        this.boxUserOffersLayout = boxUserOffersLayout;
        this.buttons = buttons;
        this.callOfferCheckBox = callOfferCheckBox;
        this.cityInputLayout = cityInputLayout;
        this.consentTextView = consentTextView;
        this.emailOfferCheckBox = emailOfferCheckBox;
        this.footerView = footerView;
        this.mobileInputLayout = mobileInputLayout;
        this.next = next;
        this.postCodeInputLayout = postCodeInputLayout;
        this.promoCodeLayout = promoCodeLayout;
        this.promoCodeTextInput = promoCodeTextInput;
        this.registerBannerView = registerBannerView;
        this.seperatorView = seperatorView;
        this.seperatorViewSecond = seperatorViewSecond;
        this.smsOfferCheckBox = smsOfferCheckBox;
        this.stepperView = stepperView;
    }

    /**
     * Returns the same ScrollView that was passed to bind; when inflate ran without attaching,
     * this is the view the caller must place into a hierarchy itself.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent supplies LayoutParams and the root's own layout_
     * attributes are not applied until it is added somewhere.
     */
    @NonNull
    public static RegisterFragmentStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterFragmentStepThreeBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build LayoutParams for the root from the
        // parent's type without attaching it; with true, inflate would return the parent rather
        // than the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.register_fragment_step_three, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's top ScrollView: the lookups search beneath it, and the final
     * cast throws ClassCastException for any other type. Lookups run in alphabetical id order and
     * stop at the first miss, so if both address and next were absent the message would name
     * address.
     */
    @NonNull
    public static RegisterFragmentStepThreeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; each step assigns it before searching, so after
        // a break it still names the view that was not found.
        int id;
        // Labeled block used as a forward jump: each failed lookup breaks out to the error code
        // below, and the success path returns from inside, so a caller gets either a complete
        // binding or an exception.
        missingId: {
            id = R.id.address;
            // The generic result is cast to the variable's declared type, so a view that has this
            // id but a different class fails with ClassCastException here rather than yielding
            // null.
            LinearLayout address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.addressInputLayout;
            RegisterTextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressInputLayout == null) {
                break missingId;
            }

            id = R.id.addressLayout;
            LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.addressNumber;
            // Shares the RegisterTextInputLayout type with three other inputs, so these fields are
            // told apart only by id.
            RegisterTextInputLayout addressNumber = ViewBindings.findChildViewById(rootView, id);
            if (addressNumber == null) {
                break missingId;
            }

            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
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

            id = R.id.buttons;
            ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.callOfferCheckBox;
            CheckBox callOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (callOfferCheckBox == null) {
                break missingId;
            }

            id = R.id.cityInputLayout;
            RegisterTextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityInputLayout == null) {
                break missingId;
            }

            id = R.id.consentTextView;
            TextView consentTextView = ViewBindings.findChildViewById(rootView, id);
            if (consentTextView == null) {
                break missingId;
            }

            id = R.id.emailOfferCheckBox;
            CheckBox emailOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (emailOfferCheckBox == null) {
                break missingId;
            }

            id = R.id.footerView;
            RegistrationFooterView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.mobileInputLayout;
            RegisterTextInputLayoutMobile mobileInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileInputLayout == null) {
                break missingId;
            }

            id = R.id.next;
            CircularProgressButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.postCodeInputLayout;
            RegisterTextInputLayout postCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (postCodeInputLayout == null) {
                break missingId;
            }

            id = R.id.promoCodeLayout;
            LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeLayout == null) {
                break missingId;
            }

            id = R.id.promoCodeTextInput;
            RegisterTextInputLayout promoCodeTextInput = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeTextInput == null) {
                break missingId;
            }

            id = R.id.registerBannerView;
            RegisterBannerView registerBannerView = ViewBindings.findChildViewById(rootView, id);
            if (registerBannerView == null) {
                break missingId;
            }

            id = R.id.seperatorView;
            // Declared as plain View, so a view of any class carrying this id is accepted.
            View seperatorView = ViewBindings.findChildViewById(rootView, id);
            if (seperatorView == null) {
                break missingId;
            }

            id = R.id.seperatorViewSecond;
            View seperatorViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (seperatorViewSecond == null) {
                break missingId;
            }

            id = R.id.smsOfferCheckBox;
            CheckBox smsOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (smsOfferCheckBox == null) {
                break missingId;
            }

            id = R.id.stepperView;
            RegisterStepperView stepperView = ViewBindings.findChildViewById(rootView, id);
            if (stepperView == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order; several neighbours
            // share a type, for example addressInputLayout and addressNumber, so swapping them
            // would still compile and silently bind the wrong inputs.
            return new RegisterFragmentStepThreeBinding((ScrollView) rootView, address,
                    addressInputLayout, addressLayout, addressNumber, back, boxUserOffers,
                    boxUserOffersLayout, buttons, callOfferCheckBox, cityInputLayout,
                    consentTextView, emailOfferCheckBox, footerView, mobileInputLayout, next,
                    postCodeInputLayout, promoCodeLayout, promoCodeTextInput, registerBannerView,
                    seperatorView, seperatorViewSecond, smsOfferCheckBox, stepperView);
        }
        // Reached only through a break. getResourceName returns the package:type/entry form, for
        // example "norbevel.novi.sportsbook:id/next" when the next button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null is what lets bind and both inflate methods be
        // marked NonNull; code that wants to handle a missing view has to catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
