/*
 * A registration input for a whole-number limit that shows a label, hint, error text and a check
 * icon, and colours its input frame by state. Initial text settings come from XML attributes in
 * initLayout or from a RegisterFieldModel in bindData. Gaining focus marks the field selected.
 * Losing focus, or a call to onTextChanged, runs checkViewState, which checks in turn for empty
 * text, a positive integer, and then the field's regex. Each check picks one of the state methods
 * that set the background, error text and icon.
 */
package norbevel.novi.sportsbook.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnTouchListener
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.register_limit_view.view.*
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel

class RegisterLimitView : ConstraintLayout, View.OnFocusChangeListener, TextWatcher {

	/**
	 * Loaded once per view; setSuccess gives it explicit bounds before attaching it.
	 */
	private val verifiedImg = ContextCompat.getDrawable(context, R.drawable.ic_check_verified)
	/**
	 * Accepts only positive whole numbers without a leading zero, such as "150" but not "012" or
	 * "0". bindData can set it to null, which turns the integer check off, and nothing shown sets
	 * it back.
	 */
	private var regexIntChar: String? = "[1-9][0-9]*$"
	private var labelText = ""
	private var textStyle = 0
	private var textHint = ""
	private var textError = ""
	private var regex: String? = null
	private var isRequired = false
	private var regexValidation: List<RegexValidation>? = null

