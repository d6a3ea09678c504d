/*
 * Runs the first registration step, where the user enters an email, a username and a password.
 * Each input reports valid or invalid input through a callback, and the step view model turns
 * those reports into completion flags and error messages. The fields observer enables the next
 * button only once all three inputs are completed. Pressing next animates the button and calls
 * registerStepOne; the error observer then either navigates to step two or shows a generic alert
 * and per-field errors. Fields from the shared registration view model feed getRegisterStructure,
 * and its Loaded state comes back through render, which binds the inputs, the banner and the
 * footer.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.RegisterFragmentStepOneBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.registration.RegisterFieldsFirstStep
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepOneViewModel
import norbevel.novi.sportsbook.ui.views.GeneralAlert
import norbevel.novi.sportsbook.utils.extensions.scrollToVisible
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.account.models.RegisterFieldsModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class RegisterStepOneFragment : BaseFragment<RegisterStepOneViewModel>() {

    override val viewModel: RegisterStepOneViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.register_fragment_step_one

    /**
     * Set in onCreateView; every access goes through safe calls, so a call made while it is null
     * does nothing.
     */
    private var binding: RegisterFragmentStepOneBinding? = null

    /**
     * Scoped to the host activity through Koin's sharedViewModel, unlike viewModel above, which is
     * scoped to this fragment.
     */
    private val viewModelRegister: RegisterViewModel by sharedViewModel()

    private val analytics: NoviAnalytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = RegisterFragmentStepOneBinding.inflate(layoutInflater, container, false)
        binding = v
        return v.root
    }

    override fun initLayout(view: View) {
        initView()
        initListeners()

        // Fires every time initLayout runs, not once per registration attempt.
        analytics.fireEvent(EVENTS.REGISTRATION_STARTED)
    }

    override fun onResumeFromStart() {
        super.onResumeFromStart()

        // Each emission from the shared model makes the step view model rebuild the field
        // structure, and the result reaches render as a Loaded state.
        viewModelRegister.observeFields(this, Observer {
            viewModel.getRegisterStructure(it)
        })
    }

    override fun onResume() {
        super.onResume()

        // Next is enabled only when all three flags are true; with email and username completed
        // but password not, it stays disabled.
        viewModel.observeFields(this, Observer {
            binding?.next?.isEnabled =
                it.emailCompleted && it.usernameCompleted && it.passwordCompleted
        })
        // When isSuccessFull is true, the button animation is reversed and navigation runs,
        // skipping the error binding. When it is false, the animation is reversed and errors are
        // shown. When it is null, the animation is left running and errors are still bound.
        viewModel.observeErrorFields(this, Observer { errorTypeModel ->
            errorTypeModel.isSuccessFull?.let { isSuccessFull ->
                binding?.next?.startAnimationBack()
                if (isSuccessFull) {
                    goToNextStep()
                    return@Observer
                }
            }
            // Shows an alert only for a non-null generic message; each field binding below
            // receives its own message, which may be null.
            displayError(errorTypeModel.genericErrorMessage)
            binding?.emailRegisterInputLayout?.bindError(errorTypeModel.emailErrorMessage)
            binding?.usernameInputLayout?.bindError(errorTypeModel.userNameErrorMessage)
            binding?.passwordInputLayout?.bindError(errorTypeModel.passWordErrorMessage)
        })
    }

    private fun displayError(message: String?) {
        message ?: return
        GeneralAlert(
            context,
            message,
            background = R.color.colorWhite,
            imgResource = R.drawable.ic_registration_warning_ic
        ).show(requireView())

    }

    override fun onPause() {
        super.onPause()
        // Stops observation on both view models that onResume and onResumeFromStart observe with
        // this fragment as owner.
        viewModel.stopObservation(this)
        viewModelRegister.stopObservation(this)
    }

    private fun initView() {
        // Next stays disabled until the fields observer reports all three inputs completed.
        binding?.next?.isEnabled = false
    }

    private fun initListeners() {
        binding?.login?.setSafeOnClickListener {
            activity?.let {
                // Finishing the activity means going back from the login screen does not return to
                // this registration step.
                ActivityRouter.gotoLoginScreen(it)
                it.finish()
            }
        }
        binding?.next?.setBackgroundResource(R.drawable.selector_next_register)
        binding?.next?.setOnClickListener {
            // The animation is reversed by startAnimationBack in the error observer once
            // registerStepOne reports an outcome.
            binding?.next?.startAnimation()
            viewModel.registerStepOne()
        }
        binding?.footerView?.onChatBtnClick = {
            activity?.let {
                ActivityRouter.gotoChatForm(it)
            }
        }
        binding?.emailRegisterInputLayout?.bindListener(emailCallback)
        binding?.usernameInputLayout?.bindListener(userNameCallback)
        binding?.passwordInputLayout?.bindListener(passWordCallback)
        binding?.passwordInputLayout?.bindPasswordHintListener(passwordInfoHintCallback)

    }

    private fun goToNextStep() {
        findNavController().navigate(R.id.one_to_two)
    }


    /**
     * A valid value is passed to the view model. An invalid one marks the error and scrolls the
     * field's error text into view, offset by its line height, or by 0 when the layout is missing.
     */
    private val emailCallback: (Boolean, String?) -> Unit = { isSuccessfull, value ->
        if (isSuccessfull)
            viewModel.emailSuccessFull(value)
        else {
            viewModel.emailError()
            // now scroll to the error
            binding?.emailRegisterInputLayout?.let {
                it.binding?.errorTextView?.scrollToVisible(
                    binding?.emailRegisterInputLayout?.lineHeightErrorTextView ?: 0
                )
            }
        }

    }
    private val userNameCallback: (Boolean, String?) -> Unit = { isSuccessfull, value ->
        if (isSuccessfull)
            viewModel.userNameSuccessFull(value)
        else {
            viewModel.userNameError()
            // now scroll to the error
            binding?.usernameInputLayout?.let {
                it.binding?.errorTextView?.scrollToVisible(
                    binding?.usernameInputLayout?.lineHeightErrorTextView ?: 0
                )
            }
        }
    }

    private val passWordCallback: (Boolean, String?) -> Unit = { isSuccessfull, value ->
        if (isSuccessfull)
            viewModel.passWordSuccessFull(value)
        else {
            viewModel.passWordError()
            // now scroll to the error
            binding?.passwordInputLayout?.let {
                it.binding?.errorTextView?.scrollToVisible(
                    binding?.passwordInputLayout?.lineHeightErrorTextView ?: 0
                )
            }
        }
    }

    /**
     * First jumps the scroll view to the hint height, then scrolls the hint itself into view, and
     * finally schedules the delayed smooth scroll.
     */
    private val passwordInfoHintCallback: () -> Unit = {
        binding?.scrollview?.scrollTo(0, binding?.passwordInputLayout?.passwordInfoHintHeight ?: 0)
        binding?.passwordInputLayout?.binding?.passwordInfoHint?.scrollToVisible(binding?.passwordInputLayout?.passwordInfoHintHeight ?: 0)
        scrollToViewPosition()
    }

    private fun scrollToViewPosition() {
        binding?.scrollview?.let { scrollView ->
            scrollView.postDelayed({
                scrollView.smoothScrollBy(
                    0,
                    binding?.passwordInputLayout?.binding?.frameLayoutId?.y?.toInt() ?: 0
                )
            }, 200)
        }

    }


    override fun render(viewState: ViewState) {
        // Only Loaded changes the UI here; Loading, Error and Message are ignored.
        when (viewState) {
            is ViewState.Loading -> {
            }
            is ViewState.Loaded -> {
                // The result is cast to a pair of a server field model, which may be null, and the
                // step's current values; a null first element passes null configuration to each
                // bindData call.
                val v = viewState.result as Pair<RegisterFieldsModel?, RegisterFieldsFirstStep>
                binding?.emailRegisterInputLayout?.bindData(v.first?.email, v.second.email)
                binding?.usernameInputLayout?.bindData(v.first?.username, v.second.userName)
                binding?.passwordInputLayout?.bindData(v.first?.password, v.second.passWord)
                // The banner is configured only when the shared model's server register model has
                // one.
                viewModelRegister.serverRegisterModel.banner?.let {
                    binding?.registerBannerView?.configureWith(it)
                }
                binding?.footerView?.submitData(viewModelRegister.footerImageList)
            }
            is ViewState.Error -> {
            }
            is ViewState.Message -> {}
        }
    }


}
