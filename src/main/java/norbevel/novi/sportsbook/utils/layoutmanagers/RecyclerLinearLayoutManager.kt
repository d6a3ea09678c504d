/*
 * A LinearLayoutManager whose three constructors pass straight to the parent and which turns off
 * predictive item animations; it inherits all other layout behavior.
 */
package norbevel.novi.sportsbook.utils.layoutmanagers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class RecyclerLinearLayoutManager : LinearLayoutManager {

    constructor (context: Context) : super(context)

    constructor (
            context: Context,
            orientation: Int,
            reverseLayout: Boolean
    ) : super(
            context,
            orientation,
            reverseLayout
    )

    constructor (
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    )

    /**
     * Returning false makes RecyclerView skip the pre-layout pass that predictive item animations
     * need, so items only get simple animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