	/**
	 * The !! throws on a null context before initLayout runs, so initLayout's own null check never
	 * triggers from these constructors.
	 */
	constructor(context: Context?) : super(context!!) {
		this.initLayout(context)
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
		this.initLayout(context, attrs)
	}

	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
		this.initLayout(context, attrs)
	}

	private fun setLabelText(value: String) = run {
		this.labelText = value
		this.findViewById<TextView>(R.id.label).text = this.labelText
	}

	fun getTextStyle() = this.textStyle

	/**
	 * Only the value 1 gives bold; every other value, including the default 0, gives normal.
	 */
	fun setTextStyle(value: Int) {
		this.textStyle = value
		if (this.textStyle == 1) {
			this.editext.setTypeface(this.editext.typeface, BOLD)
		} else {
			this.editext.setTypeface(this.editext.typeface, NORMAL)
		}
	}

	private fun setTextHint(value: String) = run {
		this.textHint = value
		this.editext.hint = this.textHint
	}

	fun getTextError(): String = this.textError
	fun setTextError(textError: String) {
		this.textError = textError
	}

	@SuppressLint("InflateParams")
	fun initLayout(context: Context?, attrs: AttributeSet? = null) {
		if (context == null) return
		LayoutInflater.from(context).inflate(R.layout.register_limit_view, this, true)
		attrs?.let {
			// Indexes 3 and 7 below are read as raw numbers rather than through named styleable
			// constants.
			val attrArray = context.obtainStyledAttributes((attrs), R.styleable.RegisterTextInputLayout)
			this.textError = attrArray.getString(R.styleable.RegisterTextInputLayout_textError).orEmpty()
			this.setTextHint(attrArray.getString(3).orEmpty())
			this.setLabelText(attrArray.getString(R.styleable.RegisterTextInputLayout_labelText).orEmpty())
			this.setTextStyle(attrArray.getInt(7, 0))
			// The typed array must be recycled after reading; every value is copied into fields
			// first.
			attrArray.recycle()
		}
		this.editext.setOnFocusChangeListener(this)
	}

	override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
		this.checkViewState()
	}

	fun bindError(errorMessage: String?) {
		errorMessage?.let { this.setError(it) }
	}

	@SuppressLint("ClickableViewAccessibility")
	fun bindTouchListener(openMap: () -> Unit) {
		editext.setSafeOnTouchListener { openMap() }
	}

	fun removeTouchListener() {
		editext.setOnTouchListener(null)
	}

	private fun clearCompoundDrawables() {
		this.editext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
	}

	/**
	 * With no argument, the message falls back to textError, which holds the model's regex error
	 * text after bindData.
	 */
	private fun setError(errorString: String? = null) {
		this.inputLayout.setBackgroundResource(R.drawable.shape_registration_error)
		this.errorTextView.visibility = VISIBLE
		this.errorTextView.text = errorString ?: this.textError
		this.clearCompoundDrawables()
	}

	fun setSuccess() {
		// setCompoundDrawables draws nothing unless bounds are set, so the icon is sized here to a
		// 12dp square.
		this.verifiedImg?.setBounds(0, 0, dpToPx(12f), dpToPx(12f))
		this.editext.setCompoundDrawables(null, null, this.verifiedImg, null)
		this.inputLayout.setBackgroundResource(R.drawable.shape_registration_success)
		this.errorTextView.visibility = GONE
	}

	fun seEmptyState() {
		this.inputLayout.setBackgroundResource(R.drawable.shape_registration_error)
		this.errorTextView.visibility = VISIBLE
		this.errorTextView.text = this.context?.getString(R.string.empty_field)
		this.clearCompoundDrawables()
	}

	fun setInitState() {
		this.inputLayout.setBackgroundResource(R.drawable.shape_registration_normal)
		this.errorTextView.visibility = GONE
		this.errorTextView.text = ""
		this.clearCompoundDrawables()
	}

	fun setCurrentSelected() {
		this.inputLayout.setBackgroundResource(R.drawable.shape_registration_selected)
		this.errorTextView.visibility = GONE
		this.clearCompoundDrawables()
	}

	/**
	 * A null model clears the hint, label and error text to empty strings and leaves regex null,
	 * so later validation stops after the integer check.
	 */
	fun bindData(registerFieldModel: RegisterFieldModel?, value: String?, required: Boolean = true, allowNonLatin: Boolean = false) {
		registerFieldModel?.hintText.orEmpty().let { this.setTextHint(it) }
		registerFieldModel?.caption.orEmpty().let { this.setLabelText(it) }
		this.textError = registerFieldModel?.regexValidationErrorText.orEmpty()
		this.regexValidation = registerFieldModel?.regexValidation
		// A validation whose key contains "gr" in any letter case takes priority. If there is
		// none, the entry keyed exactly "default" is used.
		this.regex = registerFieldModel
			?.regexValidation
			?.firstOrNull { it.key.lowercase().contains("gr") }
			?.value
		if (allowNonLatin) {
			regexIntChar = null
		}
		if (this.regex == null) {
			this.regex = registerFieldModel
				?.regexValidation
				?.firstOrNull { it.key == "default" }
				?.value
		}
		this.isRequired = required
		// A null value leaves the current text unchanged.
		value?.let { this.editext.setText(it) }
	}

	private fun isValid(text: String, regex: String?): Boolean {
		// A null regex counts as invalid here, but checkViewState also requires a non-null regex
		// before it reports an error.
		regex ?: return false
		val pattern = Pattern.compile(regex)
		val matcher = pattern.matcher(text)
		return matcher.matches()
	}

	private fun isValidInt(text: String): Boolean {
		val regexIntChar = regexIntChar ?: return true
		val pattern = Pattern.compile(regexIntChar)
		val matcher = pattern.matcher(text)
		return matcher.matches()
	}

	// TextWatcher
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		// do nothing
	}

	override fun afterTextChanged(s: Editable?) {
		// do nothing
	}

	// OnFocusChangeListener
	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		this.checkFocus(hasFocus)
	}

	private fun checkFocus(hasFocus: Boolean) {
		if (hasFocus) this.setCurrentSelected() else this.checkViewState()
	}

	/**
	 * The checks run in order and the first failure wins. For example, "" shows empty_field, "012"
	 * shows only_integers_allowed, and "150" reaches the regex check. With no regex, "150" goes
	 * straight to success.
	 */
	private fun checkViewState() {
		val value = editext.text.toString()
		if (value.isEmpty()) {
			this.setError(this.context.getString(R.string.empty_field))
			return
		}
		val int = isValidInt(value)
		if (!int) {
			this.setError(this.context?.getString(R.string.only_integers_allowed))
			return
		}
		if (!isValid(value, regex) && regex != null) {
			this.setError()
		} else {
			this.setSuccess()
		}
	}

}
