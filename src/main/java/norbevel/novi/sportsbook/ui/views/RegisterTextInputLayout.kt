/*
 * Presents a labelled registration text field that checks its own text and reports the result
 * through a callback. Setup comes from XML attributes in initLayout, then from bindData,
 * bindDocumentData or bindResetOldPasswordData. These fill in the label, hint, error text, pattern
 * and two character filters. When the field loses focus or the keyboard Done key is pressed,
 * checkViewState tests the text in a fixed order. It then switches the frame background, error
 * line and trailing check icon between the normal, selected, success and error states.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegisterTextInputLayoutBinding
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.onClickKeyboardDoneButton
import norbevel.novi.sportsbook.utils.extensions.setSafeOnTouchListener

import java.util.Locale
import java.util.regex.Pattern

import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegisterOptionModel

/**
 * Custom Input layout with label
 */
class RegisterTextInputLayout : ConstraintLayout, View.OnFocusChangeListener, TextWatcher {
    /**
     * Receives true and the text on success, or false and null on failure or on an empty required
     * field. It is null until bindListener, and until then results are only shown on screen.
     */
    private var registerTextInputLayoutCallback: ((isSuccess: Boolean, password: String?) -> Unit)? =
        null
    /**
     * Called each time the password info hint is shown, after the hint text has been set.
     */
    private var registerTextInputPasswordHintCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    /**
     * Only the constructors that take attrs read the styleable values; the one-argument
     * constructor inflates the layout with every setting left at its default.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context, attrs)
    }

    /**
     * Null until initLayout inflates the layout, and it stays null if the context is null, so
     * every binding?. call in this class then does nothing.
     */
    var binding: RegisterTextInputLayoutBinding? = null

    /**
     * One Drawable instance shared by showSuccess and setSuccess, which reset its bounds to 12 dp
     * (via dpToPx) before each use.
     */
    private val verifiedImg = ContextCompat.getDrawable(context, R.drawable.ic_check_verified)
    /**
     * Message shown by error() when called with no argument, which happens when the pattern
     * rejects non-empty text.
     */
    var textError = ""
    /**
     * When true, empty text is reported as an error and fires the callback with false; when false,
     * empty text only returns the frame to normal.
     */
    private var isRequired = false
    private var labelText = ""
        set(value) {
            field = value
            binding?.label?.text = field
        }
    /**
     * 1 makes the text bold and any other value makes it normal, keeping the current font family.
     */
    var textStyle = 0
        set(value) {
            field = value
            if (value == 1) {
                binding?.editext?.setTypeface(binding?.editext?.typeface, Typeface.BOLD)
            } else {
                binding?.editext?.setTypeface(binding?.editext?.typeface, Typeface.NORMAL)
            }
        }
    private var textHint = ""
        set(value) {
            field = value
            binding?.editext?.hint = field
        }

    /**
     * Chosen by bindData or bindDocumentData. Null means any text that passes both character
     * filters counts as valid.
     */
    private var regex: String? = null
    /**
     * Stored only by bindData; bindDocumentData searches these keys, so without an earlier
     * bindData call its regex always ends up null.
     */
    private var regexValidation: List<RegexValidation>? = null
    /**
     * A null filter passes every text, because isValidLatin and isValidGreek fall back to true.
     */
    private var regexLatinChar: String? = "^[A-Za-z0-9\\s!@#\$%^&*()_+=-`~\\-\\\\\\]\\[{}|'\u0384;:/.,?><]*\$"
    private var regexGreekChar: String? = "^[\u03b1-\u03c9\u0391-\u03a90-9\\s]*\$"

    /**
     * Stores the mapped flag, not the raw code, so setCurrentSelected can compare it with
     * FLAG_PASSWORD. Example: code 0 maps to TYPE_TEXT_VARIATION_PASSWORD (128), so inputType
     * becomes 1 or 128 = 129, the visibility toggle is turned on, and the font becomes 13sp
     * regular.
     */
    private var textInputTypeRegister = -1
        set(value) {
            field = getInputType(value)
            binding?.editext?.inputType = InputType.TYPE_CLASS_TEXT or field
            if (field == FLAG_PASSWORD) {
                binding?.inputLayout?.isPasswordVisibilityToggleEnabled = true
                val openSansRegular = ResourcesCompat.getFont(
                    context,
                    R.font.open_sans_regular
                )
                binding?.editext?.textSize = 13f
                binding?.editext?.typeface = openSansRegular
            }
        }

