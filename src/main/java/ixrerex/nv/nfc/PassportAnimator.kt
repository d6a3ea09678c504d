/*
 * Drives a looping animation of a passport and a phone using four ImageViews found in a layout:
 * the cover fades in, then either the pages flip open or a short gap follows, the phone slides in
 * and down, a checkmark appears over it, and everything fades out. initialize must run first; it
 * binds the views, picks the page offsets and sets the shared interpolator. start then builds a
 * fresh sequence of child AnimatorSets and, each time that sequence ends while active is still
 * true, resets the views and builds and plays it again. cancelAnimation or destroy stop the loop
 * through the cancel callback, which clears active before the end callback can restart it.
 */
package ixrerex.nv.nfc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.ixrerex.commons.utils.ScreenUtil
import com.ixrerex.nfc.R

import java.util.ArrayList
import java.util.Collections

import javax.security.auth.Destroyable

/**
 * Destroyable is met by cancelling the loop, and isDestroyed only reports that no loop is active,
 * so it is also true before the first start.
 */
class PassportAnimator(context: Context?) : Destroyable {

    /**
     * True from start until the sequence is cancelled or throws while being built; the end
     * callback only loops while this holds.
     */
    private var active = false
    /**
     * Set only by initialize; start and cancelAnimation do nothing until it is true, which keeps
     * them from touching unbound lateinit views.
     */
    var initialized = false

    private lateinit var animationContainer: RelativeLayout
    private lateinit var ivPassportCover: ImageView
    private lateinit var ivPassportOpened: ImageView
    private lateinit var ivPhone: ImageView
    private lateinit var ivCheckmark: ImageView

    /**
     * Assigned anew on every loop pass, so cancelAnimation and pauseAnimations act on the pass now
     * playing; it stays unassigned until the first start.
     */
    private lateinit var globalAnimatorSet: AnimatorSet

    /**
     * May be null, but createPageSpread dereferences it with !!, so the opened sequence needs a
     * non-null context.
     */
    private var context : Context? = context

    /**
     * Shared by every flip animator built in createPageSpread: the first flip to reach half its
     * fraction swaps the cover image and sets this, and the spread's start callback clears it for
     * the next pass.
     */
    private var coverSwapped = false
    /**
     * 144 dp converted once at construction; the phone's vertical positions are fractions of it.
     */
    private val baseHeight: Int = ScreenUtil.dpToPx(context, 144)
    /**
     * Both offsets are set by initialize from the opened flag and place the cover, the pages and
     * the phone.
     */
    private var pageOffsetX: Float = 0f
    private var pageOffsetY: Float = 0f
    /**
     * Chooses which sequence startAnimation builds and whether the open-passport view takes part
     * in the fade-out.
     */
    private var isOpened = false
    /**
     * Set in initialize and read when each animator is built, so every animator uses the value
     * current at that moment.
     */
    private var interpolator: TimeInterpolator? = null

    override fun destroy() {
        // If a sequence is running, cancelling it leads to onAnimationCancel, which clears active,
        // so isDestroyed turns true.
        cancelAnimation()
    }

    override fun isDestroyed(): Boolean {
        return !active
    }

    private fun createCoverFadeIn(): AnimatorSet {

        return AnimatorSet().apply {
            // These assignments run when the set is built, not when it plays, so each pass
            // restores the full cover image and shifts the cover by pageOffsetX.
            ivPassportCover.setImageResource(R.drawable.nv_nfc_pp_cover)
            ivPassportCover.translationX = pageOffsetX
            play(
                    ObjectAnimator.ofFloat(
                            ivPassportCover,
                            "alpha",
                            0f,
                            1f
                    ).apply {
                        startDelay = 200
                        duration = 200
                        interpolator =
                                AnticipateInterpolator()
                    }
            )
        }
    }

    private fun createFadeOutViews(): AnimatorSet {

        return AnimatorSet().apply {
            // Runs at build time, while startAnimation assembles the sequence, not when the
            // fade-out plays.
            ivPassportCover.alpha = 0f
            playTogether(
                    Collections.unmodifiableList<Animator>(
                            listOf(
                                    ivPassportOpened, ivPhone, ivCheckmark
                            ).let { views ->
                                if (!isOpened) {
                                    // In the closed sequence the open-passport view is never
                                    // shown, so it is dropped and only the phone and the checkmark
                                    // fade out.
                                    views.drop(1)
                                } else {
                                    views
                                }
                            }.map { view ->
                                ObjectAnimator.ofFloat(
                                        view,
                                        "alpha",
                                        1f,
                                        0f
                                ).apply {
                                    duration = 200
                                }
                            }
                    )
            )
        }
    }

