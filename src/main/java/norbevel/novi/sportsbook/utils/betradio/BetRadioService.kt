/*
 * Runs internet radio playback as an Android service that is both started and bound. Commands
 * arrive three ways: intents carrying ACTION_* strings in onStartCommand, media-session transport
 * controls through mediasSessionCallback, and direct calls from clients that hold the
 * ServiceRadioBinder. Each command ends in play, pause or stop, which build or release a single
 * MediaPlayer, publish the result on playerStateSubject and refresh the notification. Mute is kept
 * twice: in the isMute field, which is applied to every newly prepared player, and in
 * muteStateSubject, which decides which way a toggle goes. The two BehaviorSubjects are the state
 * that clients observe.
 */
package norbevel.novi.sportsbook.utils.betradio

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import norbevel.novi.sportsbook.utils.extensions.hasNetwork
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNowInfo
import rx.subjects.BehaviorSubject

class BetRadioService : Service(){

    companion object {

        private const val TAG = "BetRadioService"

        /**
         * Any exception from starting is caught and only logged, so callers never see a failure.
         * The intent has no action, so onStartCommand returns at once and this call only brings
         * the service up.
         */
        @JvmStatic fun startService(context: Context) {
            try {
                context.startService(Intent(context, BetRadioService::class.java))
                Log.d(TAG, "ServiceRadio started")
            }catch (e: Exception){
                Log.d(TAG, "ServiceRadio unable to start Service with error")
            }
        }

        const val ACTION_PLAY = "ACTION_PLAY"
        const val ACTION_PAUSE = "ACTION_PAUSE"
        const val ACTION_STOP = "ACTION_STOP"
    }

    /**
     * The last URL passed to play. It stays empty until the first play, and while it is empty
     * resume does nothing.
     */
    private var streamUrl = ""
    /**
     * Read by each newly prepared player to set its volume, so the mute setting survives player
     * rebuilds.
     */
    private var isMute: Boolean = false
    private var radioNotification: BetRadioNotificationManager? = null
    private var radioPlayer: MediaPlayer? = null
    private var playingNowInfo: PlayingNowInfo? = null
    var mediaSession: MediaSessionCompat? = null
        private set
    private var transportControls: MediaControllerCompat.TransportControls? = null
    /**
     * Has no initial value, so until the first emission isPlaying is false and onUnbind does not
     * stop the service.
     */
    private val playerStateSubject = BehaviorSubject.create<PlayerState>()
    private val muteStateSubject = BehaviorSubject.create<MuteState>()
    val playerStateObserved: BehaviorSubject<PlayerState> = playerStateSubject
    val muteStateObserved: BehaviorSubject<MuteState> = muteStateSubject
    private val binder = ServiceRadioBinder()

    override fun onCreate() {
        super.onCreate()
        radioNotification = BetRadioNotificationManager(applicationContext, this)
        val tag = javaClass.simpleName
        mediaSession = MediaSessionCompat(applicationContext, tag)
        transportControls = mediaSession?.controller?.transportControls
        mediaSession?.isActive = true
        mediaSession?.setCallback(mediasSessionCallback)
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * These actions are handled through the media session's transport controls, so they run the
     * same path as external media buttons via mediasSessionCallback. A stop also stops the player
     * at once, as the session's callback comes later and finds it stopped.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (TextUtils.isEmpty(action))
            // Null or empty actions, such as the one from startService, are ignored.
            // START_NOT_STICKY keeps the system from recreating the service after it is killed.
            return Service.START_NOT_STICKY

        when {
            action.equals(ACTION_PLAY, ignoreCase = true) -> {
                transportControls?.play()
                playerStateSubject.onNext(PlayerState.PLAYING)
            }
            action.equals(ACTION_PAUSE, ignoreCase = true) -> {
                transportControls?.pause()
                playerStateSubject.onNext(PlayerState.PAUSED)
            }
            action.equals(ACTION_STOP, ignoreCase = true) -> {
                transportControls?.stop()
                stop()
            }
            else -> {
                // Any unknown action is handled as a stop.
                transportControls?.stop()
                stop()
            }
        }

        return Service.START_NOT_STICKY
    }


    override fun onRebind(intent: Intent?) {
        // Just This stub needed
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Only an IDLE state stops the service here. With no state, or any other state, the
        // service keeps running after clients unbind.
        if (playerStateSubject.value == PlayerState.IDLE)
            stopSelf()

        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        // pause publishes PAUSED and posts a notification first. stopNotify then cancels it, so
        // this order leaves no notification behind.
        pause()
        radioPlayer?.release()
        stopNotify()
        mediaSession?.release()
        radioPlayer = null
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        stopPlayerAndRemoveNotification()
        super.onTaskRemoved(rootIntent)
    }

