/*
 * Holds view animations: two height animations that collapse or expand a view through its layout
 * params, and factories that wrap property animators. Most factories return an AnimationAgent
 * holding the AnimatorSet, which they neither start nor give a duration. fadeInOut and
 * fadeOutInInfinite return a bare AnimatorSet, and fadeOut starts at once.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

const val ROTATE_START_RADIUS = 180f
const val ROTATE_END_RADIUS = 360f

/*
*   Transform Animations
* */

/**
 * Collapses (deletes) a view up.
 * @param this view to collapse
 * */
fun View.collapseUp() {
    // The height is read once, so the view should already be measured; an unmeasured view reads 0
    // and collapses at once.
    val initialHeight = measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // On the last frame the view is hidden and its height restored, so showing it again
            // brings back its original size.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
                layoutParams.height = initialHeight
            } else {
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    // One dp per 2 ms: a 300 px view at density 2 is 150 dp, giving 300 ms.
    animation.duration =
        (initialHeight / context.resources.displayMetrics.density).toInt().toLong() * 2
    animation.fillAfter = false;
    startAnimation(animation)
}


/**
 * Expands (adds) a view down.
 * @param this view to expand.
 * @param targetHeight the height to which the view expands too.
 * */
fun View.expandDown(targetHeight: Float = 0f) {
    // An already visible view is left as it is, so repeat calls do not restart the animation.
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
    // Starting at 1 px rather than 0 keeps the view from drawing at full height before the first
    // frame.
    layoutParams.height = 1
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return false
        }
    }
    // With the default targetHeight of 0 the duration is 0 and the view jumps straight to
    // WRAP_CONTENT.
    animation.duration =
        (targetHeight / context.resources.displayMetrics.density).toInt().toLong() * 2
    animation.fillAfter = false
    startAnimation(animation)
}

/*
*   AnimationAgent Object Animations
* */

fun View.rotateIn(): AnimationAgent {
    return AnimationAgent(AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@rotateIn, "rotation", -200f, 0f)
        )
    })
}

fun View.semiRotateClockWise(): AnimationAgent {
    return AnimationAgent(AnimatorSet().apply {
        // Rotation goes from 180 to 360 degrees, a half turn clockwise; the counter-clockwise
        // version runs the same range backwards.
        play(ObjectAnimator.ofFloat(this@semiRotateClockWise, "rotation", ROTATE_START_RADIUS, ROTATE_END_RADIUS))
    })
}

fun View.semiRotateCounterClockWise(): AnimationAgent {
    return AnimationAgent(AnimatorSet().apply {
        play(ObjectAnimator.ofFloat(this@semiRotateCounterClockWise, "rotation", ROTATE_END_RADIUS, ROTATE_START_RADIUS))
    })
}

fun View.slideInDown(): AnimationAgent {
    // Top plus height moves the view just above its parent's top edge: top 40 and height 60 start
    // it at -100.
    val distance = top + height
    return AnimationAgent(AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@slideInDown, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(this@slideInDown, "translationY", -distance.toFloat(), 0f)
        )
    })
}

fun View.slideInDownNoAlpha(): AnimationAgent {
    val distance = top + height
    return AnimationAgent(AnimatorSet().apply {
        play(ObjectAnimator.ofFloat(this@slideInDownNoAlpha, "translationY", -distance.toFloat(), 0f))
    })
}

/**
 * Moving up by bottom puts the view's bottom edge at the parent's top edge.
 */
fun View.slideOutUp(): AnimationAgent {
    return AnimationAgent(AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@slideOutUp, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(this@slideOutUp, "translationY", 0f, -bottom.toFloat())
        )
    })
}

/**
 * Moving down by the parent height minus top puts the top edge at the parent's bottom; the parent
 * must be a ViewGroup or the cast throws.
 */
fun View.slideOutDown(): AnimationAgent {
    return AnimationAgent(AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@slideOutDown, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(this@slideOutDown, "translationY", 0f, ((parent as ViewGroup).height - top).toFloat())
        )
    })
}


fun View.slideOutUpNoAlpha(): AnimationAgent {
    return AnimationAgent(AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@slideOutUpNoAlpha, "translationY", 0f, -bottom.toFloat())
        )
    })
}


/**
 * ArgbEvaluator blends each colour channel separately, so the background fades smoothly rather
 * than stepping through raw integer values.
 */
fun View.fadeInBackgroundOpaque(): AnimationAgent {
    return AnimationAgent(AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofObject(this@fadeInBackgroundOpaque, "backgroundColor", ArgbEvaluator(), 0x00000000, 0x61000000)
        )
    })
}

fun View.fadeInOut(): AnimatorSet {
    return AnimatorSet().apply {
        play(ObjectAnimator.ofFloat(this@fadeInOut, "alpha", 0f, 1f).apply {
            // Two reversed repeats give three 1 s passes, 0 to 1, back to 0, then to 1 again, 3 s
            // in all.
            repeatCount = 2
            repeatMode = ValueAnimator.REVERSE
            duration = 1000
        })
        addListener(object: Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // The view is hidden when the set ends, even though alpha finishes at 1.
                this@fadeInOut.visibility = View.GONE
            }
            override fun onAnimationStart(animator: Animator) { }
            override fun onAnimationCancel(animator: Animator) { }
            override fun onAnimationRepeat(animator: Animator) { }
        })
    }
}

fun View.fadeOutInInfinite(): AnimatorSet {
    return AnimatorSet().apply {
        play(ObjectAnimator.ofFloat(this@fadeOutInInfinite, "alpha", 1f, 0f).apply {
            // INFINITE means the set never ends by itself; the caller has to cancel it to stop the
            // blinking.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = 2000
        })
    }
}

fun View.fadeOut(duration: Long, onEnd: () -> Unit) {
    // onEnd runs from both the end and the cancel callbacks, so an interrupted fade still reaches
    // it.
    animate()?.alpha(0f)?.setDuration(duration)?.setListener(object: AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = onEnd()
        override fun onAnimationCancel(animation: Animator) = onEnd()
    })
}
