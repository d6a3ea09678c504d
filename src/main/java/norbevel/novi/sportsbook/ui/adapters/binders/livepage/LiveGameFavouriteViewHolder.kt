/*
 * Shows a favourite live game row, with an optional second market row and an embedded live-stream
 * web view. bind fills the teams, scores, visibility flags and odds, loads the stream, and wires
 * click listeners. Each listener sends a Triple of betContextId, a LiveGameActionClick and sportId
 * to gameAction. onAttach starts the status text and all six bet views, and onDetach releases the
 * same views. The stream page reports expand state through a JavaScript interface, and a collapse
 * is fed back as EXPAND_COLLAPSE.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameFavViewModel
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

class LiveGameFavouriteViewHolder(
    val binding: HolderLiveFavouriteBinding,
    val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    owner: LifecycleOwner
) : BaseItemViewHolder<LiveGameFavViewModel>(binding.root),
    WebViewScaleAnimationConformer {

    override var alreadyObservingLoad = false
    override val iframeHandler = WebViewHandler(
        owner = owner,
    )

    /**
     * The bottom padding of the first row depends on whether second markets exist. For example, an
     * empty betItemModelSecond gives an 8dp bottom pad and hides the second row. Any second
     * markets give a zero pad, so the two rows sit flush.
     */
    private fun configureSecondMarketRow(): (data: LiveGameFavViewModel) -> Unit = { data ->
        val hasSecondMarkets = data.betItemModelSecond.isNotEmpty()
        binding.viewGameFav.root.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                if (hasSecondMarkets) 0 else dpToPx(8f)
            )
        }
        binding.viewGameFavSecondRow.root.visibility =
            if (hasSecondMarkets) View.VISIBLE else View.GONE
    }

    override fun bind(data: LiveGameFavViewModel) {

        with(binding) {
            with(viewGameFav) {
                txtGameStatus.bind(data)
                txtGameHome.text = data.teamNames.first
                txtGameAway.text = data.teamNames.second
                imgGameStream.visibility = data.hasStreamVisibility
                viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
                viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away

                txtGameHomeScore.text = data.scoreHomeAway.first
                txtGameAwayScore.text = data.scoreHomeAway.second

                favouriteImg.setImageResource(data.favouritesImg)

                with(webLiveGame) {
                    isVerticalScrollBarEnabled = false
                }
            }

            watchNowBtn.visibility = data.buttonVisibility
            // The listeners are replaced on every bind so each click captures the current model's
            // ids rather than those of a recycled row.
            watchNowBtn.setSafeOnClickListener {
                gameAction.invoke(Triple(data.betContextId, LiveGameActionClick.EXPAND_COLLAPSE, data.sportId))
            }
            root.setSafeOnClickListener {
                gameAction.invoke(Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId))
            }
            viewGameFav.favouriteImgContainer.setSafeOnClickListener {
                gameAction.invoke(Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.sportId))
            }
            data.betItemModelFirst.bindOdds(
                viewGameFav.betOne,
                viewGameFav.betTwo,
                viewGameFav.betThree
            )
            // The second row is bound even when its list is empty. configureSecondMarketRow hides
            // it afterwards.
            data.betItemModelSecond.bindOdds(
                viewGameFavSecondRow.betOne,
                viewGameFavSecondRow.betTwo,
                viewGameFavSecondRow.betThree
            )

            showInternalLiveStream(data)

            // This only sets the outer frame's visibility. handleFavouriteCollapse later reads
            // this visibility to decide whether a collapse is reported.
            webviewLiveFrame.visibility = data.webViewVisibility
        }
        // This runs after the odds are bound so the padding and visibility of the second row match
        // the current model.
        configureSecondMarketRow().invoke(data)
    }

    override fun onAttach() {
        super.onAttach()
        // Attach and detach are paired per view: status text and the bet views of both rows start
        // work on attach and are released on detach.
        binding.viewGameFav.txtGameStatus.attach()
        binding.viewGameFav.betOne.attach()
        binding.viewGameFav.betTwo.attach()
        binding.viewGameFav.betThree.attach()
        binding.viewGameFavSecondRow.betOne.attach()
        binding.viewGameFavSecondRow.betTwo.attach()
        binding.viewGameFavSecondRow.betThree.attach()
    }

    override fun onDetach() {
        super.onDetach()
        // The status view is stopped with onRecycle, while the bet views are released with
        // dispose.
        binding.viewGameFav.txtGameStatus.onRecycle()
        binding.viewGameFav.betOne.dispose()
        binding.viewGameFav.betTwo.dispose()
        binding.viewGameFav.betThree.dispose()
        binding.viewGameFavSecondRow.betOne.dispose()
        binding.viewGameFavSecondRow.betTwo.dispose()
        binding.viewGameFavSecondRow.betThree.dispose()
    }

    /**
     * On the owner's pause event only the status text is stopped. The bet views keep running until
     * detach.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.viewGameFav.txtGameStatus.onRecycle()
    }

    /**
     * Show internal live stream
     */
    private fun showInternalLiveStream(data: LiveGameFavViewModel) {
        // This avoids reloading the stream on every rebind. If the URL matches the one already
        // loaded and shouldUpdateCookie is false, nothing happens. If shouldUpdateCookie is true,
        // the same URL is loaded again with the current session cookie.
        if (data.urlFrame == binding.webLiveGame.url && !data.shouldUpdateCookie) return
        // The URL is sent along with the stored session cookie. The first callback makes
        // webLiveGame visible. The second installs the JavaScript interface, using
        // twoFingerScrollOverlay, and routes messages to handleFavouriteCollapse.
        handleIframe(
            ServerWebViewsModel(
                data.urlFrame,
                NoviAccountStorage.shared.userSessionCookie
            ),
            binding.webLiveGame,
            NoviChromeWebClient(),
            { binding.webLiveGame.visibility = View.VISIBLE },
            {
                binding.webLiveGame.setWebViewTabActionJavascriptInterfaceForLiveEvent(binding.twoFingerScrollOverlay) {
                    handleFavouriteCollapse(data.betContextId, data.sportId).invoke(it)
                }
            }
        )
    }

    /**
     * The handler receives a Pair whose second element is the page's JSON payload. A missing
     * "expanded" key or a true value does nothing. Only a false value triggers EXPAND_COLLAPSE,
     * and only while webviewLiveFrame is not GONE, so a hidden frame is not collapsed again. A
     * payload that is not an object, or a non-boolean flag, throws inside the try. The exception
     * is then recorded to Crashlytics instead of being rethrown.
     */
    fun handleFavouriteCollapse(betContextId: Int?, sportId: String?): (Pair<String, JsonElement>) -> Unit =
        { js ->
            try {
                val json = js.second
                json.asJsonObject["expanded"]?.let {
                    if (!it.asBoolean) {

                        if (binding.webviewLiveFrame.visibility == View.GONE) return@let
                        gameAction.invoke(Triple(betContextId, LiveGameActionClick.EXPAND_COLLAPSE, sportId))
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
}
