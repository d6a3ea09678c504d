/*
 * Turns the string extras of a push notification into a navigation target and publishes it through
 * two LiveData streams. handle picks the route in a fixed priority (casino, then web, then an
 * explicit or event route when no sport or leagues are given, otherwise the prelive coupon) and
 * passes it to handleDestination. Event routes start a one-shot EventController fetch whose result
 * lands in pushEventResponse. All other routes are posted to pushMarketingResponse, and prelive
 * coupon data is parked in pendingLeagues and pendingSport for the observer to read and later
 * reset with clearPrelivePendings.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations
import norbevel.novi.sportsbook.utils.extensions.compactMap

import io.reactivex.disposables.Disposable

import novi.norbevel.library.sportsbook.controllers.EventController

class PushViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Event id of the last handled push. It is compared only when the intent came from recents
     * history, so reopening the app that way does not reload the same event. Two null ids also
     * count as equal, so such a reopen with no event id returns early too.
     */
    private var previousEvent: String? = null

    private var eventControlerDisposable: Disposable? = null

    private val eventController: EventController by lazy { EventController() }

    /**
     * Carries the loaded event's bet context id and whether the event is live.
     */
    var pushEventResponse: MutableLiveData<Pair<Int, Boolean>> = MutableLiveData()

    var pushMarketingResponse: MutableLiveData<NotificationRoutingDestinations> = MutableLiveData()

    // MARK: - Prelive
    var pendingLeagues: List<Int> = emptyList() // outside user not set
        private set

    /**
     * Both pending values are written only on the prelive coupon route, just before prelive is
     * posted, so an observer of pushMarketingResponse can read them when it receives that value.
     */
    var pendingSport: String? = null // outside user not set
        private set

    override fun onCleared() {
        super.onCleared()
        // Stops a still-running event fetch from posting into LiveData after the view model is
        // gone.
        eventControlerDisposable?.dispose()
    }

    fun handle(extras: Bundle) {
        val eventId = extras.getString("event_id")
        val sportId = extras.getString("sport_id")
        val leagues = extras.getString("leagues_ids")
        val destination = extras.getString("destination")
        val webdestination = extras.getString("webdestination")
        val casinodestination = extras.getString("casinodestination")

        val flagState = extras.getInt("flagState")
        // used in order to skip loading the same event if it was already loaded
        if (flagState == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY && previousEvent == eventId) {
            return
        } else {
            previousEvent = eventId
        }

        // Casino takes priority over every other key, even when an event id or sport is also
        // present.
        if (!casinodestination.isNullOrEmpty()) {
            handleDestination(
                NotificationRoutingDestinations.casino,
                eventId, sportId, leagues
            )
            return
        }

        // if web destination is not empty and there is no destination, navigate to the web destination
        if (!webdestination.isNullOrEmpty()) {
            if (destination.isNullOrEmpty()) {
                handleDestination(
                    NotificationRoutingDestinations.web,
                    eventId, sportId, leagues
                )
                return
            }
        }

        // without sport and leagues, route by the destination and fall back to the event
        if (sportId.isNullOrEmpty() && leagues.isNullOrEmpty()) {
            // Example: destination "prelive" with no ids posts prelive; no destination but event
            // id "e5" takes the event route.
            if (destination.isNullOrEmpty() && eventId.isNullOrEmpty()) return
            // eventId contain event id of event for open event details page
            try {
                handleDestination(
                    NotificationRoutingDestinations.valueOf(
                        if (destination.isNullOrEmpty()) NotificationRoutingDestinations.event.name
                        else destination
                    ),
                    eventId, sportId, leagues
                )
            } catch (e: Exception) {
                // valueOf throws for a name that is not an enum constant, so an unknown
                // destination falls back to opening the event. If eventId is null, nothing is
                // posted at all.
                handleDestination(
                    NotificationRoutingDestinations.event,
                    eventId, sportId, leagues
                )
                e.printStackTrace()
            }

            return
        }

        // Reached whenever a sport or leagues id is present, regardless of destination or event
        // id.
        handleDestination(
            NotificationRoutingDestinations.prelivecoupon,
            eventId, sportId, leagues
        )

    }

    fun clearObservations(owner: LifecycleOwner) {
        pushEventResponse.removeObservers(owner)
        pushMarketingResponse.removeObservers(owner)
        // Fresh instances are needed because LiveData replays its last value to new observers.
        // Without them, a re-attached screen would act on an old push again.
        pushEventResponse = MutableLiveData()
        pushMarketingResponse = MutableLiveData()
    }

    fun clearPrelivePendings() {
        pendingLeagues = arrayListOf()
        pendingSport = null
    }

    private fun handleDestination(
        destination: NotificationRoutingDestinations,
        eventId: String?, sportdId: String?, leaguesIds: String?
    ) {
        when (destination) {
            // As in PushManager, every "e" is stripped before parsing, so "e123" opens event 123.
            NotificationRoutingDestinations.event -> eventId?.let { id -> handelEventId(id.replace("e", "").toIntOrNull()) }
            NotificationRoutingDestinations.prelivecoupon -> {
                // Example: "3,8" gives pendingLeagues [3, 8], and a null leaguesIds gives an empty
                // list.
                pendingLeagues = leaguesIds?.split(",")
                    ?.compactMap { it.toIntOrNull() }
                    ?: emptyList()
                pendingSport = sportdId
                // The observer receives prelive, not prelivecoupon.
                pushMarketingResponse.postValue(
                    NotificationRoutingDestinations.prelive
                )
            }
            else -> pushMarketingResponse.postValue(destination)
        }
    }

    private fun handelEventId(betContextId: Int?) {
        // Zero is treated like a missing id, so "e0" or "0" starts no request.
        if (betContextId == null || betContextId == 0) return
        eventControlerDisposable?.dispose()
        // The subscription is registered before the request is started. After the first response
        // it removes itself and destroys the controller, so each push delivers one result.
        eventControlerDisposable = eventController.response.subscribe { model ->
            pushEventResponse.postValue(model.betContextId to model.isLive)

            eventController.destroy()
            eventControlerDisposable?.dispose()
        }
        eventController.initeRequest(betContextId)
        eventController.fetchData()
    }
}
