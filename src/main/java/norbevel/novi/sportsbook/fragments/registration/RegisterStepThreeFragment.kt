/*
 * Third registration screen: it collects post code, city, street address, street number, mobile
 * number, promo code and marketing-offer choices, then submits them. Each input view reports
 * validity through a callback that records completion or error in the step view model, and the
 * Next button is enabled only while the required fields are complete. Tapping Next submits through
 * the view model, and the outcome returns through an error-field observer that either fires
 * analytics and navigates on, or shows field, generic or locked-account errors. The
 * activity-shared RegisterViewModel supplies the server register model, the banner and the footer
 * images carried across steps. Observers are added in onResume and removed in onPause.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.RegisterFragmentStepThreeBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.registration.RegisterFieldsThirdStep
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepThreeViewModel
import norbevel.novi.sportsbook.ui.views.GeneralAlert
import norbevel.novi.sportsbook.utils.extensions.scrollToDp
import norbevel.novi.sportsbook.utils.extensions.scrollToVisible
import norbevel.novi.sportsbook.utils.extensions.withClickableSpanCustomColor
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.RegisterFieldsModel
import novi.norbevel.library.account.models.registration.RegisterAddress
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class RegisterStepThreeFragment : BaseFragment<RegisterStepThreeViewModel>(),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Scoped to this fragment, so per-field completion state lives only as long as this screen.
     */
    override val viewModel: RegisterStepThreeViewModel by viewModel()
    /**
     * Shared with the host activity, so the server register model and footer images prepared by
     * earlier steps are read from here.
     */
    private val viewModelRegister: RegisterViewModel by sharedViewModel()
    /**
     * Set in onCreateView; every access uses safe calls, so callbacks arriving without a view do
     * nothing.
     */
    private var binding: RegisterFragmentStepThreeBinding? = null

    private val analytics: NoviAnalytics by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * On success the entered text is stored through postPromoCodeCompleted; on failure only the
     * promo-code error is recorded, with no scrolling.
     */
    private val postPromoCodeCallback: (success: Boolean, text: String?) -> Unit = { success, text ->
        if (success) {
            viewModel.postPromoCodeCompleted(text)
        } else {
            viewModel.postPromoCodeError()
        }
    }

    /**
     * On failure, besides recording the error, it calls scrollToDp with 50 on the post code
     * field's error label, if that label exists.
     */
    private val postCodeCallback: (success: Boolean, text: String?) -> Unit = { success, text ->
        if (success) {
            viewModel.postCodeCompleted(text)
        } else {
            viewModel.postCodeError()
            binding?.postCodeInputLayout?.binding?.errorTextView?.let { tv ->
                tv.scrollToDp(
                    50.toFloat()
                )
            }
        }
    }

    /**
     * Same pattern as the post code callback: store the city text on success, or record the error
     * and call scrollToDp on the city error label.
     */
    private val cityCallback: (success: Boolean, text: String?) -> Unit = { success, text ->
        if (success) {
            viewModel.postCityCompleted(text)
        } else {
            viewModel.postCityError()
            binding?.cityInputLayout?.binding?.errorTextView?.let { tv ->
                tv.scrollToDp(
                    50.toFloat()
                )
            }
        }
    }

    /**
     * Same pattern for the street address: completed text on success, or an error plus scrollToDp
     * on the address error label.
     */
    private val addressCallBack: (success: Boolean, text: String?) -> Unit = { success, text ->
        if (success) {
            viewModel.postAddressCompleted(text)
        } else {
            viewModel.postAddressError()
            binding?.addressInputLayout?.binding?.errorTextView?.let { tv ->
                tv.scrollToDp(
                    50.toFloat()
                )
            }
        }
    }

    /**
     * The street number is optional, so on failure it only records the error and does not scroll.
     */
    private val addressCodeCallback: (success: Boolean, text: String?) -> Unit = { success, text ->
        if (success) {
            viewModel.postAddressCodeCompleted(text)
        } else {
            viewModel.postAddressCodeError()
        }
    }

    /**
     * The pair carries the number as first and the numeric phone code as second; each goes to a
     * separate view model call. A success with a null pair records nothing.
     */
    private val phoneCallback: (success: Boolean, phonesComponent: Pair<String, Int>?) -> Unit =
        { success, phonesComponent ->
            if (success) {
                phonesComponent?.apply {
                    viewModel.phoneNumberSuccessFull(first)
                    viewModel.phoneCodeSuccessFull(second)
                }

            } else {
                viewModel.phoneError()
                // Unlike the other fields, it scrolls by the mobile layout's error line height,
                // falling back to 0 when the binding is gone.
                binding?.mobileInputLayout?.binding?.errorTextView?.let { tv ->
                    tv.scrollToVisible(
                        binding?.mobileInputLayout?.getLineHeightErrorTextView() ?: 0
                    )
                }
            }
        }

    private val addressMapCallBack: (address: RegisterAddress?, manualAddress: Boolean) -> Unit =
        { address, manualAddress ->
            if (manualAddress) {
                binding?.addressInputLayout?.removeTouchListener()
                binding?.addressNumber?.removeTouchListener()
                binding?.postCodeInputLayout?.removeTouchListener()
                binding?.cityInputLayout?.removeTouchListener()
                binding?.addressInputLayout?.removeTouchListener()
                binding?.addressInputLayout?.showKeyboard()
            } else {
                address?.apply {
                    binding?.addressInputLayout?.bindPlainData(
                        addressComponent?.address
                    )
                    binding?.addressNumber?.bindPlainData(
                        addressComponent?.streetNumber
                    )
                    binding?.postCodeInputLayout?.bindPlainData(
                        addressComponent?.postCode
                    )
                    binding?.cityInputLayout?.bindPlainData(
                        addressComponent?.city
                    )
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater; the root is returned, or null if
        // inflation left no binding.
        binding = RegisterFragmentStepThreeBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Wires the view state before the listeners, so Next starts disabled before any field callback
     * can run.
     */
    override fun initLayout(view: View) {
        initView()
        initListeners()
    }

    override fun onResumeFromStart() {
        super.onResumeFromStart()
        // Asks for the step's field structure using the server register model that the shared view
        // model holds; the answer comes back through render.
        viewModel.getRegisterStructure(viewModelRegister.serverRegisterModel)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the observers added in onResume, so they are added again on each resume
        // instead of piling up.
        viewModel.stopObservation(this)
    }

    override fun onResume() {
        super.onResume()
        // The consent text is rebuilt on every resume, reading the age limit from the view model's
        // current step configuration.
        setAutoLink()
        viewModel.observeFields(this, Observer {
            // Example: post code, city and address complete but phone not gives false, so Next
            // stays disabled; street number and promo code are not part of the check.
            binding?.next?.isEnabled =
                it.postCodeCompleted && it.cityCompleted && it.addressCompleted && it.phoneCompleted
        })

        viewModel.observeErrorFields(this, Observer { registerStepThreeResponse ->
            if (registerStepThreeResponse.isSuccessFull != null) {
                binding?.next?.startAnimationBack()
            }
            if (registerStepThreeResponse.isSuccessFull == true) {
                analytics.fireEvent(EVENTS.REGISTRATION_COMPLETE)
                analyticsTracker.trackRegistrationComplete()
                goToNextStep()
            } else {
                displayError(registerStepThreeResponse.genericErrorMessage)

                // Each field gets its own message from the response; a null message is passed to
                // bindError as it stands.
                binding?.postCodeInputLayout?.bindError(registerStepThreeResponse.postCodeErrorMessage)
                binding?.cityInputLayout?.bindError(registerStepThreeResponse.cityErrorMessage)
                binding?.addressInputLayout?.bindError(registerStepThreeResponse.addressErrorMessage)
                binding?.mobileInputLayout?.bindError(registerStepThreeResponse.phoneErrorMessage)

                // A non-null call-credit message switches to the locked-account dialog in addition
                // to the other errors.
                if (registerStepThreeResponse.callCreditErrorMessage != null) {
                    showUserLocked()
                }
            }
        })
    }

    private fun displayError(message: String?) {
        // A null message shows nothing; otherwise an alert is shown anchored to this fragment's
        // view.
        message?.let {
            GeneralAlert(
                context = context,
                message = message,
                background = R.color.colorWhite,
                imgResource = R.drawable.ic_registration_warning_ic
            ).show(requireView())
        }
    }

    private fun initView() {
        binding?.stepperView?.setUpSecondStep()
        binding?.next?.isEnabled = false
    }

    private fun goToNextStep() {
        // Moves on through the three_to_four navigation action, reached only after a successful
        // submission.
        findNavController().navigate(R.id.three_to_four)
    }

    override fun render(viewState: ViewState) {
        // Only Loaded changes the screen; Loading, Error and Message are ignored here.
        when (viewState) {
            is ViewState.Loading -> {
            }
            is ViewState.Loaded -> {
                val result = viewState.result as Pair<RegisterFieldsModel?, RegisterFieldsThirdStep>
                val model = result.first
                // Each input is given the stored value from the first element together with its
                // field configuration from the second.
                binding?.postCodeInputLayout?.bindData(model?.zipCode, result.second.postCode)

                binding?.cityInputLayout?.bindData(model?.city, result.second.city)

                binding?.addressInputLayout?.bindData(model?.address, result.second.address)

                // The street number is not required.
                binding?.addressNumber?.bindData(
                    model?.streetNumber,
                    result.second.addressCode,
                    false
                )

                binding?.mobileInputLayout?.bindData(model?.mobileNumber, result.second.phone)
                // The phone code is bound separately from the number, matching the two values the
                // phone callback reports.
                binding?.mobileInputLayout?.bindDataPhoneCode(model?.phoneCode, result.second.phoneCodeId)
                binding?.promoCodeTextInput?.bindData(model?.promoCode, result.second.promoCode)

                // The banner view is configured only when the server model carries a banner.
                viewModelRegister.serverRegisterModel.banner?.let { banner ->
                    binding?.registerBannerView?.configureWith(banner)
                }

                binding?.footerView?.submitData(
                    viewModelRegister.footerImageList
                )
            }

            is ViewState.Error -> {
            }
            is ViewState.Message -> {}
        }
    }

    override fun getLayoutRes(): Int = R.layout.register_fragment_step_three

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // All four offer boxes share this listener and are told apart by view id.
        when (buttonView?.id) {
            R.id.boxUserOffers -> {
                // Checking the master box shows the sub-options and checks all three. Each child
                // whose state actually changes calls this method again and posts its value; a
                // child already in that state posts nothing.
                if (isChecked) {
                    binding?.boxUserOffersLayout?.visibility = View.VISIBLE
                    binding?.emailOfferCheckBox?.isChecked = true
                    binding?.smsOfferCheckBox?.isChecked = true
                    binding?.callOfferCheckBox?.isChecked = true
                } else {
                    binding?.boxUserOffersLayout?.visibility = View.GONE
                    binding?.emailOfferCheckBox?.isChecked = false
                    binding?.smsOfferCheckBox?.isChecked = false
                    binding?.callOfferCheckBox?.isChecked = false
                }
            }
            R.id.emailOfferCheckBox -> viewModel.postOfferEmail(isChecked)
            R.id.smsOfferCheckBox -> viewModel.postOfferSms(isChecked)
            R.id.callOfferCheckBox -> viewModel.postOfferCall(isChecked)
        }
    }

    private fun initListeners() {
        // The selector background lets the button's look follow the isEnabled value set by the
        // field observer.
        binding?.next?.setBackgroundResource(R.drawable.selector_next_register)

        // The animation is started before the request; the error-field observer reverses it when a
        // definite result arrives.
        binding?.next?.setOnClickListener {
            binding?.next?.startAnimation()
            viewModel.registerStepThree()
        }

        binding?.back?.setOnClickListener {
            findNavController().popBackStack()
        }

        // The chat button opens the chat form only while the fragment is attached to an activity.
        binding?.footerView?.onChatBtnClick = {
            activity?.apply { ActivityRouter.gotoChatForm(this) }
        }

        // Routes the master box and the three channel boxes to onCheckedChanged.
        binding?.boxUserOffers?.setOnCheckedChangeListener(this)
        binding?.emailOfferCheckBox?.setOnCheckedChangeListener(this)
        binding?.smsOfferCheckBox?.setOnCheckedChangeListener(this)
        binding?.callOfferCheckBox?.setOnCheckedChangeListener(this)

        // Each input view gets its own callback, so a completion or an error updates only that
        // field's state in the view model.
        binding?.postCodeInputLayout?.bindListener(postCodeCallback)
        binding?.cityInputLayout?.bindListener(cityCallback)
        binding?.addressInputLayout?.bindListener(addressCallBack)
        binding?.addressNumber?.bindListener(addressCodeCallback)

        binding?.mobileInputLayout?.bindListener(phoneCallback)

        binding?.promoCodeTextInput?.bindListener(postPromoCodeCallback)
    }

    private fun setAutoLink() {
        // The two link labels are read separately so the same strings can be found again inside
        // the formatted consent text.
        val termsAndCond = getString(R.string.product_menu_terms)
        val gdpr = getString(R.string.gdpr_title)
        val spannableText = SpannableString(
            getString(
                R.string.account_open_consent,
                viewModel.registerFieldsThirdStep.ageLimit,
                termsAndCond,
                gdpr
            )
        )
        // Without a context the spans are skipped, but the plain formatted text is still shown.
        context?.let {
            spannableText.withClickableSpanCustomColor(
                ContextCompat.getColor(
                    it,
                    R.color.blueLight
                ), termsAndCond
            ) {
                // Opens the terms page URL from the stored configuration, which may be null if no
                // configuration or info pages are present.
                activity?.let {
                    ActivityRouter.gotoWebViewScreen(
                        it,
                        NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions
                    )
                }
            }
            spannableText.withClickableSpanCustomColor(
                ContextCompat.getColor(
                    it,
                    R.color.blueLight
                ), gdpr
            ) {
                // Same as the terms link, but for the privacy policy page.
                activity?.let {
                    ActivityRouter.gotoWebViewScreen(
                        it,
                        NoviAccountStorage.shared.configuration?.infoPages?.privacyPolicy
                    )
                }
            }
        }
        // LinkMovementMethod is needed for the clickable spans to react to taps.
        binding?.consentTextView?.movementMethod = LinkMovementMethod.getInstance()
        binding?.consentTextView?.text = spannableText
    }

    //lock user
    private fun showUserLocked() {
        // Returns without showing anything if the fragment is no longer attached.
        val ctx = context ?: return
        val alertDialog = AlertDialog.Builder(ctx).create()
        alertDialog.setTitle("Alert")
        alertDialog.setMessage(getString(R.string.deactivate_account_register))

        // The neutral button opens the chat form, then closes the dialog.
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL,
            getString(R.string.error_chat)
        ) { dialog, _ ->
            ActivityRouter.gotoChatForm(context as FragmentActivity)
            dialog.dismiss()
        }

        // The negative button only closes the dialog.
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getString(R.string.cancel)
        ) { dialog, _ -> dialog.dismiss() }

        alertDialog.show()
    }

}
