/*
 * Runs a horizontal, one-item-at-a-time carousel of league questions, with a "current/total"
 * counter, a row of indicator images and back/next buttons. Question data comes from the screen's
 * view model through render, which hands the list to the adapter and then refreshes the counter
 * and buttons. Flings, button taps and settled scrolls all go through the same three-step curried
 * chain: calculateCurrentView, then scrollToPos, then updateCurrentPos. The chain reads the
 * 1-based current position from the view model, and updateCurrentPos writes the new one back. A
 * snap-found flag in the view model stops the settled-scroll listener from handling a move that a
 * fling or button already handled.
 */
package norbevel.novi.sportsbook.fragments.novileague

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.NoviLeagueMainActivity
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.novileague.NovileagueEuroLocal
import norbevel.novi.sportsbook.models.novileague.QuestionModelMultipleLocal
import norbevel.novi.sportsbook.ui.adapters.attachSnapHelperWithListener
import norbevel.novi.sportsbook.ui.binders.novileague.NoviLeagueMainQuestionBinder
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueViewEnum
import norbevel.novi.sportsbook.ui.views.NoviLeagueCenterZoomLayoutManager
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.listeners.SnapOnScrollListener

import kotlinx.android.synthetic.main.fragment_novi_league_questions.*

import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Acts as its own snap listener, so settled scrolls are routed back into onSnapPositionChange.
 */
