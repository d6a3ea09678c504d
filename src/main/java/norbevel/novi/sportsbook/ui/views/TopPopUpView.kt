/*
 * Displays a top banner with a title, an optional divider and an optional arrow that expands extra
 * info text, and hides the banner after a delay. setTopPopUpModel configures the text, divider,
 * click handler and arrow from a TopPopUpModel. show then makes the root visible and starts a
 * countdown whose finish calls hide. The arrow's click handler toggles the isExpanded flag to
 * switch between expanding and collapsing.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

class TopPopUpView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val rootLayoutView: ConstraintLayout
    private val infoTextView: TextView
    private val arrowImageView: ImageView
    private val dividerImageView: View
    private val infoText: TextView
    /**
     * Each call to show replaces this reference with a new timer. An earlier timer keeps counting
     * and calls hide when it finishes.
     */
    private var countDownTimer: WeakReference<CountDownTimer?>? = null
    private var isExpanded: Boolean = false
    private var topPopUpModel = TopPopUpModel()
    /**
     * Defaults to 5000 ms and is replaced by the model's value in setTopPopUpModel, so the model
     * must be set before show for its duration to apply.
     */
    private var displayTimeInMillis: Long = 5000

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_top_popup, this, true)

        rootLayoutView = view.findViewById(R.id.rootLayout)
        infoTextView = view.findViewById(R.id.infoTextView)
        arrowImageView = view.findViewById(R.id.arrowImageView)
        dividerImageView = view.findViewById(R.id.dividerImageView)
        infoText = view.findViewById(R.id.infoText)

        // At this point the model is the default one, so the arrow and divider start visible only
        // if its default flags are true. A null flag counts as false.
        arrowImageView.visibility = if (topPopUpModel.hasArrowImage == true) VISIBLE else GONE
        dividerImageView.visibility = if (topPopUpModel.hasDividerView == true) VISIBLE else GONE

    }

    fun show(){
        rootLayoutView.visibility = VISIBLE
        // With a one-second tick and a 5000 ms duration, onTick does nothing and onFinish fires
        // about five seconds after start, calling hide.
        countDownTimer = WeakReference(object : CountDownTimer(displayTimeInMillis, 1000){

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                hide()
            }

        })

        countDownTimer?.get()?.start()
    }

    fun hide(){
        rootLayoutView.visibility = GONE
    }

    fun setTopPopUpModel(topPopUpModel: TopPopUpModel) {
        this.topPopUpModel = topPopUpModel
        // A null duration falls back to 5000 ms; for example, null gives 5000 and 3000 gives 3000.
        this.displayTimeInMillis = topPopUpModel.displayTimeInMillis ?: 5000

        updateInfoText()
        showDivider()

        val clickHandler = topPopUpModel.clickHandler
        // Without a handler, no listener is attached here, so one set by an earlier model stays in
        // place.
        if(clickHandler != null) {
            rootLayoutView.setSafeOnClickListener {
                clickHandler.invoke()
            }
        }

        isExpandable(topPopUpModel)
    }

    private fun isExpandable(topPopUpModel: TopPopUpModel){
        if(topPopUpModel.hasArrowImage == true){
            arrowImageView.visibility = VISIBLE
            arrowImageView.setSafeOnClickListener {
                if(!isExpanded){
                    arrowImageView.semiRotateCounterClockWise()
                        .duration(800)
                        .interpolate(BounceInterpolator())
                        .start()

                    infoText.visibility = VISIBLE
                    infoText.text = topPopUpModel.infoText
                    isExpanded = true
                } else if(isExpanded){
                    arrowImageView.semiRotateClockWise()
                        .duration(800)
                        .interpolate(BounceInterpolator())
                        .start()

                    infoText.visibility = GONE
                    isExpanded = false
                }
            }
        }
    }

    private fun updateInfoText() {
        // The spannable takes priority over the plain title whenever it is non-null.
        if (topPopUpModel.infoTextSpannable == null) {
            infoTextView.text = topPopUpModel.infoTitle
        } else {
            infoTextView.text = topPopUpModel.infoTextSpannable
        }

        if(topPopUpModel.hasArrowImage == true){
            infoTextView.setTypeface(null, Typeface.BOLD)
        }
    }

    private fun showDivider(){
        if(topPopUpModel.hasDividerView == true){
            dividerImageView.visibility = VISIBLE
        }
    }

}