    private val FLAG_PASSWORD = InputType.TYPE_TEXT_VARIATION_PASSWORD
    private val FLAG_NUMERIC = 2
    private val FLAG_NORMAL = InputType.TYPE_TEXT_VARIATION_NORMAL
    private val FLAG_VISIBLE = View.VISIBLE
    private val FLAG_INVISIBLE = View.INVISIBLE
    private val FLAG_GONE = View.GONE

    /**
     * Codes 0, 1 and 2 map to the three flags; any other code maps to 2, the same value as
     * FLAG_NUMERIC.
     */
    private fun getInputType(type: Int): Int {
        return when (type) {
            0 -> FLAG_PASSWORD
            1 -> FLAG_NUMERIC
            2 -> FLAG_NORMAL
            else -> 2
        }
    }

    /**
     * 0 shows the label, 1 hides it but keeps its space, 2 removes it from layout, and unknown
     * codes show it.
     */
    private fun getOnEmptyLabelVisibility(type: Int): Int {
        return when (type) {
            0 -> FLAG_VISIBLE
            1 -> FLAG_INVISIBLE
            2 -> FLAG_GONE
            else -> FLAG_VISIBLE
        }
    }

    /**
     * 0 gives Next and 1 gives Done; any other value leaves imeOptions unchanged, and that
     * includes 2, the default initLayout passes.
     */
    var textInputTypeImeOptions = 0
        set(value) {
            field = value
            when (value) {
                0 -> binding?.editext?.imeOptions = EditorInfo.IME_ACTION_NEXT
                1 -> binding?.editext?.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }

    private var labelVisibilityValue = 0
        set(value) {
            field = getOnEmptyLabelVisibility(value)
            binding?.label?.visibility = field
        }

    /**
     * Null hides the front button; a drawable shows it with that image.
     */
    private var buttonImage: Drawable? = null
        set(value) {
            field = value
            if (field == null) {
                binding?.registrationFrontBtn?.visibility = View.GONE
            } else {
                binding?.registrationFrontBtn?.visibility = View.VISIBLE
                binding?.registrationFrontBtn?.setImageDrawable(buttonImage)
            }
        }

    /**
     * Null leaves the current compound drawables in place; a drawable goes on the left side.
     * clearCompoundDrawables removes it, and most state changes call that.
     */
    private var startImageDrawable: Drawable? = null
        set(value) {
            field = value
            field?.let {
                binding?.editext?.setCompoundDrawablesWithIntrinsicBounds(
                    startImageDrawable,
                    null,
                    null,
                    null
                )
            }
        }

    val lineHeightErrorTextView: Int?
        get() {
            return binding?.errorTextView?.lineHeight
        }

    /**
     * Reads 0 until the hint view has been laid out.
     */
    val passwordInfoHintHeight: Int?
        get() {
            return binding?.passwordInfoHint?.height
        }

    /**
     * The inflated layout is attached to this view, so calling this again would add a second copy.
     */
    fun initLayout(context: Context?, attrs: AttributeSet? = null) {
        if (context == null) {
            return
        }
        binding = RegisterTextInputLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        if (attrs != null) {
            // Indices into R.styleable.RegisterTextInputLayout
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.RegisterTextInputLayout
            )
            // Each value goes through a property setter, which pushes it into the views just
            // inflated. That is why binding is assigned before this block.
            textError = a.getString(2) ?: ""
            textHint = a.getString(3) ?: ""
            labelText = a.getString(0) ?: ""
            buttonImage = a.getDrawable(4)
            startImageDrawable = a.getDrawable(8)
            // textStyle runs before textInputTypeRegister. For a password field the regular
            // typeface set there replaces any bold style chosen here.
            textStyle = a.getInt(7, 0)
            textInputTypeRegister = a.getInt(6, 2)
            textInputTypeImeOptions = a.getInt(5, 2)
            labelVisibilityValue = a.getInt(1, 0)
            a.recycle()
        }
        binding?.editext?.onFocusChangeListener = this
        // Done runs the same check as losing focus, but focus stays where it is.
        binding?.editext?.onClickKeyboardDoneButton {
            checkFocus(false)
        }
    }

