/*
 * Moves an app view into a floating system-overlay window and keeps it there while a foreground
 * service runs. initPip covers the view with a screenshot window, moves the view into an
 * untouchable FrameLayout window, and shrinks it to 75%. onAnimationEnd then sizes both windows
 * and adds a TouchOverlayView window on top that carries the close button and the touch listener.
 * That listener moves both windows through onMove and can reopen the app at the handler's event.
 * dismissPip fades both windows and then detaches the view, restores its scale and stops the
 * service. The owner sets the view and status-bar height before initPip, because window positions
 * come from the view's screen location minus that height.
 */
package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PixelFormat
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.PendingIntent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.GestureDetector
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.UserCookieSingleton
import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler
import java.lang.ref.WeakReference
import novi.norbevel.library.models.Response
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Touchable variant, used for the touch overlay window. It is not focusable, so key and
 * input-method events stay with the app behind, and it has no limits, so the window may sit partly
 * off screen.
 */
internal fun View.getWindowManagerLayoutParams(statusBarHeight: Int): LayoutParams {
    val flags = LayoutParams.FLAG_NOT_FOCUSABLE or
            LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH

    return getWindowManagerLayoutParams(statusBarHeight, flags = flags)
}

/**
 * Same flags plus FLAG_NOT_TOUCHABLE, so touches fall through this window; initPip uses it for the
 * pipView window and leaves gestures to the overlay window.
 */
internal fun View.getWindowManagerLayoutParamsNotClickable(statusBarHeight: Int): LayoutParams {
    val flags = LayoutParams.FLAG_NOT_FOCUSABLE or
            LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            LayoutParams.FLAG_NOT_TOUCHABLE
    return getWindowManagerLayoutParams(statusBarHeight, flags = flags)
}

private fun View.getWindowManagerLayoutParams(statusBarHeight: Int, flags: Int): LayoutParams {
    // Overlays use TYPE_APPLICATION_OVERLAY from O onward, where TYPE_PHONE can no longer be used
    // for them; the window starts wrap-content sized and translucent.
    val windowLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            if (SDK_INT >= Build.VERSION_CODES.O) LayoutParams.TYPE_APPLICATION_OVERLAY
            else LayoutParams.TYPE_PHONE,
            flags,
            PixelFormat.TRANSLUCENT
    )

    // With top-start gravity, x and y are offsets from the top-left corner, and the next call sets
    // them from the view's location.
    windowLayoutParams.gravity = Gravity.TOP or Gravity.START
    windowLayoutParams.setXYBasedOnView(this@getWindowManagerLayoutParams, statusBarHeight)

    return windowLayoutParams
}

fun LayoutParams.setXYBasedOnView(view: View, statusBarHeight: Int) {
    val positions = IntArray(2)
    view.getLocationOnScreen(positions)
    this@setXYBasedOnView.x = positions[0]
    // Example: a view at screen (0, 300) with a 63 px status bar gives x 0 and y 237.
    this@setXYBasedOnView.y = positions[1] - statusBarHeight
}

/**
 * On API 23 and up, returns the top system-window inset from the decor view's root insets, which
 * are null (giving 0) while the decor view is detached. Below 23, it looks up the platform
 * status_bar_height dimension by name. Null resources, an unknown id or any exception leave the
 * result at 0.
 */
fun Window.getStatusBarHeight(resources: Resources?): Int {
    var result = 0

    try {
        if (SDK_INT >= 23) {
            val insets = ViewCompat.getRootWindowInsets(this.decorView)
            insets?.let { result += it.systemWindowInsetTop }
        } else {
            resources?.let {
                val resourceId: Int = it.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result += it.getDimensionPixelSize(resourceId)
                }
            }
        }
    } catch (e: java.lang.Exception) {
        // Any failure while reading the height is ignored
    }

    return result
}

/**
 * On O and up, creates a low-importance channel whose id matches
 * PipService.NOTIFICATION_CHANNEL_ID and returns that id; older versions have no channels, so
 * nothing is created there.
 */
fun Context.createNotificationChannelForPip(): String {
    val channelId: String
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        channelId = "picture_in_picture_service"
        val channelName = "PictureInPictureService"
        val chan = NotificationChannel(
                channelId, channelName,
                NotificationManager.IMPORTANCE_LOW
        )
        val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        manager.createNotificationChannel(chan)
    } else {
        channelId = ""
    }

    return channelId
}

/**
 * Builds a one-intent stack that starts SplashActivity in a new task with event_id and a
 * destination of event; eventId 42 is sent as "42" and null as "-1".
 */
