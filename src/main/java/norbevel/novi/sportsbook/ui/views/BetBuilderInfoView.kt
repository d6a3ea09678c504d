/*
 * Shows an information panel about the bet builder on top of an Activity's content frame. show()
 * attaches it at once, and its close button slides it up and detaches it when the animation ends.
 */
package norbevel.novi.sportsbook.ui.views

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.slideOutUp
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class BetBuilderInfoView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context) {
    private val rootLayout = (context as? Activity)?.findViewById<FrameLayout>(android.R.id.content)


    init {
        LayoutInflater.from(context).inflate(R.layout.bet_builder_info_layout, this, true)
        findViewById<ImageButton>(R.id.infoBetBuilderClose)
            .setSafeOnClickListener {
                remove()
            }
    }

    fun show() {
        // Removing before adding keeps a second show() from failing on a view that already has a
        // parent. A null rootLayout turns both calls into no-ops.
        rootLayout?.removeView(this)
        rootLayout?.addView(this)
    }

    private fun remove() {
        this.slideOutUp()
            .onEnd {
                rootLayout?.removeView(this)
            }
            .start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
