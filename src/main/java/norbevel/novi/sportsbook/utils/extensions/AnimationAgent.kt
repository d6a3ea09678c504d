/*
 * Each builder call changes the wrapped set directly and returns the same agent.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TimeInterpolator

/**
 * Wraps an AnimatorSet so callers can chain duration, interpolator and start/end actions before
 * starting it; clear cancels it and drops the actions, so a recycled view gets no stale callback.
 */
class AnimationAgent(private val animatorSet: AnimatorSet) {

    /**
     * On an AnimatorSet, this duration overrides the durations of all its child animations.
     */
    fun duration(duration: Long): AnimationAgent = apply { animatorSet.duration = duration }

    fun delay(delay: Long): AnimationAgent = apply { animatorSet.startDelay = delay }

    fun interpolate(interpolator: TimeInterpolator): AnimationAgent = apply { animatorSet.interpolator = interpolator }

    /**
     * Each call adds another listener, so repeated onStart actions accumulate rather than replace
     * each other; only clear removes them.
     */
    fun onStart(action: () -> Unit): AnimationAgent = apply {
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) = action()
        })
    }

    fun onEnd(action: () -> Unit): AnimationAgent = apply {
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = action()
        })
    }

    /**
     * Returns the agent, so the same handle can later be cleared.
     */
    fun start(): AnimationAgent = apply { animatorSet.start() }

    fun clear() {
        // Listeners go first because cancel itself notifies cancel and end; in this order, no
        // onEnd action runs for a cleared animation.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }
}