class NovileagueQuestionsFragment : BaseFragment<NoviLeagueMainQuestionsViewModel>(),
    SnapOnScrollListener.OnSnapPositionChangeListener {

    /**
     * Built only once and kept across view recreation, so the adapter, and the list it holds,
     * outlive a rebuilt layout.
     */
    private var adapterBinder: AdapterBinder? = null

    /**
     * Koin's sharedViewModel resolves this from the host activity, so view changes posted here
     * reach the activity-level league screen.
     */
    private val novileagueViewModel : NoviLeagueMainViewModel by sharedViewModel()
    /**
     * Set together with the adapter; calculateCurrentView reads it to measure the horizontal snap
     * distance.
     */
    var snapHelper : PagerSnapHelper? = null
    override val viewModel: NoviLeagueMainQuestionsViewModel by viewModel()

    companion object {
        @JvmStatic
        fun newInstance(): NovileagueQuestionsFragment = NovileagueQuestionsFragment()
        // Offsets between the 1-based position kept in the view model and 0-based adapter indexes:
        // the current item sits at index pos - 1 and the previous one at pos - 2.
        private const val POSITION_ONE = 1
        private const val POSITION_TWO = 2
    }

    /**
     * Keeps the content hidden until render receives a non-empty Loaded state.
     */
    override fun initLayout(view: View) {

        with(contentLayout) {
            visibility = View.GONE
        }

        if(adapterBinder == null){
            novileagueRecycler.setHasFixedSize(true)
            // The score callbacks request a layout before passing the selection on, so the snapped
            // item is measured again after its content changes.
            adapterBinder = this.getAdapterBinder(
                NoviLeagueMainQuestionBinder(
                    selectionFirstScore = {
                        novileagueRecycler.requestLayout()
                        viewModel.selectFirstScore(it)
                    },
                    selectionSecondScore = {
                        novileagueRecycler.requestLayout()
                        viewModel.selectSecondScore(it)
                    },
                    placePredictionAction = {viewModel.handleButtonTap(it)},
                    placeToBetSlip = {viewModel.placeToBetsLip(it)}
                )
            )
        }

        // The snap helper is attached only when the adapter is first set, which keeps a second
        // helper off the same RecyclerView.
        if(novileagueRecycler.adapter == null){
            with(novileagueRecycler) {
                adapter = adapterBinder
            }

            snapHelper = object : PagerSnapHelper() {
                override fun findTargetSnapPosition(
                    layoutManager: RecyclerView.LayoutManager,
                    velocityX: Int,
                    velocityY: Int
                ): Int {
                    // super returns the 0-based target index. Passing it with direction true makes
                    // updateCurrentPos store index + 1, which is the 1-based position. A velocityX
                    // of 0 counts as zero distance, so nothing is updated.
                    val value = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                    updateCurrentPos(value).invoke(Pair(velocityX,true))
                    viewModel.hasFoundASnapPosition(true)
                    return value
                }
            }.also {
                it.attachToRecyclerView(novileagueRecycler)
                novileagueRecycler.attachSnapHelperWithListener(
                    it,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    this
                )
            }
        }

        // Back button: with current position 3, the target is index 1 and the stored position
        // becomes 2. Setting the flag first makes onSnapPositionChange ignore the scroll this
        // causes.
        imageButtonBack.apply {
                setOnClickListener {
                    with(viewModel.getCurrentPosition()) {
                        viewModel.hasFoundASnapPosition(true)
                        updateCurrentPos(this)(scrollToPos(this)(calculateCurrentView(this)(false)))
                    }
                }
            }


        // Next button: with current position 3, the target is index 3 (the fourth item) and the
        // stored position becomes 4.
        imageButtonNext.apply {
            setOnClickListener {
                with(viewModel.getCurrentPosition()) {
                    viewModel.hasFoundASnapPosition(true)
                    updateCurrentPos(this)(scrollToPos(this)(calculateCurrentView(this)(true)))
                }
            }
        }

        txtBackToTotals.setOnClickListener { novileagueViewModel.postViewChange(NoviLeagueViewEnum.TOTALS) }

    }



    /**
     * Returns the horizontal distance to the target item paired with the direction. If the target
     * view is not laid out, the result is 0 to false, which makes the rest of the chain do
     * nothing. It returns null if there is no layout manager.
     */
    private fun calculateCurrentView(pos: Int) = calculate@{ customDirection: Boolean ->

        val position = if (!customDirection) pos - POSITION_TWO else pos
        val currView = novileagueRecycler.layoutManager?.findViewByPosition(position)

        novileagueRecycler.layoutManager?.let { l ->
            val distance = snapHelper?.let {
                if (currView == null) return@calculate 0 to false
                it.calculateDistanceToFinalSnap(l, currView)
            }
            (if (distance != null) distance[0] else 0) to customDirection
        }
    }

    /**
     * Scrolls only when the distance is non-zero, then passes the pair on unchanged so
     * updateCurrentPos can use it.
     */
    private fun scrollToPos(pos: Int) = { param: Pair<Int, Boolean>? ->
        val (distance, customDirection) =
            param ?: (0 to false)
        if (distance != 0) {
            novileagueRecycler.smoothScrollToPosition(if (!customDirection) pos - POSITION_TWO else pos)
        }
        distance to customDirection
    }

    /**
     * Uses the same zero-distance guard, so a move that never happened neither changes the stored
     * position nor refreshes the indicators.
     */
    private fun updateCurrentPos(pos: Int) = { param: Pair<Int, Boolean>? ->
        val (distance, customDirection) =
            param ?: (0 to false)
        if (distance != 0) {
            novileagueRecycler.requestLayout()
            val l = novileagueRecycler.layoutManager as NoviLeagueCenterZoomLayoutManager
            l.updateItemsAlpha(if (!customDirection) pos - POSITION_TWO else pos)

            // Converts to the new 1-based position: forward adds one, back subtracts one. This is
            // the same value that is stored below.
            val newPos = if (customDirection) pos + POSITION_ONE else pos - POSITION_ONE

            updateTextAndButtonsState(newPos)
                .invoke(adapterBinder?.currentList as List<QuestionModelMultipleLocal>)

            viewModel.storeCurrentPosition(if (customDirection) pos + POSITION_ONE else pos - POSITION_ONE)
        }
    }

    /**
     * Questions are fetched again on every resume. A submitted prediction triggers another fetch,
     * and adding to the bet slip calls the host activity's hideShowBetSlip with false.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getQuestions()

        viewModel.observeAddToBetSlip(viewLifecycleOwner, Observer {
            (activity as NoviLeagueMainActivity).hideShowBetSlip(false)
        })

        viewModel.observeSubmittedPrediction(viewLifecycleOwner, Observer {
            viewModel.getQuestions()
        })

        viewModel.observeErrors()

    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {

            }
            is ViewState.Error -> {

            }
            is ViewState.Loaded -> {

                // The layout manager is set here, on the first Loaded state, rather than in
                // initLayout.
                initManager()

                // Load questions and update texts and buttons
                (viewState.result as NovileagueEuroLocal)
                    .let{ data ->
                        if (data.questionModel.isNullOrEmpty()) {
                            // A null or empty question list hands control to the shared view model
                            // and returns early, so the content stays hidden.
                            novileagueViewModel.initStateNotOpened()
                            return@render
                        }
                        data
                    }
                    .let { updateTextAndButtonsState(viewModel.getCurrentPosition())(loadQuestions()(it)) }

                // Content is shown only after the list has been submitted and the counter updated.
                with(contentLayout) {
                    visibility = View.VISIBLE
                }
            }
            is ViewState.Message -> {}
        }
    }

    /**
     * Submits a copy of the questions to the adapter and returns the original list, so it can feed
     * straight into updateTextAndButtonsState.
     */
    private fun loadQuestions() = {
        data: NovileagueEuroLocal ->
        adapterBinder?.submitList(data.questionModel.toList<Any>())
        data.questionModel
    }

    /**
     * updates the "questions answered" text
     * and enables/disables the next and back buttons based on rules.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTextAndButtonsState(position: Int) = {
        data: List<QuestionModelMultipleLocal> ->
            layoutQuestionImage.weightSum = data.size.toFloat()
            for((index, item) in data.withIndex()) {
                // Indicator images are found by their tags "1" to "n". A missing tag is skipped
                // through the null-safe calls. A question with no background image gets
                // ic_not_available.
                val posNo = (index+1).toString()
                val imageView = layoutQuestionImage.findViewWithTag<ImageView>(posNo)
                imageView?.visibility = View.VISIBLE
                imageView?.setImageResource(item.imageIndexBackground ?: R.drawable.ic_not_available)
                // Only the indicator whose 1-based number equals position is drawn with the
                // enabled alpha.
                when(position) {
                    index + 1 -> imageView?.alpha = ResourcesCompat.getFloat(resources,
                        R.dimen.alpha_value_img_btn_enabled
                    )
                    else -> imageView?.alpha = ResourcesCompat.getFloat(resources,
                        R.dimen.alpha_value_question_bg_disabled
                    )
                }
            }

        val builder = SpannableStringBuilder().also {
            // The current number is drawn bold at 1.5x size, followed by "/total", for example
            // "3/7".
            val prefix = SpannableString("$position").apply {
                setSpan(RelativeSizeSpan(1.5f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            it.append(prefix)
            it.append("/${data.size}")
        }
        questionAnswered.text = builder

            if(position < data.size){
                // Next stays enabled while position < size and is disabled at position == size. A
                // position above size leaves the button as it was.
                imageButtonNext.apply {
                    isEnabled = true
                    alpha = ResourcesCompat.getFloat(this@NovileagueQuestionsFragment.resources,
                        R.dimen.alpha_value_img_btn_enabled
                    )
                }
            }else if(position == data.size){
                imageButtonNext.apply {
                    isEnabled = false
                    alpha = ResourcesCompat.getFloat(this@NovileagueQuestionsFragment.resources,
                        R.dimen.alpha_value_img_btn_disabled
                    )
                }
            }

            if(position == POSITION_ONE){
                // Back is disabled only at position 1. Any other value, including 0, enables it.
                imageButtonBack.apply {
                    isEnabled = false
                    alpha = ResourcesCompat.getFloat(this@NovileagueQuestionsFragment.resources,
                        R.dimen.alpha_value_img_btn_disabled
                    )
                }

            }else{
                imageButtonBack.apply {
                    isEnabled = true
                    alpha = ResourcesCompat.getFloat(this@NovileagueQuestionsFragment.resources,
                        R.dimen.alpha_value_img_btn_enabled
                    )
                }
            }
            novileagueRecycler.requestLayout()
        }

    /**
     * Creates the custom zoom layout manager only once. updateCurrentPos casts to this type, so it
     * must be set before any scroll step runs.
     */
    private fun initManager() {
        if (novileagueRecycler.layoutManager == null) {
            novileagueRecycler.let {

                val layoutManager =
                    NoviLeagueCenterZoomLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                // Turns off the measurement cache, so the manager measures items again instead of
                // reusing cached sizes.
                layoutManager.isMeasurementCacheEnabled = false
                it.layoutManager = layoutManager
            }
        }
    }

    /**
     * Intentionally empty; only snap position changes are acted on.
     */
    override fun onStopScroll(recycler: RecyclerView) {}

    override fun onSnapPositionChange(
        recycler: RecyclerView,
        previouslySnappedPosition: Int,
        position: Int
    ) {
        // Skips settled scrolls that a fling or button press has already handled, so the position
        // is not moved twice.
        if(viewModel.getSnapPositionFound()) return
        with(viewModel.getCurrentPosition()) {
            // The direction is forward when the 1-based current position is at most the new
            // 0-based snapped index. For example, current 3 with snapped index 3 gives forward,
            // and snapped index 1 gives back.
            updateCurrentPos(this)(scrollToPos(this)(calculateCurrentView(this)(
                this <= position
            )))
        }
    }

    /**
     * Supplies the layout used by the synthetic view references in this class.
     */
    override fun getLayoutRes() = R.layout.fragment_novi_league_questions
}
