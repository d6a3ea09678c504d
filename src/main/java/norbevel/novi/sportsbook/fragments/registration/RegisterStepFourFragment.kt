/*
 * Runs the fourth registration step, where the user enters a code sent by SMS, by email, or both.
 * Each resume subscribes to three view-model results. The verification model decides which
 * sections are shown and asks for codes to be sent. A successful send starts SMS user-consent
 * listening, and the returned message fills the phone pin view. A submit result either advances or
 * shows errors. onPause removes the observers and the receiver, so onResume registers them again.
 * A verified user either closes the activity in verify-only mode or moves to step five.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.broadcast_receivers.SmsVerificationReceiver
import norbevel.novi.sportsbook.databinding.RegisterFragmentStepFourBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.enums.UserState
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFourViewModel
import norbevel.novi.sportsbook.ui.views.GeneralAlert
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan
import com.google.android.gms.auth.api.phone.SmsRetriever
import novi.norbevel.library.account.models.VerificationModelData
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class RegisterStepFourFragment : BaseFragment<RegisterStepFourViewModel>() {
    companion object {
        /**
         * onActivityResult matches this request code to recognise the result of the consent screen
         * that the receiver launches.
         */
        const val SMS_CONSENT_REQUEST = 202
    }

    override fun getLayoutRes() = R.layout.register_fragment_step_four

    /**
     * The binding is set in onCreateView. Every access uses safe calls, so UI updates made before
     * inflation do nothing.
     */
    private var binding: RegisterFragmentStepFourBinding? = null

    override val viewModel: RegisterStepFourViewModel by viewModel()
    private val analytics: NoviAnalytics by inject()
    /**
     * This view model is shared with the hosting activity. This fragment reads only its footer
     * image list.
     */
    private val viewModelRegister: RegisterViewModel by sharedViewModel()

    /**
     * The receiver hands over an intent, which is started for a result under SMS_CONSENT_REQUEST.
     * If no activity can handle it, the ActivityNotFoundException ends the attempt with no other
     * effect.
     */
    private val smsVerificationReceiver = SmsVerificationReceiver {
        try {
            startActivityForResult(it, SMS_CONSENT_REQUEST)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View? {

        binding = RegisterFragmentStepFourBinding.inflate(layoutInflater, container, false)
        return binding?.root

    }

    override fun onResumeFromStart() {
        super.onResumeFromStart()
        // Loads the verification model. The result is delivered to the observer that onResume
        // registers.
        viewModel.getVerificationModel()
    }

    override fun onResume() {
        super.onResume()

        viewModel.observeRegisterStepFourSubmit(this, Observer {
            // A result whose success flag is null is ignored completely. Otherwise the verify
            // button's animation is reversed before branching, so the button returns to idle on
            // both success and failure.
            it.isSuccessFull?.let { isSuccess ->
                binding?.verify?.startAnimationBack()
                if (isSuccess) {
                    goToNextStep()
                    return@Observer
                }

                // On failure, the email and phone sections change only when their flags are
                // non-null. A null flag leaves the current visibility unchanged.
                it.emailSectionVisibility?.let { visibility ->
                    binding?.constraintLayoutEmail?.visibility = if (visibility) VISIBLE else GONE
                }
                it.phoneSectionVisibility?.let { visibility ->
                    binding?.constraintLayoutMobile?.visibility = if (visibility) VISIBLE else GONE
                }
                displayError(it.genericErrorMessage)
            }
        })

        viewModel.observeSendVerification(this, Observer {
            if (it.isSuccess) {

                // SMS consent listening starts only after a send succeeds. The receiver is
                // registered only once the consent task reports success.
                context?.let { context ->
                    val client = SmsRetriever.getClient(context)
                    // A null sender number lets the SMS User Consent API match a message from any
                    // sender.
                    val task = client.startSmsUserConsent(null)
                    task.addOnSuccessListener {
                        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                        context.registerReceiver(smsVerificationReceiver, intentFilter)
                    }
                }

                if (it.isResend) {
                    displayIsResendPopUp()
                }
            }
            // This runs on both success and failure. A null message shows no alert.
            displayError(it.message)

        })

        viewModel.observeVerificationModel(this, Observer { verificationModel ->
            binding?.footerView?.submitData(viewModelRegister.footerImageList)
            // The branches are checked in order and the first match wins. For example, with mobile
            // true and email false, only the phone section is shown, a code is sent, and the
            // number goes into the explanation text. With both flags false and success true, the
            // step advances.
            if (verificationModel.emailVerification && verificationModel.mobileVerification) {
                binding?.constraintLayoutMobile?.visibility = VISIBLE
                binding?.constraintLayoutEmail?.visibility = VISIBLE
                binding?.pinView?.bindListener(userPinViewCallback, true)
                binding?.pinViewEmail?.bindListener(userEmailViewCallback, false)
                viewModel.sendVerification()
                updateMobilePhone(verificationModel.mobileNumber)
            } else if (verificationModel.mobileVerification) {
                binding?.constraintLayoutMobile?.visibility = VISIBLE
                binding?.pinView?.bindListener(userPinViewCallback, true)
                viewModel.sendVerification()
                updateMobilePhone(verificationModel.mobileNumber)

            } else if (verificationModel.emailVerification) {
                binding?.constraintLayoutEmail?.visibility = VISIBLE
                binding?.pinViewEmail?.bindListener(userEmailViewCallback, false)
                viewModel.sendVerification()
            } else if (!verificationModel.mobileVerification && !verificationModel.emailVerification && !verificationModel.success) {
                binding?.constraintLayoutMobile?.visibility = GONE
                binding?.constraintLayoutEmail?.visibility = GONE
                binding?.errorLayout?.visibility = VISIBLE
            } else if (!verificationModel.success) {
                displayError(verificationModel.genericErrorMessage)
            } else if (verificationModel.success) {
                goToNextStep()
            }

            // The info message is applied after whichever branch ran, including the one that
            // navigates away.
            verificationModel.infoMessage?.let {
                binding?.verificationDynamicMessage?.visibility = VISIBLE
                binding?.verificationDynamicMessage?.text = verificationModel.infoMessage
            }


            displayExtraMessages(verificationModel)

        })

    }

    /**
     * Each non-null message reveals its own error block. This method never hides a block, so one
     * shown earlier stays visible.
     */
    private fun displayExtraMessages(it: VerificationModelData) {
        it.emailErrorMessage?.let {
            binding?.internalErrorEmail?.visibility = VISIBLE
            binding?.textInternalErrorEmail?.text = it
        }

        it.mobileErrorMessage?.let {
            binding?.internalErrorMobile?.visibility = VISIBLE
            binding?.textInternalErrorMobile?.text = it
        }


    }

    override fun onPause() {
        super.onPause()
        // This removes what onResume registered. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, for example when the consent task did not
        // succeed. That exception is caught here.
        viewModel.stopObservation(this)
        try {
            context?.unregisterReceiver(smsVerificationReceiver)

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    // The third argument asks to submit the verification right away
    private val userPinViewCallback: (Boolean, String?, Boolean) -> Unit = { success: Boolean, string: String?, autoSubmit: Boolean ->
        if (success) {
            // The verify button stays enabled only while the phone pin is reported valid. Each
            // change is mirrored into the view model as either a pin value or an error.
            binding?.verify?.isEnabled = true

            viewModel.postPinSuccessSms(string)
            if (autoSubmit) {
                initVerification()
            }

        } else {
            binding?.verify?.isEnabled = false
            viewModel.postPinErrorSms()
        }
    }

    /**
     * This callback ignores the third argument, so entering an email code never submits on its
     * own.
     */
    private val userEmailViewCallback = { success: Boolean, string: String?, _: Boolean ->
        if (success) {
            binding?.verify?.isEnabled = true
            viewModel.postPinSuccessEmail(string)

        } else {
            binding?.verify?.isEnabled = false
            viewModel.postPinErrorEmail()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with any other request code, and cancelled consent results, are ignored.
        if (requestCode == SMS_CONSENT_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

            // The code is taken from the last four characters of the SMS
            if ((message?.length ?: 0) >= 4) {
                binding?.pinView?.let {
                    val verificationCode = message?.takeLast(4)
                    if (verificationCode != null) {
                        it.bindData(verificationCode, true)
                    }
                }
            }
        }
    }

    private fun displayIsResendPopUp() {
        GeneralAlert(
            context,
            getString(R.string.verfication_code_resend),
            imgResource = R.drawable.ic_check_kyc,
            background = R.color.colorWhite
        ).show(requireView())
    }


    override fun initLayout(view: View) {
        // Verify starts disabled. It is enabled only when a pin callback reports success.
        binding?.verify?.isEnabled = false
        binding?.verify?.setOnClickListener {
            initVerification()
        }

        binding?.footerView?.onChatBtnClick = {
            activity?.let { ActivityRouter.gotoChatForm(it) }
        }
        binding?.resendCode?.setSafeOnClickListener {
            viewModel.resendVerificationPinSms()
        }

        binding?.resendCodeEmail?.setSafeOnClickListener {
            viewModel.resendVerificationPinEmail()
        }

        initCallbacks()
        setSupportTextData()

        // This event fires on every call to initLayout.
        analytics.fireEvent(EVENTS.VERIFICATION_STARTED)

    }

    private fun displayError(message: String?) {
        message?.let {
            GeneralAlert(
                context = context,
                message = it,
                background = R.color.colorWhite,
                imgResource = R.drawable.ic_registration_warning_ic

            ).show(requireView())
        }

    }

    private fun goToNextStep() {
        // A verify-only user ends the flow here. The activity is finished instead of navigating to
        // step five.
        if (userViewModel.userState == UserState.VerifyOnly.userState) {
            analytics.fireEvent(EVENTS.VERIFICATION_COMPLETE_VERIFY_ONLY)
            activity?.finish()
            return
        }
        analytics.fireEvent(EVENTS.VERIFICATION_COMPLETE)
        findNavController().navigate(R.id.four_to_five)
    }


    private fun updateMobilePhone(mobileNumber: String?) {

        // This builds the prompt text, then a space, then the mobile number, with only the number
        // in bold.
        val spannableStringBuilder = SpannableStringBuilder()
            .append(context?.getString(R.string.please_enter_code))
            .append(" ")

        // Kotlin evaluates arguments left to right. So the span start is the length before the
        // number is appended, and the end is the length after. For example, a 19-character prefix
        // and a 13-character number give a bold range from 19 to 32.
        spannableStringBuilder
            .setSpan(
                StyleSpan(Typeface.BOLD),
                spannableStringBuilder.length,
                spannableStringBuilder
                    .append(mobileNumber).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        binding?.verificationCodeExplain?.text = spannableStringBuilder
    }

    private fun initVerification() {
        // The button's background and animation are set before submitting. The submit observer
        // later reverses the animation.
        binding?.verify?.setBackgroundResource(R.drawable.selector_next_register)
        binding?.verify?.startAnimation()
        viewModel.submitVerificationMData()
    }

    private fun setSupportTextData() {

        val emailString = getString(R.string.support_email_link)
        val guideString = getString(R.string.contact_customer_support, emailString)
        val spannableString = SpannableString(guideString)
        // Only the email substring inside the support sentence is made clickable, and tapping it
        // opens the support screen.
        spannableString.withClickableSpan(emailString) {
            activity?.let { ActivityRouter.gotoSupportScreen(it) }
        }

        binding?.plainText?.text = spannableString

        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        binding?.plainText?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initCallbacks() {
        // Back is intercepted for the fragment's lifetime; it logs out and then closes the
        // activity without completing verification.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The activity is finished only inside the logout completion, so logout runs
                // first.
                userViewModel.logout {
                    activity?.finish()
                }
            }
        }

        // Registering with the fragment as lifecycle owner removes the callback automatically when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun render(viewState: ViewState) {
    }
}
