/*
 * Builds a tooltip view that is not attached to anything: the tooltip layout is inflated with no
 * parent, and a single ViewTooltipItem holding the given text is added to its item container.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.ViewTooltipItem

/**
 * The game tooltip with one line of text, e.g. the zero odds info on a market or game ribbon.
 */
fun getTooltipView(context: Context, text: String): View =
    LayoutInflater.from(context).inflate(R.layout.view_game_tooltip, null, false).apply {
        // tooltip_item_cnt must exist in view_game_tooltip, or addView is called on null and
        // throws.
        findViewById<LinearLayout>(R.id.tooltip_item_cnt).addView(ViewTooltipItem(context, text))
    }