fun Context.getLiveEventActivityTaskStackBuilder(eventId: Int?): TaskStackBuilder {

    val taskStackBuilder = TaskStackBuilder.create(this)

    val navIntent = Intent(this, SplashActivity::class.java)

    navIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    val navBundle = Bundle()
    navBundle.putString("event_id", eventId?.toString() ?: "-1")
    navBundle.putString("destination", NotificationRoutingDestinations.event.toString())
    navIntent.putExtras(navBundle)

    taskStackBuilder.addNextIntent(navIntent)

    return taskStackBuilder
}

class PipService : LifecycleService() {

    companion object {
        const val PIP_SERVICE_STARTED_ACTION = "PIP_SERVICE_STARTED_ACTION"

        const val NOTIFICATION_CHANNEL_ID = "picture_in_picture_service"
        const val NOTIFICATION_CHANNEL_NAME = "PictureInPictureService"
        /**
         * Id of the foreground notification; reusing it on every startForeground call replaces the
         * notification instead of adding a second one.
         */
        const val NOTIFICATION_ID = 101

        private const val SCALE_ANIMATION_DURATION = 300L
        /**
         * Both PiP dimensions shrink to this fraction: a 1080 x 608 view ends up 810 x 456.
         */
        private const val SCALE_MULTIPLIER = 0.75f

        private const val DISMISS_ANIMATION_DURATION = 250L
    }

    private val binder = PipBinder(this)
    /**
     * Held weakly so the service does not keep the view, and the screen that owns it, in memory.
     * Once it is cleared, scaleDownPipView and onAnimationEnd return early, and initPip stops
     * right after removing old windows.
     */
    var targetViewWeakRef: WeakReference<View?> = WeakReference(null)
    /**
     * This and pipView are set by initPip and cleared by removeViews; dismissPip animates only
     * when both are present.
     */
    private var touchOverlayView: TouchOverlayView? = null
    private var windowManager: WindowManager? = null
    var pipView: ViewGroup? = null
    /**
     * Null until setStatusBarHeight runs; every use treats null as 0.
     */
    private var statusBarHeight: Int? = null
    /**
     * Invoked by destroyPipService just before the service stops itself.
     */
    var destroyServiceCallback: (() -> Unit)? = null
    private val analytics: NoviAnalytics by inject()
    /**
     * Gates the activity-launch callback in pipTouchListener; it is reset to false after one
     * launch, so a later launch needs it set true again.
     */
    var allowDoubleTap: Boolean = false
    /**
     * The service brings no cookie listener of its own; the shared holder keeps the listener it
     * was first made with.
     */
    private val userCookieSingletonParameters get() = parametersOf()
    private val userCookieSingleton: UserCookieSingleton by inject { userCookieSingletonParameters }
    private val pipServiceWebViewHandler: PipServiceWebViewHandler by inject()

