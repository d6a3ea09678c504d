/*
 * Binds one bet-slip entry to its row view and turns the custom keyboard, checkbox, banker and
 * delete controls into callbacks to the owner with the bet's ids. bind copies every visual field
 * from the model and restores the row's swipe offset from the model's swipe state. onKeyClick
 * edits the stake in the price field and reports it through saveAmountAction. A swipe controller
 * drives setSwipeStateAndUpdateChilds, which scrolls the row to uncover the deleteAction view and
 * may remove the row through delete. The holder keeps the last bound model in data, so key and
 * swipe handlers act on whatever bet was bound most recently.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBetModel
import norbevel.novi.sportsbook.ui.views.PriceEditText
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.SwipeState
import norbevel.novi.sportsbook.utils.SwipeViewHolderDeletableConformer
import norbevel.novi.sportsbook.utils.extensions.actionVibrationFeedBack
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.pictureinpictureview.removeFromParent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class BetSlipBetViewHolder(
    val binding: BetslipBetHolderBinding,
    private val saveAmountAction: (Pair<String, Double>) -> Unit,
    private val deleteAction: (Pair<String, Int>) -> Unit,
    private val bankerAction: (String) -> Unit,
    private val selectionAction: (String) -> Unit,
    private val keyBoardAction: (Pair<String?, Int?>) -> Unit,
    private val swipedState: (Pair<String, SwipeState>) -> Unit
) :
    BaseItemViewHolder<BetSlipBetModel>(binding.root),
    VelbetecKeyboard.OnActionEvents, TextWatcher, PriceEditText.PriceTouchListener,
    SwipeViewHolderDeletableConformer {
    /**
     * Last model passed to bind; null until the first bind, in which case the key handlers do
     * nothing and setSwipeStateAndUpdateChilds returns false.
     */
    var data: BetSlipBetModel? = null
    /**
     * Pending delayed removal started by delete; any earlier job is cancelled before a new one
     * starts.
     */
    private var deletJob: Job? = null
    private var swipeState: SwipeState = SwipeState.initial
    private var swipedId: String? = null
    /**
     * Only written by the swiped branch of setSwipeStateAndUpdateChilds.
     */
    private var scrolledPositionX = 0
    override fun bind(data: BetSlipBetModel) {
        this.data = data
        binding.apply {
            with(binding) {
                root.setBackgroundColor(context.getColor(data.bgRootColor))
                dividerView.visibility = data.diverVisibility

                imgDisabled.visibility = data.imgDisabledVisibility
                imgBanker.visibility = data.bankerVisibility
                betSlipOddPrice.visibility = data.betSlipOddPriceVisibility
                betSlipSortKeyBoard.apply {
                    // The keyboard shows only when the model marks it open and price editing is
                    // allowed; either flag being false hides it.
                    handleKeyboard(data.isKeyboardOpen && data.isPriceEditEnabled)
                }

                betSlipBetPrice.isEnabled(data.isPriceEditEnabled, data.isKeyboardOpen)
                selectionCheckBox.visibility = data.selectionBoxVisibility
                selectionCheckBox.isChecked = data.isSelected
                selectionLayout.visibility = data.selectionVisibility
                imgGameLive.visibility = data.liveVisibility
                imgBanker.setBackgroundResource(data.bankerImg)
                imgBankerText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        data.imgBankerTextColor
                    )
                )
                titleBet.text = data.dataBetSlip.userSelection
                titleBet.setTextColor(ContextCompat.getColor(context, data.titleBetColor))
                betType.setTextColor(ContextCompat.getColor(context, data.betTypeColor))
                betSlipBetPrice.setTextColor(ContextCompat.getColor(context, data.priceColor))
                betGame.setTextColor(ContextCompat.getColor(context, data.betGameColor))
                betType.text = data.dataBetSlip.betCaption
                betGame.text = data.dataBetSlip.gameName
                betSlipOddPrice.text = data.dataBetSlip.betOdds
                betSlipBetPrice.setTextToOverride(data.dataBetSlip.maxBetLimit, true)
                // Profit is computed from the field's parsed priceValue after the stake text is
                // set on the line above, so the two lines must stay in this order.
                betSlipProfit.text = data.saveAmount(betSlipBetPrice.priceValue)
                imgDelete.isEnabled = data.isSelected
                imgBanker.isEnabled = data.isSelected
                freeBetLayout.visibility = data.freeBetLayoutVisibility
                freeBetLayout.setBackgroundResource(data.freeBetLayoutBg)
                freeBetAmount.text = data.freeBetAmount
                imgFreeBet.visibility = data.freeBetImgVisibility
                taxIcon.visibility = data.taxIconReturnsVisibility
                imgGameType.setImageResource(data.betGameImage)
                nonCombinedView.visibility = data.nonCombinableVisibility
                nonCombinedLayout.visibility = data.nonCombinableVisibility

                // Tapping the price opens the keyboard at once and reports this bet's id and
                // adapter position as the keyboard owner.
                betSlipBetPrice.setOnClickListener {
                    binding.betSlipSortKeyBoard.handleKeyboard(true)
                    keyBoardAction.invoke(
                        Pair(
                            data.dataBetSlip.compositeId,
                            absoluteAdapterPosition
                        )
                    )
                }
                imgDelete.setOnClickListener {
                    // Scrolls the row 90 dp to the right so the delete area behind it is
                    // uncovered.
                    itemView.scrollTo(dpToPx(90f), 0)
                }

                selectionCheckBox.setOnClickListener {
                    selectionCheckBox.isChecked = !selectionCheckBox.isChecked
                    selectionAction.invoke(data.dataBetSlip.compositeId)
                    // A pair of nulls reports that no row owns the keyboard, the same signal the
                    // submit key sends.
                    keyBoardAction.invoke(Pair(null, null))
                }
                imgBanker.setOnClickListener { bankerAction.invoke(data.dataBetSlip.compositeId) }
            }
            updateOddState(data)
        }
        itemView.apply {
            // Rows can be hidden or detached by delete, so a rebound holder is made visible again.
            visibility = View.VISIBLE
        }
        binding.itemViewContainer.visibility = View.VISIBLE
        // Recycled rows keep their scroll offset, so the offset is reset or reapplied from the
        // model's swipe state on every bind.
        handleSwipeState().invoke(data.swipeState)
    }

    /**
     * Handles one keyboard key. Locked bets ignore all keys, and delete on a zero price is
     * ignored. A separator on a zero price writes "0." once. Submit saves the price, closes the
     * keyboard and clears the owner. "+" keys add to the current value: with priceValue 5.0 and
     * key "+10", the text becomes "15.0". Any other key goes to setText. Changed values refresh
     * the profit and are saved.
     */
    override fun onKeyClick(value: String) {
        data?.apply {
            if (isLocked) return
            if (value == itemView.context.getString(R.string.keyboard_tag_delete)
                && price == 0.0
            ) return


            if (value == itemView.context.getString(R.string.keyboard_tag_separator)
                && price == 0.0
            ) {
                if (binding.betSlipBetPrice.text.toString() == "0.") return
                binding.betSlipBetPrice.setText("0.")
                return
            }

            if (value == itemView.context.getString(R.string.keyboard_tag_submit)) {
                // Submit saves under compositeId, while the edit path below saves under betItemId,
                // or an empty string when that is null.
                saveAmountAction.invoke(Pair(dataBetSlip.compositeId, price))
                binding.betSlipSortKeyBoard.handleKeyboard(false)
                keyBoardAction.invoke(Pair(null, null))
                return

            } else if (value.startsWith("+"))
                (binding.betSlipBetPrice.priceValue + value.removePrefix("+")
                    .toDouble()).let {
                    binding.betSlipBetPrice.setTextToOverride(it.toString())
                }
            else binding.betSlipBetPrice.setText(value)
            // If the field already shows the model price without trailing zeros (price 2.5 and
            // text "2.5"), nothing changed, so nothing is saved.
            if (binding.betSlipBetPrice.text.toString() == price.toString()
                    .removeTrailingZeros()
            ) return@apply
            updateData()
            saveAmountAction.invoke(
                Pair(
                    dataBetSlip.betItemId.orEmpty(),
                    price
                )
            )
        }
    }

    /**
     * The TextWatcher, keyboard and touch callbacks below are no-ops; stake edits reach the holder
     * only through onKeyClick.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onDeleteAll(showHint: Boolean) {
    }

    override fun onPriceTouch() {
    }

    /**
     * Builds the handler for an over-swipe. The delete area grows to the finger position. Below
     * half the row width the row simply follows the finger: on a 1000 px row, x = 400 scrolls and
     * x = 600 deletes. Deletion needs both compositeId and marketId; if either is null the row
     * only scrolls. The handler returns false in every case.
     */
    private fun overSwipeHandling(): (Pair<Int, Int>) -> Boolean {
        return { (currentX, currentY) ->
            binding.deleteAction.setWidth(currentX)
            if (currentX < itemView.width / 2) {
                itemView.scrollTo(currentX, 0)
                false
            } else {
                data?.dataBetSlip?.compositeId?.let { _ ->
                    data?.dataBetSlip?.marketId?.let {
                        delete()
                        false
                    } ?: itemView.scrollTo(currentX, 0)
                } ?: itemView.scrollTo(currentX, 0)
                false
            }
        }
    }

    /**
     * Builds the handler for a released swipe. Past half the width, the row snaps to limitScrollX
     * and reports stopedExpandedSwiping. Otherwise it acts only when the delete area is at least
     * limitScrollX wide: an area wider than both x and the limit shrinks to x, and any other width
     * snaps back to the limit.
     */
    private fun stopSwipeHandling(limitScrollX: Int): (Pair<Int, Int>) -> Unit {
        return { (currentX, currentY) ->
            if (currentX > itemView.width / 2) {
                binding.deleteAction.setWidth(limitScrollX)
                itemView.scrollTo(limitScrollX, currentY)
                swipedState?.invoke(Pair(data?.dataBetSlip?.compositeId!!, SwipeState.stopedExpandedSwiping))
            } else if (binding.deleteAction.width >= limitScrollX) {
                if (binding.deleteAction.width >= currentX
                    && binding.deleteAction.width > limitScrollX && currentX > limitScrollX
                ) {
                    binding.deleteAction.setWidth(currentX)
                } else {
                    itemView.scrollTo(limitScrollX, currentY)
                    binding.deleteAction.setWidth(limitScrollX)
                }
            }
        }
    }

    override fun resetSwipe() {
        itemView.scrollTo(0, 0)
    }

    /**
     * Dispatches one swipe event by state and returns false in every branch, including when no
     * model with a compositeId is bound. initial and stopedCollapsedSwiping are only reported.
     * swiped scrolls to (x, y) and reports initial. overSwiped and stopedExpandedSwiping run the
     * builders above, and any other state is ignored.
     */
    override fun setSwipeStateAndUpdateChilds(
        state: SwipeState,
        limitScrollX: Int,
        x: Int,
        y: Int
    ): Boolean {
        val compositeId = data?.dataBetSlip?.compositeId ?: return false
        return when (state) {
            SwipeState.initial -> {
                swipedState?.invoke(Pair(compositeId, SwipeState.initial))
                false
            }
            SwipeState.stopedCollapsedSwiping -> {
                swipedState?.invoke(Pair(compositeId, SwipeState.stopedCollapsedSwiping))
                false
            }
            SwipeState.swiped -> {
                scrolledPositionX = x
                itemView.scrollTo(x, y)
                swipedState?.invoke(Pair(compositeId, SwipeState.initial))
                false
            }
            else -> {
                val swipeAction: ((Pair<Int, Int>) -> Any) = when (state) {
                    SwipeState.overSwiped -> overSwipeHandling()
                    SwipeState.stopedExpandedSwiping -> stopSwipeHandling(limitScrollX)
                    else -> return false
                }
                swipeAction.invoke(Pair(x, y))
                return false
            }
        }
    }

    /**
     * Widens the delete area to the full screen width and scrolls the row fully over it. After 80
     * ms on the main thread it reports the bet's compositeId and marketId, then detaches the row
     * from its parent.
     */
    private fun delete() {
        context.actionVibrationFeedBack()
        binding.deleteAction.setWidth(Resources.getSystem().displayMetrics.widthPixels)
        itemView.scrollTo(binding.deleteAction.width, 0)
        deletJob?.cancel()
        deletJob = CoroutineScope(Dispatchers.Main).async {
            delay(80)
            var deletedViewId = data?.dataBetSlip?.compositeId
            var marketId = data?.dataBetSlip?.marketId
            // Both ids are read when the delay ends, and checkNotNull throws inside the job if
            // either is null, so deleteAction is skipped.
            checkNotNull(deletedViewId)
            checkNotNull(marketId)
            deleteAction.invoke(Pair(deletedViewId, marketId))
            itemView.removeFromParent()
        }
    }

    /**
     * Both collapsed states return the row to offset 0; every other state keeps the row scrolled
     * by the current delete-area width.
     */
    private fun handleSwipeState(): (SwipeState) -> Unit {
        return {
            when (it) {
                SwipeState.initial -> resetSwipe()
                SwipeState.stopedCollapsedSwiping -> resetSwipe()
                else -> itemView.scrollTo(binding.deleteAction.width, 0)
            }
        }
    }

    /**
     * A tap on a swiped row only closes the swipe. A tap on the delete option reports both ids and
     * then scrolls the row back, without the delay or removal that delete uses.
     */
    private fun setDeleteAction() {
        itemView.apply {
            setOnClickListener {
                if (it.scrollX == 0) return@setOnClickListener
                resetSwipe()
            }
        }
        binding.deleteOption.setOnClickListener {
            data?.dataBetSlip?.let {
                deleteAction.invoke(Pair(it.compositeId, it.marketId))
            }
            itemView.updateView()
        }
    }

    /**
     * Listeners are wired once per holder, not per bind, and the keyboard starts hidden until bind
     * decides to show it.
     */
    init {
        binding.apply {
            betSlipBetPrice.setTypeListener(this@BetSlipBetViewHolder)
            betSlipSortKeyBoard.actionEventListener = this@BetSlipBetViewHolder
            betSlipSortKeyBoard.visibility = View.GONE
            setDeleteAction()
        }
    }

    private fun View.updateView() {
        scrollTo(0, 0)
    }

    /**
     * Recomputes only the profit text from the field's current priceValue; the model's price is
     * not written here.
     */
    private fun updateData() {
        data?.apply {
            binding.betSlipProfit.text = saveAmount(binding.betSlipBetPrice.priceValue)
        }
    }

    private fun updateOddState(data: BetSlipBetModel) {
        with(binding) {
            layoutOddChange.visibility = data.dataBetSlip.oddChangeVisibility.layoutOddChange
            layoutReturns.visibility = data.dataBetSlip.oddChangeVisibility.layoutReturns
            betSlipOddPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    data.dataBetSlip.oddChangeVisibility.betSlipOddPriceColor
                )
            )
            oddImgState.visibility = data.dataBetSlip.oddChangeVisibility.oddImgState
            messageOddChange.text = data.dataBetSlip.oddChangeVisibility.rejectionMessage
            oddImgState.apply {
                // The icon is set only when the model gives one, so a null icon leaves the image
                // from the previous bind in place.
                data.dataBetSlip.oddChangeVisibility.oddImgStateIcon?.let {
                    setImageResource(it)
                }
            }
        }
    }
}
