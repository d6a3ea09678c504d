/*
 * Shows a horizontal carousel of headlines that advances by itself. On each
 * TimerManager.timerCarousel tick it moves the last bound wrapper's selected position forward,
 * scrolls the inner list there and reports the position through positionAction. A fling reports
 * its snapped position the same way. Touching the row freezes and resumes the carousel through
 * TimerManager, and attach, resume, detach and pause start or stop the timer subscription. bind
 * keeps a single inner adapter and layout manager for the holder and only submits the new headline
 * list.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLivePageHeadlinesBinding
import norbevel.novi.sportsbook.managers.TimerManager
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineWrapper
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder.HeadlinesDefaultBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder.PreLiveHeadlineBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder.VolleyHeadlinesBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HeadlinesViewHolder(
    private val binding: HolderLivePageHeadlinesBinding,
    private val headLinesAction: (Int) -> Unit,
    private val preLiveHeadLineAction: (Int) -> Unit,
    val positionAction: (Int) -> Unit
) : BaseItemViewHolder<LiveHeadLineWrapper>(binding.root) {

    /**
     * Created on the first bind and reused afterwards, so the inner adapter keeps its state across
     * rebinds.
     */
    private var adapterBinder: AdapterBinder? = null
    /**
     * This is the wrapper read on each timer tick; its selectedPosition is changed in place, so
     * the carousel position is stored in the model.
     */
    private var carouselModel: LiveHeadLineWrapper? = null
    /**
     * When this is null or unsubscribed, the carousel is not advancing.
     */
    private var timerDisposable: Subscription? = null

    init {
        binding.livePageCarouselRecyclerView.isNestedScrollingEnabled = false
        // The snap helper makes the inner list stop on one headline after a fling. The target is
        // reported before it is returned and may be RecyclerView.NO_POSITION when no target is
        // found.
        object : PagerSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
                val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                positionAction.invoke(position)
                return position
            }
        }.attachToRecyclerView(binding.livePageCarouselRecyclerView)

        // Hold the carousel while the user touches it
        itemView.setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> TimerManager.freezeCarousel()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> TimerManager.continueCarousel()
            }
            // The view's own touch handling still runs; the press is always claimed so the release
            // or cancel reaches this listener.
            return@setOnTouchListener itemView.onTouchEvent(event) || event.action == MotionEvent.ACTION_DOWN
        }
        // The timer starts as soon as the holder is built, before any bind, and ticks do nothing
        // until carouselModel is set.
        startCarousel()
    }

    override fun bind(data: LiveHeadLineWrapper) {
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                PreLiveHeadlineBinder(preLiveHeadLineAction),
                HeadlinesDefaultBinder(headLinesAction),
                VolleyHeadlinesBinder(headLinesAction),
                LiveBannerTennisBinder(headLinesAction)
            )
        }

        if (binding.livePageCarouselRecyclerView.layoutManager == null)
            binding.livePageCarouselRecyclerView.run {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                layoutManager = this.layoutManager
            }
        carouselModel = data

        itemView.run {
            if (binding.livePageCarouselRecyclerView.adapter == null) {
                binding.livePageCarouselRecyclerView.adapter = adapterBinder
            }
            adapterBinder?.submitList(data.headlines)
        }

    }

    private fun startCarousel() {
        // This guard blocks a second subscription, because init, onAttach and onResume all call
        // this method.
        if (timerDisposable == null || timerDisposable?.isUnsubscribed == true) {
            // Ticks are observed on the main thread because the handler scrolls a view.
            timerDisposable = TimerManager.timerCarousel.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Advance to the next headline on each tick, wrapping around after the last one
                    carouselModel?.let { data ->
                        var position = data.selectedPosition
                        val headlineList = data.headlines ?: emptyList()
                        // Example with three headlines: position 0 becomes 1, 1 becomes 2, and 2
                        // fails the check and wraps to 0. With a null or empty list, a
                        // non-negative position gives 0.
                        if (position < headlineList.size - 1) {
                            data.selectedPosition = ++position
                        } else
                            data.selectedPosition = 0

                        binding.livePageCarouselRecyclerView.smoothScrollToPosition(data.selectedPosition)
                        positionAction.invoke(data.selectedPosition)
                    }
                }
        }
    }

    fun stopCarousel() {
        // After this, the next startCarousel call creates a new subscription.
        timerDisposable?.unsubscribe()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startCarousel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopCarousel()
    }

    override fun onAttach() {
        super.onAttach()
        startCarousel()
    }

    override fun onDetach() {
        super.onDetach()
        itemView
        stopCarousel()
    }
}
