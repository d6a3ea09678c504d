package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsScoreDefinitionViewModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel

import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * Represents data of a live game in open bets.
 *
 * @property fieldRes           represents res-id of the field icon against the webViewToggle value;
 * @property time               represents the game time;
 */
data class LiveGameConformer(
    override var webViewToggle: Boolean = false,
    override val isLive: Boolean,
    override val gameType: GameType?,
    override val time: String?,
    override val isInPlayPaused : Boolean?,
    override val isInterrupted: Boolean?,
    override val isInPlay: Boolean?,
    override val phaseCaption: String?,
    override var elapsedDate: Long,
    override val webViewModel: OpenBetsWebViewBinderModel,
    override val stoppageTime: String?,
    override var stoppageMatchColor: Int?=R.color.colorStoppageTime,
    val eventInfo: String,
    val scoreCaption:String,
    val scoreList:List<OpenBetsScoreDefinitionViewModel>? = null) : WebViewConformer, IGameTimeTextViewModel {

    /**
     * Computed on every read, so it follows later changes to the mutable webViewToggle without
     * extra updates.
     */
    val fieldRes: Int get() = if (webViewToggle) R.drawable.ic_field_active else R.drawable.ic_field
}