    /**
     * Checks the text on each edit for any EditText this watcher is added to; initLayout registers
     * only the focus listener.
     */
    override fun afterTextChanged(s: Editable?) {
        checkViewState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    fun setRequiredField(isRequired: Boolean) {
        this.isRequired = isRequired
    }

    /**
     * A null message does nothing. Unlike checkViewState failures, this never calls the callback.
     */
    fun bindError(errorMessage: String?) {
        error(errorMessage ?: return)
    }

    /**
     * Like error(), but a null message is ignored instead of falling back to textError.
     */
    fun showError(errorMessage: String?) {
        if (errorMessage == null) {
            return
        }
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
        binding?.errorTextView?.visibility = View.VISIBLE
        binding?.errorTextView?.text = errorMessage
        clearCompoundDrawables()
    }

    /**
     * A null argument shows textError. It also removes the check icon and any left drawable.
     */
    private fun error(errorString: String? = null) {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
        binding?.errorTextView?.visibility = View.VISIBLE
        binding?.errorTextView?.text = errorString ?: textError
        clearCompoundDrawables()
    }

    /**
     * Hides the response icon, but does not reset the error text or the errorCnt colour.
     */
    fun setInitState() {
        clearCompoundDrawables()
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)
        binding?.errorTextView?.visibility = View.GONE
        binding?.responseImg?.visibility = View.GONE
    }

