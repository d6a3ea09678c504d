/*
 * Maps a BetResult to an optional background, an image alpha and an optional image resource, then
 * shows them on a text view as a leading compound image. The extension accessors name the triple's
 * slots. getUserBetsResultViewArgs picks values that differ between closed and open bets.
 * UserBetsResultTextView.setState applies them, and the view's other methods adjust its padding,
 * caps, typeface and parent gravity.
 */
package norbevel.novi.sportsbook.ui.views.openBet

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult

internal fun Triple<Int?, Float, Int?>.getBackground(): Int? = first

internal fun Triple<Int?, Float, Int?>.getAlpha(): Float = second

internal fun Triple<Int?, Float, Int?>.getImageResource(): Int? = third

/**
 * incoming arg triple of ( background drawable, imageview alpha, image res id)
 * */
private fun getVoidBetResultViewArgs(): Triple<Int?, Float, Int?> {

    // Open-bet void: no background and a half-transparent void icon.
    return Triple(
        null, 0.5f, R.drawable.ic_void
    )
}

fun getUserBetsResultViewArgs(isClosedBets: Boolean): (BetResult?) -> Triple<Int?, Float, Int?> =
    { betResultState ->
        when (betResultState) {
            // Closed bets show won and lost with the icon only, while open bets also get a colored
            // background.
            BetResult.Won -> Triple(
                if (isClosedBets) null else R.drawable.open_bet_text_green_bg,
                1f,
                R.drawable.ic_success_icon_closed_bets
            )
            BetResult.Lost -> Triple(
                if (isClosedBets) null else R.drawable.open_bet_text_red_bg,
                1f,
                R.drawable.ic_lost
            )
            // Closed-bet void uses a different icon at full alpha.
            BetResult.Void -> if (isClosedBets) Triple(
                null, 1f,
                R.drawable.ic_resource_void
            ) else getVoidBetResultViewArgs()
            // Undefined, null and any other result show neither an image nor a background.
            BetResult.Undefined -> Triple(null, 1f, null)
            else -> {
                Triple(null, 1f, null)
            }
        }
    }

/**
 * Caption of a bet leg or bet. setState gives a function that shows the result image before the
 * title (with its alpha) and the background for a BetResult.
 */
class UserBetsResultTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A null background is cleared explicitly, so a reused view does not keep the color of its
     * last state.
     */
    fun setState(isClosedBets: Boolean): (BetResult?) -> Unit = { betResult ->
        val args = getUserBetsResultViewArgs(isClosedBets)(betResult)
        val background = args.getBackground()
        if (background != null) setBackgroundResource(background) else setBackground(null)
        val image = args.getImageResource()?.let { ContextCompat.getDrawable(context, it)?.mutate() }
        image?.alpha = (args.getAlpha() * 255).toInt()
        setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null)
    }

    fun hideImageBeforeTitle() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    }

    fun removePaddings() {
        setPadding(0, 0, 0, 0)
    }

    fun setCapsOff() {
        isAllCaps = false
    }

    fun setTextStyle(font: Int, isBold: Boolean = false) {
        setTypeface(ResourcesCompat.getFont(context, font), if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Drops the gravity this view was given inside its parent layout.
     */
    fun cleanGravityFromParentView() {
        // Only LinearLayout and FrameLayout params are changed; any other params type is left as
        // it is.
        when (val params = layoutParams) {
            is LinearLayout.LayoutParams -> params.gravity = Gravity.NO_GRAVITY
            is FrameLayout.LayoutParams -> params.gravity = Gravity.NO_GRAVITY
        }
        // Assigning the params again makes the view request a new layout, so the changed gravity
        // takes effect.
        layoutParams = layoutParams
    }
}
