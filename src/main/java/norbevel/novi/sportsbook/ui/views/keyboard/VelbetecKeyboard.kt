/*
 * A numeric keypad base view: subclasses inflate a layout and call initLayout, which labels the
 * separator key for the default locale and sends every key's click to onClick. onClick passes the
 * key view's tag string to actionEventListener. The delete key works by touch instead: a press
 * posts a Runnable on the Handler that clicks delete every 150 ms until release or cancel, so each
 * repeat also arrives as an onKeyClick.
 */
package norbevel.novi.sportsbook.ui.views.keyboard

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import java.text.DecimalFormatSymbols

abstract class VelbetecKeyboard : ConstraintLayout, View.OnClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Created during construction, so it posts to the Looper of the constructing thread, normally
     * the main thread.
     */
    private val continuousPressHandler = Handler()
    /**
     * Read once per instance from the default locale, e.g. ',' for German and '.' for US English.
     */
    private var separator = DecimalFormatSymbols.getInstance().decimalSeparator
    private var deleteKey: CardView? = null


    interface OnActionEvents {
        fun onDeleteAll(showHint: Boolean)
        fun onKeyClick(value: String)
    }

    abstract fun getLayout(): Int

    var actionEventListener: OnActionEvents? = null

    // Keeps clicking the delete key while it is held down
    private val continuousDelete: Runnable = object : Runnable {
        // Runs at once on press, then every 150 ms: holding for 500 ms deletes at 0, 150, 300 and
        // 450 ms, four clicks in all.
        override fun run() {
            deleteKey?.performClick()
            continuousPressHandler.postDelayed(this, 150)
        }
    }


    fun initLayout(view: View) {
        // This lookup and the ten digit-key lookups below have no safe call, so every inflated
        // layout must contain these ids or a NullPointerException is thrown; the keys after them
        // may be absent.
        view.findViewById<TextView>(R.id.keyboard_separator_value).text = separator.toString()

        view.findViewById<CardView>(R.id.keyboard_number_one).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_two).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_three).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_four).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_five).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_six).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_seven).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_eight).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_nine).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_zero).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_submit)?.setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_separator)?.setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyBoardNumberPlusFive)?.setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyBoardNumberPlusTen)?.setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyBoardNumberPlusTwenty)?.setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyBoardNumberPlusFifty)?.setOnClickListener(this)

        this.deleteKey = view.findViewById<CardView>(R.id.keyboard_delete)
        this.deleteKey?.setOnClickListener(this)

        // Returning true for every action consumes the touch, so the view's own click and
        // pressed-state handling never run. Pressed state is set here by hand, and deletes come
        // only from continuousDelete.
        this.deleteKey?.setOnTouchListener(OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.deleteKey?.isPressed = true
                    continuousPressHandler.post(continuousDelete)
                    return@OnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    this.deleteKey?.isPressed = false
                    // A null token clears every pending callback on this handler, which only ever
                    // holds continuousDelete.
                    continuousPressHandler.removeCallbacksAndMessages(null)
                    return@OnTouchListener true
                }
                MotionEvent.ACTION_CANCEL -> {
                    this.deleteKey?.isPressed = false
                    continuousPressHandler.removeCallbacksAndMessages(null)
                    return@OnTouchListener true
                }
                else -> return@OnTouchListener true
            }
        })
    }

    override fun onClick(v: View?) {
        // The tag set in the layout serves as the key's value; a key with no tag sends the string
        // "null".
        actionEventListener?.onKeyClick(v?.tag.toString())
    }
}
