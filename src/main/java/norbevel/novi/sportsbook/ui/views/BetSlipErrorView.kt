/*
 * Displays a bet slip error message as a toast-like view over an Activity's content frame.
 * Construction inflates the error layout, gives it a 20 dp bottom margin, adds it to the frame and
 * fills in the message, so it is on screen before any animation runs. startViewAnimation slides it
 * up and startRemoveAnimation slides it down. The disappear listener and the close button both end
 * in removeViewAndVisibility, which detaches the inflated view and hides this one.
 */
package norbevel.novi.sportsbook.ui.views

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BetSlipErrorView @JvmOverloads constructor(
    context: Context,
    message: String?,
) : LinearLayout(context) {

    var previewErrorView: View? = null
    private var root: ViewGroup? = null

    init {
        initLayout(context, message)
    }

    private fun initLayout(context: Context, message: String?) {
        val layoutInflater = LayoutInflater.from(context)
        // The cast requires an Activity context and throws otherwise.
        root = (context as Activity).findViewById<View>(android.R.id.content) as ViewGroup
        // Inflating against root with attachToRoot false gives the view layout params of root's
        // type, which the margin cast below depends on.
        previewErrorView = layoutInflater.inflate(R.layout.layout_toast_custom_error, root, false)
        previewErrorView?.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        val marginLayoutParams =
            previewErrorView?.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(0, 0, 0, dpToPx(20f))
        previewErrorView?.setLayoutParams(marginLayoutParams)
        root?.addView(previewErrorView)

        previewErrorView?.findViewById<TextView>(R.id.errorBetSlip)?.let { betSlipErrorTextView ->
            betSlipErrorTextView.text = message
        }

        previewErrorView?.findViewById<ImageView>(R.id.closeError)
            ?.setSafeOnClickListener {
                removeViewAndVisibility()
            }
    }

    private val animationListenerAppear =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Each time the slide-up finishes, onAnimationEndTask runs off the main thread in
                // a new scope.
                CoroutineScope(Dispatchers.IO).launch {
                    onAnimationEndTask(this@BetSlipErrorView)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        }

    fun startViewAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        animation.setAnimationListener(animationListenerAppear)
        previewErrorView?.startAnimation(animation)
    }

    private val animationListenerDisappear =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                removeViewAndVisibility()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        }

    private fun removeViewAndVisibility() {
        // This is dispatched to the main thread because view changes must happen there. Once
        // previewErrorView is null, both animation methods find no view and do nothing.
        CoroutineScope(Dispatchers.Main).launch {
            root?.removeView(previewErrorView)
            previewErrorView = null
            visibility = GONE
        }
    }

    internal fun startRemoveAnimation() {
        // Posted to the main thread, so the slide-down starts on a later main-loop turn rather
        // than inside the caller.
        CoroutineScope(Dispatchers.Main).launch {
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
            animation.setAnimationListener(animationListenerDisappear)
            previewErrorView?.startAnimation(animation)
        }
    }

}
