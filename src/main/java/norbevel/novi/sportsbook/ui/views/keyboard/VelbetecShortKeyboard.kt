/*
 * Inflates the short keyboard layout, attached as children of this view, then passes it to
 * initLayout so its keys reach the shared click and delete handling. Each constructor repeats
 * these two steps.
 */
package norbevel.novi.sportsbook.ui.views.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import norbevel.novi.sportsbook.R

class VelbetecShortKeyboard : VelbetecKeyboard {
    override fun getLayout(): Int = R.layout.view_short_keyboard

    constructor(context: Context) : super(context) {
        // With attachToRoot true, inflate returns this view itself, and initLayout searches it for
        // the key ids.
        val view = LayoutInflater.from(context).inflate(getLayout(), this, true)
        this.initLayout(view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(getLayout(), this, true)
        this.initLayout(view)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        val view = LayoutInflater.from(context).inflate(getLayout(), this, true)
        this.initLayout(view)
    }
}