    fun stopPlayerAndRemoveNotification() {
        stop()
        stopNotify()
        stopSelf()
    }

    /**
     * Example: with "a" playing, playOrPause("a") pauses, and playOrPause("b") pauses and then
     * plays "b". An empty URL is ignored.
     */
    fun playOrPause(url: String) {
        if (url.isEmpty())
            return

        if (streamUrl == url) {
            if (!isPlaying())
                play(streamUrl)
            else
                pause()
        } else {
            if (isPlaying())
                pause()
            play(url)
        }
    }

    fun muteOrUnMute() {
        if (isMute())
            unMute()
        else
            mute()
    }

    fun pause() {
        // MediaPlayer.stop is used here, not pause, so resuming goes through play and a new player
        // for the same URL.
        radioPlayer?.stop()
        playerStateSubject.onNext(PlayerState.PAUSED)
        updateNotification(PlayerState.PAUSED)
    }

    fun resume() {
        if (streamUrl.isNotEmpty())
            play(streamUrl)
    }

    private fun play(url: String) {
        // The URL is stored before the network check, so resume can retry it later even when this
        // call plays nothing.
        streamUrl = url
        radioPlayer?.release()
        radioPlayer = MediaPlayer()
        // Without a network, the new player stays unprepared and no state or notification is
        // published.
        if (hasNetwork()) {
            try {
                radioPlayer?.setDataSource(url)
            } catch (e: Exception) {
                e.printStackTrace()
                // A data source that fails to set leaves the published state unchanged.
                return
            }
            radioPlayer?.prepareAsync()
            radioPlayer?.setOnPreparedListener {
                radioPlayer?.start()
                // A new player starts at full volume, so the stored mute setting is reapplied
                // here.
                playSoundDependingOnMuteState()
            }

            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            radioPlayer?.setOnErrorListener{_, what, extra ->
                Log.d(TAG, "ServiceRadio > getting error $what -> $extra")
                true
            }
            // PLAYING is published right away, before preparation has finished.
            playerStateSubject.onNext(PlayerState.PLAYING)
            updateNotification(PlayerState.PLAYING)
        }
    }

    private fun playSoundDependingOnMuteState() {
        if (isMute)
            radioPlayer?.setVolume(0F, 0F)
        if (!isMute)
            radioPlayer?.setVolume(1F, 1F)
    }

    fun stop() {
        // Acts only while the state is PLAYING; a paused player is kept. It publishes PAUSED, not
        // STOPPED.
        if (isPlaying()) {
            radioPlayer?.release()
            playerStateSubject.onNext(PlayerState.PAUSED)
            updateNotification(PlayerState.PAUSED)
            radioPlayer = null
        }
    }

    /**
     * Sets the field as well as the volume, so a player built later by play starts muted.
     */
    private fun mute() {
        radioPlayer?.setVolume(0F, 0F)
        isMute = true
        muteStateSubject.onNext(MuteState.MUTED)
    }

    private fun unMute() {
        radioPlayer?.setVolume(1F, 1F)
        isMute = false
        muteStateSubject.onNext(MuteState.UNMUTED)
    }

    private fun isPlaying(): Boolean {
        return playerStateObserved.value == PlayerState.PLAYING
    }

    private fun isMute(): Boolean {
        // Is false while no mute state has been published yet, so the first toggle mutes.
        return muteStateObserved.value == MuteState.MUTED
    }

    fun stopNotify() {
        radioNotification?.cancelNotify()
    }

    private fun updateNotification(playerState: PlayerState) {
        radioNotification?.startNotify(playerState, playingNowInfo)
    }

    fun setPlayingNowInfo(playingNowInfo: PlayingNowInfo) {
        this.playingNowInfo = playingNowInfo
        // Without a published state, the info is only stored and appears with the next
        // notification update.
        if (playerStateSubject.hasValue())
            updateNotification(playerStateSubject.value)
    }

    private val mediasSessionCallback = object: MediaSessionCompat.Callback() {

        override fun onPlay() {
            super.onPlay()
            // A play from the session resumes the last URL, if there is one.
            resume()
        }

        override fun onPause() {
            super.onPause()
            pause()
        }

        override fun onStop() {
            super.onStop()
            stop()
            // A stop from the session also removes the notification, whereas a plain stop leaves
            // it showing PAUSED.
            stopNotify()
        }
    }

    inner class ServiceRadioBinder: Binder() {
        /**
         * Clients binding in the same process get the service instance itself.
         */
        fun getService(): BetRadioService {
            return this@BetRadioService
        }
    }
}
