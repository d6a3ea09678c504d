package norbevel.novi.sportsbook.ui.views.openBet

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.CustomTypefaceSpan
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus

class ClosedBetsResultTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * textViewTriple holds ( text color res id, text size, all caps )
     * incoming arg triple of ( string res id, background res id, compound right drawable)
     * */
    fun bind(
        textViewTriple: Triple<Int, Int, Boolean>,
        font: Int
    ): (Triple<Int?, Int?, Int?>) -> Unit {
        // Returns a binder so the text and style arguments are fixed once and each status triple
        // is applied later; text, colour, size, caps and padding are set only when a string id is
        // given.
        return {
            val (text, background, rightDrawable) = it
            text?.let { textResId ->
                this@ClosedBetsResultTextView.text =
                    textToSpannableAndAddFont(context, font)(context.getString(textResId))

                setTextColor(ContextCompat.getColor(context, textViewTriple.first))
                setTextSize(textViewTriple.second.toFloat())
                isAllCaps = textViewTriple.third

                // Padding values are raw pixels, not dp, so the inset shrinks on denser screens.
                setPadding(4, 1, 4, 1)
            }

            // A null background leaves the view's current background in place rather than clearing
            // it.
            background?.let {
                setBackgroundResource(it)
            }

            // The right drawable is always reset, so a null id removes any icon left by an earlier
            // bind.
            val right =
                rightDrawable?.let { ContextCompat.getDrawable(context, it) }
            setCompoundDrawablesWithIntrinsicBounds(null, null, right, null)
            // Padding is applied even with no icon; it only has an effect while a compound
            // drawable is shown.
            compoundDrawablePadding =
                context.resources.getDimension(R.dimen.chat_bubble_min_width).toInt()

        }
    }
}

/**
 * returns triple of  ( string res id, background res id, compound right drawable)
 * */
internal fun getClosedBetsResultViewArgs(): (HistoryBetSettleStatus?) -> Triple<Int, Int, Int?> =
    { status ->
        when (status) {
            // Only the partial, auto and stop-loss cash-out states carry an info icon; plain cash
            // out has none.
            HistoryBetSettleStatus.CASHED_OUT -> Triple(
                R.string.user_bets_cashout,
                R.drawable.closed_bet_text_grey_bg,
                null
            )
            HistoryBetSettleStatus.CASHED_OUT_PARTIAL -> Triple(
                R.string.partial_cash_out_title,
                R.drawable.closed_bet_text_grey_bg,
                R.drawable.ic_info_white_blue
            )
            HistoryBetSettleStatus.AUTO_CASH_OUT -> Triple(
                R.string.auto_cash_out_title,
                R.drawable.closed_bet_text_grey_bg,
                R.drawable.ic_info_white_blue
            )
            HistoryBetSettleStatus.STOP_LOSS_CASH_OUT -> Triple(
                R.string.stop_loss_cashout_title,
                R.drawable.closed_bet_text_grey_bg,
                R.drawable.ic_info_white_blue
            )
            // Won is the only state with a transparent shape instead of a coloured pill.
            HistoryBetSettleStatus.WON -> Triple(
                R.string.user_bets_defitinios_won,
                R.drawable.shape_rounded_transparent,
                null
            )
            HistoryBetSettleStatus.LOST -> Triple(
                R.string.user_bets_lost,
                R.drawable.closed_bet_text_red_bg,
                null
            )
            HistoryBetSettleStatus.RETURN -> Triple(
                R.string.user_bets_void,
                R.drawable.closed_bet_text_dark_grey,
                null
            )
            HistoryBetSettleStatus.UNSETTLED -> Triple(
                R.string.user_bets_unsettle,
                R.drawable.closed_bet_text_dark_grey,
                null
            )
            HistoryBetSettleStatus.CANCELED -> Triple(
                R.string.canceled_title,
                R.drawable.closed_bet_text_dark_grey,
                null
            )
            else -> Triple(
                R.string.user_bets_void,
                R.drawable.closed_bet_text_dark_grey,
                null
            )
        }
    }

/**
 * The settle-status args of getClosedBetsResultViewArgs, as one shared function.
 */
internal val closedBetsResultViewArgs: (HistoryBetSettleStatus?) -> Triple<Int, Int, Int?> =
    getClosedBetsResultViewArgs()

/**
 * Returns a function that sets the font resource over the whole given text.
 */
internal fun textToSpannableAndAddFont(context: Context, font: Int): (String) -> CharSequence = { text ->
    SpannableString(text).apply {
        setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(context, font)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