    /**
     * Passes the cookie of a successful response to the live event web view holder, if one exists;
     * null or failed responses change nothing.
     */
    private val cookieObserver = Observer<Response<String>?> {
        if (it?.isSuccess == true) {
            pipServiceWebViewHandler.liveEventWebViewHolder?.setCookie(it.value)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Entering the foreground here and again in onStartCommand puts the notification up
        // whether the service is first bound or started.
        startForeground()
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForeground()
        sendStartedBroadcast()

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent, which sends the started broadcast once more.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both overlay windows and clears the shared handler's event id and web view
        // holder, so a later session starts without them.
        removeViews()
        pipServiceWebViewHandler.eventId = null
        pipServiceWebViewHandler.liveEventWebViewHolder = null
    }

    override fun onBind(intent: Intent): IBinder? {
        // LifecycleService's onBind dispatches its start lifecycle event, so super must be called
        // before the binder is returned.
        super.onBind(intent)
        return binder
    }

    fun setView(v: View?) {
        // Must be called before initPip; only a weak reference is kept.
        targetViewWeakRef = WeakReference(v)
    }

    fun setStatusBarHeight(window: Window?) {
        // Must run before initPip so window positions can be corrected for the status bar; a null
        // window leaves the height null, which is used as 0.
        statusBarHeight = window?.getStatusBarHeight(applicationContext.resources)
    }

    fun initPip(window: Window?) {
        // In case permission is not granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // Overlay windows cannot be added without this permission, so the service stops
            // instead.
            stopSelf()
            return
        }

        // Clearing old windows first keeps a repeated initPip from leaving earlier windows on
        // screen.
        removeViews()

        val view = targetViewWeakRef.get() ?: return

        // The overlay is created here but only added as a window in onAnimationEnd, after the
        // scale-down.
        touchOverlayView = TouchOverlayView(applicationContext)
        val pipView = FrameLayout(applicationContext)
        this.pipView = pipView
        val screenshotView = ImageView(applicationContext)
        // The screenshot window covers the view's full size at its on-screen position.
        val layoutParams = view.getWindowManagerLayoutParams(statusBarHeight ?: 0).apply {
            width = view.width
            height = view.height
        }

        windowManager?.addView(
            pipView,
            view.getWindowManagerLayoutParamsNotClickable(statusBarHeight ?: 0)
        )

        // Added after the pipView window, so the screenshot lies above it while the real view is
        // moved.
        windowManager?.addView(screenshotView, layoutParams)

        // The screenshot covers the target view while it is moved into the floating window
        view.getScreenShot(window) { bitmap ->
            screenshotView.setImageBitmap(bitmap)

            // The move runs on a later main-thread pass, after the bitmap has been set on the
            // screenshot view.
            screenshotView.post {
                // The view must leave its current parent first, since addView throws for a view
                // that already has one.
                view.removeFromParent()
                this.pipView?.addView(view)
                view.bringToFront()
                // Posting lets pipView take in the new child before the scale animation starts;
                // that animation removes the screenshot window when it begins.
                this.pipView?.post { scaleDownPipView(screenshotView) }

                // Changing pipView's params object does not resize its window by itself;
                // onAnimationEnd applies these sizes with updateViewLayout.
                val scaledWidth = (view.width * SCALE_MULTIPLIER).toInt()
                val scaledHeight = (view.height * SCALE_MULTIPLIER).toInt()
                this.pipView?.layoutParams?.apply {
                    width = scaledWidth
                    height = scaledHeight
                }
            }
        }
    }

