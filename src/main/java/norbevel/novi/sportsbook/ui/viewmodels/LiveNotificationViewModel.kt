/*
 * Fetches and submits event notification topics for the id and token pair held in
 * selectedEventNotificationItems. Assigning that pair runs handleValues, which either replays the
 * cached list response or issues a new list request. Responses from both the list and the submit
 * controllers flow through parseResponse. That passes the flag setter to the data factory's
 * parser, then replaces viewState with Loaded items. The toggle callback given to the injected
 * factory submits topics for whatever pair is current when it fires.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.LiveNotificationDataFactory
import norbevel.novi.sportsbook.storage.LocalStorage
import kotlin.properties.Delegates
import novi.norbevel.library.sportsbook.controllers.notification.NotificationListController
import novi.norbevel.library.sportsbook.controllers.notification.NotificationSubmitController
import novi.norbevel.library.sportsbook.internal.models.EventNotification
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class LiveNotificationViewModel(app: Application) :
    BaseViewModel(app),
    KoinComponent {

    /**
     * Last list response, replayed when the same pair is assigned again; cleared when either half
     * of a new pair is null.
     */
    private var previousResponse: Array<EventNotification>? = null
    /**
     * The observable delegate fires on every assignment, even an equal one, and handleValues tells
     * the two cases apart.
     */
    var selectedEventNotificationItems: Pair<Int?, String?> by Delegates.observable(
        Pair(null, null)
    ) { _, oldValue, newValue -> handleValues(oldValue, newValue) }

    private val notificationsListController: NotificationListController by lazy { NotificationListController() }
    private val notificationSubmitController: NotificationSubmitController by lazy { NotificationSubmitController() }
    private var hasUserNotificationStream: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Resolved lazily on first access; the callback reads selectedEventNotificationItems when
     * invoked, not when injected.
     */
    private val dataFactory: LiveNotificationDataFactory by inject {
        parametersOf(getOnToggleCallback())
    }

    /**
     * Both subscriptions exist before any request can be sent, so no response is emitted
     * unobserved.
     */
    init {
        subscribeNotificationSubmitController()
        subscribeNotificationListController()
    }

    fun observeUserNotifications(owner: LifecycleOwner, observer: Observer<Boolean>) {
        // Each call installs a fresh LiveData, so observers registered on earlier instances
        // receive no further values.
        hasUserNotificationStream = MutableLiveData()
        hasUserNotificationStream.observe(owner, observer)
    }

    fun removeObserversUserNotifications(owner: LifecycleOwner) {
        hasUserNotificationStream.removeObservers(owner)
    }

    private fun handleValues(oldValue: Pair<Int?, String?>, values: Pair<Int?, String?>) {
        // Assigning (5, "abc") twice makes the second call rebuild the view from previousResponse
        // without a new request.
        if (oldValue == values) {
            previousResponse?.toList()?.let(parseResponse())
        } else getRequest(values)
    }

    private fun getRequest(values: Pair<Int?, String?>?) {
        when (values) {
            null -> { }
            else -> {
                val (intId, stringToken) = values
                // Both id and token are required; a missing FCM token is sent as an empty string.
                when {
                    stringToken != null && intId != null -> {
                        // The list request takes token then id, while the submit request takes id
                        // then token.
                        notificationsListController.initRequest(
                            stringToken,
                            intId,
                            LocalStorage.user.getFCMToken() ?: "",
                            LocalStorage.user.getDeviceId()
                        )
                        notificationsListController.fetchData()
                    }
                    else -> previousResponse = null
                }
            }
        }
    }

    private fun submitRequest(values: Pair<Int?, String?>?, topics: List<String>) {
        when (values) {
            null -> { }
            else -> {
                val (intId, stringToken) = values
                when {
                    // An incomplete pair sends nothing and leaves previousResponse as it was.
                    stringToken != null && intId != null -> {
                        notificationSubmitController.initRequest(
                            intId,
                            stringToken,
                            topics,
                            LocalStorage.user.getFCMToken() ?: "",
                            LocalStorage.user.getDeviceId()
                        )
                        notificationSubmitController.fetchData()
                    }
                }
            }
        }
    }

    private fun subscribeNotificationListController() {
        notificationsListController.reset()
        val response = notificationsListController.response
        // Subscriptions are keyed by subject, replacing any earlier one for the same subject
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = response.subscribe { notifications ->
            previousResponse = notifications
            notifications.toList().let(parseResponse())
        }
    }

    private fun subscribeNotificationSubmitController() {
        val response = notificationSubmitController.response
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        // Submit results go through the same parser, so the view refreshes from the returned
        // alerts, but previousResponse is not updated.
        disposables[key] = response.subscribe {
            it.alerts.let(parseResponse())
        }
    }

    /**
     * Builds a fresh composed function on each call: the parsed result is handed to the view state
     * setter.
     */
    private fun parseResponse(): (List<EventNotification>) -> Unit {
        val parse = dataFactory.parseResponse(setHasActiveNotifications())
        val viewStateSetter = setViewState()
        return { notifications -> viewStateSetter(parse(notifications)) }
    }

    /**
     * Ignores the parse result; items come from getViewItems applied to a new empty ArrayList.
     */
    private fun setViewState(): (Any) -> Unit = { _: Any ->
        viewState = ViewState.Loaded(dataFactory.getViewItems()(ArrayList<Any>()))
    }

    /**
     * postValue lets the callback run off the main thread; values posted in quick succession may
     * reach observers only as the last one.
     */
    private fun setHasActiveNotifications(): (Boolean) -> Unit = { hasUserNotificationStream.postValue(it) }

    private fun getOnToggleCallback(): (Sequence<String>) -> Unit = {
        submitRequest(selectedEventNotificationItems, it.toList())
    }
}
