package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.BetRadioDataFactory
import norbevel.novi.sportsbook.managers.TimerManager
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import norbevel.novi.sportsbook.utils.betradio.BetRadioState
import norbevel.novi.sportsbook.utils.betradio.MuteState
import norbevel.novi.sportsbook.utils.betradio.PlayerState

import io.reactivex.disposables.Disposable

import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioPlayingNowController
import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioServiceController
import novi.norbevel.library.sportsbook.internal.models.betRadio.BetRadioServiceInfo
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNow
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNowInfo

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * View Model class responsible for BetRadio flow
 *
 * @property dataFactory Data factory class for [BetRadioViewModel]
 */
class BetRadioViewModel(
        application: VelbetecApplication,
        private val dataFactory: BetRadioDataFactory,
        private val serviceRadioDelegate: BetRadioServiceDelegate,
        private val betRadioServiceController: BetRadioServiceController,
        private val betRadioPlayingNowController: BetRadioPlayingNowController) : BaseViewModel(application) {

    private var secondElapsed = 0
    var betRadioInfo: BetRadioServiceInfo? = null
    var playingNow: PlayingNow? = null
    private var radioNotificationDisposable: Disposable? = null
    private var timeDisposable: Subscription? = null
    private var selectedDay: Int? = null
    private var playingNowDelay: Long = 30
    private lateinit var streamUrl: String
    var radioChatChannel: String = ""
        private set
    private val selectedDayRadioScheduleData = MutableLiveData<List<Any>>()
    private val playingNowLiveData = MutableLiveData<PlayingNow>()
    val betRadioPlayerStateLiveData = MutableLiveData<BetRadioState>()
    private var betRadioState = BetRadioState(PlayerState.IDLE, MuteState.UNMUTED)
    /**
     * Removes this owner's observers and stops the polling timer. The player-state subscription is
     * left running until the view model is cleared.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        stopObservePlayingNow(owner)
        stopObservePlayerState(owner)
        stopTimer()
    }

    override fun onCleared() {
        // The player-state subscription outlives stopObservation, so it is only released here.
        radioNotificationDisposable?.dispose()
        super.onCleared()
    }

    /**
     * This method is used to subscribe to `playingNow` observable.
     *
     * @param owner, Lifecycle owner of the fragment.
     * @param observer, to get notified when the data is posted.
     */
    fun observePlayingNowInfo(owner: LifecycleOwner, observer: Observer<PlayingNow>) {
        playingNowLiveData.observe(owner, observer)
    }

    /**
     * This method is used to subscribe to `betRadioPlayerState` observable.
     *
     * @param owner, Lifecycle owner of the fragment.
     * @param observer, to get notified when the data is posted.
     */
    fun observeRadioPlayerStatus(owner: LifecycleOwner, observer: Observer<BetRadioState>) {
        betRadioPlayerStateLiveData.observe(owner, observer)
    }

    /**
     * This method is used to subscribe to `selectedDayRadioSchedule` observable.
     * @param owner, Lifecycle owner of the fragment.
     * @param observer, to get notified when the data is posted.
     */
    fun observeSelectedDayRadioSchedule(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        selectedDayRadioScheduleData.observe(owner, observer)
    }

    /**
     * To stopObservation on the `playingNowInfo` observable when user navigates away from the screen.
     */
    fun stopObservePlayingNow(owner: LifecycleOwner) {
        playingNowLiveData.removeObservers(owner)
    }

    /**
     * To stopObservation on the `playerState` observable when user navigates away from the screen.
     */
    fun stopObservePlayerState(owner: LifecycleOwner) {
        betRadioPlayerStateLiveData.removeObservers(owner)
    }

    /**
     * For stopping the timer when leaving the fragment.
     */
    fun stopTimer() {
        timeDisposable?.unsubscribe()
    }

    /**
     * Fetches data from Api end-point.
     */
    fun fetchBetRadioServiceInfo() {
        setViewState(ViewState.Loading(null))
        // The response handler is registered before fetchData so the first response is not missed.
        disposable(betRadioServiceController.response) { apiResponse ->
            betRadioInfo = apiResponse
            // Falls back to 30 when there is no info or no polling frequency.
            playingNowDelay = betRadioInfo?.playingNowPollingFrequencyInSec ?: 30
            // streamUrl is lateinit, so controlPlayOrPause must not run before this line has
            // executed at least once.
            streamUrl = betRadioInfo?.streamingURL ?: ""
            radioChatChannel = betRadioInfo?.zendeskChannel ?: ""
            // The playing-now request only starts once service info is available, because it needs
            // the playing-now URL from it.
            fetchPlayingNowInfo(betRadioInfo?.playingNowURL)
        }
        betRadioServiceController.fetchData()
    }

    /**
     * Passes the stream url into the delegate to control the play
     * or pause action from both the UI and system notification.
     */
    fun controlPlayOrPause() {
        serviceRadioDelegate.playOrPause(streamUrl)
    }

    /**
     * Provides the [PlayingNowInfo] object which holds all the current playing information.
     */
    fun setNotificationPlayingNowInfo(playingNowInfo: PlayingNowInfo) {
        serviceRadioDelegate.updateNotification(playingNowInfo)
    }

    /**
     * Asks the delegate to control the mute or
     * un-mute action from both the UI and system notification.
     */
    fun controlMuteOrUnMute() {
        serviceRadioDelegate.muteOrUnMute()
    }

    /**
     * Binds the bet radio service to current fragment.
     */
    fun bindService() {
        serviceRadioDelegate.bind()
    }

    /**
     * Proxy method to be called from view.
     */
    fun getDayNames() = dataFactory.getDayNames(betRadioInfo)

    /**
     * Proxy method to be called from view.
     */
    fun getCurrentDayPosition() = dataFactory.getCurrentDatePosition(betRadioInfo)

    /**
     * The day chip the user picked, or the current day before any pick.
     */
    fun getSelectedDayPosition() = selectedDay ?: getCurrentDayPosition()

    /**
     * Used to set the selected day from day chip.
     */
    fun setSelectedDay(day: Int?) {
        // A null day is treated as index 0.
        selectedDay = day ?: 0
        // betRadioInfo must already be set, since getSelectedDaySchedule asserts it with !!.
        selectedDayRadioScheduleData.postValue(getSelectedDaySchedule())
    }

    /**
     * Whether the bet radio chat channel is missing.
     */
    fun isBetRadioChatUnAvailable() = betRadioInfo?.zendeskChannel.isNullOrEmpty()

    /**
     * Used to post the schedule to relevant day chip that has been selected by the user.
     */
    private fun getSelectedDaySchedule() = dataFactory.getSelectedDaySchedule(betRadioInfo!!, selectedDay ?: 0)

    /**
     * Fetches playing now info and updates the UI with it
     */
    private val fetchPlayingNowInfo: (String?) -> Unit by lazy {
        { url: String? ->
            disposable(betRadioPlayingNowController.response) { apiResponse ->
                playingNow = apiResponse
                // Every poll response runs updateUI again; the selected day chip keeps the
                // user's choice.
                updateUI()
                // Called on every response; the guard in startPollingPlayingNow keeps this to a
                // single running timer.
                startPollingPlayingNow()
            }
            // Falls back to a fixed request URL when the service info has no playing-now URL.
            betRadioPlayingNowController.initRequest(url
                    ?: "https://solid1.streamupsolutions.com:2199/external/rpc.php?m=streaminfo.get&username=YOUR_USERNAME")
            betRadioPlayingNowController.fetchData()
        }
    }

    /**
     * Used to update the UI with a fetched data, passes whether a schedule exists, playing now data and bet radio player state.
     */
    private fun updateUI() {
        // True only when a schedule exists and has at least one entry.
        val schedule = !betRadioInfo?.schedule.isNullOrEmpty()
        // The Loaded payload is a Triple of whether a schedule exists, the playing-now data and
        // the state last observed by the delegate.
        setViewState(ViewState.Loaded(Triple(schedule, playingNow, serviceRadioDelegate.getObservedBetRadioState())))
        // An empty or missing data list still updates the notification, using a default
        // PlayingNowInfo.
        val playingNowInfo = playingNow?.data?.firstOrNull() ?: PlayingNowInfo()
        setNotificationPlayingNowInfo(playingNowInfo)
        setSelectedDay(getSelectedDayPosition())
        observePlayerState()
    }

    /**
     * Used to start the timer to fetch the playing now data every `playingNowDelay` seconds.
     */
    private fun startPollingPlayingNow() {
        // Skips starting another timer while one is still subscribed. A timer that was stopped
        // through stopTimer is replaced.
        if (timeDisposable?.isUnsubscribed == false) return
        timeDisposable = TimerManager.playingNowInfo
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Counts timer emissions. With a delay of 30, the fetch runs on the 31st
                    // emission and the count restarts at 0.
                    secondElapsed++
                    if (secondElapsed > playingNowDelay) {
                        fetchPlayingNowInfo(betRadioInfo?.playingNowURL)
                        secondElapsed = 0
                    }
                }, {
                    // A timer error ends this subscription, so polling does not resume until
                    // startPollingPlayingNow is called again.
                    setViewState(ViewState.Error(BetRadioViewModelException.LowPolling()))
                })
    }

    /**
     * Used to start observing the bet radio service notification and overall bet radio playing state.
     */
    private fun observePlayerState() {
        // Reassigned on each updateUI call; the previous subscription is disposed first.
        radioNotificationDisposable?.dispose()
        radioNotificationDisposable = serviceRadioDelegate.getBetRadioState()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { state ->
                    betRadioState = state
                    // postValue delivers the state asynchronously, so only the latest of rapid
                    // successive states may reach observers.
                    betRadioPlayerStateLiveData.postValue(state)
                }
    }
}
