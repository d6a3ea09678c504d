/*
 * Turns a TextView into a keypad-fed price field. Each ordinary setText call carries one key, and
 * that key is applied to typedValue rather than shown as is. Digits are appended within a
 * six-digit integer part and a two-digit fraction, the separator key adds a single '.', and the
 * delete key drops the last character. setTextToOverride arms shouldOverride so that the next
 * setText shows its text verbatim. A tap while focused arms shouldDeleteAll so the next key
 * replaces the whole value, and a tap while unfocused is reported to PriceTouchListener.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.Debouncer
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros
import norbevel.novi.sportsbook.utils.listeners.DebounceTextWatcher

class PriceEditText : TextView {

    // region properties

    private var shouldOverride = true
    /**
     * Armed by a click while the view is focused; the next digit, separator or delete key then
     * replaces the whole value instead of editing it, and clears this flag.
     */
    private var shouldDeleteAll = false
    private var MAX_INT_CHARS = 6
    private var MAX_FLOAT_CHARS = 2
    private var touchListener: PriceTouchListener? = null
    private var textWatcher: TextWatcher? = null

    /**
     * When false, setText is ignored while the view is disabled; setTextToOverride sets it from
     * its isInitial argument.
     */
    private var receivesInitialValue = true

    private var debounceListener: Debouncer.OnDebounceListener? = null

    // Used to check if separator (".") was already used or not.
    private var separator = '.'
    // Stores the string representation of the typed price.
    private var typedValue = ""

    /**
     * An empty typedValue reads as 0.0; after setTextToOverride("0", true), typedValue is "0"
     * while the view shows "0.00", so this still returns 0.0.
     */
    val priceValue get() = if (typedValue.isNotEmpty()) typedValue.toDouble() else 0.0
    // endregion

    // region INIT

    constructor(context: Context?) : super(context) {
        setOnClickListener { if (isFocused) shouldDeleteAll = true }
        // Returns the TextView's own touch handling, so the click listener above still runs; only
        // a finger release on an unfocused view notifies touchListener.
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP)
                if (!isFocused) touchListener?.onPriceTouch()
            super.onTouchEvent(event)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener { if (isFocused) shouldDeleteAll = true }
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP)
                if (!isFocused) touchListener?.onPriceTouch()
            super.onTouchEvent(event)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnClickListener { if (isFocused) shouldDeleteAll = true }
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP)
                if (!isFocused) touchListener?.onPriceTouch()
            super.onTouchEvent(event)
        }
    }

    fun setTypeListener(listener: Debouncer.OnDebounceListener) {
        debounceListener = listener
        textWatcher = DebounceTextWatcher(listener)
        removeDebounceListener()
        addTextChangedListener(textWatcher)
    }

    fun setTypeListener(listener: TextWatcher) {
        textWatcher = listener
        removeDebounceListener()
        addTextChangedListener(textWatcher)
    }

    fun setFocusListener(listener: PriceTouchListener) {
        touchListener = listener
    }

    private fun removeDebounceListener() {
        removeTextChangedListener(textWatcher)
    }
    // endregion

    // region Override
    fun setTextToOverride(text: CharSequence, isInitial: Boolean = false) {
        // Trailing zeros are stripped before storing, and a null result from removeTrailingZeros
        // falls back to an empty value.
        typedValue = text.toString().removeTrailingZeros() ?: ""
        shouldOverride = true
        receivesInitialValue = isInitial
        // Both branches reach the overridden setText(text, type) with shouldOverride true, so the
        // text is shown unchanged and the flag is cleared there.
        if (isInitial && typedValue == "0") {
            // Add description to zero.
            setText("0.00")
        } else {
            super.setText(typedValue)
        }
    }
    // endregion

    // region Core Functionality

    override fun setText(text: CharSequence?, type: BufferType?) {
        // A disabled view drops keys unless the last setTextToOverride call marked its value as
        // initial.
        if (!isEnabled && !receivesInitialValue) return
        when {
            shouldOverride -> {
                super.setText(text, type)
                shouldOverride = false
            }
            TextUtils.isEmpty(text) -> {
                super.setText("", type)
            }
            else -> {
                // The submit key changes neither typedValue nor the shown text.
                if (text != context.getString(R.string.keyboard_tag_submit)) {
                    super.setText(getValidValue(text.toString()), type)
                }
            }
        }

    }

    /**
     * Routes the key text to delete, separator or digit handling; each handler updates typedValue,
     * and that result is what gets displayed.
     */
    private fun getValidValue(text: String): String {
        typedValue = when (text) {
            context.getString(R.string.keyboard_tag_delete) -> {
                delete()
            }
            context.getString(R.string.keyboard_tag_separator) -> methodSeparator()
            else -> {
                numeric(text)
            }
        }
        return typedValue
    }

    private fun delete(): String {
        if (shouldDeleteAll) {
            shouldDeleteAll = false
            typedValue = "0.00"
            return typedValue
        } else if (typedValue.isNotEmpty()) {
            // Drops the last character, and a separator left at the end is removed too: "12.5"
            // becomes "12." and then "12". Deleting the only character gives "0.00", and an empty
            // value stays empty.
            var response = typedValue.substring(0, typedValue.length - 1)
            if (response.isEmpty()) {
                response = "0.00"
            } else if (response.last() == separator) {
                response = response.replace(separator.toString(), "")
            }
            typedValue = response
        }
        return typedValue
    }

    private fun numeric(value: String): String {
        if (shouldDeleteAll) {
            typedValue = value
            shouldDeleteAll = false
        } else if (typedValue == "0.00" || (typedValue.firstOrNull() == '0' && !typedValue.contains(separator))) {
            typedValue = value
        } else {
            val response = typedValue + value
            val split = response.split(separator)
            val integerPart = split.first()
            val floatPart = if (split.size > 1) split[1] else ""
            // A key that would exceed six integer or two fraction digits is dropped, so "123.45"
            // plus "6" leaves "123.45".
            if (integerPart.length <= MAX_INT_CHARS && floatPart.length <= MAX_FLOAT_CHARS) {
                typedValue = response
            }
        }
        return typedValue
    }

    private fun methodSeparator(): String {
        if (shouldDeleteAll) {
            shouldDeleteAll = false
            typedValue = 0.toString() + separator
        } else if (!typedValue.contains(separator)) {
            typedValue = (if (typedValue.isEmpty()) "0" else typedValue) + separator
        }
        return typedValue
    }
    // endregion

    // region Interaction Layer
    fun isEnabled(betPriceEnabled: Boolean, isKeyboardOpen: Boolean) {
        // Disabling here makes setText ignore keys unless an initial value is pending.
        isEnabled = betPriceEnabled
        isActivated = isKeyboardOpen
    }

    interface PriceTouchListener {
        fun onPriceTouch()
    }
    // endregion
}
