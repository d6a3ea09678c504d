/*
 * Shows a username and password sign-in form, either as a modal dialog with a register button and
 * shake animations or embedded in an activity host, chosen by the MODAL argument. A tap on the
 * loading button checks the two fields against a list of predicate-and-action pairs. The matching
 * action either marks empty fields, logs in at once, or first asks in a bottom sheet whether to
 * remember the user, whose buttons then log in. Login goes through the shared UserViewModel:
 * onResume subscribes to its user stream and attaches the text watchers, and onPause removes them,
 * so the two must stay paired. A failed response puts invalid-field errors on both inputs and sets
 * passwordMode to Error, which the password watcher reads to clear them on the next edit; a
 * success runs the callbacks and closes the dialog or pops the host screen.
 */
package norbevel.novi.sportsbook.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.BaseDialogFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.fragments.BottomMessageFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.BiometricManager
import norbevel.novi.sportsbook.models.BottomMessageModel
import norbevel.novi.sportsbook.models.FieldMode
import norbevel.novi.sportsbook.models.local.InternalServerError
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.views.LoadingButton
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.atomic.AtomicInteger
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UserModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Acts as the listener for the register and forgot-password clicks and for both check boxes,
 * routing each by view id.
 */
class LoginFragment : BaseDialogFragment<UserViewModel>(), View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    override val viewModel: UserViewModel by sharedViewModel()
    private val analyticsTracker: AnalyticsTracker by inject()
    /**
     * Read from the fragment arguments on every access, so it is false when no arguments were set.
     */
    private var isModal: Boolean
        get() = arguments?.getBoolean(MODAL, false) ?: false
        set(value) {}
    /**
     * Invoked with Unit after a modal login succeeds, just before the dialog dismisses; stays null
     * unless something assigns it.
     */
    var finishLoginSuccessFully: ((Unit) -> Unit)? = null

    /**
     * Sets what runs once the user has logged in from this dialog.
     */
    @JvmName("setFinishLoginSuccessFullyAction")
    fun setFinishLoginSuccessFully(action: (Unit) -> Unit) {
        finishLoginSuccessFully = action
    }

    private var shakeAnim: Animation? = null
    internal lateinit var textInputLayoutUser: TextInputLayout
    private lateinit var editUser: AppCompatEditText
    private lateinit var editUserTextWatcher: TextWatcher
    private lateinit var textInputLayoutPassword: TextInputLayout
    private lateinit var editPassword: AppCompatEditText
    private lateinit var editPasswordTextWatcher: TextWatcher
    /**
     * Its loadingClickListener starts a login; loginLoading sets both its spinner and its disabled
     * flag.
     */
    private lateinit var btnLogin: LoadingButton
    private lateinit var checkBoxRememberMe: CheckBox
    private lateinit var checkBoxFingerPrint: CheckBox
    private lateinit var btnRegister: Button
    private lateinit var txtForgotPass: TextView
    /**
     * Told of success in both modes, before the keyboard hides and the screen closes; showLogin
     * sets it, newInstance leaves it null.
     */
    var loginCallback: LoginCallback? = null
    /**
     * Holds a FieldMode ordinal: set to Error after a failed login and swapped back to Normal by
     * the password watcher, whose getAndSet reads and resets it in one step.
     */
    internal var passwordMode = AtomicInteger(FieldMode.Normal.ordinal)
    /**
     * Animation resources for the dialog opening, which is also replayed on a reset, and for a
     * failed modal login.
     */
    private var shakeAnimOpen: Int? = R.anim.shake_open
    private var shakeAnimError: Int? = R.anim.shake_error
    /**
     * Action for the bottom sheet's positive button: unchecks remember me, closes the sheet and
     * logs in with the fields' current text. Because performLogin returns a function, the trailing
     * call with the password is what sends the request.
     */
    private val bottomSheetActionIgnore: (BottomMessageFragment) -> Unit = {
        checkBoxRememberMe.isChecked = false
        it.safeDismiss()
        performLogin(
                editUser.text.toString(),
                checkBoxRememberMe.isChecked,
                checkBoxFingerPrint.isChecked
        )(editPassword.text.toString())
    }
    /**
     * Action for the sheet's negative button: the same as the ignore action, but it checks
     * remember me first, so the login sends true for it.
     */
    private val bottomSheetActionRememberMe: (BottomMessageFragment) -> Unit = {
        checkBoxRememberMe.isChecked = true
        it.safeDismiss()
        performLogin(
                editUser.text.toString(),
                checkBoxRememberMe.isChecked,
                checkBoxFingerPrint.isChecked
        )(editPassword.text.toString())
    }

    /**
     * Implemented by callers of showLogin to hear of a successful login, in addition to
     * finishLoginSuccessFully.
     */
    interface LoginCallback {
        fun onSuccessLogin()
    }

    /**
     * Dialog mode inflates dialog_login and embedded mode inflates content_login_layout; both must
     * hold every view id that initLayout finds by non-null lookup, while the close image may be
     * absent.
     */
    override fun getLayoutRes(): Int = if (isModal) R.layout.dialog_login
        else R.layout.content_login_layout

    companion object {
        const val MODAL = "isModal"

        /**
         * Show login dialog
         */
        @JvmStatic
        fun showLogin(activity: FragmentActivity, loginCallback: LoginCallback? = null): LoginFragment {
            // Gets a transaction from popIfExists for the tag, then puts it on the back stack so
            // Back removes the dialog.
            val transaction = activity.supportFragmentManager.popIfExists("LoginFragment")
            transaction.addToBackStack(null)
            // Marks the instance modal and hands over the callback before show, so getLayoutRes
            // and initLayout see dialog mode.
            val fragment = LoginFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(MODAL, true)
                arguments = bundle
                this.loginCallback = loginCallback
            }
            // The style is set before show so it is in place when the dialog is created.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.LoginDialogStyle)
            fragment.show(transaction, "LoginDialog")
            return fragment
        }

        /**
         * Show as fragment in the activity host
         */
        @JvmStatic
        fun newInstance(): LoginFragment {
            // Builds an embedded instance with modal false and no login callback, so a success
            // only pops the host screen.
            return LoginFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(MODAL, false)
                arguments = bundle
            }
        }
    }

    /**
     * Binds views, listeners and icons; the text watchers are only built here and are attached in
     * onResume.
     */
    override fun initLayout(view: View) {
        if (isModal) {
            // Resizes the dialog window when the keyboard opens.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        editUser = view.findViewById(R.id.edit_user_name)
        editUserTextWatcher = getLoginTextWatcher(R.id.edit_user_name)
        textInputLayoutUser = view.findViewById(R.id.layout_user_name)
        // Error slots are enabled here so later error text shows; onPause turns them off.
        textInputLayoutUser.isErrorEnabled = true
        editPassword = view.findViewById(R.id.edit_user_password)
        editPasswordTextWatcher = getLoginTextWatcher(R.id.edit_user_password)
        editPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        textInputLayoutPassword = view.findViewById(R.id.layout_user_password)
        textInputLayoutPassword.isErrorEnabled = true
        checkBoxRememberMe = view.findViewById(R.id.box_user_remember)
        checkBoxRememberMe.setOnCheckedChangeListener(this)
        checkBoxFingerPrint = view.findViewById(R.id.box_user_finger_print)
        // Without a context, neither the fingerprint box visibility nor the start icons are set.
        context?.let {
            // The fingerprint box only gets a listener when biometrics are enabled; otherwise it
            // is hidden and reports no changes here.
            if (BiometricManager.isBiometricsEnabled(it)) {
                checkBoxFingerPrint.visibility = View.VISIBLE
                checkBoxFingerPrint.setOnCheckedChangeListener(this)
            } else {
                checkBoxFingerPrint.visibility = View.GONE
            }
            val drawableStart = AppCompatResources.getDrawable(it, R.drawable.ic_user)
            val drawableStartTwo = AppCompatResources.getDrawable(it, R.drawable.ic_lock_outline)
            editUser.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, null, null, null)
            editPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStartTwo, null, null, null)
        }
        txtForgotPass = view.findViewById(R.id.txt_user_forgot)
        txtForgotPass.setOnClickListener(this)
        btnLogin = view.findViewById(R.id.btn_user_login)
        // Login clicks go through the loading button's own hook, not onClick, which handles only
        // register and forgot password.
        btnLogin.loadingClickListener = {
            handleLoginButtonClick()
        }
        btnRegister = view.findViewById(R.id.btn_user_register)
        btnRegister.setOnClickListener(this)
        // The register button and the opening shake appear only in modal mode.
        if (isModal) {
            btnRegister.visibility = View.VISIBLE
            shakeAnimOpen?.let { shakeAnimation(view, it) }
        } else {
            btnRegister.visibility = View.GONE
        }
        // Nullable lookup: only layouts with the close image get the dismiss handler.
        view.findViewById<ImageView?>(R.id.login_dialog_close_img)?.setOnClickListener {
            safeDismiss()
        }
    }


    /**
     * Loads the animation resource with the view's context, keeps the instance in shakeAnim and
     * plays it on the view passed in, which is the root view.
     */
    private fun shakeAnimation(view: View?, anim: Int) {
        shakeAnim = AnimationUtils.loadAnimation(view?.context, anim)
        view?.startAnimation(shakeAnim)
    }

    /**
     * Attaches the watchers and the user observer each time the screen resumes; onPause undoes
     * them, so anything added here needs a matching removal there to avoid duplicate listeners.
     */
    override fun onResume() {
        super.onResume()
        editUser.addTextChangedListener(editUserTextWatcher)
        editPassword.addTextChangedListener(editPasswordTextWatcher)
        // Handles each login result: null is ignored, a failure marks the fields, and a success
        // with a UserModel finishes the login.
        viewModel.observeUser(this) { response ->
            response ?: return@observeUser
            // A failure always stops the button's spinner and, in dialog mode, shakes the dialog.
            if (response.isFailed) {
                btnLogin.isLoading = false
                if (isModal) {
                    shakeAnimError?.let { shakeAnimation(view, it) }
                }

                // Both fields empty in the dialog: reset it instead of showing errors
                if (editUser.text.isNullOrBlank() && editPassword.text.isNullOrBlank() && isModal) {
                    initializeDialog()
                    return@observeUser
                }

                // The snackbar only appears when a failure object is attached, and its text falls
                // back to an empty string.
                response.failed?.let { failed ->
                    val message = failed.uiNessage?.getMessage(requireContext()).orEmpty()
                    Snackbar.make(btnLogin, message, Snackbar.LENGTH_LONG).show()
                }
                // Both fields are marked invalid whichever was wrong, and passwordMode becomes
                // Error so the next password edit clears both.
                setUserNameError(getString(R.string.login_error_field_username_invalid))
                setPasswordError(getString(R.string.login_error_field_password_invalid))
                passwordMode.set(FieldMode.Error.ordinal)

                loginLoading(false)
            } else if (response.isSuccess) {
                btnLogin.isLoading = false
                val userModel = response.value
                // A success whose value is not a UserModel only stops the spinner.
                if (userModel is UserModel) {
                    handleSuccessfulLogin()
                }
            }
        }

        viewModel.observeErrors()
    }

    /**
     * Turns the error slots off and drops the watchers, so edits while paused do not touch the
     * errors.
     */
    override fun onPause() {
        super.onPause()
        textInputLayoutUser.isErrorEnabled = false
        textInputLayoutPassword.isErrorEnabled = false
        editUser.removeTextChangedListener(editUserTextWatcher)
        editPassword.removeTextChangedListener(editPasswordTextWatcher)

        // As a dialog only its own observer goes: the view model is the screen's, whose session joins and replies go on.
        if (isModal) viewModel.streamCurrentUser.removeObservers(this) else viewModel.stopObservation(this)
    }

    /**
     * Register opens the registration screen and, in a dialog, closes it; forgot password opens
     * its screen and leaves the form up. Both do nothing without an attached activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_user_register -> {
                activity?.let {
                    ActivityRouter.gotToRegistrationScreen(it)
                    if (isModal) {
                        safeDismiss()
                    }
                }
            }

            R.id.txt_user_forgot -> {
                activity?.let {
                    ActivityRouter.gotoForgotPasswordScreen(it)
                }
            }
        }
    }

    /**
     * Sets the spinner and the disabled flag together. Failure paths pass false so the button
     * becomes usable again.
     */
    internal fun loginLoading(isLoading: Boolean) {
        btnLogin.isLoading = isLoading
        btnLogin.disable = isLoading
    }


    /**
     * Turns loading on first; it is turned off by the invalid-field path, by a failed response and
     * by an internal server error in render.
     */
    private fun handleLoginButtonClick() {
        loginLoading(true)

        val userName = editUser.text.toString()
        val password = editPassword.text.toString()

        // Each check is paired with the action that runs when it matches the password
        val passwordHandlers = listOf(
            areCredentialsNotValid(userName) to handleInvalidCredentials(userName),
            areCredentialsValidAndRememberMeChecked(userName, checkBoxRememberMe.isChecked) to performLogin(
                userName,
                checkBoxRememberMe.isChecked,
                checkBoxFingerPrint.isChecked
            ),
            areCredentialsValidAndRememberMeNotChecked(userName, checkBoxRememberMe.isChecked) to showRememberMeAlert()
        )

        // The three predicates cover every case without overlap: a missing field, both fields
        // filled with remember me, and both filled without it, so exactly one action runs.
        // Example: user "a", password "" gives true, false, false, so only the field error
        // appears.
        passwordHandlers.forEach {
            val isValid = it.first
            val action = it.second
            if (isValid(password)) {
                action(password)
            }
        }
    }

    /**
     * True only when both strings have at least one character; whitespace counts, so a password of
     * two spaces passes.
     */
    private fun areCredentialsValid(userName: String, password: String): Boolean {
        return userName.isNotEmpty() && password.isNotEmpty()
    }

    /**
     * Returns a predicate over the password, so the user name is fixed now and the password is
     * passed in later.
     */
    private fun areCredentialsNotValid(userName: String): (String) -> Boolean {
        return { password: String -> userName.isEmpty() || password.isEmpty() }
    }

    private fun areCredentialsValidAndRememberMeChecked(
        userName: String,
        rememberMe: Boolean
    ): (String) -> Boolean {
        return { password: String -> areCredentialsValid(userName, password) && rememberMe }
    }

    private fun areCredentialsValidAndRememberMeNotChecked(
        userName: String,
        rememberMe: Boolean
    ): (String) -> Boolean {
        return { password: String -> areCredentialsValid(userName, password) && !rememberMe }
    }

    /**
     * Marks only the empty fields as required and stops loading; no request is sent.
     */
    private fun handleInvalidCredentials(userName: String): (String) -> Unit {
        return {
            if (userName.isEmpty()) {
                setUserNameError(getString(R.string.login_error_field_username_required))
            }
            if (it.isEmpty()) {
                setPasswordError(getString(R.string.login_error_field_password_required))
            }
            loginLoading(false)
        }
    }

    internal fun setUserNameError(message: String?) {
        textInputLayoutUser.error = message
    }

    internal fun setPasswordError(message: String?) {
        textInputLayoutPassword.error = message
    }

    /**
     * Keeps the button disabled while the screen closes. Everything after that needs an attached
     * activity; without one, the dialog stays open.
     */
    private fun handleSuccessfulLogin() {
        analyticsTracker.trackLogin()
        btnLogin.disable = true
        activity?.let {
            loginCallback?.onSuccessLogin()
            hideKeyboard()
            when {
                isModal -> {
                    finishLoginSuccessFully?.invoke(Unit)
                    safeDismiss()
                }
                else -> {
                    // In embedded mode the login screen is left with a back press, which is
                    // skipped when the activity is already finishing or destroyed.
                    if (!it.isFinishing && !it.isDestroyed) {
                        it.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Hides the soft keyboard using the root view's window token.
     */
    private fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * The body runs only once the lifecycle is resumed. With openUserPopUps set, a welcome popup
     * is shown and the finish action and dismiss wait for its dismissal; otherwise they run at
     * once. The showNoDepositors check can show its own popup before that.
     */
    private fun showUserAlertDialog() {
        lifecycleScope.launchWhenResumed {
            if (NoviAccountStorage.shared.showNoDepositors) {
                val userPopUpWelcome = activity?.let { UserPopUpDialogWelcome.show(it) { } }
                userPopUpWelcome?.onDismissCallback = {
                    finishLoginSuccessFully?.invoke(Unit)
                    safeDismiss()
                }
            }
            if (NoviAccountStorage.shared.openUserPopUps != null) {
                val userPopUpWelcome = activity?.let { UserPopUpDialogWelcome.show(it) { } }
                userPopUpWelcome?.onDismissCallback = {
                    finishLoginSuccessFully?.invoke(Unit)
                    safeDismiss()
                }
            } else {
                finishLoginSuccessFully?.invoke(Unit)
                safeDismiss()
            }
        }
    }


    /**
     * Builds one watcher per field id; only onTextChanged acts.
     */
    private fun getLoginTextWatcher(id: Int): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The first character typed into an empty field (before 0, length 1) clears that
                // field's error.
                if (before == 0 && charSequence.length == 1) {
                    when (id) {
                        R.id.edit_user_name -> {
                            setUserNameError(null)
                        }
                        R.id.edit_user_password -> {
                            setPasswordError(null)
                        }
                    }
                }

                // Clear errors left from a failed attempt on input change
                when (id) {
                    R.id.edit_user_name -> {
                        if (!textInputLayoutUser.error.isNullOrEmpty()) {
                            setUserNameError(null)
                        }
                    }
                    R.id.edit_user_password -> {
                        // getAndSet resets the mode to Normal and returns the old value. After a
                        // failed login, the first password edit clears both errors; later edits
                        // find Normal and leave the errors alone.
                        if (passwordMode.getAndSet(FieldMode.Normal.ordinal) == FieldMode.Error.ordinal) {
                            setUserNameError(null)
                            setPasswordError(null)
                        }
                    }
                }

            }
        }
    }

    /**
     * Keeps remember me on whenever fingerprint is on. Example: with fingerprint checked,
     * unchecking remember me fires this with its id, finds fingerprint checked and checks it
     * again. Toggling fingerprint copies its state to remember me.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.box_user_remember -> {
                if (checkBoxFingerPrint.isChecked) {
                    checkBoxRememberMe.isChecked = true
                }
            }
            R.id.box_user_finger_print -> {
                checkBoxRememberMe.isChecked = isChecked
            }
        }
    }

    /**
     * Used when a modal login fails with both fields blank: replays the opening shake and clears
     * both errors instead of marking the fields.
     */
    private fun initializeDialog() {
        shakeAnimOpen?.let { shakeAnimation(view, it) }
        setPasswordError(null)
        setUserNameError(null)
    }

    /**
     * Shows a bottom sheet about remember me, and the login waits for one of its two buttons, both
     * of which send it. The sheet actions read the password field again rather than using the
     * value passed here.
     */
    private fun showRememberMeAlert(): (String) -> Unit {
        return {
            activity?.supportFragmentManager?.let { fragmentManager ->
                val bottomMessageModel = BottomMessageModel(
                    false,
                    getString(R.string.login_remember_me_dialog_inform_message),
                    positiveBtnTextAndAction = getString(R.string.login_remember_me_dialog_ignore_text) to bottomSheetActionIgnore,
                    negativeBtnTextAndAction = getString(R.string.login_remember_me_dialog_positive_text) to bottomSheetActionRememberMe,
                )
                BottomMessageFragment(bottomMessageModel).show(fragmentManager, "LOGIN_REMEMBER_ME_TAG")
            }
        }
    }

    /**
     * Returns a function so it can sit in the handler list; the request goes out only when it is
     * called with the password.
     */
    private fun performLogin(userName: String, isRememberMe: Boolean, enableBiometrics: Boolean): (String) -> Unit {
        return {
            viewModel.loginUser(
                userName,
                passWord = it,
                isRemberMe = isRememberMe,
                enableFingerPrint = enableBiometrics
            )
        }
    }

    /**
     * Only internal server errors are handled: loading stops and the host shows its error dialog
     * when it is a BaseActivity; other states are ignored.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Error -> {
                val error = viewState.error
                if (error is InternalServerError) {
                    loginLoading(false)
                    (activity as? BaseActivity<*>)?.displayErrorDialog()
                }
            }
            else -> {}
        }
    }

    /**
     * Set to false for the base dialog; this fragment removes its own observers in onPause.
     */
    override val shouldStopUserViewModelObservation: Boolean = false
}
