/*
 * Holds the display data for one Bet Builder open bet, which it can share, pin and sort. The
 * secondary constructor derives every field from an OpenBetItem, the user model and an optional
 * item detail. The primary constructor takes the values directly. The clone methods return
 * data-class copies with one field changed. Because a copy runs the constructor again, both body
 * properties are worked out again from the copied values and the current account odd type. Later
 * changes to the var fields do not update them.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.models.userbets.ShareBetConformer
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsPinConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsSortingConformer
import norbevel.novi.sportsbook.models.userbets.openbets.getReturns
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCount
import norbevel.novi.sportsbook.utils.extensions.getPrice

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

data class EventBetBuilderBinderModel(
    override val liveGameConformer: LiveGameConformer?,
    override var expandStateIcon: Int?,
    @JvmField val id: Int,
    @JvmField val typeCaption: String?,
    @JvmField val price: String,
    @JvmField var choices: Int,
    @JvmField var isExpanded: Boolean,
    @JvmField val returns: String,
    @JvmField val sportIcon: Int,
    @JvmField val overriddenTotalPrice: String?,
    @JvmField val overriddenTotalPriceCaption: String?,
    override val betPriceNum: Double?,
    override val betReturnsNum: Float?,
    @JvmField var isPinned: Boolean?,
    @JvmField var betCostDiscount: Double = 0.0,
    @JvmField val shouldShowPrices: Boolean = true,
    @JvmField val isSuspended: Boolean
) : OpenBetsDefinitionConformer, OpenBetsPinConformer, OpenBetsSortingConformer, ShareBetConformer {

    /**
     * Caption is fixed to "Bet Builder". The displayed price and returns are formatted with the
     * user model, while betPriceNum comes from getPrice() without it. The overridden total price
     * is formatted with "%.2f", so 3.456 becomes "3.46". A missing discount becomes 0.0.
     * isSuspended is false when the detail or its flag is null.
     */
    constructor(
        liveGameConformer: LiveGameConformer,
        betItemData: OpenBetItem,
        userModel: GenericUserModel?,
        isExpanded: Boolean,
        data: OpenBetItemDetail?,
        expandStateIcon: Int,
        isPinned: Boolean? = null
    ) : this(
        liveGameConformer,
        expandStateIcon,
        betItemData.id,
        "Bet Builder",
        betItemData.getPrice(userModel),
        betItemData.getDefinitionCount(),
        isExpanded,
        betItemData.getReturns(userModel),
        SharedSportBookRepository.getFilterIcon(data?.competitionContextSysname),
        betItemData.overriddenTotalPriceText,
        betItemData.overriddenTotalPrice.run { String.format("%.2f", this) },
        betItemData.getPrice(),
        betItemData.betReturns?.toFloat(),
        isPinned,
        betItemData.betCostDiscount ?: 0.0,
        true,
        data?.isSuspended == true
    )

    /**
     * Only the live game conformer is replaced, with its webViewToggle set. If it is null, it
     * stays null and all other fields are copied unchanged.
     */
    override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer = copy(liveGameConformer = liveGameConformer?.copy(webViewToggle = webViewToggle))
    /**
     * Returns a copy that differs only in isPinned, so the original stays unchanged for callers
     * holding it.
     */
    override fun cloneForPin(isPinned: Boolean): OpenBetsDefinitionConformer = copy(isPinned = isPinned)
    /**
     * Returns a copy that differs only in shouldShowPrices, which the share view reads.
     */
    override fun cloneForShare(showPrices: Boolean): Any = copy(shouldShowPrices = showPrices)

    /**
     * Exactly one of the three tags is VISIBLE, and suspension wins over discount. Suspended with
     * a 0.5 discount gives (GONE, GONE, VISIBLE). Not suspended with a 0.5 discount gives
     * (VISIBLE, GONE, GONE). Otherwise the result is (GONE, VISIBLE, GONE).
     */
    var tagVisibility = if (isSuspended) {
        Triple(View.GONE, View.GONE, View.VISIBLE)
    } else if(betCostDiscount > 0.0){
        Triple(View.VISIBLE, View.GONE, View.GONE)
    }else{
        Triple(View.GONE, View.VISIBLE, View.GONE)
    }

    /**
     * This reads the shared account's current odd type once, when the object is built. A null or
     * non-decimal type gives INVISIBLE, which hides the price but keeps its layout space.
     */
    val placementPriceVisibility: Int = if (NoviAccountStorage.shared.currentOdd?.oddTypeEnum != OddTypesEnum.Decimal) View.INVISIBLE else View.VISIBLE
}
