/*
 * Wraps a Button and a ProgressBar, inflated from one layout into this frame, into a button that
 * can switch to a loading look. Public properties push their values straight into the inner
 * button. Attributes read from XML go through the same setters, so they have to run after the
 * inner views are found. Setting isLoading calls doForState, which disables the button, shows the
 * spinner and blanks the label (or reverses all three), then records the matching State. Clicks on
 * the inner button are forwarded to loadingClickListener.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.R

class LoadingButton : FrameLayout {

    private var progressBar: ProgressBar? = null
    var internalButton: Button? = null

    var loadingClickListener: ((View) -> Unit)? = null

    var text: String = ""
        set(value) {
            field = value
            internalButton?.text = value
        }

    var allCaps: Boolean = false
        set(value) {
            field = value
            internalButton?.isAllCaps = value
        }

    /**
     * Holds a color resource id, not a color. The setter resolves it to a tint list and
     * dereferences internalButton with !!, so the button must already exist when this is set.
     */
    var btnBackgroundColor: Int = R.color.betBackgroundPreLiveNormal
        set(value) {
            field = value
            ViewCompat.setBackgroundTintList(internalButton!!, ContextCompat.getColorStateList(context, value))
        }

    /**
     * Only the isLoading setter assigns this, so it mirrors the last value written there.
     */
    var state: State = State.IDLE
        private set

    var isLoading: Boolean = false
        set(value) {
            if (value) {
                doForState(true)
                state = State.LOADING
            } else {
                doForState(false)
                state = State.IDLE
            }
        }

    var disable: Boolean = false
        set(value) {
            internalButton?.isEnabled = !value
        }

    var btnTextColor: Int = R.color.listGamePreLiveTextColor
        set(value) {
            field = value
            internalButton?.setTextColor(ContextCompat.getColor(context, value))
        }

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

    private fun initLayout(context: Context, attrs: AttributeSet? = null) {
        val layout: View = inflate(context, R.layout.view_loading_button, this)
        internalButton = layout.findViewById(R.id.loading_btn_button)
        progressBar = layout.findViewById(R.id.loading_btn_progress)

        // Runs after both findViewById calls so the setters below reach the inner button. With no
        // attributes, as from the one-argument constructor, the field defaults stay and the button
        // keeps its layout values.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.LoadingButton)

            // indices into R.styleable.LoadingButton
            text = a.getString(3) ?: ""
            allCaps = a.getBoolean(0, false)
            btnBackgroundColor = a.getResourceId(1, R.color.betBackgroundPreLiveNormal)
            btnTextColor = a.getResourceId(2, R.color.listGamePreLiveTextColor)
            a.recycle()
        }

        internalButton?.setOnClickListener {
            loadingClickListener?.invoke(it)
        }

    }

    /**
     * Restyles the inner button with a drawable background and clears the tint set through
     * btnBackgroundColor so the drawable shows its own colors. It also stretches the button to the
     * frame's width. Only the views change, not the stored properties.
     */
    fun updateLoadingBtnForNovileague() {
        internalButton?.setBackgroundResource(R.drawable.deposit_btn_background)
        ViewCompat.setBackgroundTintList(internalButton!!, null)
        internalButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_toolbar))
        internalButton?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        internalButton?.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
        internalButton?.typeface = ResourcesCompat.getFont(context, R.font.open_sans_bold);
        progressBar?.setPadding(10,10,10,10)
    }

    /**
     * The label is blanked on the button but kept in the text field, so leaving the loading look
     * restores it.
     */
    private fun doForState(loading: Boolean) {
        if (loading) {
            internalButton?.isEnabled = false
            progressBar?.visibility = View.VISIBLE
            internalButton?.text = ""
        } else {
            internalButton?.isEnabled = true
            progressBar?.visibility = View.GONE
            internalButton?.text = text
        }
    }

    enum class State {
        IDLE, LOADING
    }
}
