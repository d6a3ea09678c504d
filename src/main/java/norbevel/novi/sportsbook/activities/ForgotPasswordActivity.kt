/*
 * Collects a username and an email, checks that both are filled, and asks ForgotPasswordViewModel
 * to recover the password. The result comes back through render as a ViewState. The view fields
 * are lateinit and only assigned in initLayout, so nothing may touch them before that runs. The
 * submit button validates and shows inline errors. The keyboard Done action sends silently when
 * both fields are filled. Editing the username clears both errors.
 */
package norbevel.novi.sportsbook.activities

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.ui.viewmodels.ForgotPasswordModel
import norbevel.novi.sportsbook.ui.viewmodels.ForgotPasswordViewModel
import norbevel.novi.sportsbook.ui.viewmodels.SecurityQuestionThrowable
import norbevel.novi.sportsbook.ui.viewmodels.UserNameThrowable
import norbevel.novi.sportsbook.utils.DialogBuilder

import com.google.android.material.textfield.TextInputLayout

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The activity is its own click, editor-action and text listener, so one instance serves the
 * submit button and both input fields.
 */
class ForgotPasswordActivity : BaseActivity<ForgotPasswordViewModel>(), View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher{

    override val viewModel: ForgotPasswordViewModel by viewModel()

    private lateinit var userName: AppCompatEditText
    private lateinit var email: AppCompatEditText
    private lateinit var userNameLayout : TextInputLayout
    private lateinit var emailLayout : TextInputLayout
    private lateinit var submit: TextView

    override var toolbarType: ToolbarType = SimpleToolbar()

    override fun getLayoutRes(): Int {
        return R.layout.activity_forgot_password
    }

    override fun initLayout() {

        userName = findViewById(R.id.forgot_edittext_username)
        email = findViewById(R.id.forgot_edittext_email)
        userNameLayout = findViewById(R.id.forgot_container_username)
        emailLayout = findViewById(R.id.forgot_container_email)
        submit = findViewById(R.id.forgot_username_pass_submit)

        submit.setOnClickListener(this)
        // Only the username field gets the watcher, so afterTextChanged reacts to username edits
        // alone.
        userName.addTextChangedListener(this)

        userName.setOnEditorActionListener(this)
        email.setOnEditorActionListener(this)

    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                // Nothing to handle here
            }
            is ViewState.Error -> {
                // A UserNameThrowable's message is shown under the username field; any other error
                // type leaves the screen unchanged.
                if (viewState.error is UserNameThrowable) {
                    userNameLayout.error = viewState.error.message
                } else if (viewState.error is SecurityQuestionThrowable) {
                }
            }
            is ViewState.Loaded -> {
                // The result type is unknown here, so it is only treated as a list when it is one
                val model = (viewState.result as? List<*>)?.firstOrNull() as ForgotPasswordModel?

                if (model?.field == "SECURITY_QUESTION") {
                    // A SECURITY_QUESTION result clears the username error and shows no dialog.
                    userNameLayout.error = null
                } else {
                    // Any other field lands here, and so does a null model from a non-list result
                    // or an empty list. The dialog shows the model's value, or an empty message
                    // when the model is null.
                    DialogBuilder(this)
                            .addTitle(getString(R.string.login_forgot_password))
                            .addMessage(model?.value ?: "")
                            .addDefaultPositiveAction()
                            .create()
                            .show()
                }
            }
            is ViewState.Message -> {}
        }
    }

    override fun onDestroy() {
        userName.removeTextChangedListener(this)
        email.removeTextChangedListener(this)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.forgot_username_pass_submit -> {

                // Checks run username first and return on the first gap, so a click sets at most
                // one error and sends only when both fields have text.
                if (TextUtils.isEmpty(userName.text)){
                    userNameLayout.error = getString(R.string.forgot_pass_username_required)
                    return
                }

                if (TextUtils.isEmpty(email.text)){
                    emailLayout.error = getString(R.string.pre_chat_email_error_message)
                    return
                }


                sendRecoverPassword()

            }
        }
    }

    /**
     * Repeats the non-empty check because the keyboard Done action also calls this and sets no
     * errors, so an empty field there sends nothing.
     */
    private fun sendRecoverPassword(){
        val username = userName.text
        val useremail = email.text

        if (username?.isNotEmpty() == true && useremail?.isNotEmpty() == true){
            viewModel.recoverPassword(username.toString(), useremail.toString())
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done is consumed (returns true) even for a view that is neither field; other actions
        // return false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            when (v?.id) {
                R.id.forgot_edittext_username -> {
                    sendRecoverPassword()
                }
                R.id.forgot_edittext_email -> {
                    sendRecoverPassword()
                }
            }
            return true
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Both errors are cleared only while the username field has focus, so text changed while
        // focus is elsewhere keeps the errors shown.
        if (userName.hasFocus()) {
            userNameLayout.error = null
            emailLayout.error = null
        }
    }

}
