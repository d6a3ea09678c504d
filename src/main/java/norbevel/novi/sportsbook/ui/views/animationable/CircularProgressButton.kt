/*
 * A LinearLayout button that inflates a text-and-image layout and, on startAnimation, hides its
 * contents and shrinks into a dpToPx(45f) square with a 1000 corner radius, then draws a spinning
 * AnimatedDrawble inside it. startAnimationBack grows it back to the saved size and shows the text
 * and image again. Each morph runs corner, width and height animators together in one 200 ms
 * AnimatorSet, writing the size into layoutParams on every frame. The animators' end listeners and
 * onDraw share mState and mIsMorphingInProgress, and onDraw starts the spinner only in CIRCLE with
 * no morph running.
 */
package norbevel.novi.sportsbook.ui.views.animationable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegisterBtnLayoutBinding
import norbevel.novi.sportsbook.utils.extensions.dpToPx

class CircularProgressButton : LinearLayout {

    private var btnHasImage = false
    private var btnImage: Drawable? = null
    /**
     * startAnimation clears the shown text, and startAnimationBack writes this value back once the
     * morph ends.
     */
    var btnText = ""
        set(value) {
            field = value
            binding?.textViewBtn?.text = value
        }
    /**
     * The drawable whose cornerRadius the morphs animate; startAnimation needs it non-null.
     */
    private var mGradientDrawable: Drawable? = null
    private var states: StateListDrawable? = null
    /**
     * IDLE before startAnimation, PROGRESS while morphing, CIRCLE when the forward morph ends, and
     * SUCCESS if startAnimation is called again while not IDLE.
     */
    private var mState = State.IDLE
    private var mIsMorphingInProgress = false
    private var mAnimatedDrawable: AnimatedDrawble? = null
    private var mMorphingAnimatorSet: AnimatorSet? = null
    /**
     * Captured when the forward morph starts, so startAnimationBack can return to this size; stays
     * 0 until then.
     */
    private var originalWidth = 0
    private var originalHeight = 0
    /**
     * Stays null when constructed without attrs, because only initLayout's attrs branch inflates
     * the layout.
     */
    var binding: RegisterBtnLayoutBinding? = null

