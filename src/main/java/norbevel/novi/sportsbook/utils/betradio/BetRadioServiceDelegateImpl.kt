/*
 * Gives UI code a single handle on BetRadioService. bind starts and binds the service; once it is
 * connected, the delegate forwards commands to it and relays its player and mute subjects. The two
 * states are combined into one BetRadioState, which is kept as a snapshot and also emitted on a
 * PublishSubject. Commands made before the connection, or after the service disconnects, are
 * dropped because serviceRadio is null.
 */
package norbevel.novi.sportsbook.utils.betradio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNowInfo

class BetRadioServiceDelegateImpl(context: Context):
		BetRadioServiceDelegate {

	/**
	 * Held weakly so the delegate does not keep the context alive. Each command returns early once
	 * the context is gone.
	 */
	private val contextWeakRef = WeakReference<Context>(context)
	private var serviceRadio: BetRadioService? = null
	/**
	 * A PublishSubject replays nothing, so late subscribers read getObservedBetRadioState for the
	 * current state.
	 */
	private var betRadioState = PublishSubject.create<BetRadioState>()
	private var observedBetRadioState: BetRadioState = BetRadioState()
	/**
	 * These defaults are reported until the service's subjects emit.
	 */
	private var playerState = PlayerState.IDLE
	private var muteState = MuteState.UNMUTED

	private val serviceConnection = object : ServiceConnection {
		override fun onServiceDisconnected(componentName: ComponentName?) {
			serviceRadio = null
		}

		override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
			val componentService = (iBinder as BetRadioService.ServiceRadioBinder?)?.getService()
			serviceRadio = componentService
			Log.d(TAG, "onServiceConnected method called")
			observe()
		}
	}

	companion object {

		private const val TAG = "BetRadioServiceDelegate"

	}

	override fun playOrPause(streamUrl: String) {
		if(contextWeakRef.get() == null)
			return

		serviceRadio?.playOrPause(streamUrl)
	}

	override fun muteOrUnMute() {
		if(contextWeakRef.get() == null)
			return

		serviceRadio?.muteOrUnMute()
	}

	override fun bind() {
		if(contextWeakRef.get() == null)
			return

		val context = contextWeakRef.get()
		context?.let {
			val intent = Intent(contextWeakRef.get(), BetRadioService::class.java)
			// Starting the service before binding keeps it running after unbind until it stops
			// itself. The cached state is then emitted at once.
			BetRadioService.startService(it)
			contextWeakRef.get()?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
			betRadioState.onNext(BetRadioState(playerState, muteState))
		}

	}

	override fun getBetRadioState(): PublishSubject<BetRadioState> {
		return betRadioState
	}

	override fun getObservedBetRadioState(): BetRadioState {
		return observedBetRadioState
	}

	override fun updateNotification(playingNowInfo: PlayingNowInfo) {
		serviceRadio?.setPlayingNowInfo(playingNowInfo)
	}

	override fun stopPlayerAndClearNotification() {
		serviceRadio?.stopPlayerAndRemoveNotification()
	}

	private fun observe() {
		// The service's BehaviorSubjects replay their latest value on subscribe, so the delegate
		// catches up right after connecting.
		serviceRadio?.playerStateObserved?.subscribe({ newPlayerState: PlayerState? ->
			playerState = newPlayerState!!
			emitPlayerState()
		})

		serviceRadio?.muteStateObserved?.subscribe({ newMuteState: MuteState? ->
			muteState = newMuteState!!
			emitPlayerState()
		})
	}

	private fun emitPlayerState() {
		// Every player or mute change emits the full pair, and the snapshot is updated first.
		observedBetRadioState = BetRadioState(playerState, muteState)
		betRadioState.onNext(BetRadioState(playerState, muteState))
	}
}
