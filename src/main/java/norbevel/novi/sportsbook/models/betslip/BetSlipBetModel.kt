/*
 * Builds the display state of one bet slip row when it is constructed: colours, drawables,
 * visibilities and flags come from the item, the constructor switches and the rejection reason the
 * delegate reports. Every item lookup (price, rejection, slip data, tax data) goes through
 * betSlipActionsConformer, which also backs the BetSlipActions interface this class implements.
 * After construction, only price and the tax icon visibility change, through saveAmount. equals
 * compares the fields that drive the row, so two models built from equal data compare equal.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.SwipeState
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import kotlin.math.roundToInt
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

class BetSlipBetModel(
    val betSlipItem: BetSlipItem?,
    val isLocked: Boolean,
    val isKeyboardOpen: Boolean = false,
    private val betSlipActionsConformer: BetSlipActions,
    isFirst: Boolean = false,
    val isSingleBet : Boolean = false,
    val isFreeBetSelected : Boolean = false,
    val shouldNotShowBanker: Boolean = false,
    private val isNonCombined : Boolean? = false,
    var swipeState: SwipeState = SwipeState.initial
): BetSlipActions by betSlipActionsConformer {

    // Runs before the property initializers below; the tax icon visibility it sets is set again,
    // to the same value, further down.
    init {
        // Runs before the price initializer below, so the price stored here is overwritten by
        // getPrice.
        saveAmount(betSlipActionsConformer.getPrice(betSlipItem))
    }

    /**
     * Rejection reason from the delegate. ODDS_ENABLED disables the row, while ODDS_NOT_ENABLED
     * only marks it suspended; equals also compares it.
     */
    private val rejection = betSlipActionsConformer.getRejection(betSlipItem)

    val maxBetReturns = betSlipItem?.maxBetReturns
    val isBanker = betSlipItem?.isBanker ?: false

    val dataBetSlip: BetSlipData

    var price = betSlipActionsConformer.getPrice(betSlipItem)

    /**
     * The item's own price. It is kept apart from price, which comes from getPrice and can be
     * replaced by saveAmount. It is null when the item is null.
     */
    val betSlipPrice: Double?
    val taxData: Triple<Double, Double, Double>

    val imgBankerTextColor: Int
    val selectionVisibility: Int
    val selectionBoxVisibility: Int
    val bankerImg: Int
    val diverVisibility: Int
    val columns: Int
    val liveVisibility: Int
    val isSelected: Boolean
    val bgRootColor: Int
    val imgDisabledVisibility: Int
    val betSlipOddPriceVisibility: Int
    val bankerVisibility: Int
    val isSuspended: Boolean
    val freeBetLayoutVisibility: Int
    val freeBetLayoutBg: Int
    val freeBetAmount: String?
    val freeBetAmountNum: Double?
    val freeBetImgVisibility: Int
    val nonCombinableVisibility: Int
    val isPriceEditEnabled: Boolean
    val titleBetColor: Int
    val betTypeColor: Int
    val betGameColor: Int
    val priceColor: Int
    val betGameImage: Int
    /**
     * Visible when the Boolean of the pair from updateUserPrice is true. It is evaluated after
     * price, so it uses the getPrice value, and saveAmount recomputes it.
     */
    var taxIconReturnsVisibility = if (updateUserPrice(price, betSlipItem).second) View.VISIBLE else View.GONE

    init {
        dataBetSlip = betSlipActionsConformer.getBetSlipData(betSlipItem)
        imgBankerTextColor = if (isBanker) R.color.colorWhite else R.color.colorGreyOpaque
        // A null item counts as selected, so the row gets the selected colours and hides the
        // selection marker.
        isSelected = betSlipItem?.isSelected ?: true
        selectionVisibility = if (isSelected) View.GONE else View.VISIBLE
        diverVisibility = if (isFirst) View.GONE else View.VISIBLE
        bankerImg = if (isBanker) R.drawable.ic_banker_selected else R.drawable.ic_banker
        betSlipPrice = betSlipItem?.price
        taxData = betSlipActionsConformer.getTaxData(betSlipItem)
        // Price in tenths, rounded: a price of 2.0 gives 20. It is fixed at construction, so
        // saveAmount does not change it.
        columns = (price / 0.1).roundToInt()
        // The banker selection box shows only for multiple bets without a free bet, and only where
        // the banker is allowed.
        selectionBoxVisibility = if (!isSingleBet && !isFreeBetSelected && !shouldNotShowBanker) View.VISIBLE else View.GONE
        liveVisibility = if (betSlipItem?.isLive == true) View.VISIBLE else View.GONE
        nonCombinableVisibility = if (isNonCombined == true) View.VISIBLE else View.GONE
        // An ODDS_ENABLED rejection greys the row, shows the disabled image and hides both the
        // odds and the banker.
        bgRootColor = if (rejection == BetSlipActionsConformer.LocalRejectionReason.ODDS_ENABLED) R.color.grey_disabled else R.color.transparent
        imgDisabledVisibility = if (rejection == BetSlipActionsConformer.LocalRejectionReason.ODDS_ENABLED) View.VISIBLE else View.GONE
        betSlipOddPriceVisibility = if (rejection == BetSlipActionsConformer.LocalRejectionReason.ODDS_ENABLED) View.GONE else View.VISIBLE
        bankerVisibility = if (rejection != BetSlipActionsConformer.LocalRejectionReason.ODDS_ENABLED && !shouldNotShowBanker) View.VISIBLE else View.GONE
        isSuspended = rejection == BetSlipActionsConformer.LocalRejectionReason.ODDS_NOT_ENABLED
        freeBetLayoutVisibility = if (isFreeBetSelected) View.VISIBLE else View.GONE
        // The four free-bet fields from here on need both the visible free-bet layout and a single
        // bet. Otherwise they give the inactive background, no image and null amounts.
        freeBetLayoutBg = if (freeBetLayoutVisibility == View.VISIBLE && isSingleBet) R.drawable.shape_active_free_bet else R.drawable.shape_inactive_free_bet
        freeBetAmount = if (freeBetLayoutVisibility == View.VISIBLE && isSingleBet) betSlipItem?.freeBetAmount?.currencyFormatted() else null
        freeBetAmountNum = if (freeBetLayoutVisibility == View.VISIBLE && isSingleBet) betSlipItem?.freeBetAmount else null
        freeBetImgVisibility = if (freeBetLayoutVisibility == View.VISIBLE && isSingleBet) View.VISIBLE else View.GONE
        // Editing the price needs no ODDS_ENABLED rejection, an unlocked slip, no free bet
        // selected and a selected item.
        isPriceEditEnabled = rejection != BetSlipActionsConformer.LocalRejectionReason.ODDS_ENABLED && !isLocked && !isFreeBetSelected && isSelected
        titleBetColor = if (isSelected) R.color.colorPrimaryGreyDark else R.color.colorGreyOpaque
        betTypeColor = if (isSelected) R.color.colorPrimaryGreyDark else R.color.colorGreyOpaque
        betGameColor = if (!isSelected) R.color.colorGreyOpaque else R.color.colorPrimaryGreyDark
        // Uses the construction price, so a zero or negative price greys it out.
        priceColor = if (isSelected && price > 0) R.color.colorPriceNormal else R.color.colorGreyOpaque
        betGameImage = SharedSportBookRepository.getFilterIcon(betSlipItem?.competitionContextSysname)
    }

    /**
     * Stores value as price, then recomputes the tax icon from the Boolean that updateUserPrice
     * returns and returns its String. columns and priceColor keep their construction values.
     */
    fun saveAmount(value: Double): String {
        this.price = value
        val result = updateUserPrice(value, betSlipItem)
        taxIconReturnsVisibility = if (result.second) View.VISIBLE else View.GONE
        return result.first
    }

    /**
     * Compares the fields that drive the row's display. betSlipItem itself, taxData, swipeState
     * and the free-bet amounts are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BetSlipBetModel) return false
        if (columns != other.columns) return false
        if (price != other.price) return false
        if (betSlipPrice != other.betSlipPrice) return false
        if (isSelected != other.isSelected) return false
        if (isBanker != other.isBanker) return false
        if (isSingleBet != other.isSingleBet) return false
        if (dataBetSlip != other.dataBetSlip) return false
        if (isKeyboardOpen != other.isKeyboardOpen) return false
        if (rejection != other.rejection) return false
        if (isLocked != other.isLocked) return false
        if (isNonCombined != other.isNonCombined) return false
        if (shouldNotShowBanker != other.shouldNotShowBanker) return false
        if (isFreeBetSelected != other.isFreeBetSelected) return false

        return true
    }

    /**
     * Depends only on betSlipItem and gives 0 for a null item.
     */
    override fun hashCode(): Int {
        return betSlipItem?.hashCode() ?: 0
    }
}
