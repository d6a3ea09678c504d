/*
 * Shows a web page's custom view (such as full-screen video) in an overlay on the window's decor
 * view. The view is turned -90 degrees inside a black frame that fades in, and the window switches
 * to immersive full screen once the fade ends. onShowCustomView builds the overlay as a chain of
 * small functions, each passing its result to the next, and onHideCustomView runs the matching
 * teardown chain. Both rely on the listener, sensor manager, overlay and callback fields, so a
 * show must come before its hide.
 */
package norbevel.novi.sportsbook.utils.webclients

import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.compose
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.PermissionRequest
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.opacityAnimation

import com.github.rongi.rotate_layout.layout.RotateLayout

import java.lang.ref.WeakReference

open class FullScreenChrome(val windowWeakRef: WeakReference<Window?>): NoviChromeWebClient() {

    /**
     * FULL_SCREEN_VISIBILITY is a marker used by this class, not a View flag.
     * INVALID_SYSTEMUI_VISIBILITY means the window has not been switched to full screen.
     */
    companion object{
        const val FULL_SCREEN_VISIBILITY = 1
        const val INVALID_SYSTEMUI_VISIBILITY = -1

    }
    /**
     * setWindowToFullScreen sets this to FULL_SCREEN_VISIBILITY and restoreWindow sets it back to
     * INVALID. onHideCustomView restores the window only while it holds the marker.
     */
    var defaultSystemUiVisibility = INVALID_SYSTEMUI_VISIBILITY
    /**
     * Holds the black overlay so that hideFullScreenView can later fade out and remove the same
     * frame.
     */
    var fullScreenView: FrameLayout? = null
    private var rotationListener: RotationListener? = null
    private var sensorManager: SensorManager? = null
    /**
     * Non-null while a custom view is shown; onShowCustomView uses it to detect an overlay that is
     * already open.
     */
    private var mCustomViewCallback: CustomViewCallback? = null
    /**
     * Grants only protected-media playback, whatever resources the page asked for.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
    }

    override fun onHideCustomView() {
        // Each helper returns a function, and the chain runs them in order with the sensor manager
        // as input: unregister the listener, fade out the overlay, restore the window, then notify
        // the callback.
        val runAndResetSensorListener = resetSensorListener()
        val runAndHideFullScreenView = runAndResetSensorListener
            .curriedChain(hideFullScreenView(windowWeakRef.get()?.decorView as? ViewGroup))
        // The window is only restored when it was switched to full screen before
        val runAndRestoreWindow = runAndHideFullScreenView.pairConditionedCurriedChain(
            listOf<Pair<(ViewGroup?) -> Boolean, (ViewGroup?) -> Unit>>(
                { _: ViewGroup? -> defaultSystemUiVisibility == FULL_SCREEN_VISIBILITY } to restoreWindow(defaultSystemUiVisibility),
            ))
        val runAndResetCustomViewCallback = runAndResetCustomViewCallback()
        runAndRestoreWindow
            .curriedChain(runAndResetCustomViewCallback)
            .invoke(sensorManager)
        // Cleared after the chain so that the next show fetches the manager again.
        sensorManager = null
    }

    override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
        // If an overlay is already open, a second show request closes it, and the new view is not
        // shown.
        if (mCustomViewCallback != null) {
            onHideCustomView()
            return
        }
        mCustomViewCallback = paramCustomViewCallback
        // Null when no sensor service is available; registerRotationListener then does nothing.
        sensorManager = paramView.context.getSystemService(Context.SENSOR_SERVICE).takeIf{it is SensorManager} as? SensorManager
        // Both factories receive paramView, and their rotated layout and black frame reach
        // addViews as a pair. The resulting triple goes to showFullScreenView, the rotated layout
        // to setRotationListener, and the new listener to registration.
        paramView.context.createNewRotateLayout()
            .compose(paramView.context.createFullScreenView())
            .curriedChain((windowWeakRef.get()?.decorView as? ViewGroup).addViews())
            .curriedChain(showFullScreenView())
            .curriedChain(setRotationListener())
            .curriedChain(registerRotationListener(sensorManager))
            .invoke(paramView)
    }

    private fun Context.createNewRotateLayout(): (View) -> RotateLayout = runAndCreateRotateLayout@ { view ->
        RotateLayout(this@createNewRotateLayout).also{
            // The child starts invisible and turned by -90 degrees, filling the parent in both
            // dimensions (-1 is MATCH_PARENT).
            it.setAngle(-90)
            it.alpha=0f
            it.addView(view, FrameLayout.LayoutParams(-1,-1))
        }
    }
    private fun Context.createFullScreenView() = { _:View ->
        val context = this@createFullScreenView
        FrameLayout(context).also {
            it.alpha = 0f
            it.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack))
        }.let { fullScreenView = it;fullScreenView }
    }

    /**
     * Nests the rotated layout in the frame and the frame in the decor view. With a null decor
     * view nothing is attached, but the triple is still passed on.
     */
    private fun ViewGroup?.addViews() = { data: Pair<RotateLayout, ViewGroup?> ->
        val decorView = this@addViews
        val (rotateLayout, frameLayout) = data
        frameLayout?.addView(rotateLayout,FrameLayout.LayoutParams(-1,-1))
        decorView?.addView(frameLayout, FrameLayout.LayoutParams(-1,-1))
        Triple(rotateLayout,frameLayout,decorView)
    }

