/*
 * Builds the header row of an open bet. The secondary constructor takes the type caption,
 * bet-builder flag, id, formatted price, leg count and formatted returns from an OpenBetItem,
 * formatting with the user's currency. The type caption is resolved only when asked, through a
 * GetStringDelegate that the caller passes in.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCount
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCountVisibility
import norbevel.novi.sportsbook.utils.extensions.getPrice
import norbevel.novi.sportsbook.utils.extensions.getTypeCaption

import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetSettleStatus

data class OpenBetsHeaderBinderModel(
    private val type: String,
    private val isBetBuilder: Boolean?,
    val id: Int,
    val price: String,
    val definitionCount: Int,
    val returns: String
) {

    /**
     * Derived lazily from definitionCount on first read.
     */
    val definitionCountVisibility by lazy { definitionCount.getDefinitionCountVisibility() }

    /**
     * A null userModel is passed to getPrice and getReturns; getReturns then returns an empty
     * string.
     */
    constructor(data: OpenBetItem, userModel: GenericUserModel?) : this(
        type = data.userBetTypeCaption.orEmpty(),
        isBetBuilder = data.isBetBuilder,
        id = data.id,
        price = data.getPrice(userModel),
        definitionCount = data.getDefinitionCount(),
        returns = data.getReturns(userModel)
    )

    fun getTypeCaption(getStringDelegate: GetStringDelegate) =
        type.getTypeCaption(isBetBuilder, getStringDelegate)
}

/**
 * Partially cashed-out bets show currentBetReturns; other bets show the liability's totalReturns,
 * minus the stake when a free-bet discount applies. Example: totalReturns 30.0, betAmount 10.0 and
 * discount 5.0 give 20.0; with no discount the result is 30.0.
 */
fun OpenBetItem.getReturns(userModel: GenericUserModel?): String {
    // A null currentBetReturns or a null currency gives null from the let, which falls through to
    // the elvis and returns an empty string.
    if (settleStatus == UserBetSettleStatus.CashedOutPartial) {
        return currentBetReturns?.let {
            userModel?.currency?.format(it)
        } ?: return ""
    }
    if (this.currentLiability?.totalReturns == null) return ""
    // Both values must be positive, and a null discount counts as 0, so a bet without a discount
    // shows the full total.
    val showCalculatedReturn = (this.betCostDiscount ?: 0.0) > 0
            && (this.currentLiability?.totalReturns?: 0.0) > 0

    val userReturns =
        if (showCalculatedReturn) (this.currentLiability?.totalReturns?: 0.0)- (this.betAmount ?: 0.0)
        else this.currentLiability?.totalReturns
    return userModel?.currency?.format(userReturns).orEmpty()
}
