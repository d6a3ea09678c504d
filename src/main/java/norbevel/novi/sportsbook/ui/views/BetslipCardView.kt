/*
 * Card view that inflates its own layout and shows one line of text, which can come from an XML
 * attribute or from cardText at runtime. Each constructor goes through initLayout. There the text
 * view is looked up before any text is set, because the cardText setter writes straight into it.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import norbevel.novi.sportsbook.R

class BetslipCardView : CardView {

    private lateinit var cardTxt : TextView
    var cardText : String = ""
        set(value) {
            field = value
            cardTxt.text = cardText
        }

    /**
     * The code-only constructor reads no attributes, so the text stays empty until cardText is
     * assigned.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs) {
        initLayout(context,attrs)
    }

    constructor(context: Context, attrs:AttributeSet?, defStyleAttr:Int) : super(context, attrs,defStyleAttr) {
        initLayout(context,attrs)
    }

    private fun initLayout(context: Context, attrs:AttributeSet? = null){
        LayoutInflater.from(context).inflate(R.layout.view_betslip_card,this,true)
        cardTxt = findViewById(R.id.card_betslip_txt)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BetslipCardView)
            // Index 0 is the first attribute of the BetslipCardView styleable. If that attribute
            // is missing, the null result is stored as an empty string.
            cardText = typedArray.getString(0) ?: ""
            typedArray.recycle()
        }
    }
}
