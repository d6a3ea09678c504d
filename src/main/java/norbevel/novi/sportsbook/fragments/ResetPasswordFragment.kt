/*
 * Runs the password-reset screen. Three password inputs validate themselves and report through
 * callbacks into ResetPasswordViewModel. The field state it sends back through observeFields
 * enables the change button and shows mismatch or empty-field errors. Field structure from the
 * shared RegisterViewModel goes to getPasswordStructure, and render binds the resulting Loaded
 * pair of structure and values to the inputs. Observers are registered in onResume and stopped in
 * onPause. Tapping the button starts its animation and calls resetPassword; the result either
 * shows the error layout or a success bottom sheet whose close finishes the activity.
 */
package norbevel.novi.sportsbook.fragments

import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.BottomMessageModel
import norbevel.novi.sportsbook.models.resetPassword.ResetPasswordFields
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.ResetPasswordViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.scrollToVisible
import kotlinx.android.synthetic.main.fragment_reset_password.*
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.registration.ResetPasswordStatus
import org.koin.android.viewmodel.ext.android.sharedViewModel

class ResetPasswordFragment : BaseFragment<ResetPasswordViewModel>() {

    /**
     * Also serves as the show-once guard for the success sheet. Non-null means it has already been
     * shown, and both failure paths set it back to null so a later success can show it again.
     */
    private var successResetPopUp: BottomMessageFragment? = null

    override val viewModel: ResetPasswordViewModel by sharedViewModel()

    private val viewModelRegister: RegisterViewModel by sharedViewModel()

    /**
     * Receives the validity and value from the old-password input. A valid value is stored in the
     * view model; an invalid one marks the error and scrolls the input's error text into view,
     * using 0 as the offset when the layout is gone.
     */
    private val passwordCallback: (Boolean, String?) -> Unit =
        { isValid: Boolean, value: String? ->
            if (isValid) {
                viewModel.passwordSuccessFull(value)
            } else {
                viewModel.passwordError()
                passwordInputLayout.findViewById<TextView>(R.id.errorTextView)
                    .scrollToVisible(passwordInputLayout?.lineHeightErrorTextView ?: 0)
            }
        }

    private val newPasswordCallback: (Boolean, String?) -> Unit =
        { isValid: Boolean, value: String? ->
            if (isValid) {
                viewModel.newPasswordSuccessFull(value)
            } else {
                viewModel.newPasswordError()
                newPasswordInputLayout.findViewById<TextView>(R.id.errorTextView)
                    .scrollToVisible(newPasswordInputLayout?.lineHeightErrorTextView ?: 0)
            }
        }

    private val confirmPasswordCallback: (Boolean, String?) -> Unit =
        { isValid: Boolean, value: String? ->
            if (isValid) {
                viewModel.confirmPasswordSuccessFull(value)
            } else {
                viewModel.confirmPasswordError()
                confirmPasswordInputLayout.findViewById<TextView>(R.id.errorTextView)
                    .scrollToVisible(confirmPasswordInputLayout.lineHeightErrorTextView ?: 0)
            }
        }

    /**
     * Shows the success sheet only while no sheet is held, so repeated success emissions don't
     * stack sheets.
     */
    private val showSuccessResetPopUp: (Unit) -> Unit = {
        if (successResetPopUp == null) showSuccessResetPasswordPopUp()
    }

