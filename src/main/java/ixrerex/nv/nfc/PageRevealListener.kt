package ixrerex.nv.nfc

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * Makes the first spread page visible partway through the cover flip; expects at least one page in
 * the list.
 */
class PageRevealListener(private val imageViewArray: ArrayList<ImageView>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (animator.animatedFraction >= 0.45) {
            // page 1 becomes visible once the cover flip
            // has reached 45% of its animation
            imageViewArray[0].alpha = 1f
        }
    }
}
