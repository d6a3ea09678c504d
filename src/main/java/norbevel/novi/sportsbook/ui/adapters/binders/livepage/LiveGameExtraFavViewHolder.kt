package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View

import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteExtraBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraFavViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.ui.views.webview.WebViewHandler
import norbevel.novi.sportsbook.ui.views.webview.WebViewScaleAnimationConformer
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWebViewTabActionJavascriptInterfaceForLiveEvent
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

/**
 * ViewHolder used to show favoured games on live page with extra data.
 */
class LiveGameExtraFavViewHolder(
    private val binding: HolderLiveFavouriteExtraBinding,
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit, owner: LifecycleOwner,
) : BaseItemViewHolder<LiveGameExtraFavViewModel>(binding.root), WebViewScaleAnimationConformer {

    /**
     * Part of WebViewScaleAnimationConformer; tracks whether the web view load is already being
     * observed.
     */
    override var alreadyObservingLoad = false
    /**
     * Tied to the owner's lifecycle, not to this holder's attach and detach.
     */
    override val iframeHandler: WebViewHandler = WebViewHandler(owner = owner)

    override fun bind(data: LiveGameExtraFavViewModel) {
        // Bind Status
        binding.viewGameFav.txtGameStatus.bind(data)
        // Bind teams
        binding.viewGameFav.txtGameHome.text = data.teamNames.first
        binding.viewGameFav.txtGameAway.text = data.teamNames.second
        // Stream
        binding.viewGameFav.imgGameStream.visibility = data.hasStreamVisibility
        // Ball possession home/away
        binding.viewGameFav.viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
        binding.viewGameFav.viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away
        // Binding first row
        binding.viewGameFav.txtGameHomeScore.text = data.scoreHomeAway?.home
        binding.viewGameFav.txtGameAwayScore.text = data.scoreHomeAway?.away
        // Bind extra row
        binding.viewGameFav.txtGameHomeScoreExtra.text = data.scoreHomeAway?.homeExtra
        binding.viewGameFav.txtGameAwayScoreExtra.text = data.scoreHomeAway?.awayExtra
        // Bind favourite star
        binding.viewGameFav.favouriteImg.setImageResource(data.favouritesImg)
        // Bind 'watch now' button visibility
        binding.watchNowBtn.visibility = data.buttonVisibility
        binding.webLiveGame.isVerticalScrollBarEnabled = false

        // Click listeners are set again on every bind so they capture the current item's ids, not
        // those of an earlier item shown in this recycled holder.
        binding.watchNowBtn.setSafeOnClickListener {
            gameAction(Triple(data.betContextId, LiveGameActionClick.EXPAND_COLLAPSE, data.sportId))
        }
        binding.root.setSafeOnClickListener {
            gameAction(Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId))
        }
        binding.viewGameFav.favouriteImgContainer.setSafeOnClickListener {
            gameAction(Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.sportId))
        }

        // Binding first three main markets.
        binding.viewGameFav.apply {
            data.betItemModelFirst.bindOdds(betOne, betTwo, betThree)
        }
        // Binding second three main markets if they're present.
        binding.viewGameFavSecondRow.apply {
            data.betItemModelSecond.bindOdds(betOne, betTwo, betThree)
        }
        // Setup & play the stream.
        showInternalLiveStream(data)
        binding.webviewLiveFrame.visibility = data.webViewVisibility
        // Padding and second-row visibility depend only on whether the second market list is
        // empty.
        configureSecondMarketRow().invoke(data)
    }

    /**
     * Method used inline to configure and display the secondary set of markets.
     */
    private fun configureSecondMarketRow() = fun (data: LiveGameExtraFavViewModel) {
        val hasVisibleMarkets = data.betItemModelSecond.isNotEmpty()
        binding.viewGameFav.root.apply {
            updatePadding(
                bottom = if (hasVisibleMarkets) {
                    0
                } else {
                    dpToPx(8f)
                }
            )
        }
        binding.viewGameFavSecondRow.root.isVisible = hasVisibleMarkets
    }

    /**
     * Loads the live stream into the web view when the url or the session cookie changed.
     */
    private fun showInternalLiveStream(data: LiveGameExtraFavViewModel) {
        // Reloads only when the url differs from the one loaded or the cookie must be refreshed,
        // so rebinding the same game keeps the stream playing.
        if (data.urlFrame != binding.webLiveGame.url || data.shouldUpdateCookie) {
            val hideWebViewBlock: () -> Unit = { binding.webLiveGame.visibility = View.VISIBLE }
            val onLiveStreamReady: () -> Unit = {
                binding.webLiveGame.setWebViewTabActionJavascriptInterfaceForLiveEvent(
                    binding.twoFingerScrollOverlay
                ) { action ->
                    handleFavouriteCollapse(data.betContextId, data.sportId).invoke(action)
                }
            }
            handleIframe(
                ServerWebViewsModel(
                    data.urlFrame, NoviAccountStorage.shared.userSessionCookie
                ),
                binding.webLiveGame, NoviChromeWebClient(), hideWebViewBlock, onLiveStreamReady
            )
        }
    }

    /**
     * Method used to handle the collapsing of a favourite game.
     * @param betContextId Is the id of the game being expanded
     * @param sportId Is the sport id of the game.
     * @supll the webview tab action response.
     */
    private fun handleFavouriteCollapse(betContextId: Int?, sportId: String?) = fun (supll: Pair<String, JsonElement>) {
        try {
            val isExpanded =
                supll.second.asJsonObject.get("expanded") ?: return
            if (!isExpanded.asBoolean) {
                // With the frame already gone a collapse event would toggle the game open again,
                // so it is dropped.
                if (binding.webviewLiveFrame.visibility == View.GONE) {
                    return
                }
                // Only a collapse reported by the page is forwarded; an expanded true event sends
                // nothing.
                Triple(betContextId, LiveGameActionClick.EXPAND_COLLAPSE, sportId).let { data ->
                    gameAction(data)
                }
            }
        } catch (error: Exception) {
            // Malformed payloads, such as a non-object or non-boolean value, are recorded and
            // otherwise ignored so the page callback does not crash the app.
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    /**
     * Method used from the library to attach certain view holders to the recycler view.
     */
    override fun onAttach() {
        super.onAttach()
        binding.apply {
            viewGameFav.apply {
                // The first row's status and odds views and the second row's odds views are
                // attached here and released in onDetach.
                txtGameStatus.attach()
                betOne.attach()
                betTwo.attach()
                betThree.attach()
            }
            viewGameFavSecondRow.apply {
                betOne.attach()
                betTwo.attach()
                betThree.attach()
            }
        }
    }

    /**
     * Method used from the library to detach or reset certain view holders to the recycler view.
     */
    override fun onDetach() {
        super.onDetach()
        binding.apply {
            viewGameFav.apply {
                // Status uses onRecycle while the odds views use dispose, matching what each view
                // offers.
                txtGameStatus.onRecycle()
                betOne.dispose()
                betTwo.dispose()
                betThree.dispose()
            }
            viewGameFavSecondRow.apply {
                betOne.dispose()
                betTwo.dispose()
                betThree.dispose()
            }
        }
    }

    /**
     * On pause only the status view is reset, whatever the attach state of the holder.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.viewGameFav.txtGameStatus.onRecycle()
    }
}
