/*
 * Inflates the full keyboard layout into itself and hands the inflated tree to the base class,
 * which wires the key clicks and the repeating delete. All three view constructors do these same
 * two steps.
 */
package norbevel.novi.sportsbook.ui.views.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import norbevel.novi.sportsbook.R

class VelbetecFullKeyboard : VelbetecKeyboard {
    override fun getLayout(): Int = R.layout.view_full_keyboard

    constructor(context: Context) : super(context) {
        // Inflation must come after super(...) so the base class's handler, separator and
        // deleteKey fields are already set when initLayout runs.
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
