/*
 * Binds the register_fragment_step_two layout, exposing its first and last name inputs, the
 * date-of-birth button with its label and error text, the gender radio group and buttons, the
 * currency spinner with its error text, the country spinner and the navigation controls as typed
 * fields. Both inflate methods inflate the layout and pass its root to bind, which resolves each
 * view in a fixed order and throws on the first one missing. The country spinner is an included
 * layout: bind finds its root and wraps it in a SpinnerHeadlineBinding, so that field holds a
 * nested binding, not a view. The root must be a ScrollView.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterBannerView;
import norbevel.novi.sportsbook.ui.views.RegisterStepperView;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.RegistrationFooterView;
import norbevel.novi.sportsbook.ui.views.StateSpinnerView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

/**
 * All fields are final and set only through bind, so an instance always refers to one fixed view
 * tree.
 */
public final class RegisterFragmentStepTwoBinding implements ViewBinding {

    /**
     * Private and returned by getRoot as a ScrollView, narrowing the View type declared by
     * ViewBinding.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final ConstraintLayout buttons;

    @NonNull
    public final LinearLayout currencyCountryLayout;

    @NonNull
    public final TextView currencyErrorTextView;

    /**
     * Typed as a Button, so the view carrying this id must be a Button or a subclass of it, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final Button dateOfBirth;

    @NonNull
    public final TextView dateOfBirthErrorTextView;

    @NonNull
    public final TextView dateOfBirthTextView;

    @NonNull
    public final RegistrationFooterView footerView;

    @NonNull
    public final TextView genderTextView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RegisterTextInputLayout lastNameRegisterInputLayout;

    @NonNull
    public final RegisterTextInputLayout nameRegisterInputLayout;

    @NonNull
    public final CircularProgressButton next;

    @NonNull
    public final RegisterBannerView registerBannerView;

    @NonNull
    public final RadioButton registerRadioFemale;

    @NonNull
    public final RadioGroup registerRadioGroupGender;

    @NonNull
    public final RadioButton registerRadioMale;

    @NonNull
    public final View seperatorView;

    /**
     * Holds a nested binding rather than a view; the included layout's own root is reached through
     * spinnerCountry.getRoot().
     */
    @NonNull
    public final SpinnerHeadlineBinding spinnerCountry;

    /**
     * Bound directly as a StateSpinnerView, unlike spinnerCountry, which goes through its own
     * binding class.
     */
    @NonNull
    public final StateSpinnerView spinnerCurrency;

    @NonNull
    public final RegisterStepperView stepperView;

    /**
     * Private, so instances come only from bind; it copies each argument into its field without
     * checking it.
     */
    private RegisterFragmentStepTwoBinding(@NonNull ScrollView rootView,
                                           @NonNull LinearLayout back, @NonNull ConstraintLayout buttons,
                                           @NonNull LinearLayout currencyCountryLayout,
                                           @NonNull TextView currencyErrorTextView, @NonNull Button dateOfBirth,
                                           @NonNull TextView dateOfBirthErrorTextView, @NonNull TextView dateOfBirthTextView,
                                           @NonNull RegistrationFooterView footerView, @NonNull TextView genderTextView,
                                           @NonNull Guideline guideline,
                                           @NonNull RegisterTextInputLayout lastNameRegisterInputLayout,
                                           @NonNull RegisterTextInputLayout nameRegisterInputLayout,
                                           @NonNull CircularProgressButton next,
                                           @NonNull RegisterBannerView registerBannerView,
                                           @NonNull RadioButton registerRadioFemale,
                                           @NonNull RadioGroup registerRadioGroupGender,
                                           @NonNull RadioButton registerRadioMale, @NonNull View seperatorView,
                                           @NonNull SpinnerHeadlineBinding spinnerCountry,
                                           @NonNull StateSpinnerView spinnerCurrency,
                                           @NonNull RegisterStepperView stepperView) {
        this.rootView = rootView;
        this.back = back;
        this.buttons = buttons;
        this.currencyCountryLayout = currencyCountryLayout;
        this.currencyErrorTextView = currencyErrorTextView;
        this.dateOfBirth = dateOfBirth;
        this.dateOfBirthErrorTextView = dateOfBirthErrorTextView;
        this.dateOfBirthTextView = dateOfBirthTextView;
        this.footerView = footerView;
        this.genderTextView = genderTextView;
        this.guideline = guideline;
        this.lastNameRegisterInputLayout = lastNameRegisterInputLayout;
        this.nameRegisterInputLayout = nameRegisterInputLayout;
        this.next = next;
        this.registerBannerView = registerBannerView;
        this.registerRadioFemale = registerRadioFemale;
        this.registerRadioGroupGender = registerRadioGroupGender;
        this.registerRadioMale = registerRadioMale;
        this.seperatorView = seperatorView;
        this.spinnerCountry = spinnerCountry;
        this.spinnerCurrency = spinnerCurrency;
        this.stepperView = stepperView;
    }

