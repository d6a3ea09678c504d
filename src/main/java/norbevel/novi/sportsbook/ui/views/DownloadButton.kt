/*
 * Download button that switches among idle, downloading and finished looks by showing the label,
 * the progress bar or the done icon and by recoloring the card. Assigning state runs the matching
 * private method. Progress only feeds the bar, which is visible only while DOWNLOADING. Clicks go
 * to the inner card, so the enabled flag that each state sets decides whether taps register.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R

class DownloadButton @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0) : FrameLayout(context, attrs,defStyleAttr) {

    /**
     * Written to the bar in any state; ProgressBar clamps values outside its range.
     */
    var progress : Int = 0
        set(value) {
            field = value
            findViewById<ProgressBar>(R.id.downloadViewPrg).setProgress(progress)
        }

    /**
     * The default IDLE is not applied in init, so the layout's own XML values show until state is
     * first assigned.
     */
    var state : DownloadButtonState = DownloadButtonState.IDLE
        set(value) {
            field = value
            when(field){
                DownloadButtonState.IDLE -> setIdleState()
                DownloadButtonState.DOWNLOADING -> setDownloadingState()
                DownloadButtonState.FINISHED -> setFinishedState()
            }
        }

    init {

        LayoutInflater.from(getContext()).inflate(R.layout.view_download_button,this,true)

    }

    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<CardView>(R.id.downloadViewRoot).setOnClickListener(l)
    }

    private fun setIdleState(){
        findViewById<CardView>(R.id.downloadViewRoot).isEnabled = true
        findViewById<CardView>(R.id.downloadViewRoot).setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorDeepPink))
        findViewById<TextView>(R.id.downloadViewTxt).visibility = View.VISIBLE

        findViewById<ProgressBar>(R.id.downloadViewPrg).visibility = View.GONE

        findViewById<ImageView>(R.id.downloadViewImgDone).visibility = View.GONE
    }

    /**
     * No card color is set here, so the card keeps the color of the previous state, pink when
     * coming from IDLE.
     */
    private fun setDownloadingState(){
        // Disabling the card blocks clicks while the download runs.
        findViewById<CardView>(R.id.downloadViewRoot).isEnabled = false

        findViewById<TextView>(R.id.downloadViewTxt).visibility = View.GONE

        findViewById<ProgressBar>(R.id.downloadViewPrg).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.downloadViewImgDone).visibility = View.GONE
    }

    /**
     * The card stays disabled, so the button takes no further taps until state is set back to
     * IDLE.
     */
    private fun setFinishedState(){
        findViewById<CardView>(R.id.downloadViewRoot).isEnabled = false
        findViewById<CardView>(R.id.downloadViewRoot).setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPetrolBright))

        findViewById<TextView>(R.id.downloadViewTxt).visibility = View.GONE

        findViewById<ProgressBar>(R.id.downloadViewPrg).visibility = View.GONE

        findViewById<ImageView>(R.id.downloadViewImgDone).visibility = View.VISIBLE
    }

    enum class DownloadButtonState { IDLE, DOWNLOADING, FINISHED }
}
