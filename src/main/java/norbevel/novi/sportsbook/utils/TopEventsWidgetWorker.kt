/*
 * Refreshes top-events data in the background and sends it to VelbetecWidget. Prelive settings
 * that hold top-bet group ids are taken from storage, or are first loaded through the config
 * controller when storage has no first group id. The settings then pass through three composed
 * steps in a fixed order: build a PreLivePage, subscribe to each top-bets controller's response,
 * then start each request. Each response is inserted into the shared page and leaves the dispatch
 * group, whose notify block flattens the page into widget models, broadcasts them as JSON, tears
 * everything down and completes the work as success. A config error completes it as failure.
 */
package norbevel.novi.sportsbook.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.VelbetecWidget
import norbevel.novi.sportsbook.models.local.LocalWidgetBets
import norbevel.novi.sportsbook.models.local.LocalWidgetModel
import norbevel.novi.sportsbook.ui.pages.PreLivePage
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.SportBookConfigController
import novi.norbevel.library.sportsbook.controllers.TopBetsController
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.PrelivePageSettings
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.utils.DispatchGroup

class TopEventsWidgetWorker(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

	private val sportsBookConfigController: SportBookConfigController by lazy { SportBookManager.createSportsBookConfigController() }
	/**
	 * Lazy, so each controller is created on first access; purge touches all three, which creates
	 * any controller the settings never used.
	 */
	private val firstTopBetsController: TopBetsController by lazy { SportBookManager.createTop6FirstEventsController() }
	private val secondTopBetsController: TopBetsController by lazy { SportBookManager.createTop6SecondEventsController() }
	private val thirdTopBetsController: TopBetsController by lazy { SportBookManager.createTop6ThirdEventsController() }
	/**
	 * Null until setPage receives non-null settings; inserts and postData reach it through safe
	 * calls, so without settings nothing is inserted and the widget receives an empty list.
	 */
	private var page: PreLivePage? = null
	private val dispatchGroup = DispatchGroup()
	private val configDisposable = CompositeDisposable()
	/**
	 * Response subscriptions keyed by the subject's hash code as a string; subscribing the same
	 * subject again disposes and replaces the earlier entry.
	 */
	private val disposables = mutableMapOf<String, Disposable>()

	override fun startWork(): ListenableFuture<Result> {
		// The work finishes only when the completer is set, either by the config error path or by
		// the dispatch group's notify block.
		return CallbackToFutureAdapter.getFuture { completer ->
			CoroutineScope(Dispatchers.IO).launch {
				// Runs the page setup, the observers and the data requests in order on the prelive settings
				val setPageStep = setPage()
				// Observers must come before the fetch step: a PublishSubject delivers only items
				// emitted after subscription, so a response sent earlier would be lost and its
				// group key never left.
				val observersStep = initControllerObservers(completer)
				val fetchStep = initControllersAndFetchData()
				val onConfigReady: (PrelivePageSettings?) -> PrelivePageSettings? = {
					fetchStep(observersStep(setPageStep(it)))
				}
				// Example: stored settings with topBetsGroupIds [12, 34] go straight to
				// onConfigReady; a null configuration or an empty id list fetches the config
				// first.
				if (topEventsDataNeedsRefresh(SportBookStorage.shared.configuration?.content?.prelive)) {
					fetchConfig(completer, onConfigReady)
				} else {
					onConfigReady(SportBookStorage.shared.configuration?.content?.prelive)
				}
			}
		}
	}

	override fun onStopped() {
		super.onStopped()
		purge()
	}

	private fun fetchConfig(
		completer: CallbackToFutureAdapter.Completer<Result>,
		onConfigReady: (PrelivePageSettings?) -> PrelivePageSettings?
	) {

		configDisposable.add(
			sportsBookConfigController.response.subscribe({
				onConfigReady(it?.content?.prelive)
				// Only the first config is handled; once disposed, the composite disposes anything
				// added to it later at once.
				configDisposable.dispose()
			}, {
				completer.set(Result.failure())
			})
		)

		sportsBookConfigController.fetchData()
	}

	private fun initControllerObservers(completer: CallbackToFutureAdapter.Completer<Result>): (PrelivePageSettings?) -> PrelivePageSettings? = { settings ->
		dispatchGroup.notify {
			postData()
			purge()
			completer.set(Result.success())
		}

		val configGroupFirst = settings?.topBetsGroupIds?.firstOrNull()
		val configGroupSecond = settings?.topBetsGroupIds?.secondOrNull()
		val configGroupThird = settings?.topBetsGroupIds?.getIndexOrNull(2)

		configGroupFirst?.let {
			dispatchControllerResponse(firstTopBetsController.response, it)
		}

		configGroupSecond?.let {
			dispatchControllerResponse(secondTopBetsController.response, it)
		}

		configGroupThird?.let {
			dispatchControllerResponse(thirdTopBetsController.response, it)
		}

		settings
	}

	private fun initControllersAndFetchData(): (PrelivePageSettings?) -> PrelivePageSettings? = { settings ->
		val configGroupFirst = settings?.topBetsGroupIds?.firstOrNull()
		val configGroupSecond = settings?.topBetsGroupIds?.secondOrNull()
		val configGroupThird = settings?.topBetsGroupIds?.getIndexOrNull(2)

		configGroupFirst?.let {
			firstTopBetsController.initRequest(it)
			firstTopBetsController.fetchData()
		}

		configGroupSecond?.let {
			secondTopBetsController.initRequest(it)
			secondTopBetsController.fetchData()
		}

		configGroupThird?.let {
			thirdTopBetsController.initRequest(it)
			thirdTopBetsController.fetchData()
		}

		settings
	}

	private fun setPage(): (PrelivePageSettings?) -> PrelivePageSettings? = { settings ->
		settings?.let {
			page = PreLivePage(it)
		}
		settings
	}

	private fun dispatchControllerResponse(subject: PublishSubject<Array<HighlightsMarketViewModel>>, property: Int?) {
		property?.let {
			// A group id of 0 is treated as absent: it gets no enter and no subscription. The data
			// is inserted under the group id itself, not under the controller's position.
			dispatchGroupDisposable(subject, it != 0) { data ->
				page?.insertData(it, data.toList(), HighlightsMarketViewModel::class.java)
			}
		}
	}

	private fun postData() {
		// Page to widget models to broadcast, composed in that order.
		updateWidget()(convertHighLight()(page))
	}

	/**
	 * Walks first, second and third top lists in order and builds one model per non-null bet-view
	 * item; e.g. one market with two bet views of three items each gives six models. A null page
	 * gives an empty list.
	 */
	private fun convertHighLight(): (PreLivePage?) -> List<LocalWidgetModel> = {
		val convertedList = mutableListOf<LocalWidgetModel>()
		listOf(
			it?.firstTop,
			it?.secondTop,
			it?.thirdTop
		).forEach { highlightsItem ->
			highlightsItem?.forEach { marketView ->
				marketView.betViews.forEach { betView ->
					betView?.items?.forEach { betViewItem ->
						betViewItem?.let {
							convertedList.add(constructWidgetModel(it, betView))
						}
					}
				}
			}
		}
		convertedList
	}

	private fun updateWidget(): (List<LocalWidgetModel>) -> Unit = {
		val bundle = Bundle()
		val gson = Gson()
		val testJson = gson.toJson(it)
		bundle.putString("TopEvents", testJson)
		applicationContext.sendBroadcast(
			Intent(applicationContext, VelbetecWidget::class.java).putExtra("bundle", bundle)
		)
		purge()
	}

	private fun constructWidgetModel(highlightsBetViewItemModel: HighlightsBetViewItemModel, it: HighlightsBetViewModel?): LocalWidgetModel {
		val bets = ArrayList<LocalWidgetBets>()
		// Only the first market's bet items become widget bets; a null item still adds a
		// LocalWidgetBets with all four fields null.
		highlightsBetViewItemModel.markets.firstOrNull()?.betItems?.forEach {
			bets.add(LocalWidgetBets(it?.caption, it?.oddsText, it?.compositeId, it?.price))
		}

		var isOdd = false
		for (marketTag in highlightsBetViewItemModel.marketTags) {
			// Set when any tag equals ODDS_KEY_0; later tags cannot reset it.
			if (marketTag.tag == "ODDS_KEY_0") {
				isOdd = true
			}

		}
		val eventCaptionTypes = EventCaptionTypes(highlightsBetViewItemModel.additionalCaptions)
		// The caption joins region and competition, e.g. "X" and "Y" become "X - Y"; the streaming
		// flag is true whenever liveStreamingCountries is non-null, whatever it holds.
		return LocalWidgetModel(
			highlightsBetViewItemModel.startTime,
			eventCaptionTypes.twoCompetitors?.competitor1,
			eventCaptionTypes.twoCompetitors?.competitor2,
			highlightsBetViewItemModel.regionCaption + " - " + highlightsBetViewItemModel.competitionCaption,
			highlightsBetViewItemModel.liveStreamingCountries != null,
			SharedSportBookRepository.getFilterIcon(it?.betViewKey),
			bets,
			isOdd,
			highlightsBetViewItemModel.eventBetContextId
		)

	}

	/**
	 * Called from updateWidget, the notify block and onStopped, so it can run more than once for
	 * one worker.
	 */
	private fun purge() {
		stopObservation()
		destroyControllers()
		disposeObjects()
	}

	private fun disposeObjects() {
		configDisposable.dispose()
		disposables.forEach {
			it.value.dispose()
		}

		disposables.clear()
	}

	private fun stopObservation() {
		secondTopBetsController.stopSignalRObservation()
		firstTopBetsController.stopSignalRObservation()
		thirdTopBetsController.stopSignalRObservation()
	}

	private fun destroyControllers() {
		firstTopBetsController.destroy()
		thirdTopBetsController.destroy()
		secondTopBetsController.destroy()
	}

	private fun <M> dispatchGroupDisposable(
		publishSubject: PublishSubject<M>,
		condition: Boolean = true,
		action: ((M) -> Unit) = {}
	) {
		if (!condition) return
		// The same key drives both the group's enter and leave and the disposables map entry.
		val key = publishSubject.hashCode()
		dispatchGroup.enter(key)
		disposables[key.toString()]?.dispose()
		disposables[key.toString()] = publishSubject.subscribe {
			action(it)
			// Leave follows the action, so the page already holds this response when the group is
			// told the key finished; every emission leaves again with the same key.
			dispatchGroup.leave(key)
		}
	}

	companion object {
		/**
		 * Match the literal keys written in updateWidget.
		 */
		const val TOP_EVENTS_KEY = "TopEvents"
		const val BUNDLE_KEY = "bundle"
	}

	/**
	 * True when settings are missing or have no first group id, e.g. null settings or an empty id
	 * list.
	 */
	private fun topEventsDataNeedsRefresh(prelivePageSettings: PrelivePageSettings?) =
		prelivePageSettings?.topBetsGroupIds?.firstOrNull() == null

}
