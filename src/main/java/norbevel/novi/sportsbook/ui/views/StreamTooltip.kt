/*
 * Inflates the streaming tooltip layout into this LinearLayout and attaches it as children. Each
 * of the three constructors repeats the same inflation after its super call, so a view created
 * from code or from XML gets the same content.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import norbevel.novi.sportsbook.R

class StreamTooltip :LinearLayout {

    constructor(context: Context?) : super(context) {
        LayoutInflater
            .from(getContext())
            .inflate(R.layout.tooltip_streaming, this, true)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater
            .from(getContext())
            .inflate(R.layout.tooltip_streaming, this, true)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater
            .from(getContext())
            .inflate(R.layout.tooltip_streaming, this, true)
    }


}