    @Synchronized
    fun pauseAnimations() {
        // The isPaused check stops repeated calls from pausing twice; dimViews would skip the
        // container anyway once its alpha is no longer exactly 1.
        if (initialized && active && !globalAnimatorSet.isPaused) {
            globalAnimatorSet.pause()
            // Pausing also dims the whole container to half opacity; initialize sets it back to
            // full.
            dimViews(listOf(animationContainer))
        }
    }

    /*
        ===========================
        ANIMATOR SET CREATION
        ===========================
     */

    private fun createPhoneMoveAnimator(): AnimatorSet {
        // Each step waits 600 ms and then moves for 600 ms; for example, with baseHeight at 432 px
        // the phone goes from the 64.8 px set by createPhoneEntrance to 172.8 px and then to 280.8
        // px.
        return AnimatorSet().apply {
            playSequentially(
                    ObjectAnimator.ofFloat(
                            ivPhone,
                            "translationY",
                            (baseHeight * 0.4f)
                    ).apply {
                        startDelay = 600
                        duration = 600
                        interpolator = this@PassportAnimator.interpolator
                    },
                    ObjectAnimator.ofFloat(
                            ivPhone,
                            "translationY",
                            (baseHeight * 0.65f)
                    ).apply {
                        startDelay = 600
                        duration = 600
                        interpolator = this@PassportAnimator.interpolator
                    }
            )
        }
    }

    @Synchronized
    fun start() {
        if (initialized) {
            // Prevents a second, overlapping loop when start is called while one is already
            // running.
            if (!active) {
                active = true
                startAnimation()
            }
        }
    }

