/*
 * Runs an auto-advancing headline carousel inside a single row. The init block sets up paging and
 * touch freezing and starts a shared TimerManager ticker. bind feeds the headline list into a
 * lazily built inner adapter. Each tick advances selectedPosition on the bound model and scrolls
 * to it. The ticker is started on init, attach and resume and stopped on detach and pause. Manual
 * swipes and timed advances both report the new position through headlineAction.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderCarouselBinding
import norbevel.novi.sportsbook.managers.TimerManager
import norbevel.novi.sportsbook.models.local.prelive.CarouselHeadlineModel
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CarouselViewBinderViewHolder(
    val binding: HolderCarouselBinding,
    val headlineAction: ((position: Int?) -> Unit),
    private val popularAction: ((item: FilterItemModelPopular)-> Unit)
) : BaseItemViewHolder<CarouselHeadlineModel>(binding.root){
    /**
     * Last model passed to bind. The timer changes its selectedPosition directly, and ticks before
     * the first bind do nothing because this is still null.
     */
    private var carouselModel: CarouselHeadlineModel? = null
    private var adapterBinder: AdapterBinder? = null
    /**
     * Kept after unsubscribe so startCarousel can tell an active ticker from a stopped one.
     */
    private var timerDisposable: Subscription? = null

    init {
        binding.carousel.isNestedScrollingEnabled = false
        // Reports every fling target to headlineAction before snapping, so a manual swipe updates
        // the selected headline just like a timer tick. The position can be
        // RecyclerView.NO_POSITION when no target is found.
        val snapHelper: SnapHelper = object : PagerSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                val snapPosition: Int = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                headlineAction(snapPosition)
                return snapPosition
            }
        }
        snapHelper.attachToRecyclerView(binding.carousel)
        // The view's own touch handling still runs and the press is always claimed, so the UP or
        // CANCEL that resumes the timer reaches this listener; DOWN and MOVE freeze it.
        itemView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    TimerManager.freezeCarousel()
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    TimerManager.continueCarousel()
                }
            }
            itemView.onTouchEvent(event) || event.action == MotionEvent.ACTION_DOWN
        }
        startCarousel()
    }

    override fun bind(data: CarouselHeadlineModel) {
        // The inner adapter is built once per holder and reused across rebinds. Promotion clicks
        // that carry a null item are dropped before reaching popularAction.
        if(adapterBinder == null){
            adapterBinder = getAdapterBinder(
                    HeadlinePreLiveViewBinder(),
                    HeadLinePromotionBinder { item -> item?.let(popularAction) },
            )
        }
        carouselModel = data
        // The adapter is assigned only once, so later binds just submit the new list to the
        // existing adapter.
        if(binding.carousel.adapter == null)
            binding.carousel.adapter = adapterBinder as RecyclerView.Adapter<*>
        adapterBinder?.submitList(data.listOfHeadLineBets)
    }

    fun startCarousel(){
        // init, onAttach and onResume all call this. A new subscription is made only when none
        // exists or the last one was unsubscribed, so repeated starts never stack tickers.
        if(timerDisposable == null || timerDisposable!!.isUnsubscribed) {
            timerDisposable = TimerManager.timerCarousel.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    carouselModel?.let {
                        // With 3 headlines, positions 0 and 1 advance to 1 and 2, and once
                        // the position is at least 2 it wraps to 0. A null position gives -1,
                        // which advances to null, so nothing scrolls.
                        if ((it.selectedPosition ?: -1) < (it.listOfHeadLineBets?.size ?: 0) - 1) {
                            it.selectedPosition = it.selectedPosition?.plus(1)
                        } else {
                            it.selectedPosition = 0
                        }
                        // Ticks are observed on the main thread, which smoothScrollToPosition
                        // needs. headlineAction receives the same position as the scroll target.
                        it.selectedPosition?.let { position ->
                            binding.carousel.smoothScrollToPosition(position)
                            it.selectedPosition?.let { pos ->
                                headlineAction(pos)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Leaves timerDisposable non-null but unsubscribed, which is the state that lets startCarousel
     * subscribe again.
     */
    fun stopCarousel(){
        timerDisposable?.unsubscribe()
    }

    /**
     * These annotated callbacks take effect only when the holder is added as an observer to a
     * Lifecycle.
     */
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
        stopCarousel()
    }

}
