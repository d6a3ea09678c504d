/*
 * Turns an OpenBetItemDetail and a settle status into the display state for one open bet-builder
 * row: icon and background drawables, view visibilities, opacity and competitor names. The
 * secondary constructor picks the arrow and field drawables from the live game's webViewToggle,
 * and clone makes the same choice on a copy with a new toggle. Status-derived values are computed
 * lazily on first read, and getLiveCompetitors caches its parsed names in private mutable fields.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

data class OpenBetsBetBuilderBinderModel(
    override val liveGameConformer: LiveGameConformer?,
    override var expandStateIcon: Int?,
    val items: List<OpenBetsBetBuilderItemModel>,
    val betContextId: Int?,
    val betStatus: HistoryBetSettleStatus?,
    val competitors: String?,
    val sportsIcon: Int?,
    val expandedBackground: Int,
    var shouldShowItems: Boolean = false,
    val betContextTypeSysname: String?
) : OpenBetsDefinitionConformer {

    /**
     * When webViewToggle is true, the row gets the up arrow and the disabled field background;
     * when it is false or there is no live game, it gets the down arrow and the enabled field
     * background.
     */
    constructor(
        data: OpenBetItemDetail?,
        betStatus: HistoryBetSettleStatus?,
        items: List<OpenBetsBetBuilderItemModel>,
        liveGameConformer: LiveGameConformer?,
        isExpanded: Boolean
    ) : this(
        liveGameConformer,
        if (liveGameConformer?.webViewToggle == true) R.drawable.ic_arrow_up_plain
        else R.drawable.ic_arrow_down_colored,
        items = items,
        data?.betContextId,
        betStatus,
        data?.betContextCaption,
        SharedSportBookRepository.getFilterIcon(data?.competitionContextSysname),
        if (liveGameConformer?.webViewToggle == true) R.drawable.ic_field_disabled
        else R.drawable.ic_filed_enabled,
        isExpanded,
        data?.betContextTypeSysname
    )

    /**
     * This is set once at construction, so changing shouldShowItems later does not update it; the
     * list only changes through copy.
     */
    val itemsToPost: List<OpenBetsBetBuilderItemModel> = if (!shouldShowItems) arrayListOf() else items

    /**
     * A null sysname is passed as an empty string.
     */
    val clickableType = OpenBetType.from(betContextTypeSysname ?: "")

    /**
     * RETURN maps to Void, WON to Won and LOST to Lost; UNSETTLED and null give no result.
     */
    val betResult: BetResult? by lazy {
        when (betStatus) {
            HistoryBetSettleStatus.RETURN -> BetResult.Void
            HistoryBetSettleStatus.WON -> BetResult.Won
            HistoryBetSettleStatus.LOST -> BetResult.Lost
            else -> null
        }
    }

    val betResultVisibility: Int by lazy {
        if (betStatus == HistoryBetSettleStatus.UNSETTLED) View.GONE else View.VISIBLE
    }

    val liveGameVisibility: Int by lazy {
        if (liveGameConformer?.isLive == true) View.VISIBLE else View.GONE
    }

    val fieldIconVisibility: Int by lazy {
        if (liveGameConformer?.isLive == true) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only a returned (Void) bet is dimmed to half opacity.
     */
    val opacity: Float by lazy {
        if (betResult == BetResult.Void) 0.5f else 1.0f
    }

    private var firstCompetitor: String? = null
    private var secondCompetitor: String? = null
    fun getLiveCompetitors(): Pair<String, String>? {
        if (firstCompetitor == null || secondCompetitor == null) {
            // For example, "Alpha - Beta" gives ("Alpha", "Beta"). Text with no dash returns null
            // and caches nothing, so the next call parses again.
            val list = competitors?.split("-")?.takeIf { it.size >= 2 } ?: return null
            firstCompetitor = list[0].trim()
            secondCompetitor = list[1].trim()
        }
        return firstCompetitor!! to secondCompetitor!!
    }

    /**
     * copy runs the primary constructor again, so itemsToPost is recomputed, the lazy values start
     * fresh, and the cached competitor names are cleared.
     */
    override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer {
        return copy(
            liveGameConformer = liveGameConformer?.copy(webViewToggle = webViewToggle),
            expandStateIcon = if (webViewToggle) R.drawable.ic_arrow_up_plain
            else R.drawable.ic_arrow_down_colored,
            expandedBackground = if (webViewToggle) R.drawable.ic_field_disabled
            else R.drawable.ic_filed_enabled
        )
    }
}