    @Synchronized
    private fun startAnimation() {
        try {
            if (active) {
                // A new set is built on every pass because building the child sets has side
                // effects, such as new page views, a restored cover image and reset pivots.
                globalAnimatorSet = AnimatorSet()

                SystemClock.uptimeMillis()

                /*
                    ===========================
                    GLOBAL ANIMATIONS SEQUENCE
                    ===========================
                 */

                if (isOpened) {
                    // Opened passport: the cover fades in, the cover and four pages flip open, the
                    // phone enters and moves down, the checkmark appears and holds for 1000 ms,
                    // and then the views fade out.
                    globalAnimatorSet.playSequentially(
                            //cover
                            createCoverFadeIn(),
                            //pages out, page views
                            createPageSpread(),
                            //phone
                            createPhoneEntrance(),
                            createPhoneMoveAnimator(),
                            //check
                            createCheckmarkFade(),
                            createCheckmarkRotation(1000L),
                            //fade out
                            createFadeOutViews()
                    )
                } else {
                    // Closed passport: the page spread is replaced by a 500 ms gap, so the cover
                    // stays shut while the phone arrives.
                    globalAnimatorSet.playSequentially(
                            //cover
                            createCoverFadeIn(),
                            //pause
                            createCheckmarkRotation(500L),
                            //phone
                            createPhoneEntrance(),
                            createPhoneMoveAnimator(),
                            //check
                            createCheckmarkFade(),
                            createCheckmarkRotation(1000L),
                            //fade out
                            createFadeOutViews()
                    )
                }

                /*
                    ===========================
                    ANIMATION END
                    ===========================
                */

                globalAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // On cancel, Android calls onAnimationCancel before onAnimationEnd, so
                        // active is already false here and the loop stops instead of restarting.
                        if (active) {
                            // The resets must come before startAnimation, because building the
                            // next sequence sets the cover's offset and the flip pivots; resetting
                            // afterwards would wipe them.
                            resetViewState(ivPassportCover)
                            resetViewState(ivPassportOpened)
                            resetViewState(ivPhone)
                            resetViewState(ivCheckmark)
                            // Builds and starts the next pass, which registers the same kind of
                            // listener again, so the loop repeats until it is cancelled.
                            startAnimation()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        active = false
                    }

                })

                //start animation
                globalAnimatorSet.start()
            }
        } catch (e: Exception) {
            // Any failure while building or starting leaves the loop stopped, so a later start
            // call can try again.
            active = false
        }
    }

    @Synchronized
    fun cancelAnimation() {
        // The isInitialized check is needed because the set is only assigned in startAnimation;
        // cancelling before the first start would otherwise throw.
        if (initialized && ::globalAnimatorSet.isInitialized) {
            globalAnimatorSet.cancel()
        }
    }

    private fun createPageSpread(
    ): AnimatorSet {

        return AnimatorSet().apply {
            val density =
                    context!!.resources.displayMetrics.density
            // For example, with heightPixels 2000 and density 3, the camera distance set below is
            // 2 × 2000 × 3 = 12000, which keeps the perspective of the 180° flips from stretching
            // the views.
            val cameraDistance =
                    2 * context!!.resources.displayMetrics.heightPixels

            //page views to spread
            val imageViewArray = ArrayList<ImageView>()

            // Four page views, one for each flip below; they are created on every pass and removed
            // when the spread ends.
            val imageViewArrayLength = (0..3).count()
            for (i in 0 until imageViewArrayLength) {
                val layoutParams =
                        RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                // Pages start invisible at the cover's offset. The flip listener makes each one
                // visible once it starts moving, and PageRevealListener shows page 1 earlier, at
                // 45 % of the cover flip.
                val imageView = ImageView(context).apply {
                    this.layoutParams = layoutParams
                    setImageResource(R.drawable.nv_nfc_pp_page)
                    alpha = 0f
                    translationX = pageOffsetX
                    translationY = pageOffsetY
                    this.cameraDistance = cameraDistance * density
                }
                imageViewArray.add(imageView)
            }
            imageViewArray.forEach { imageView ->

                //add the views to the container so they are on top
                animationContainer.addView(imageView)
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    ivPassportOpened.alpha = 0f
                    ivPassportOpened.cameraDistance =
                            cameraDistance * density
                    ivPassportCover.cameraDistance =
                            cameraDistance * density
                    // Cleared here so the cover image is swapped exactly once on every pass.
                    coverSwapped = false
                    super.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    //hide cover
                    ivPassportCover.alpha = 0f
                    //remove page views
                    imageViewArray.forEach { imageView ->
                        animationContainer.removeView(imageView)
                    }
                    super.onAnimationEnd(animation)
                }
            })

            //show open passport behind cover
            val openedFadeIn = ObjectAnimator.ofFloat(
                    ivPassportOpened,
                    "alpha",
                    0f,
                    1f
            ).also { objectAnimator ->
                objectAnimator.startDelay = 199
                // A 1 ms fade after a 199 ms delay shows the open passport at 200 ms, halfway
                // through the 400 ms cover flip.
                objectAnimator.duration = 1
            }
            //flip cover to right
            val coverFlip = createFlipAnimator(
                    ivPassportCover,
                    400L,
                    0L,
                    true
            ).also { objectAnimator ->
                objectAnimator.addUpdateListener(
                        PageRevealListener(imageViewArray)
                )
            }

            // Everything in the spread first waits 1000 ms; page 4 then ends after 600 + 1200 =
            // 1800 ms, so the spread lasts 2800 ms.
            startDelay = 1000L

            playTogether(
                    coverFlip,
                    openedFadeIn,
                    //flip page 1
                    createFlipAnimator(
                            imageViewArray[0],
                            800L,
                            200L
                    ),
                    //flip page 2
                    createFlipAnimator(
                            imageViewArray[1],
                            800L,
                            300L
                    ),
                    //flip page 3
                    createFlipAnimator(
                            imageViewArray[2],
                            1000L,
                            400L
                    ),
                    //flip page 4
                    createFlipAnimator(
                            imageViewArray[3],
                            1200L,
                            600L
                    )
            )
        }
    }

    private fun createCheckmarkFade(): AnimatorSet {

        return AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Centers the checkmark on the phone by translation; for example, with the
                    // phone at 324 px, 240 px wide, and a 60 px checkmark, translationX becomes
                    // 324 + 120 − 30 = 414.
                    val centerWidth: Float =
                            ivPhone.translationX + ivPhone.width / 2f
                    val centerHeight: Float =
                            ivPhone.translationY + ivPhone.height / 2f

                    ivCheckmark.translationX =
                            centerWidth - ivCheckmark.width / 2f
                    ivCheckmark.translationY =
                            centerHeight - ivCheckmark.height / 2f
                    super.onAnimationStart(animation)
                }
            })
            play(
                    ObjectAnimator.ofFloat(
                            ivCheckmark,
                            "alpha",
                            0f,
                            1f
                    ).apply {
                        duration = 400
                        interpolator =
                                AnticipateOvershootInterpolator()
                    }
            )
        }
    }

    /*
        ===========================
        UTILITY
        ===========================
    */

    fun dimViews(views: List<View?>) {
        // Only views at exactly full opacity drop to half; null views and views partway through a
        // fade are left alone, so repeated calls do not dim further.
        views.forEach { view -> if (view != null && view.alpha == 1f) view.alpha = 0.5f }
    }

    @Synchronized
    fun initialize(rootView: View, opened: Boolean) {
        // Stops a running loop before the views and offsets it uses are replaced.
        if (active) {
            cancelAnimation()
        }
        isOpened = opened
        // Opened uses offsets of 100 dp across and 4 dp down; closed uses 48 dp across and 8 dp
        // down.
        if(isOpened) {
            pageOffsetX = ScreenUtil.dpToPx(context, 100).toFloat()
            pageOffsetY = ScreenUtil.dpToPx(context, 4).toFloat()
        }
        else {
            pageOffsetX =  ScreenUtil.dpToPx(context, 48).toFloat()
            pageOffsetY =  ScreenUtil.dpToPx(context, 8).toFloat()
        }
        // On Lollipop and later this is a cubic curve with control points (0.25, 0) and (0.25, 1);
        // older versions fall back to AccelerateDecelerateInterpolator.
        interpolator =
                if (Build.VERSION.SDK_INT >=
                        Build.VERSION_CODES.LOLLIPOP
                ) {
                    PathInterpolator(
                            0.25f,
                            0.0f,
                            0.25f,
                            1.0f
                    )
                } else {
                    AccelerateDecelerateInterpolator()
                }
        animationContainer = rootView.findViewById(R.id.animation_container)
        animationContainer.alpha = 1f
        ivPassportCover = rootView.findViewById(R.id.iv_pp_cover)
        ivPassportOpened = rootView.findViewById(R.id.iv_pp_opened)
        ivPhone = rootView.findViewById(R.id.iv_phone)
        ivCheckmark = rootView.findViewById(R.id.iv_checkmark)

        // All four views start transparent and untransformed; the container was made fully opaque
        // above, which also undoes a dim from pauseAnimations.
        resetViewState(ivPassportCover)
        resetViewState(ivPassportOpened)
        resetViewState(ivPhone)
        resetViewState(ivCheckmark)

        initialized = true
    }

    fun rebindViews(rootView: View) {
        // Each view is replaced by its counterpart in the new layout after alpha, translation,
        // scale and rotation are copied onto it; initialize must have run first, because the old
        // lateinit views are read.
        animationContainer =
                rootView.findViewById<RelativeLayout>(R.id.animation_container).let { newView ->
                    animationContainer.copyViewState(
                            newView
                    )
                }
        ivPassportCover =
                rootView.findViewById<ImageView>(R.id.iv_pp_cover).let { newView ->
                    ivPassportCover.copyViewState(
                            newView
                    )
                }
        ivPassportOpened =
                rootView.findViewById<ImageView>(R.id.iv_pp_opened).let { newView ->
                    ivPassportOpened.copyViewState(
                            newView
                    )
                }
        ivPhone =
                rootView.findViewById<ImageView>(R.id.iv_phone).let { newView ->
                    ivPhone.copyViewState(
                            newView
                    )
                }
        ivCheckmark =
                rootView.findViewById<ImageView>(R.id.iv_checkmark).let { newView ->
                    ivCheckmark.copyViewState(
                            newView
                    )
                }
    }

    fun createFlipAnimator(
        view: View,
        duration: Long,
        delay: Long = 0,
        pivotAtOrigin: Boolean = false
    ): ObjectAnimator {

        // These lines run when the animator is built, so rotation and pivot are reset for each
        // pass before it plays.
        view.rotationY = 0f

        //set pivot
        if (!pivotAtOrigin) {
            //pivot at the view's left position
            view.pivotX = view.left.toFloat()
        } else
        //pivot at view origin
            view.pivotX = 0f

        // Turns the view over by 180° about the Y axis, around the pivot chosen above.
        return ObjectAnimator.ofFloat(
                view,
                "rotationY",
                0f,
                -180f
        ).apply {
            this.duration = duration
            this.startDelay = delay
            this.interpolator = this@PassportAnimator.interpolator

            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                    if (valueAnimator.animatedFraction >= 0.01) {
                        // A view that was invisible before its flip appears as soon as the flip
                        // starts to move.
                        view.alpha = 1f
                    }
                    // cover image should flip when cover frame has flipped
                    // to 90 degrees (=50% of animation, cover has zero width)
                    if (valueAnimator.animatedFraction >= 0.5 && !coverSwapped) {
                        // Every flip built here carries this check, but the shared flag lets only
                        // the first one to reach half swap the image. In the spread, that is the
                        // cover flip, which starts first and is shortest under the same
                        // interpolator.
                        ivPassportCover.setImageResource(R.drawable.nv_nfc_pp_cover_only)
                        coverSwapped = true
                    }
                }
            })
        }
    }

    private fun createPhoneEntrance(): AnimatorSet {
        return AnimatorSet().apply {
            addListener(object :
                    AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Places the phone relative to the page offsets; for example, with pageOffsetX
                    // 300 px, a 240 px wide phone and pageOffsetY 12 px, translationX is 300 + 60
                    // / 2 − 6 = 324.
                    ivPhone.translationX =
                            pageOffsetX + Math.abs(
                                pageOffsetX -
                                ivPhone.width
                            ) / 2f - pageOffsetY / 2f
                    ivPhone.translationY =
                            baseHeight * 0.15f
                    // These start values match the scale animators below, so the phone shrinks
                    // from 1.1 to 1.0 as it fades in.
                    ivPhone.scaleX = 1.1f
                    ivPhone.scaleY = 1.1f
                    super.onAnimationStart(animation)
                }
            })
            startDelay = 200
            // Setting the set's duration applies 600 ms to each child, which matches their own
            // values.
            duration = 600
            playTogether(
                    ObjectAnimator.ofFloat(
                            ivPhone,
                            "alpha",
                            0.0f,
                            1.0f
                    ).apply {
                        duration = 600
                        interpolator = this@PassportAnimator.interpolator
                    },
                    ObjectAnimator.ofFloat(
                            ivPhone,
                            "scaleX",
                            1.1f,
                            1.0f
                    ).apply {
                        duration = 600
                        interpolator = this@PassportAnimator.interpolator
                    },
                    ObjectAnimator.ofFloat(
                            ivPhone,
                            "scaleY",
                            1.1f,
                            1.0f
                    ).apply {
                        duration = 600
                        interpolator = this@PassportAnimator.interpolator
                    }
            )
        }
    }

    private fun createCheckmarkRotation(duration: Long): AnimatorSet {

        // Animates rotationX from 0 to 0, so nothing visibly changes and the set only takes up the
        // given duration as a timed gap.
        return AnimatorSet().apply {
            play(
                    ObjectAnimator.ofFloat(
                            ivCheckmark,
                            "rotationX",
                            0f,
                            0.0f
                    ).apply {
                        this.duration = duration
                        interpolator = AnticipateOvershootInterpolator()
                    }
            )
        }
    }

    private fun resetViewState(view: ImageView?) {
        // Resets the view to full transparency, no translation, unit scale and no rotation,
        // skipping a null view; image resources are left as they are.
        view?.alpha = 0f
        view?.translationX = 0f
        view?.translationY = 0f
        view?.scaleX = 1f
        view?.scaleY = 1f
        view?.rotationX = 0f
        view?.rotationY = 0f
    }

    private fun <T : View> T.copyViewState(newView: T): T {
        // Returns the new view so rebindViews can assign it in the same expression.
        newView.alpha = this.alpha
        newView.translationX = this.translationX
        newView.translationY = this.translationY
        newView.scaleX = this.scaleX
        newView.scaleY = this.scaleY
        newView.rotationX = this.rotationX
        newView.rotationY = this.rotationY
        return newView
    }

}
