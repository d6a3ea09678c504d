/*
 * Label that inflates the free bet layout, fills its title from the free_bet string resource and
 * draws it bold italic. The title view is looked up once in init and reused by both helpers.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import coil.svg.R

class FreeBetLabel @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0) : FrameLayout(context, attrs,defStyleAttr) {

    private val title : TextView

    init {
        title = LayoutInflater.from(getContext()).inflate(norbevel.novi.sportsbook.R.layout.view_free_bet,this,true).findViewById(R.id.title)

        title.text = setTextBasedOnAcceptHost()

        setPercentBoldTypeface()
    }

    private fun setTextBasedOnAcceptHost() : String{
        return resources.getString(norbevel.novi.sportsbook.R.string.free_bet)
    }

    /**
     * Keeps the current font family and applies bold italic, so calling it again changes nothing
     * further.
     */
    fun setPercentBoldTypeface(){
        title.setTypeface(title.typeface, Typeface.BOLD_ITALIC)
    }
}
