/*
 * Builds a closed bet's tooltip by inflating the shared card layout without a parent and adding
 * one ViewTooltipMessage to its item container.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.ui.views.ViewTooltipMessage

/**
 * The tooltip of a closed bet's cash-out rows, in the same card as getTooltipView.
 */
fun Context.getTooltipViewClosedBets(data: List<ClosedBetsBottomSheetBinderModel>?, result: HistoryBetSettleStatus): View =
    (LayoutInflater.from(this).inflate(R.layout.view_game_tooltip, null, false) as CardView).apply {
        // The card is inflated unattached, so the caller must place it; a null data list is passed
        // to the message view as it is.
        findViewById<LinearLayout>(R.id.tooltip_item_cnt).addView(ViewTooltipMessage(this@getTooltipViewClosedBets, data, result))
    }