    fun dismissPip() {
        // The close event is logged on every call, including when there is nothing to animate.
        analytics.fireEvent(EVENTS.PIP_CLOSED)

        val pipView = pipView
        val touchOverlayView = touchOverlayView
        // Without both windows there is nothing to fade, so teardown happens at once.
        if (pipView == null || touchOverlayView == null) {
            destroyPipService()
            return
        }

        // Both windows fade to transparent over 250 ms; teardown runs on end and on cancel, so it
        // happens whichever way the animation stops.
        val animatorSet = AnimatorSet().apply {
            duration = DISMISS_ANIMATION_DURATION
            playTogether(
                ObjectAnimator.ofFloat(pipView, View.ALPHA, 0f),
                ObjectAnimator.ofFloat(touchOverlayView, View.ALPHA, 0f)
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    destroyPipService()
                }

                override fun onAnimationCancel(animation: Animator) {
                    destroyPipService()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        animatorSet.start()
    }

    /**
     * Each removal has its own try, so a failure on one window, such as removing a view that is
     * not attached, does not skip the other. The finally blocks clear both fields either way.
     */
    private fun removeViews() {
        try {
            touchOverlayView?.let { windowManager?.removeView(it) }
        } catch (e: Exception) {
            Log.e("PictureInPictureService", "", e)
        } finally {
            touchOverlayView = null
        }

        try {
            pipView?.let { windowManager?.removeView(it) }
        } catch (e: Exception) {
            Log.e("PictureInPictureService", "", e)
        } finally {
            pipView = null
        }
    }

    /**
     * Shrinks the target view itself, not its window, to SCALE_MULTIPLIER in both axes over 300
     * ms; end and cancel both lead to onAnimationEnd.
     */
    private fun scaleDownPipView(screenshotView: View?) {
        val view = targetViewWeakRef.get() ?: return

        AnimatorSet().apply {
            duration = SCALE_ANIMATION_DURATION
            playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", SCALE_MULTIPLIER),
                ObjectAnimator.ofFloat(view, "scaleY", SCALE_MULTIPLIER)
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                    onAnimationEnd()
                }

                override fun onAnimationStart(animation: Animator) {
                    // The screenshot window goes away once the real view starts shrinking.
                    windowManager?.removeView(screenshotView)
                }
            })

            start()
        }
    }

    /**
     * Finishes setup after the scale-down. It sizes the overlay's touch area and both windows to
     * the scaled size, wires the overlay's touch listener and close button, and gives pipView a
     * gradient background. It adds the overlay window last so it lies above pipView.
     */
    private fun onAnimationEnd() {
        val view = targetViewWeakRef.get() ?: return

        val scaledWidth = (view.width * SCALE_MULTIPLIER).toInt()
        val scaledHeight = (view.height * SCALE_MULTIPLIER).toInt()

        val overlay = touchOverlayView?.findViewById<View>(R.id.pipTouchOverlay)
        overlay?.layoutParams?.apply {
            width = scaledWidth
            height = scaledHeight
        }

        // The overlay window is placed from the view's current screen location and takes the
        // scaled size.
        val windowManagerLayoutParams = view.getWindowManagerLayoutParams(statusBarHeight ?: 0).apply {
            width = scaledWidth
            height = scaledHeight
        }

        // The close button ends up in dismissPip, which ignores the view it is handed.
        touchOverlayView?.init(view, pipTouchListener) { dismissPip() }

        val pipLayoutParams = pipView?.layoutParams
        pipLayoutParams?.let {
            it.width = scaledWidth
            it.height = scaledHeight
        }

        pipView?.let { pipView ->
            windowManager?.updateViewLayout(pipView, pipLayoutParams)
        }

        pipView?.background = ContextCompat.getDrawable(applicationContext, R.drawable.ic_gradient_background)
        pipView?.requestLayout()
        // Nothing is added if removeViews cleared touchOverlayView while the scale
        // animation was running.
        touchOverlayView?.let { windowManager?.addView(it, windowManagerLayoutParams) }
    }

    /**
     * Both windows are updated in the same call so they move together; a null window is skipped.
     */
    private fun onMove(layoutParams: WindowManager.LayoutParams?, pipLayoutParams: WindowManager.LayoutParams?) {
        pipView?.let {
            windowManager?.updateViewLayout(it, pipLayoutParams)
        }

        touchOverlayView?.let {
            windowManager?.updateViewLayout(it, layoutParams)
        }
    }

    private fun destroyPipService() {
        // Detaching the view and restoring scale 1 lets its owner put it back at full size; the
        // callback runs before stopSelf, and onDestroy then removes the windows.
        targetViewWeakRef.get()?.removeFromParent()
        targetViewWeakRef.get()?.scaleX = 1f
        targetViewWeakRef.get()?.scaleY = 1f
        destroyServiceCallback?.invoke()
        stopSelf()
    }

    /**
     * Built on first use, when onAnimationEnd wires the overlay; the callbacks follow the order of
     * PipTouchListener's constructor, and the third one moves both windows through onMove.
     */
    private val pipTouchListener: PipTouchListener by lazy {
        PipTouchListener(
            pipTouchStartAction(this),
            pipTouchEndAction(this),
            { layoutParams, pipLayoutParams -> onMove(layoutParams, pipLayoutParams) },
            pipTouchNoopAction,
            {
                if (allowDoubleTap) {
                    // Opens SplashActivity routed to the current event, or to "-1" when the
                    // handler has no event id.
                    this@PipService.getLiveEventActivityTaskStackBuilder(
                        pipServiceWebViewHandler.eventId
                    ).apply { startActivities() }

                    analytics.fireEvent(EVENTS.PIP_DOUBLE_TAP)
                    allowDoubleTap = false
                }
            },
            GestureDetector(applicationContext, DoubleTapGestureListener())
        )
    }

    private fun sendStartedBroadcast() {
        // Implicit broadcast carrying only PIP_SERVICE_STARTED_ACTION; it is sent on every
        // onStartCommand.
        val broadcastIntent = Intent()
        broadcastIntent.action = PIP_SERVICE_STARTED_ACTION
        applicationContext.sendBroadcast(broadcastIntent)
    }

    private fun startForeground() {
        // Tapping the notification opens this app's overlay-permission screen from M on, or its
        // app details screen before that; the data URI names the app's package.
        val notificationIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        }
        notificationIntent.data = Uri.fromParts("package", packageName, null)

        val permissionCheckPendingIntent = PendingIntent.getActivity(
            this@PipService,
            0,
            notificationIntent,
            0
        )

        val title = applicationContext.getString(R.string.pip_notification_title)

        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(applicationContext.getString(R.string.pip_notification_content))
            .setColor(ContextCompat.getColor(this, R.color.notification_color))
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setOngoing(true)
            .setNotificationSilent()
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(permissionCheckPendingIntent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle())
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        }

        startForeground(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Holds the service weakly, so a client keeping the binder does not keep a stopped service in
     * memory; getService returns null once the service has been collected.
     */
    class PipBinder(service: PipService) : Binder() {

        private val serviceWeakRef: WeakReference<PipService> = WeakReference(service)

        fun getService(): PipService? = serviceWeakRef.get()
    }
}