    /**
     * Returns the ScrollView given to bind; after inflate without attaching, the caller must add
     * this view to a hierarchy.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are not applied until the view is later
     * placed in a container.
     */
    @NonNull
    public static RegisterFragmentStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterFragmentStepTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with false makes LayoutInflater create LayoutParams suited to the parent
        // while still returning the layout root, which bind requires; with true it would return
        // the parent instead.
        View root = inflater.inflate(R.layout.register_fragment_step_two, parent, false);
        // Attaching is done here by hand, which needs a non-null parent whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical id order and stop at the first miss; with both back and
     * stepperView absent, the error names back. The final cast requires the root to be a
     * ScrollView.
     */
    @NonNull
    public static RegisterFragmentStepTwoBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so when a break leaves the block it still holds the id that
        // was not found.
        int id;
        // Labeled block: a failed lookup breaks to the error code after it, while success returns
        // from inside, so nothing after the block runs on success.
        missingId: {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.buttons;
            ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.currencyCountryLayout;
            LinearLayout currencyCountryLayout = ViewBindings.findChildViewById(rootView, id);
            if (currencyCountryLayout == null) {
                break missingId;
            }

            id = R.id.currencyErrorTextView;
            TextView currencyErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (currencyErrorTextView == null) {
                break missingId;
            }

            id = R.id.dateOfBirth;
            Button dateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirth == null) {
                break missingId;
            }

            id = R.id.dateOfBirthErrorTextView;
            TextView dateOfBirthErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthErrorTextView == null) {
                break missingId;
            }

            id = R.id.dateOfBirthTextView;
            TextView dateOfBirthTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthTextView == null) {
                break missingId;
            }

            id = R.id.footerView;
            RegistrationFooterView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.genderTextView;
            TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
            if (genderTextView == null) {
                break missingId;
            }

            id = R.id.guideline;
            // A guideline with this id is required like any other view; without it bind throws
            // even though a guideline draws nothing.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.lastNameRegisterInputLayout;
            RegisterTextInputLayout lastNameRegisterInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameRegisterInputLayout == null) {
                break missingId;
            }

            id = R.id.nameRegisterInputLayout;
            RegisterTextInputLayout nameRegisterInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameRegisterInputLayout == null) {
                break missingId;
            }

            id = R.id.next;
            CircularProgressButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.registerBannerView;
            RegisterBannerView registerBannerView = ViewBindings.findChildViewById(rootView, id);
            if (registerBannerView == null) {
                break missingId;
            }

            id = R.id.registerRadioFemale;
            RadioButton registerRadioFemale = ViewBindings.findChildViewById(rootView, id);
            if (registerRadioFemale == null) {
                break missingId;
            }

            id = R.id.registerRadioGroupGender;
            RadioGroup registerRadioGroupGender = ViewBindings.findChildViewById(rootView, id);
            if (registerRadioGroupGender == null) {
                break missingId;
            }

            id = R.id.registerRadioMale;
            RadioButton registerRadioMale = ViewBindings.findChildViewById(rootView, id);
            if (registerRadioMale == null) {
                break missingId;
            }

            id = R.id.seperatorView;
            View seperatorView = ViewBindings.findChildViewById(rootView, id);
            if (seperatorView == null) {
                break missingId;
            }

            id = R.id.spinnerCountry;
            // Found as a plain View because only its presence is checked here; its typed children
            // are resolved by the nested binding.
            View spinnerCountry = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCountry == null) {
                break missingId;
            }
            // The nested bind runs in the middle of the sequence, so it sees the included layout
            // before spinnerCurrency and stepperView are looked up.
            SpinnerHeadlineBinding binding_spinnerCountry = SpinnerHeadlineBinding.bind(spinnerCountry);

            id = R.id.spinnerCurrency;
            StateSpinnerView spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCurrency == null) {
                break missingId;
            }

            id = R.id.stepperView;
            RegisterStepperView stepperView = ViewBindings.findChildViewById(rootView, id);
            if (stepperView == null) {
                break missingId;
            }

            // The argument order must match the constructor; registerRadioFemale and
            // registerRadioMale share a type, so swapping them would compile and bind each field
            // to the wrong button.
            return new RegisterFragmentStepTwoBinding((ScrollView) rootView, back, buttons,
                    currencyCountryLayout, currencyErrorTextView, dateOfBirth,
                    dateOfBirthErrorTextView, dateOfBirthTextView, footerView, genderTextView,
                    guideline, lastNameRegisterInputLayout, nameRegisterInputLayout, next,
                    registerBannerView, registerRadioFemale, registerRadioGroupGender,
                    registerRadioMale, seperatorView, binding_spinnerCountry, spinnerCurrency,
                    stepperView);
        }
        // Only reached via break. The message carries the full resource name, for example
        // "norbevel.novi.sportsbook:id/guideline" when the guideline is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing is what keeps bind and both inflate methods NonNull; a caller handling a
        // missing view must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
