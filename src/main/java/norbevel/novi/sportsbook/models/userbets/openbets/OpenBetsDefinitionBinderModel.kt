/*
 * Turns one leg of an open bet into view-ready values. The primary constructor takes fields that
 * are already formatted, while the secondary one builds them from an OpenBetItemDetail for the leg
 * and the OpenBetItem for the whole bet. Visibilities, colors, corner radii and split team and
 * score text are derived from those fields, some at construction and some lazily on first read.
 * The clone methods return copies that change only the expand state, the pin or whether prices
 * show.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.ShareBetConformer
import norbevel.novi.sportsbook.utils.extensions.getPrice
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

data class OpenBetsDefinitionBinderModel(
    override val liveGameConformer: LiveGameConformer?, override var expandStateIcon: Int?,
    val betResult: BetResult?,
    val betId: Int,
    val betContextId: Int,
    val typeCaption: String,
    val predictionCaption: String,
    val predictionPrice: String,
    val bankerIconVisibility: Int,
    val competitionContextSysname: String,
    val betContextTypeSysname: String?,
    override val betPriceNum: Double?,
    override val betReturnsNum: Float?,
    val betPrice: String,
    val betReturns: String,
    val isInAccumulator: Boolean,
    val expandedBackground: Int,
    var isLast: Boolean = false,
    var isPinned: Boolean,
    var betCostDiscount: Double = 0.0,
    val shouldShowPrices: Boolean = true,
    val isSuspended : Boolean?,
    val placementPrice : Double?,
    val betInstanceId:String?
) : OpenBetsDefinitionConformer, OpenBetsPinConformer, OpenBetsSortingConformer,
    ShareBetConformer {
    /**
     * Looked up once at construction from the competition sysname through the shared repository.
     */
    val filterIcon: Int = SharedSportBookRepository.getFilterIcon(competitionContextSysname)

    /**
     * Lazy values are fixed at first read; a changed state needs a new instance, such as the one
     * clone returns.
     */
    val fieldIconVisibility by lazy {
        if (liveGameConformer?.isLive == true) View.VISIBLE else View.GONE
    }
    val opacity by lazy {
        // Void legs are drawn at half opacity; any other result, null included, is fully opaque.
        if (betResult == BetResult.Void) 0.5f
        else 1f
    }

    val liveVisibility by lazy {
        if (liveGameConformer?.isLive == true) View.VISIBLE else View.GONE
    }

    val teams by lazy {
        // Example: eventInfo "Home - Away" gives ("Home", "Away"); a null conformer or null text
        // gives (null, null).
        liveGameConformer?.eventInfo.splitTeams()
    }

    val currentScores by lazy {
        liveGameConformer?.scoreCaption.splitTeams()
    }

    /**
     * isSuspended is nullable, and only an explicit true switches to the suspended visibility and
     * grey colors here.
     */
    val isSuspendedVisibility = if (isSuspended==true) View.VISIBLE else View.GONE
    /**
     * The first value of the pair is for the free-bet views and the second for the normal ones;
     * any positive discount counts as a free bet.
     */
    val freeBetVisibility = if (betCostDiscount > 0) Pair(View.VISIBLE, View.GONE) else Pair(View.GONE, View.VISIBLE)
    val rootViewColor = if (isSuspended == true) R.color.grey_light_slight_trans else R.color.prelive_top_game
    val staticRootViewColor = if (isSuspended == true) R.color.grey_light_slight_trans else R.color.based_color
    val textColors = if (isSuspended == true) R.color.colorGreyHint else R.color.colorPrimaryGreyDark

    /**
     * The competition sysname must match one of the four racing contexts exactly, case included.
     */
    val isHorseRacing = listOf("HORSE_RACING", "VIRTUAL_HORSE_RACING_RACE", "HORSE_RACING_RACE", "VIRTUAL_HORSE_RACING")
        .contains(competitionContextSysname)

    /**
     * A null sysname is passed as an empty string; the result can still be null.
     */
    val clickableType: OpenBetType? = OpenBetType.from(betContextTypeSysname ?: "")

    /**
     * What a tap on the leg opens: its event or competition, live or not.
     */
    val clickableData: OpenBetClickableData
        get() = OpenBetClickableData(liveGameConformer?.isLive == true, isHorseRacing, betContextId, clickableType)

    /**
     * Splits on every hyphen and keeps the first two pieces, trimmed; a missing piece becomes
     * null, so "Home" alone gives ("Home", null).
     */
    private fun String?.splitTeams(): Pair<String?, String?> {
        val team = this?.split("-")
        return Pair(team?.getOrNull(0)?.trim(), team?.getOrNull(1)?.trim())
    }

    /**
     * Standalone legs round all corners; in an accumulator the tops are square and only the leg
     * marked isLast rounds its bottom.
     */
    val topCornersRadius: Int by lazy {
        if (isInAccumulator) {
            R.dimen.zero
        } else {
            R.dimen.corner_round_small
        }
    }

    val bottomCornersRadius: Int by lazy {
        if (isInAccumulator && !isLast) {
            R.dimen.zero
        } else {
            R.dimen.corner_round_small
        }
    }

    /**
     * Only Won, Void and Lost have icons; any other result or null returns null.
     */
    fun resultIcon(): Int? {
        return when (betResult) {
            BetResult.Won -> R.drawable.ic_won_round_check
            BetResult.Void -> R.drawable.ic_void
            BetResult.Lost -> R.drawable.ic_lost
            else -> null
        }
    }

    /**
     * webViewToggle picks both the expand arrow and the field background, with the same mapping
     * that clone uses. A missing banker flag gives INVISIBLE, which keeps layout space, unlike
     * GONE.
     */
    constructor(
        data: OpenBetItemDetail,
        betItem: OpenBetItem,
        betId: Int,
        liveGameConformer: LiveGameConformer,
        price: String,
        returns: String,
        isInAccumulator: Boolean,
        isLast: Boolean,
        isPinned: Boolean
    ) : this(
        liveGameConformer.apply {
            // apply changes the caller's conformer object itself, so the color is also set on the
            // object the caller still holds.
            stoppageMatchColor = R.color.colorPrimaryGreyDark
        },
        if (liveGameConformer.webViewToggle) R.drawable.ic_arrow_up_plain
        else R.drawable.ic_arrow_down_colored,
        data.getOpenBetBetResult(),
        betId,
        data.betContextId,
        data.betTypeCaption ?: "", data.predictionCaption ?: "",
        data.placementPriceText ?: "",
        if (data.isBanker == true) View.VISIBLE else View.INVISIBLE,
        data.competitionContextSysname ?: "",
        data.betContextTypeSysname,
        betItem.getPrice(),
        betItem.betReturns?.toFloat(),
        price,
        returns,
        isInAccumulator,
        if (liveGameConformer.webViewToggle) R.drawable.ic_field_disabled
        else R.drawable.ic_filed_enabled,
        isLast,
        isPinned,
        betItem.betCostDiscount ?: 0.0, isSuspended = data.isSuspended,
        placementPrice = data.placementPrice,betInstanceId = data.betInstanceId
    ) {
    }

    /**
     * Copies the conformer with the new toggle and resets both icons from it, so all three stay in
     * step; a null conformer stays null.
     */
    override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer {
        return copy(
            liveGameConformer = liveGameConformer?.copy(webViewToggle = webViewToggle),
            expandStateIcon = if (webViewToggle) R.drawable.ic_arrow_up_plain
            else R.drawable.ic_arrow_down_colored,
            expandedBackground = if (webViewToggle) R.drawable.ic_field_disabled
            else R.drawable.ic_filed_enabled,
        )
    }

    /**
     * Changes only the pin flag and keeps every other field.
     */
    override fun cloneForPin(isPinned: Boolean): OpenBetsDefinitionConformer {
        return copy(isPinned = isPinned)
    }

    /**
     * Copies the model with only the price flag changed, for the share view.
     */
    override fun cloneForShare(showPrices: Boolean): Any {
        return copy(shouldShowPrices = showPrices)
    }
}

/**
 * Live legs report no result, so resultIcon returns null and opacity stays full until the leg is
 * no longer live.
 */
internal fun OpenBetItemDetail.getOpenBetBetResult(): BetResult? =
    if (currentIsLive == true) null else result
