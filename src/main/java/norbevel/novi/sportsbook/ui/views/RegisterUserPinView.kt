/*
 * A four-box PIN entry widget. Each single-character EditText moves focus to the next box when it
 * gets a character, and a character in the fourth box completes the PIN. Text watchers, the
 * delete-key listener and the touch listener all work through provideFocus and the focus helpers,
 * so taps and deletes land on the last filled box. Callers must call bindListener first to set the
 * callback and the completed and incomplete icons. Completion reports (true, the four characters
 * joined, autoCompleteCode), and an empty or unfocused fourth box reports (false, null, false).
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R

class RegisterUserPinView : ConstraintLayout, View.OnKeyListener, View.OnTouchListener {

    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initLayout(context, attrs)
    }

    /**
     * Receives (isValid, pin, autoCompleteCode). It stays null until bindListener runs, so any
     * completion before then changes only the boxes and icons and nothing is reported.
     */
    private var userPinCallback: ((Boolean, String?, Boolean) -> Unit)? = null
    /**
     * Drawable resource ids chosen by bindListener; while they are null, icon updates are skipped.
     */
    private var verificationImageCompleted: Int? = null
    private var verificationImageIncomplete: Int? = null
    /**
     * Set by bindData and passed into the next completion report only, because
     * updatePinViewCompleted resets it afterwards.
     */
    private var autoCompleteCode = false

    private fun initLayout(context: Context?, attrs: AttributeSet?) {
        // Without a context nothing is inflated and no listeners are attached.
        context ?: return

        LayoutInflater.from(context)
            .inflate(R.layout.register_user_pin_view_layout, this, true)

        // Must run after inflation because it looks up the four child boxes by id.
        initListeners()
    }

    fun bindListener(
        userPinCallback: (
            isValid: Boolean,
            text: String?,
            autoCompleteCode: Boolean
        ) -> Unit, isMobileVerification: Boolean
    ) {
        this.userPinCallback = userPinCallback
        // Mobile verification selects the PIN icons and any other case selects the email icons;
        // either way the incomplete icon is shown at once.
        if (isMobileVerification) {
            verificationImageCompleted = R.drawable.ic_pin_completed
            verificationImageIncomplete = R.drawable.ic_pin_not_complete
        } else {
            verificationImageCompleted = R.drawable.email_verification_completed
            verificationImageIncomplete = R.drawable.email_verification_incomplete

        }
        verificationImageIncomplete?.let {
            findViewById<ImageView>(R.id.imageViewPin).setImageResource(it)
        }
    }

    private fun initListeners() {
        setPinViewTextWatcher(findViewById(R.id.editTextFirstNumber))
        setPinViewTextWatcher(findViewById(R.id.editTextSecondNumber))
        setPinViewTextWatcher(findViewById(R.id.editTextThirdNumber))
        setPinViewTextWatcher(findViewById(R.id.editTextFourthNumber))

        findViewById<EditText>(R.id.editTextFirstNumber).setOnKeyListener(this)
        findViewById<EditText>(R.id.editTextSecondNumber).setOnKeyListener(this)
        findViewById<EditText>(R.id.editTextThirdNumber).setOnKeyListener(this)
        findViewById<EditText>(R.id.editTextFourthNumber).setOnKeyListener(this)

        findViewById<EditText>(R.id.editTextFirstNumber).setOnTouchListener(this)
        findViewById<EditText>(R.id.editTextSecondNumber).setOnTouchListener(this)
        findViewById<EditText>(R.id.editTextThirdNumber).setOnTouchListener(this)
        findViewById<EditText>(R.id.editTextFourthNumber).setOnTouchListener(this)
    }

    /**
     * Passes the box's whole current text to validate on every change; the other two callbacks do
     * nothing.
     */
    abstract class PinViewTextWatcher(private val editText: EditText) : TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            validate(editText, editText.text.toString())
        }

        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        abstract fun validate(editText: EditText, text: String)
    }

    private fun setPinViewTextWatcher(editTextParam: EditText) {
        editTextParam.addTextChangedListener(object : PinViewTextWatcher(editTextParam) {
            override fun validate(editText: EditText, text: String) {

                // Unfocused boxes never advance focus, so setText on a box that is not focused is
                // ignored here. An empty or unfocused fourth box reports incomplete, for example
                // when its last digit is deleted or when bindData fills it while another box has
                // focus.
                if (!editText.hasFocus() || text == "") {

                    if (editText.id == R.id.editTextFourthNumber) {
                        updatePinViewInCompleted()
                    }

                    return
                }

                // Exactly one character moves focus to the next box, and on the fourth box it
                // completes the PIN; any other length does nothing.
                when (editText.id) {
                    R.id.editTextFirstNumber -> {
                        if (text.length == 1) {
                            focusSecondEdiText()
                        }
                    }
                    R.id.editTextSecondNumber -> {
                        if (text.length == 1) {
                            focusThirdEdiText()
                        }
                    }
                    R.id.editTextThirdNumber -> {
                        if (text.length == 1) {
                            focusFourthEdiText()
                        }
                    }
                    R.id.editTextFourthNumber -> {
                        if (text.length == 1) {
                            updatePinViewCompleted()
                        }
                    }
                    else -> {

                    }
                }
            }
        })

    }

    /**
     * Focuses the last filled box, or the first box if none is filled, and with shouldDelete also
     * clears that box. Example: boxes 1,2,empty,empty and a delete press focus and clear the
     * second box, leaving 1,empty,empty,empty. Without shouldDelete the focused box's text is set
     * back to itself.
     */
    private fun provideFocus(shouldDelete: Boolean = false) {

        if (findViewById<EditText>(R.id.editTextFirstNumber).text.isEmpty()) {
            focusFirstEdiText()
            return
        }

        if (findViewById<EditText>(R.id.editTextSecondNumber).text.isEmpty()) {
            focusFirstEdiText()
            if (shouldDelete) {
                findViewById<EditText>(R.id.editTextFirstNumber).setText("")
            } else {
                findViewById<EditText>(R.id.editTextFirstNumber).setText(
                    findViewById<EditText>(R.id.editTextFirstNumber).text
                )
            }
            return
        }

        if (findViewById<EditText>(R.id.editTextThirdNumber).text.isEmpty()) {
            focusSecondEdiText()
            if (shouldDelete) {
                findViewById<EditText>(R.id.editTextSecondNumber).setText("")
            } else {
                findViewById<EditText>(R.id.editTextSecondNumber).setText(
                    findViewById<EditText>(R.id.editTextSecondNumber).text
                )
            }
            return
        }

        if (findViewById<EditText>(R.id.editTextFourthNumber).text.isEmpty()) {
            focusThirdEdiText()
            if (shouldDelete) {
                findViewById<EditText>(R.id.editTextThirdNumber).setText("")
            } else {
                findViewById<EditText>(R.id.editTextThirdNumber).setText(
                    findViewById<EditText>(R.id.editTextThirdNumber).text
                )
            }

            return
        }

        // All four boxes are filled: delete clears the fourth box without moving focus, and a
        // touch focuses the fourth box.
        if (shouldDelete) {
            findViewById<EditText>(R.id.editTextFourthNumber).setText("")
        } else {
            focusFourthEdiText()
        }
    }

    private fun focusFirstEdiText() {
        findViewById<EditText>(R.id.editTextFirstNumber).requestFocus()
    }

    /**
     * Shows the completed icon, hides the keyboard and reports the four boxes joined in order, so
     * 1,2,3,4 gives 1234.
     */
    fun updatePinViewCompleted() {
        verificationImageCompleted?.let {
            findViewById<ImageView>(R.id.imageViewPin).setImageResource(it)
        }

        hideKeyboard()

        val pin = String.format(
            "%s%s%s%s",
            findViewById<EditText>(R.id.editTextFirstNumber).text.toString(),
            findViewById<EditText>(R.id.editTextSecondNumber).text.toString(),
            findViewById<EditText>(R.id.editTextThirdNumber).text.toString(),
            findViewById<EditText>(R.id.editTextFourthNumber).text.toString()
        )

        this.userPinCallback?.invoke(true, pin, autoCompleteCode)

        // Resetting here limits the flag set by bindData to this single report.
        autoCompleteCode = false
    }

    fun updatePinViewInCompleted() {
        verificationImageIncomplete?.let {
            findViewById<ImageView>(R.id.imageViewPin).setImageResource(it)
        }

        this.userPinCallback?.invoke(false, null, false)
    }

    fun focusFourthEdiText() {
        findViewById<EditText>(R.id.editTextFourthNumber).requestFocus()
    }

    fun focusThirdEdiText() {
        findViewById<EditText>(R.id.editTextThirdNumber).requestFocus()
    }

    fun focusSecondEdiText() {
        findViewById<EditText>(R.id.editTextSecondNumber).requestFocus()
    }

    private fun hideKeyboard() {
        // Hides the soft keyboard for the window this view is attached to.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(this.windowToken, 0)

    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

    }

    /**
     * Acts only on ACTION_DOWN of the delete key, so one press moves focus and clears a box once.
     * Returning false leaves the event to the box's normal key handling.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                provideFocus(shouldDelete = true)
            }
        }
        return false
    }

    /**
     * Returning true consumes every touch, so the tapped box does not take focus itself. On
     * ACTION_DOWN provideFocus picks the box and the soft keyboard is forced open.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            provideFocus(shouldDelete = false)
            showKeyboard()
        }
        return true
    }

    /**
     * The pin needs at least four characters: a shorter pin throws, and characters from index 4 on
     * are ignored. Because the watchers skip unfocused boxes, the completion call at the end is
     * what reports the filled PIN.
     */
    fun bindData(pin: String, autoCompleteCode: Boolean = false) {
        this.autoCompleteCode = autoCompleteCode

        findViewById<EditText>(R.id.editTextFirstNumber).setText(pin[0].toString())
        findViewById<EditText>(R.id.editTextSecondNumber).setText(pin[1].toString())
        findViewById<EditText>(R.id.editTextThirdNumber).setText(pin[2].toString())
        findViewById<EditText>(R.id.editTextFourthNumber).setText(pin[3].toString())

        updatePinViewCompleted()
    }
}
