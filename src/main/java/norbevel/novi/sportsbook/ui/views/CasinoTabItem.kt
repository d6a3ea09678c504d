/*
 * Tab item that inflates its own layout and hands click listeners to an inner clickable container
 * instead of keeping them on itself.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R

class CasinoTabItem @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0) : ConstraintLayout(context, attrs,defStyleAttr) {

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_casino_tab,this,true)
    }

    /**
     * Only taps inside casinoClickableCnt reach l, and passing null clears the listener there.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<View>(R.id.casinoClickableCnt).setOnClickListener(l)
    }
}