    /**
     * Shared by the sheet's close button and its collapsedAction, so leaving the sheet either way
     * finishes the host activity.
     */
    private val closeAction: (Unit) -> Unit = {
        activity?.finish()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_reset_password

    override fun initLayout(view: View) {
        initView()
        initListeners()
        initCallbacks()
    }

    override fun onResumeFromStart() {
        super.onResumeFromStart()
        // Each field-structure update from the registration view model is forwarded so the reset
        // view model can build the password structure that render later binds.
        viewModelRegister.observeFields(this, Observer {
            viewModel.getPasswordStructure(it)
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeFields(this, Observer {
            // Enabled only when all three fields are complete, new equals confirm, and old differs
            // from new. With old "a1", new and confirm "b2" it is enabled; with new and confirm
            // "a1" it stays disabled.
            changePasswordButton.setEnabled(it.passwordCompleted && it.newPasswordCompleted && it.confirmPasswordCompleted && it.newPassword == it.confirmPassword && it.password != it.newPassword)
            handleUpdatePasswordValues(it)
            handleEmptyEntries(it)
        })

        viewModel.observeCloseWithLogout(this, Observer {
            if (it) {
                getUserViewModel().logout {
                    activity?.finish()
                }
            }
        })

        // The result is a pair of response and error. A non-null error wins: the error layout is
        // shown without changing its text, the sheet guard is cleared, and the button animation is
        // reversed.
        viewModel.observeResetPassword(this, Observer {
            val responseValue = it.first
            if (it.second != null) {
                errorLayout.visibility = View.VISIBLE
                successResetPopUp = null
                changePasswordButton.startAnimationBack()
                return@Observer
            }

            if (responseValue?.success == true) {
                errorLayout.visibility = View.GONE
                showSuccessResetPopUp(Unit)
            } else {
                errorLayout.visibility = View.VISIBLE
                successResetPopUp = null
                // Uses the server message when present and falls back to a generic text otherwise.
                errorMessageTextView.text =
                    responseValue?.message ?: getString(R.string.message_something_went_wrong)
            }
            // Reversed on both the success and the failure branch, so the button leaves its
            // loading animation whatever the response.
            changePasswordButton.startAnimationBack()
        })

        viewModel.observePostPoneReset(this, Observer { if (it) activity?.finish() })
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)
        viewModelRegister.stopObservation(this)
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded -> {
                // A Loaded state on this screen must carry a Pair of the optional field model and
                // the current ResetPasswordFields. The old-password input is bound in its own
                // mode, while the other two get fixed labels.
                val data = viewState.result as Pair<RegisterFieldModel?, ResetPasswordFields>
                passwordInputLayout.bindResetOldPasswordData(data.first, data.second.password, isOldPasswordMode = true)
                newPasswordInputLayout.bindData(data.first, data.second.newPassword, hardcodedLabel = getString(R.string.reset_password_new_password_label))
                confirmPasswordInputLayout.bindData(data.first, data.second.confirmPassword, hardcodedLabel = getString(R.string.reset_password_confirm_password_label))
            }
            is ViewState.Loading -> {}
            is ViewState.Error -> {}
            is ViewState.Message -> {}
        }
    }

    private fun initView() {
        changePasswordButton.setEnabled(false)
        // Without a session the NoAction name is used. valueOf throws IllegalArgumentException for
        // any string that is not a ResetPasswordStatus constant. Only SoftReset picks the reminder
        // text; every other status gets the forced-reset text.
        val resetMethod = NoviAccountStorage.shared.userSession?.resetPassword ?: ResetPasswordStatus.NoAction.name
        fillFormTextView.text = if (ResetPasswordStatus.valueOf(resetMethod) == ResetPasswordStatus.SoftReset) getString(R.string.reset_password_fill_form_text_reminder) else getString(R.string.reset_password_fill_form_text_force)
    }

    private fun initListeners() {
        changePasswordButton.setBackgroundResource(R.drawable.selector_confirm_reset_passord)
        passwordInputLayout.bindListener(passwordCallback)
        newPasswordInputLayout.bindListener(newPasswordCallback)
        confirmPasswordInputLayout.bindListener(confirmPasswordCallback)
        changePasswordButton.setOnClickListener {
            changePasswordButton.startAnimation()
            viewModel.resetPassword()
        }
    }

    private fun handleUpdatePasswordValues(resetPasswordFields: ResetPasswordFields) {
        // At most one of these errors is bound per update, and new-equals-old is checked first.
        // With old "x", new "x" and confirm "y", only the new-password error appears.
        if (resetPasswordFields.password == resetPasswordFields.newPassword && !resetPasswordFields.newPassword.isNullOrEmpty()) {
            newPasswordInputLayout.bindError(getString(R.string.reset_password_new_password_different))
        } else if (resetPasswordFields.newPassword != resetPasswordFields.confirmPassword && !resetPasswordFields.confirmPassword.isNullOrEmpty()) {
            confirmPasswordInputLayout.bindError(getString(R.string.reset_password_confirm_password_different))
        }
    }

    private fun initCallbacks() {
        // Enabled from the start so every back press goes through the close handling. Tying it to
        // this fragment as lifecycle owner removes it when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleCloseAction()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun handleCloseAction() {
        // Passes the session's reset-status name, or an empty string when there is no session.
        viewModel.closeButtonClick(NoviAccountStorage.shared.userSession?.resetPassword ?: "")
    }

    private fun showSuccessResetPasswordPopUp() {
        activity?.let {
            successResetPopUp = BottomMessageFragment(
                BottomMessageModel(
                    hasIcon = true,
                    title = getString(R.string.reset_password_change_successfully),
                    message = null,
                    firstBtnPair =
                    Pair(getString(R.string.reset_password_success_reset_close_btn_text)) {
                        // Dismisses the sheet before finishing, so it is not left attached to a
                        // finishing activity.
                        it.safeDismiss()
                        closeAction(Unit)
                    },
                    secondBtnPair = null,
                    collapsedAction = closeAction,
                    singleButtonType = SingleButtonType.SUCCESS_RESET_PASSWORD
                )
            )
            successResetPopUp?.show(it.supportFragmentManager, BottomMessageFragment::class.java.name)
        }
    }

    private fun handleEmptyEntries(resetPasswordFields: ResetPasswordFields) {
        val listWithAllFields = listOf(
            Pair(passwordInputLayout, resetPasswordFields.password),
            Pair(newPasswordInputLayout, resetPasswordFields.newPassword),
            Pair(confirmPasswordInputLayout, resetPasswordFields.confirmPassword)
        )
        // A form with all three fields empty gets no errors. Once any field has a value, each
        // empty one is flagged; typing only a new password flags the old and confirm inputs.
        if (listWithAllFields.all { it.second.isNullOrEmpty() }) return
        val listWithEmptyFields = listWithAllFields.filter {
            it.second.isNullOrEmpty()
        }
        listWithEmptyFields.forEach {
            it.first.bindError(getString(R.string.empty_field))
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all its state comes from the shared view models
         * and the account session.
         */
        @JvmStatic
        fun newInstance() = ResetPasswordFragment()
    }
}
