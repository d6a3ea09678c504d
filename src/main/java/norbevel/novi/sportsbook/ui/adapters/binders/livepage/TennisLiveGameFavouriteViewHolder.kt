/*
 * Binds a favourited live tennis game into a list row: team names, status, stream and serve icons,
 * scores, up to two rows of odds, and an embedded web frame for a live stream. Every user action
 * (row tap, watch-now button, favourite star) goes out through the gameAction callback as a Triple
 * of bet context id, action kind and sport id, so the parent decides what happens. The stream is
 * loaded through handleIframe, and its JavaScript messages can raise the same EXPAND_COLLAPSE
 * action as the button. onAttach and onDetach attach and dispose the same six bet views.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View

import androidx.lifecycle.LifecycleOwner

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameFavTennisViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.ui.views.webview.WebViewHandler
import norbevel.novi.sportsbook.ui.views.webview.WebViewScaleAnimationConformer
import norbevel.novi.sportsbook.utils.extensions.setWebViewTabActionJavascriptInterfaceForLiveEvent
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

/**
 * The owner is only used to build iframeHandler, so the web handler follows that lifecycle rather
 * than the holder's.
 */
class TennisLiveGameFavouriteViewHolder(
    private val binding: HolderLiveFavouriteTennisBinding,
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    owner: LifecycleOwner
) : BaseItemViewHolder<LiveGameFavTennisViewModel>(binding.root), WebViewScaleAnimationConformer {

    /**
     * Starts false for each new holder; nothing in this class reads or changes it.
     */
    override var alreadyObservingLoad: Boolean = false
    /**
     * The handler is tied to the owner's lifecycle.
     */
    override val iframeHandler: WebViewHandler =
        WebViewHandler(owner = owner)

    /**
     * Listeners are set again on every bind, so each lambda captures the current data and a
     * recycled holder reports the new game's ids.
     */
    override fun bind(data: LiveGameFavTennisViewModel) {

        binding.viewGameLightTennis.txtGameHome.text = data.teamNames.first
        binding.viewGameLightTennis.txtGameAway.text = data.teamNames.second
        binding.viewGameLightTennis.txtGameStatus.text = data.phaseCaption
        binding.viewGameLightTennis.imgGameStream.visibility = data.hasStreamVisibility
        binding.viewGameLightTennis.viewGameBallOccupancyHome.visibility = data.ballPosition.home
        binding.viewGameLightTennis.viewGameBallOccupancyAway.visibility = data.ballPosition.away
        // Both serve icons use the same image; the ballPosition visibilities alone decide which
        // side shows it.
        binding.viewGameLightTennis.viewGameBallOccupancyHome.setImageResource(data.icon)
        binding.viewGameLightTennis.viewGameBallOccupancyAway.setImageResource(data.icon)
        binding.viewGameLightTennis.favouriteImg.setImageResource(data.favouritesImg)
        binding.watchNowBtn.visibility = data.buttonVisibility
        binding.webLiveGame.isVerticalScrollBarEnabled = false

        // Sends EXPAND_COLLAPSE, the same action the web frame's collapse message produces in
        // handleFavouriteCollapse.
        binding.watchNowBtn.setSafeOnClickListener {
            gameAction.invoke(
                Triple(data.betContextId, LiveGameActionClick.EXPAND_COLLAPSE, data.sportId)
            )
        }
        binding.root.setSafeOnClickListener {
            gameAction.invoke(
                Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId)
            )
        }
        binding.viewGameLightTennis.favouriteImgContainer.setSafeOnClickListener {
            gameAction.invoke(
                Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.sportId)
            )
        }

        data.betItemModelFirst.bindOdds(
            binding.viewGameLightTennis.betOne,
            binding.viewGameLightTennis.betTwo,
            binding.viewGameLightTennis.betThree
        )
        // The second row is bound even when its list is empty; configureSecondMarketRow then hides
        // it.
        data.betItemModelSecond.bindOdds(
            binding.viewGameFavSecondRow.betOne,
            binding.viewGameFavSecondRow.betTwo,
            binding.viewGameFavSecondRow.betThree
        )

        // The frame's visibility is applied from data even when showInternalLiveStream returns
        // early without reloading.
        showTennisScore(data)
        showInternalLiveStream(data)
        binding.webviewLiveFrame.visibility = data.webViewVisibility

        // The returned lambda is invoked at once with the same data.
        configureSecondMarketRow().invoke(data)
    }

    /**
     * With a second market the first row gets no bottom padding; without one it gets STABLE_SPACE
     * dp so the card still has a gap below. The other three paddings keep their current values.
     */
    private fun configureSecondMarketRow(): (LiveGameFavTennisViewModel) -> Unit = {
        val hasSecondMarket = it.betItemModelSecond.isNotEmpty()

        binding.viewGameLightTennis.root.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                when (hasSecondMarket) {
                    true -> 0
                    false -> dpToPx(STABLE_SPACE)
                }
            )
        }

        binding.viewGameFavSecondRow.root.visibility =
            when (hasSecondMarket) {
                true -> View.VISIBLE
                false -> View.GONE
            }
    }

    private fun showInternalLiveStream(data: LiveGameFavTennisViewModel) {

        // Reloading is skipped only when the web view already shows this URL and no cookie refresh
        // is asked for. A new URL, or the same URL with shouldUpdateCookie true, reloads with the
        // current session cookie.
        if (data.urlFrame == binding.webLiveGame.url && !data.shouldUpdateCookie) return

        // The first lambda makes the web view visible; the second installs the JavaScript
        // interface, with the two-finger overlay, that forwards stream messages to
        // handleFavouriteCollapse.
        handleIframe(
            ServerWebViewsModel(
                data.urlFrame, NoviAccountStorage.shared.userSessionCookie
            ),
            binding.webLiveGame,
            NoviChromeWebClient(),
            {
                binding.webLiveGame.visibility = View.VISIBLE
            },
            {
                binding.webLiveGame.setWebViewTabActionJavascriptInterfaceForLiveEvent(
                    binding.twoFingerScrollOverlay
                ) { message ->
                    handleFavouriteCollapse(data.betContextId, data.sportId).invoke(message)
                }
            }
        )
    }

    // Collapses the live frame once the web stream reports it is no longer expanded.
    private fun handleFavouriteCollapse(betContextId: Int?, sportId: String?):
    (Pair<String, JsonElement>) -> Unit = collapse@{ msg ->
        val element = msg.second
        try {
            // A message without an "expanded" key is ignored. A payload that is not a JSON object,
            // or a value that is not a boolean, throws and lands in the catch below.
            val state = element.asJsonObject.get("expanded") ?: return@collapse
            if (!state.asBoolean) {
                // When the frame is already hidden, no action is sent, so a collapse message
                // cannot make the parent toggle it again.
                if (binding.webviewLiveFrame.visibility == View.GONE) return@collapse
                gameAction.invoke(
                    Triple(
                        betContextId,
                        LiveGameActionClick.EXPAND_COLLAPSE,
                        sportId
                    )
                )
            }
        } catch (e: Exception) {
            // Failures are recorded and swallowed, so a malformed message never crashes the list.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * A null model, null gameScore or any null score field each fall back to "0", so all six texts
     * are always overwritten and no stale score survives recycling.
     */
    private fun showTennisScore(tennisGameInfoModel: LiveGameFavTennisViewModel?) {
        binding.viewGameLightTennis.txtGameHomeScore.text =
            tennisGameInfoModel?.gameScore?.player1Score ?: "0"
        binding.viewGameLightTennis.txtGameAwayScore.text =
            tennisGameInfoModel?.gameScore?.player2Score ?: "0"
        binding.viewGameLightTennis.txtGameHomeScoreGame.text =
            tennisGameInfoModel?.gameScore?.player1GamePoints ?: "0"
        binding.viewGameLightTennis.txtGameAwayScoreGame.text =
            tennisGameInfoModel?.gameScore?.player2GamePoints ?: "0"
        binding.viewGameLightTennis.txtGameHomeScoreExtra.text =
            tennisGameInfoModel?.gameScore?.player1Sets ?: "0"
        binding.viewGameLightTennis.txtGameAwayScoreExtra.text =
            tennisGameInfoModel?.gameScore?.player2Sets ?: "0"
    }

    /**
     * The bet views of both rows are attached and disposed here; onDetach mirrors this set
     * exactly.
     */
    override fun onAttach() {
        super.onAttach()
        binding.viewGameLightTennis.betOne.attach()
        binding.viewGameLightTennis.betTwo.attach()
        binding.viewGameLightTennis.betThree.attach()
        binding.viewGameFavSecondRow.betOne.attach()
        binding.viewGameFavSecondRow.betTwo.attach()
        binding.viewGameFavSecondRow.betThree.attach()
    }

    /**
     * Disposes the same views attached in onAttach, after the base class detaches.
     */
    override fun onDetach() {
        // The base class detaches first, then the bet views are disposed.
        super.onDetach()
        binding.viewGameLightTennis.betOne.dispose()
        binding.viewGameLightTennis.betTwo.dispose()
        binding.viewGameLightTennis.betThree.dispose()
        binding.viewGameFavSecondRow.betOne.dispose()
        binding.viewGameFavSecondRow.betTwo.dispose()
        binding.viewGameFavSecondRow.betThree.dispose()
    }

    companion object {
        /**
         * In dp; dpToPx converts it before it is used as bottom padding.
         */
        private const val STABLE_SPACE = 8f
    }
}
