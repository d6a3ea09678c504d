/*
 * Wraps an inflated layout of an edit text, an input container and an error label, and switches
 * the container between normal, selected, success, error and empty-field looks. Focus changes on
 * the edit text drive these states: gaining focus shows the selected look, and losing it shows the
 * empty-field error if the text is blank. XML attributes supply a default error message and a bold
 * or normal text style when the view is inflated. Callers can also set success, error or the
 * initial state directly.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.LimitViewBinding
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnTouchListener

class LimitView : ConstraintLayout,
    View.OnFocusChangeListener,
    TextWatcher {

    /**
     * Secondary constructor bodies run after all property initializers, so binding is not reset to
     * null after initLayout inflates it.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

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

    var binding: LimitViewBinding? = null
    var textError: String = ""

    /**
     * Loaded once per view and reused; setSuccess sets its bounds on each call.
     */
    private val verifiedImg = ContextCompat.getDrawable(context, R.drawable.ic_check_verified)

    fun initLayout(context: Context?, attrs: AttributeSet? = null) {
        if (context == null) return
        val layoutInflater = LayoutInflater.from(context)
        binding = LimitViewBinding.inflate(layoutInflater, this, true)

        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RegisterTextInputLayout)

            typedArray.apply {

                // A missing attribute becomes an empty string; setError shows it only when given a
                // null message.
                textError = getString(R.styleable.RegisterTextInputLayout_textError) ?: ""

                // Attribute index 7 of the RegisterTextInputLayout styleable
                textStyle = getInt(
                    7,
                    0
                )

                // Releases the typed array, so every read must come before this call.
                recycle()
            }
        }

        // Makes onFocusChange, and so checkFocus, the main driver of the view's state.
        binding?.editext?.onFocusChangeListener = this
    }

    /**
     * Applies the style as soon as it is set; any value other than Typeface.BOLD, for example
     * BOLD_ITALIC (3), falls back to NORMAL.
     */
    var textStyle: Int = 0
        set(value) {
            field = value
            if (value == Typeface.BOLD) {
                binding?.editext?.setTypeface(binding?.editext?.typeface, Typeface.BOLD)
            } else {
                binding?.editext?.setTypeface(binding?.editext?.typeface, Typeface.NORMAL)
            }
        }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        checkViewState()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * A null message is ignored and the current state stays, so the textError fallback in setError
     * is never used from here.
     */
    fun bindError(errorMessage: String?) {
        errorMessage ?: return
        setError(errorString = errorMessage)
    }

    /**
     * Replaces any earlier touch handler; removeTouchListener clears it again.
     */
    fun bindTouchListener(openMap: () -> Unit) {
        binding?.editext?.setSafeOnTouchListener {
            openMap()
        }
    }

    fun removeTouchListener() {
        binding?.editext?.setOnTouchListener(null)
    }

    private fun clearCompoundDrawables() {
        binding?.editext?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Clears the compound drawables so a success check mark is not shown together with an error.
     */
    private fun setError(errorString: String? = null) {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
        binding?.errorTextView?.visibility = View.VISIBLE
        binding?.errorTextView?.text = errorString ?: textError

        clearCompoundDrawables()
    }

    fun setSuccess() {
        // setCompoundDrawables draws with the drawable's own bounds, so a 12dp square is converted
        // to pixels first.
        verifiedImg?.setBounds(0, 0, dpToPx(12f), dpToPx(12f))

        binding?.editext?.setCompoundDrawables(null, null, verifiedImg, null)

        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_success)
        binding?.errorTextView?.visibility = View.GONE
    }

    fun seEmptyState() {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_error)
        binding?.errorTextView?.visibility = View.VISIBLE
        binding?.errorTextView?.text = context?.getString(R.string.empty_field)
        clearCompoundDrawables()
    }

    /**
     * Also clears the error text, so an old message does not come back when the label is shown
     * again.
     */
    fun setInitState() {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_limits_normal)
        binding?.errorTextView?.visibility = View.GONE
        binding?.errorTextView?.text = ""
        clearCompoundDrawables()
    }

    fun setCurrentSelected() {
        binding?.inputLayout?.setBackgroundResource(R.drawable.shape_registration_selected)
        binding?.errorTextView?.visibility = View.GONE
        clearCompoundDrawables()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        checkFocus(hasFocus)
    }

    fun checkFocus(hasFocus: Boolean) {
        if (hasFocus) {
            setCurrentSelected()
        } else {
            checkViewState()
        }
    }

    /**
     * Handles only blank text; other text keeps the current look, such as the selected background
     * after focus is lost. With a null binding the template gives "null", which is not empty, so
     * nothing changes.
     */
    private fun checkViewState() {
        if ("${binding?.editext?.text}".isEmpty()) {
            seEmptyState()
        }
    }
}