    private enum class State {
        PROGRESS, IDLE, CIRCLE, SUCCESS
    }

    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout(context, attrs)
    }

    private fun setBtnImage(value: Drawable?) {
        btnImage = value
        // A null image hides the image view instead of clearing its background.
        if (value != null) {
            binding?.imageBtn?.background = btnImage
        } else {
            binding?.imageBtn?.visibility = View.GONE
        }
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
        // A resid of 0 only goes to super and skips the drawable bookkeeping.
        if (resid == 0) return
        val drawable = context.resources.getDrawable(resid)
        // For a StateListDrawable, its current state becomes the animated drawable; otherwise both
        // fields reset to null and handleBackground takes the newly set background.
        states = if (drawable is StateListDrawable) drawable else null
        mGradientDrawable = if (states != null) states?.current else null
        handleBackground()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reassigns the saved background, using the StateListDrawable if there is one, so it
        // follows the new enabled value.
        background = if (states == null) mGradientDrawable else states
        handleBackground()
    }

    fun startAnimation(withDrawable: AnimatedDrawble? = null) {
        mAnimatedDrawable?.stop()
        // The earlier spinner is stopped before being replaced.
        mAnimatedDrawable = withDrawable ?: CircularRedAnimatedDrawable(
            this,
            10f
        )
        // A repeat call while not IDLE does not morph again; SUCCESS makes the next onDraw stop
        // the spinner and restore the background.
        if (mState !== State.IDLE) {
            mState = State.SUCCESS;
        } else {
            // Saved before any layoutParams change, e.g. a 300x48 px button animates width 300 and
            // height 48 both toward dpToPx(45f).
            originalWidth = width;
            originalHeight = height
            val mButtonHeight = height;
            mState = State.PROGRESS;
            mIsMorphingInProgress = true;
            binding?.textViewBtn?.text = null
            binding?.textViewBtn?.visibility = View.INVISIBLE
            binding?.imageBtn?.visibility = View.INVISIBLE
            isClickable = true;
            val toRadius = dpToPx(45f);
            val cornerAnimation: ObjectAnimator =
                ObjectAnimator.ofFloat(mGradientDrawable!!, "cornerRadius", 0f, 1000f);
            val widthAnimation: ValueAnimator = ValueAnimator.ofInt(originalWidth, toRadius);
            widthAnimation.addUpdateListener { valueAnimator ->
                val value: Int =
                    valueAnimator.getAnimatedValue() as Int
                // Reassigning layoutParams on each frame makes the view lay out again at the
                // animated size.
                val layoutParams = layoutParams
                layoutParams.width = value
                setLayoutParams(layoutParams)
            }
            val heightAnimation: ValueAnimator =
                ValueAnimator.ofInt(mButtonHeight, toRadius);
            heightAnimation.addUpdateListener { valueAnimator ->
                val value: Int =
                    valueAnimator.getAnimatedValue() as Int
                val layoutParams = layoutParams
                layoutParams.height = value
                setLayoutParams(layoutParams)
            }
            mMorphingAnimatorSet =
                AnimatorSet().apply { setDuration(200) }
            mMorphingAnimatorSet?.playTogether(cornerAnimation, widthAnimation, heightAnimation)
            // Only after all three animators finish does CIRCLE let onDraw start the spinner.
            mMorphingAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mIsMorphingInProgress = false;
                    mState = State.CIRCLE;
                }
            })
            mMorphingAnimatorSet?.start()
        }
    }

    fun startAnimationBack() {
        // Does nothing before the first startAnimation has created a spinner, or when already
        // IDLE.
        if (mAnimatedDrawable == null) return
        if (mState === State.IDLE) return
        val mButtonWidth: Int = width
        val mButtonHeight: Int = height
        // The corners animate from 1000 down to this radius while the size returns to
        // originalWidth by originalHeight.
        val mainButtonStandardDimensToPx = dpToPx(4f);

        mState = State.PROGRESS;
        mIsMorphingInProgress = true;
        isClickable = true;
        val fromRadius: Int = originalWidth
        val cornerAnimation: ObjectAnimator = ObjectAnimator.ofFloat(
            mGradientDrawable
                ?: states?.current, "cornerRadius", 1000f, mainButtonStandardDimensToPx.toFloat()
        )
        val widthAnimation: ValueAnimator = ValueAnimator.ofInt(mButtonWidth, fromRadius)
        widthAnimation.addUpdateListener { valueAnimator ->
            val value: Int =
                valueAnimator.getAnimatedValue() as Int
            val layoutParams = layoutParams
            layoutParams.width = value
            setLayoutParams(layoutParams)
        }
        val heightAnimation: ValueAnimator =
            ValueAnimator.ofInt(mButtonHeight, originalHeight)
        heightAnimation.addUpdateListener { valueAnimator ->
            val value: Int =
                valueAnimator.getAnimatedValue() as Int
            val layoutParams = layoutParams
            layoutParams.height = value
            setLayoutParams(layoutParams)
        }
        mMorphingAnimatorSet = AnimatorSet().apply {  setDuration(200)}

        mMorphingAnimatorSet?.playTogether(cornerAnimation, widthAnimation, heightAnimation);
        mMorphingAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            // Text and image reappear only once the morph is done, and the saved background
            // replaces the transparent colour that onDraw set in CIRCLE.
            override fun onAnimationEnd(animation: Animator) {
                mIsMorphingInProgress = false;
                binding?.textViewBtn?.text = null
                binding?.textViewBtn?.visibility = View.VISIBLE
                binding?.textViewBtn?.text = btnText;
                binding?.imageBtn?.visibility = View.VISIBLE
                mState = State.IDLE;
                background = if (states == null) mGradientDrawable else states;
            }
        })

        mMorphingAnimatorSet?.start()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is cleared so that only the spinner shows in the circle.
        if (mState === State.CIRCLE && !mIsMorphingInProgress) {
            setBackgroundColor(Color.TRANSPARENT)
            drawProgress(canvas)
        } else if (mState === State.SUCCESS) {
            mAnimatedDrawable?.stop();
            background = if (states == null) mGradientDrawable else states
        } else if (mState === State.IDLE || mState === State.PROGRESS) {
            mAnimatedDrawable?.stop();
            background = if (states == null) mGradientDrawable else states
        }
    }

    private fun drawProgress(canvas: Canvas?) {
        // The first call only sizes and starts the drawable, with this view as its callback so its
        // invalidations redraw the button; later calls draw it while it runs.
        if (mAnimatedDrawable != null && !mAnimatedDrawable!!.isRunning()) {
            // Square bounds centered horizontally, as tall as the view
            val w = (width - height) / 2;
            val l = width - w;
            val t = height
            // E.g. a 200x100 view gives bounds from 50,0 to 150,100.
            mAnimatedDrawable?.setBounds(w, 0, l, t)

            mAnimatedDrawable?.callback = this
            mAnimatedDrawable?.start()
        } else {
            canvas?.let { mAnimatedDrawable?.draw(it) }
        }
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        // Runs before inflating so that a background set from XML is captured into
        // mGradientDrawable.
        handleBackground()
        attrs?.let {
            binding =
                RegisterBtnLayoutBinding.inflate(LayoutInflater.from(context), this, true);
            val customAttrs: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CircularProgressButton)
            // Defaults are false for the image flag and empty text, and the TypedArray is recycled
            // once all values are read.
            btnHasImage = customAttrs.getBoolean(R.styleable.CircularProgressButton_add_img, false)
            btnText = customAttrs.getString(R.styleable.CircularProgressButton_btnText) ?: ""
            val drawable = customAttrs.getDrawable(R.styleable.CircularProgressButton_img_src)
            setBtnImage(drawable)
            customAttrs.recycle()
        }
    }

    private fun handleBackground() {
        background?.let {
            // Fills mGradientDrawable only while it is null, so a drawable already stored is never
            // replaced here.
            if (mGradientDrawable == null) mGradientDrawable = background!!
        }
    }
}
