/*
 * Builds the upcoming-events filter bar: a spinner for popularity or time ordering, a row of
 * hour-range chips and an odds-range button. User choices go out through an UpcomingFilterActions
 * listener that is held weakly. The chosen hour is also marked locally by resubmitting a fresh
 * copy of timeFiltersList to the recycler's adapter. The init block runs after binding, the hour
 * list and the listener field exist, because Kotlin runs initializers in declaration order. It
 * wires the spinner and recycler before applying the odds button's initial look.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.DailyCouponDataOrdering
import norbevel.novi.sportsbook.databinding.ViewDailyCouponFiltersRedesignBinding
import norbevel.novi.sportsbook.models.OddRange
import norbevel.novi.sportsbook.models.getBackground
import norbevel.novi.sportsbook.models.getOddRangeTxt
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyCouponHourFilterItem
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyHoursFilterBinder
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnItemSelectedListener
import java.lang.ref.WeakReference

class VelbetecUpcomingFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The first pair are spinner positions matching the string array's order; the rest are ids of
     * the hour entries, so the two groups reuse 0 and 1 for different things.
     */
    companion object {
        private const val SELECTION_POPULAR = 0
        private const val SELECTION_TIME = 1

        private const val SELECTION_ALL = 0
        private const val SELECTION_1HOUR = 1
        private const val SELECTION_3HOURS = 2
        private const val SELECTION_6HOURS = 3
        private const val SELECTION_12HOURS = 4
    }

    interface UpcomingFilterActions {
        fun onUpcomingTimeFilter(selectedHour: DailyCouponHourFilterItem)
        fun onTimedViewFilter(type: DailyCouponDataOrdering)
    }

    val binding: ViewDailyCouponFiltersRedesignBinding = ViewDailyCouponFiltersRedesignBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Base entries, none selected; addToCurrentTime is in hours, with the all entry using 48.
     * Selection is never stored here, only in the copies submitted to the adapter.
     */
    val timeFiltersList = listOf(
        DailyCouponHourFilterItem(
            id = SELECTION_ALL,
            title = R.string.daily_coupon_filter_all,
            isSelected = false,
            addToCurrentTime = 48
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_1HOUR,
            title = R.string.daily_coupon_filter_1hour,
            isSelected = false,
            addToCurrentTime = 1
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_3HOURS,
            title = R.string.daily_coupon_filter_3hours,
            isSelected = false,
            addToCurrentTime = 3
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_6HOURS,
            title = R.string.daily_coupon_filter_6hours,
            isSelected = false,
            addToCurrentTime = 6
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_12HOURS,
            title = R.string.daily_coupon_filter_12hours,
            isSelected = false,
            addToCurrentTime = 12
        )

    )
    /**
     * Weak, so the view does not keep its host alive; once the host is collected, or when null is
     * set, callbacks are dropped silently.
     */
    private var listener: WeakReference<UpcomingFilterActions?>? = null

    /**
     * Null until initDailyHoursFilterRecyclerView installs an AdapterBinder; while null,
     * setSelectedHour does nothing.
     */
    private val adapterBinder: AdapterBinder?
        get() {
            if(binding.timeRangeRecyclerView.adapter is AdapterBinder){
                return binding.timeRangeRecyclerView.adapter as AdapterBinder
            }
            return null
        }

    init {
        initDailySpinnerTimeFilter()
        initDailyHoursFilterRecyclerView()
        setFilterValues(null)
    }

    /**
     * Both helpers take a nullable range; init passes null before any range is known.
     */
    fun setFilterValues(values: OddRange?) {
        binding.oddsFilterButton.background = ContextCompat.getDrawable(context, values.getBackground())
        binding.oddsFilterButton.text = values.getOddRangeTxt(GetStringDelegateImpl(context))
    }


    fun setSelectedHour(selectedHour: DailyCouponHourFilterItem) {
        adapterBinder?.submitList(getTimeFiltersListWithNewIsSelected(selectedHour))
    }

    /**
     * Marks an entry only when it equals the passed item by equals, every field included; e.g.
     * passing timeFiltersList[2] gives a list where only the 3-hour copy has isSelected true.
     */
    private fun getTimeFiltersListWithNewIsSelected(selected: DailyCouponHourFilterItem) = timeFiltersList.map {
        it.copy(isSelected = it == selected)
    }

    fun setTimeSelectionListener(listener: UpcomingFilterActions?) {
        this.listener = WeakReference(listener)
    }

    /**
     * On a chip tap the listener hears first, then the row is redrawn with that chip selected.
     */
    private fun initDailyHoursFilterRecyclerView() {
        binding.timeRangeRecyclerView.adapter =
            getAdapterBinder(DailyHoursFilterBinder { selectedHour ->
                listener?.get()?.onUpcomingTimeFilter(selectedHour)
                setSelectedHour(selectedHour)
            })
    }

    private fun initDailySpinnerTimeFilter() {
        binding.let {
            it.dailySpinnerTimeFilter.adapter = ArrayAdapter(
                context,
                R.layout.view_spinner_text_transparent,
                resources.getStringArray(R.array.daily_coupon_popular_time_range_array)
            )
            it.dailySpinnerTimeFilter.setSafeOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Positions other than 0 and 1 are ignored.
                    when(position){
                        SELECTION_POPULAR -> {
                            listener?.get()?.onTimedViewFilter(DailyCouponDataOrdering.POPULARITY)
                        }
                        SELECTION_TIME -> {
                            listener?.get()?.onTimedViewFilter(DailyCouponDataOrdering.TIME)
                        }
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
            // Taps anywhere on the surrounding layout open the spinner's dropdown.
            it.popularTimeFilterLayout.setOnClickListener { view ->
                it.dailySpinnerTimeFilter.performClick()
            }
        }
    }

}