    /**
     * Same display as setSuccess, but without calling the callback.
     */
    fun showSuccess() {
        verifiedImg?.run {
            setBounds(0, 0, dpToPx(12f), dpToPx(12f))
        }
        binding?.editext?.setCompoundDrawables(null, null, verifiedImg, null)
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_success)
        binding?.errorTextView?.visibility = View.GONE
    }

    /**
     * No other method here restores the errorCnt background or the black text colour set below.
     */
    fun showSubmitSuccess(msg: String?) {
        clearCompoundDrawables()
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)

        binding?.errorTextView?.visibility = View.VISIBLE
        binding?.errorCnt?.setBackgroundColor(
            context.resources.getColor(R.color.colorGreenBrightOpacity)
        )

        binding?.errorTextView?.text = msg
        binding?.errorTextView?.setTextColor(context.resources.getColor(R.color.colorBlack))
        binding?.responseImg?.visibility = View.VISIBLE
        binding?.responseImg?.setImageDrawable(
            context.resources.getDrawable(
                R.drawable.ic_won_round_check
            )
        )
    }

    /**
     * Replaces any earlier touch listener; removeTouchListener clears it.
     */
    fun bindTouchListener(openMap: () -> Unit) {
        binding?.editext?.setSafeOnTouchListener { openMap() }
    }

    fun removeTouchListener() {
        binding?.editext?.setOnTouchListener(null)
    }

    private fun clearCompoundDrawables() {
        binding?.editext?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * The default text is used only when no argument is given; showPasswordInfoHint always passes
     * passwordHint.
     */
    private fun setPasswordInfoHint(
        infoHint: String? = context.getString(R.string.register_password_info_hint)
    ) {
        binding?.infoHint?.text = infoHint
    }

    /**
     * passwordHint comes from bindData's additionalInfo; an empty value keeps the hint hidden.
     */
    private fun handlePasswordHint() {
        if (passwordHint.isEmpty()) {
            hidePasswordInfoHint()
        } else {
            showPasswordInfoHint()
        }
    }

    private fun showPasswordInfoHint() {
        binding?.passwordInfoHint?.visibility = View.VISIBLE
        setPasswordInfoHint(passwordHint)
        registerTextInputPasswordHintCallback?.invoke()
    }

    private fun hidePasswordInfoHint() {
        binding?.passwordInfoHint?.visibility = View.GONE
    }

    private fun setSuccess() {
        verifiedImg?.run {
            setBounds(0, 0, dpToPx(12f), dpToPx(12f))
        }
        binding?.editext?.setCompoundDrawables(null, null, verifiedImg, null)
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_success)
        binding?.errorTextView?.visibility = View.GONE
        // The callback gets the field's current text as a String.
        registerTextInputLayoutCallback?.run { this(true, binding?.editext?.text.toString()) }
    }

    /**
     * Same layout as showSubmitSuccess, but with the red container colour and the error icon.
     */
    fun setNonSelectedError(msg: String?) {
        clearCompoundDrawables()
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)

        binding?.errorTextView?.visibility = View.VISIBLE
        binding?.errorCnt?.setBackgroundColor(
            context.resources.getColor(R.color.colorRedLightOpacity)
        )

        binding?.errorTextView?.text = msg
        binding?.errorTextView?.setTextColor(context.resources.getColor(R.color.colorBlack))
        binding?.responseImg?.visibility = View.VISIBLE
        binding?.responseImg?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_error))
    }

    /**
     * updateData is isRequired. The false branch only resets the background and leaves the error
     * line's visibility and text as they were.
     */
    private fun setNeutral(updateData: Boolean) {
        if (updateData) {
            binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
            binding?.errorTextView?.visibility = View.VISIBLE
            binding?.errorTextView?.text = context?.getString(R.string.empty_field)
            registerTextInputLayoutCallback?.run { this(false, null) }
        } else {
            binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)
        }
    }

    private var passwordHint = ""

    /**
     * Runs when the field gains focus. It clears any error or success marks, and password fields
     * also show their hint.
     */
    private fun setCurrentSelected() {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_selected)
        binding?.errorTextView?.visibility = View.GONE
        clearCompoundDrawables()
        if (textInputTypeRegister == FLAG_PASSWORD) {
            handlePasswordHint()
        } else {
            hidePasswordInfoHint()
        }
    }

    /**
     * Called by bindDocumentData after it empties the text, so the field returns to normal instead
     * of showing a state from the old text.
     */
    private fun clearStateAfterSelectingDocumentType() {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_normal)
        binding?.errorTextView?.visibility = View.GONE
        clearCompoundDrawables()
    }

    fun bindListener(registerTextInputLayoutListener: (isSuccess: Boolean, password: String?) -> Unit) {
        registerTextInputLayoutCallback = registerTextInputLayoutListener
    }

    fun bindPasswordHintListener(registerTextInputPasswordHinTListener: () -> Unit) {
        registerTextInputPasswordHintCallback = registerTextInputPasswordHinTListener
    }

    /**
     * Returns the current text of the field.
     */
    fun setPassword(): String {
        return binding?.editext?.text.toString()
    }

    fun bindPassword(value: String?) {
        binding?.editext?.setText(value ?: "")
    }

    /**
     * A non-null value is checked at once and may call the callback; null empties the field
     * without any check.
     */
    fun bindPlainData(value: String?) {
        if (value != null) {
            binding?.editext?.setText(value)
            checkViewState()
        } else {
            binding?.editext?.setText("")
        }
    }

    /**
     * Picks the regex whose key equals the option's sysname, falling back to the "default" key.
     * Example: keys idCard and default with sysname "idCard" select the idCard value. With neither
     * key present, regex becomes null and any filtered text succeeds.
     */
    fun bindDocumentData(
        registerOption: RegisterOptionModel?,
        isRequired: Boolean = true
    ) {
        regex = regexValidation?.find { registerOption?.sysname == it.key }?.value
        regex = if (regex == null) {
            regexValidation?.find { "default" == it.key }?.value
        } else {
            regex
        }
        setRegexByOptionSysName(registerOption?.sysname ?: "")
        // Looks up the same EditText that binding.editext refers to.
        findViewById<AppCompatEditText>(R.id.editext).setText("")
        clearStateAfterSelectingDocumentType()
    }

    fun bindData(
        registerFieldModel: RegisterFieldModel?,
        value: String?,
        isRequired: Boolean = true,
        allowLatin: Boolean = false,
        hardcodedLabel: String? = null
    ) {
        // Replaces label, hint, password hint and error text on every call; a null model blanks
        // them all.
        textHint = registerFieldModel?.hintText ?: ""
        labelText = hardcodedLabel ?: registerFieldModel?.caption ?: ""
        passwordHint = registerFieldModel?.additionalInfo ?: ""
        textError = registerFieldModel?.regexValidationErrorText ?: ""
        regexValidation = registerFieldModel?.regexValidation
        // Null options give false, so the Greek filter is kept. Options without any idCard entry
        // clear that filter. Nothing in bindData turns a cleared filter back on.
        val hasNoIDCard = registerFieldModel?.options?.none {
            it.sysname == "idCard"
        } ?: false
        if (hasNoIDCard) {
            regexGreekChar = null
        }
        // Prefers the first key containing "gr" in any case. Example: keys default and passportGr
        // select the passportGr value, and default is used only when no key contains "gr".
        regex = registerFieldModel?.regexValidation?.find {
            it.key.lowercase(Locale.getDefault()).contains("GR".lowercase(Locale.getDefault()))
        }?.value

        if (allowLatin) {
            regexLatinChar = null
        }
        regex = if (regex == null) {
            registerFieldModel?.regexValidation?.find {
                "default" == it.key
            }?.value
        } else {
            regex
        }
        this.isRequired = isRequired
        // A null value leaves the current text in place. Setting text here does not run
        // checkViewState by itself.
        if (value != null) {
            binding?.editext?.setText(value)
        }
    }

    /**
     * Clears the Greek filter until setRegexByOptionSysName sets it again for idCard.
     */
    fun forceNotAllowOnlyGreek() {
        regexGreekChar = null
    }

    fun bindResetOldPasswordData(
        registerFieldModel: RegisterFieldModel?,
        value: String?,
        isRequired: Boolean = true,
        allowLatin: Boolean = false,
        allowNonGreek: Boolean = false,
        hardcodedLabel: String? = null,
        isOldPasswordMode: Boolean = false
    ) {
        textHint = ""
        labelText = hardcodedLabel ?: registerFieldModel?.caption ?: ""
        textError = registerFieldModel?.regexValidationErrorText ?: ""
        this.isRequired = isRequired
        // The regex is left unchanged here, so any earlier configuration still applies. A current
        // password is held to no character filter.
        if (allowNonGreek || isOldPasswordMode) {
            regexGreekChar = null
        }
        if (isOldPasswordMode) {
            regexLatinChar = null
        }
        if (value != null) {
            binding?.editext?.setText(value)
        }
    }

    /**
     * passport keeps only the Latin filter, idCard only the Greek filter, and any other sysname
     * (including the empty string from a null option) turns both off.
     */
    private fun setRegexByOptionSysName(idValue: String) {
        when (idValue) {
            "passport" -> {
                regexGreekChar = null
                regexLatinChar = "^[A-Za-z0-9\\s!@#\$%^&*()_+=-`~\\-\\\\\\]\\[{}|'\u0384;:/.,?><]*\$"
            }
            "idCard" -> {
                regexLatinChar = null
                regexGreekChar = "^[\u03b1-\u03c9\u0391-\u03a90-9\\s]*\$"
            }
            else -> {
                regexGreekChar = null
                regexLatinChar = null
            }
        }
    }

    /**
     * A null regex returns false; checkViewState pairs this with regex == null so that null still
     * counts as success. The pattern is compiled again on each call.
     */
    private fun isValid(text: String, regex: String?): Boolean {
        return regex?.let { Pattern.compile(it).matcher(text).matches() } ?: false
    }

    private fun isValidLatin(text: String): Boolean {
        return regexLatinChar?.let {
            Pattern.compile(
                it
            ).matcher(text).matches()
        } ?: true
    }

    private fun isValidGreek(text: String): Boolean {
        return regexGreekChar?.let {
            Pattern.compile(
                it
            ).matcher(text).matches()
        } ?: true
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        checkFocus(hasFocus)
    }

    /**
     * Gaining focus shows the selected state. Losing focus checks the text and then hides the
     * password hint.
     */
    private fun checkFocus(hasFocus: Boolean) {
        if (hasFocus) {
            setCurrentSelected()
        } else {
            checkViewState()
            hidePasswordInfoHint()
        }
    }

    /**
     * Checks run in order: empty text, Latin filter, Greek filter, then the pattern; the first
     * failure decides the message. Example: "abc" with both filters and the regex null goes
     * straight to setSuccess, and the callback gets true and "abc".
     */
    private fun checkViewState() {
        val s = binding?.editext?.text.toString()

        if (s == "") {
            setNeutral(isRequired)
        } else if (!isValidLatin(s)) {
            error(context?.getString(R.string.only_latin_chars_allowed))
            registerTextInputLayoutCallback?.run { this(false, null) }
        } else if (!isValidGreek(s)) {
            error(context?.getString(R.string.only_greek_chars_allowed))
            registerTextInputLayoutCallback?.run { this(false, null) }
        } else if (isValid(s, regex) || regex == null) {
            setSuccess()
        } else {
            error()
            registerTextInputLayoutCallback?.run { this(false, null) }
        }
    }

    /**
     * toggleSoftInput switches the keyboard's state, so calling this while the keyboard is open
     * may close it.
     */
    fun showKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                0
            )
    }
}
