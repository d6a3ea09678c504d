/*
 * Builds the display model for one leg of an open bet. The secondary constructor reads an
 * OpenBetItemDetail and its parent OpenBetItem, turns null captions into empty strings, flags into
 * View visibility constants and the leg result into a drawable id. The derived properties then
 * compute visibility and opacity from those fields and from liveGameConformer. clone returns a
 * copy whose liveGameConformer is copied with the given webViewToggle.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.getOpenBetBetResult
import norbevel.novi.sportsbook.models.userbets.openbets.getReturns
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCount
import norbevel.novi.sportsbook.utils.extensions.getPrice
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

data class EventOpenBetsDefinitionBinderModel(
        override val liveGameConformer: LiveGameConformer,
        override var expandStateIcon:Int?,
        val betResult: BetResult?,


        val betContextId:Int,

        val typeCaption:String,
        val predictionCaption:String,
        val predictionPrice:String,
        val bankerIconVisibility:Int,
        val competitionContextSysname:String,
        val clickable:Boolean,
        val id:Int,
        val price:String,
        val definitionCount:Int,
        val returns:String?,
        val isAccumulator:Boolean?,

        val sportIcon:Int,
        val isSuspended:Boolean,
        val statusIcon:Int?


):OpenBetsDefinitionConformer{

    /**
     * GONE rather than INVISIBLE, so a leg that is not suspended leaves no space for the badge.
     */
    val isSuspendedVisibility:Int = if (isSuspended)View.VISIBLE else View.GONE

    /**
     * The match is exact and case-sensitive against these four sysnames. A null sysname becomes ""
     * in the secondary constructor, so it gives false.
     */
    val isHorseRacing = listOf("HORSE_RACING", "VIRTUAL_HORSE_RACING_RACE", "HORSE_RACING_RACE", "VIRTUAL_HORSE_RACING")
        .contains(competitionContextSysname)

    /**
     * This is computed on first read and then cached. isLive must be non-null at that point, or
     * the !! throws. INVISIBLE keeps the icon's space in the layout.
     */
    val fieldIconVisibility :Int by lazy {
        if (liveGameConformer.isLive!!) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only a Void result is dimmed to half opacity. A null result or any other result renders at
     * full opacity.
     */
    val opacity :Float by lazy {
        if(betResult == BetResult.Void) .5F else 1F
    }
    val liveIconVisibility :Int by lazy {
        if(liveGameConformer.isLive!!) View.VISIBLE else View.INVISIBLE
    }


    /**
     * expandStateIcon starts as null. clickable is false only for the COMPETITION_HISTORY context
     * type. getFilterIcon receives the raw, possibly null sysname, not the "" fallback. betResult
     * comes from getOpenBetBetResult, while statusIcon reads data.result directly.
     */
    constructor(data: OpenBetItemDetail, liveGameConformer: LiveGameConformer, betItemData: OpenBetItem, userModel: GenericUserModel?, isAccumulator: Boolean? = false) : this(liveGameConformer,
            null,
            data.getOpenBetBetResult(),
            data.betContextId,
            data.betTypeCaption ?: "",
            data.predictionCaption ?: "",
            data.placementPriceText ?: "",
            if (data.isBanker == true) View.VISIBLE else View.GONE,
            data.competitionContextSysname ?: "",
            data.betContextTypeSysname != "COMPETITION_HISTORY",
            betItemData.id,
            betItemData.getPrice(userModel),
            betItemData.getDefinitionCount(),
            betItemData.getReturns(userModel),
            isAccumulator,
            SharedSportBookRepository.getFilterIcon(data.competitionContextSysname),
            data.isSuspended == true,
            // a live event shows the live icon in place of the result icon
            if (data.currentIsLive == true) R.drawable.ic_live else when (data.result) {
                // A live leg always shows ic_live, whatever its result. For example, currentIsLive
                // true with Won gives ic_live. Any result other than these three gives null.
                BetResult.Won -> R.drawable.ic_won
                BetResult.Lost -> R.drawable.ic_lost
                BetResult.Void -> R.drawable.ic_void
                else -> null
            })

    /**
     * The data-class copy keeps every other field, including the current expandStateIcon. The lazy
     * values are recomputed on the new instance.
     */
    override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer {
        return copy(liveGameConformer = liveGameConformer.copy(webViewToggle))
    }
}
