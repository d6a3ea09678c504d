/*
 * Renders a row of star views whose clicks are published to a ZendDeskRateViewModel shared through
 * the hosting FragmentActivity. The view model is looked up when the view attaches to a window and
 * told to stop observing when it detaches, so clicks rely on the view being attached. Each click
 * posts this view's tag paired with the star's numeric tag, then repaints the row so that the
 * chosen number of stars is filled.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProviders
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RatingBarBinding
import norbevel.novi.sportsbook.ui.viewmodels.ZendDeskRateViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class RateBarView : ConstraintLayout, View.OnClickListener, LifecycleObserver {

    /**
     * Assigned in onAttachedToWindow; onClick and onDetachedFromWindow rely on it being set.
     */
    private lateinit var viewModel: ZendDeskRateViewModel

    var binding: RatingBarBinding? = null

    constructor(context: Context) : super(context) {
        binding = RatingBarBinding.inflate(LayoutInflater.from(getContext()), this)
        binding?.starOne?.setSafeOnClickListener(this)
        binding?.starTwo?.setSafeOnClickListener(this)
        binding?.starThree?.setSafeOnClickListener(this)
        binding?.starFour?.setSafeOnClickListener(this)
        binding?.starFive?.setSafeOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = RatingBarBinding.inflate(LayoutInflater.from(getContext()), this)
        binding?.starOne?.setSafeOnClickListener(this)
        binding?.starTwo?.setSafeOnClickListener(this)
        binding?.starThree?.setSafeOnClickListener(this)
        binding?.starFour?.setSafeOnClickListener(this)
        binding?.starFive?.setSafeOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = RatingBarBinding.inflate(LayoutInflater.from(getContext()), this)
        binding?.starOne?.setSafeOnClickListener(this)
        binding?.starTwo?.setSafeOnClickListener(this)
        binding?.starThree?.setSafeOnClickListener(this)
        binding?.starFour?.setSafeOnClickListener(this)
        binding?.starFive?.setSafeOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // This view's tag and the clicked star's tag must both be Strings, the star's holding an
        // integer such as "3"; postValue delivers the pair on the main thread.
        viewModel.rateBarStream.postValue((this.tag as String) to (v?.tag as String).toInt())

        // Each pass empties child i and then refills children 0 until the star count. With a tag
        // of "3" in a row of five, children 0–2 end up full and 3–4 empty. The clicked star's
        // parent must be a LinearLayout.
        for (i in 1 until (v.parent as LinearLayout).childCount) {
            setEmptyBackground((v.parent as LinearLayout).getChildAt(i))
            (0 until (v.tag as String).toInt()).forEach {
                setSelectedBackground((v.parent as LinearLayout).getChildAt(it))
            }
        }
    }

    private fun setSelectedBackground(v: View?) {
        v?.background = AppCompatResources.getDrawable(context, R.drawable.ic_star_full)
    }

    private fun setEmptyBackground(v: View?) {
        v?.background = AppCompatResources.getDrawable(context, R.drawable.ic_star_empty)
    }

    /**
     * Unwraps ContextWrapper base contexts until a FragmentActivity is reached; the context chain
     * must lead to one, because a context that is not a wrapper fails the cast.
     */
    fun activity(context: Context?): FragmentActivity {
        var activity: Context? = context
        while (activity !is FragmentActivity) {
            activity = (activity as ContextWrapper).baseContext
        }
        return activity
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activity(context).apply {
            // Scoping to the activity lets every rating bar in that activity share one view model
            // instance.
            viewModel = ViewModelProviders.of(activity(context)).get(ZendDeskRateViewModel::class.java)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.stopObservation(activity(context))
    }
}
