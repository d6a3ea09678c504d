/*
 * A card view that shows one betting odd: a caption, a price and a lock icon from the
 * holder_bet_view layout, plus optional team and counter texts. bind(data, extra) sets their text,
 * visibility, colours and enabled state from the view models, and sets a click handler that
 * toggles the bet in BetSlipManager. The selected state follows
 * BetSlipManager.betSlipSelectionsSubject through a subscription held in betDisposable. Each bind
 * swaps the selection predicate and subscribes again. dispose ends the subscription and attach
 * restores it.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.weakSelf

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import novi.norbevel.library.managers.BetSlipManager

@Suppress("UNUSED")
class VelbetecOddViewBinders : CardView {
    private val txtLabel: TextView
    private val txtOdd: TextView
    private val imgLock: ImageView

    constructor(context: Context) : super(context) {
        // With attachToRoot true, inflate returns this card, so the layout must contain all three
        // ids for these non-null fields to hold.
        val v = LayoutInflater.from(context).inflate(R.layout.holder_bet_view, this, true)
        txtLabel = v.findViewById(R.id.odd_label)
        txtOdd = v.findViewById(R.id.odd_price)
        imgLock = v.findViewById(R.id.odd_lock)

        cardElevation = 0f
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val v = LayoutInflater.from(context).inflate(R.layout.holder_bet_view, this, true)
        txtLabel = v.findViewById(R.id.odd_label)
        txtOdd = v.findViewById(R.id.odd_price)
        imgLock = v.findViewById(R.id.odd_lock)

        cardElevation = 0f
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        val v = LayoutInflater.from(context).inflate(R.layout.holder_bet_view, this, true)
        txtLabel = v.findViewById(R.id.odd_label)
        txtOdd = v.findViewById(R.id.odd_price)
        imgLock = v.findViewById(R.id.odd_lock)

        cardElevation = 0f
    }

    /**
     * The live selection subscription; when it is null or already disposed,
     * initBetslipSelectionSubject creates a new one.
     */
    private var betDisposable: Disposable? = null

    /**
     * Empty state for a null model: all three views are hidden and the card is shown as disabled
     * and unselected.
     */
    fun bind() {
        txtLabel.visibility = View.INVISIBLE
        txtOdd.visibility = View.INVISIBLE
        imgLock.visibility = View.INVISIBLE
        isEnabled = false
        isSelected = false
    }

    /**
     * Resubscribes only if no live subscription exists, reusing the predicate from the last bind,
     * so it pairs with dispose.
     */
    fun attach() {
        initBetslipSelectionSubject()
    }

    /**
     * Receives the current list of selected composite ids; while it is null, every emission clears
     * the selection.
     */
    private var isSelectedCallback : ((List<String>)->Boolean)? = null

    fun bind(data: OddViewModel?, extra: OddViewModelExtra? = null) {
        if (data == null) bind() else {
            handleLabel(data)
            handlePrice(data)
            handleLocker(data)
            handleExtraInfo(extra)

            isEnabled = data.isEnabled
            alpha = data.alpha

            setOnClickListener {
                val cid = data.betItem?.compositeId
                val price = data.betItem?.price
                // The click is ignored unless the item is available and has a non-empty id and a
                // price.
                if (cid != null && price != null && data.betItem?.isAvailable == true && cid.isNotEmpty()) {
                    BetSlipManager.toggleBet(cid, price)
                }
            }

            setCardBackgroundColor(
                ContextCompat.getColorStateList(
                    context,
                    data.backgroundColor
                )
            )

            txtLabel.setTextColor(ContextCompat.getColorStateList(context, data.captionColor))
            txtOdd.setTextColor(ContextCompat.getColorStateList(context, data.oddColor))

            // The lock gets one fixed tint resolved from captionColor, while the texts get the
            // full colour state list.
            imgLock.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    data.captionColor
                )
            )

            // selection
            betDisposable?.dispose()
            // Example: selections ["a", "b"] and an item id of "b" mark the card selected; a null
            // id never matches.
            isSelectedCallback = { (it.contains(data.betItem?.compositeId)) }
            initBetslipSelectionSubject()
        }
    }

    private fun initBetslipSelectionSubject() {
        // Repeated attach or bind calls therefore never stack subscriptions.
        if (betDisposable == null|| (betDisposable?.isDisposed == true)) {
            betDisposable?.dispose()
            // setup new subject
            val ref = weakSelf()
            betDisposable = BetSlipManager.betSlipSelectionsSubject
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        ref.get()?.isSelected = isSelectedCallback?.invoke(it) ?: false
                    },
                    {
                        // After an error this subscription stops, so the selection stays stale
                        // until the next attach or bind.
                        Log.e("VelbetecOddViewBinders", "${it::class.java.simpleName} -> ${Log.getStackTraceString(it)}")
                    }
                ).apply {
                    betDisposable = this
                }
        }
    }


    private fun handleLocker(data: OddViewModel) {
        imgLock.visibility = data.lockVisibility
    }

    private fun handlePrice(data: OddViewModel) {
        txtOdd.visibility = data.priceVisibility
        txtOdd.text = data.betItem?.oddsText
    }

    private fun handleLabel(data: OddViewModel)  {
        txtLabel.visibility = data.captionVisibility
        txtLabel.text = data.betItem?.caption
    }

    /**
     * A null extra leaves the team and counter views as the previous bind set them; the layout
     * must contain these three ids.
     */
    private fun handleExtraInfo(extraInfoOddViewModel: OddViewModelExtra?) {
        if (extraInfoOddViewModel != null) {
            findViewById<TextView>(R.id.teamName).visibility =
                extraInfoOddViewModel.teamVisibility
            findViewById<TextView>(R.id.counterValue).visibility =
                extraInfoOddViewModel.counterValueVisibility
            findViewById<TextView>(R.id.counterCaption).visibility =
                extraInfoOddViewModel.counterVisibility

            findViewById<TextView>(R.id.teamName).text =
                extraInfoOddViewModel.betItemExtraInfo?.teamCaption
            findViewById<TextView>(R.id.counterValue).text =
                extraInfoOddViewModel.betItemExtraInfo?.counterValue
            findViewById<TextView>(R.id.counterCaption).text =
                extraInfoOddViewModel.betItemExtraInfo?.counterCaption

            findViewById<TextView>(R.id.teamName).setTextColor(ContextCompat.getColorStateList(context,extraInfoOddViewModel.captionColor))
            findViewById<TextView>(R.id.counterValue).setTextColor(ContextCompat.getColorStateList(context,extraInfoOddViewModel.captionColor))
            findViewById<TextView>(R.id.counterCaption).setTextColor(ContextCompat.getColorStateList(context,extraInfoOddViewModel.captionColor))
        }
    }

    /**
     * Stops selection updates; a later attach or bind restores them.
     */
    fun dispose() {
        betDisposable?.dispose()
    }
}