    private fun showFullScreenView() = { data: Triple<RotateLayout,ViewGroup?,ViewGroup?> ->
        val (rotateLayout, frameLayout,decorView) = data
        frameLayout?.visibility = View.VISIBLE
        frameLayout?.post { (0f to 1f).opacityAnimation(
            arrayOf<ViewGroup?>(frameLayout, rotateLayout),
            onAnimationEnd = decorView.setWindowToFullScreen())
        }
        rotateLayout
    }

    private fun hideFullScreenView(decorView: ViewGroup?) = { _:Unit ->
        (1f to 0f).opacityAnimation(arrayOf<ViewGroup?>(fullScreenView), onAnimationEnd = { _: Unit -> decorView?.removeView(fullScreenView) })
        decorView
    }

    private fun setRotationListener() = { rotateLayout:RotateLayout ->
        rotationListener = RotationListener(rotateLayout)
        rotationListener
    }

    private fun registerRotationListener(sensorManager: SensorManager?): (RotationListener?) -> Unit = { listener ->
        sensorManager?.let { manager ->
            manager.registerListener(listener, getRotationSensor()(manager), SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    private fun ViewGroup?.setWindowToFullScreen(): (Unit) -> Unit = { _:Unit ->
        this@setWindowToFullScreen?.apply {
            // On API 28 and later, content may draw into the display cutout along the short edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                windowWeakRef.get()?.attributes?.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // On API 30 and later, the insets controller hides the status and navigation bars and
            // a swipe shows them briefly. Older versions use the immersive visibility flags
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowWeakRef.get()?.setDecorFitsSystemWindows(false)
                windowWeakRef.get()?.insetsController?.apply {
                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                windowWeakRef.get()?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE
            }
            defaultSystemUiVisibility = FULL_SCREEN_VISIBILITY
        }
    }

    /**
     * Returns null on devices that have no rotation-vector sensor.
     */
    internal fun getRotationSensor():(SensorManager)->Sensor? = { manager -> manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) }

    private fun resetSensorListener() = { manager:SensorManager? ->
        rotationListener?.reset()
        manager?.unregisterListener(rotationListener)
        rotationListener = null
    }

    private fun restoreWindow(defaultSystemUiVisibility: Int): (ViewGroup?) -> Unit = { decorView: ViewGroup? ->
        windowWeakRef.get()?.apply {
            // Shows the system bars again through the compat controller, which covers both API
            // branches of setWindowToFullScreen. The marker is reset only when a root view exists.
            WindowCompat.setDecorFitsSystemWindows(this@apply, true)
            decorView?.rootView?.let { view ->
                WindowInsetsControllerCompat(this@apply,view).show( WindowInsetsCompat.Type.systemBars() )
                this@FullScreenChrome.defaultSystemUiVisibility = INVALID_SYSTEMUI_VISIBILITY
            }
        }
    }

    private fun runAndResetCustomViewCallback() = { _:Any? ->
        mCustomViewCallback?.onCustomViewHidden()
        mCustomViewCallback = null
    }
}
