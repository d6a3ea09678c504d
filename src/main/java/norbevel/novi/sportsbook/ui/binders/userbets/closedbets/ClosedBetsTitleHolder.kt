/*
 * Binds the header row of the closed-bets list, which holds a bet count, an expand/collapse arrow,
 * four filter slots and a date-range chooser made of a spinner and two date buttons. Apart from
 * its callbacks, the holder keeps no state of its own. Each bind rewires the listeners against the
 * given model. User actions leave through the three constructor lambdas: arrow toggles, chosen
 * date ranges with the index that produced them, and filter clicks forwarded from the filter view.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedTitleBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView.BetCategory
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView.BetsFilter
import norbevel.novi.sportsbook.ui.views.openBet.limitRange
import norbevel.novi.sportsbook.utils.extensions.getEndDate
import norbevel.novi.sportsbook.utils.extensions.getStartDate
import norbevel.novi.sportsbook.utils.extensions.millisToDateFormatString
import norbevel.novi.sportsbook.utils.extensions.setSafeOnItemSelectedListener
import com.google.android.material.datepicker.MaterialDatePicker
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import java.util.Date
import novi.norbevel.library.account.NoviAccountStorage

/**
 * onDateSelected receives the start and end dates together with an index, either the spinner
 * position or a fixed value from the picker. filterActionCallBack receives whatever pair the
 * filter view reports.
 */
class ClosedBetsTitleHolder(
    val binding: HolderUserBetsClosedTitleBinding,
    private val arrowActionCallback: (Pair<ClosedBetsTitleBinderModel, LeagueToggleState>) -> Unit,
    private val onDateSelected: (Pair<Pair<Date, Date>, Int>) -> Unit,
    private val filterActionCallBack: (Pair<BetsFilter, Boolean>) -> Unit
) : BaseItemViewHolder<ClosedBetsTitleBinderModel>(binding.root),
    OpenBetsFilterView.FilterClickListener {

    init {
        with(binding) {
            // The filter view is configured once per holder with three filters and the closed
            // category; bind only switches which slot is active.
            openBetsFilters.bind(
                BetsFilter.CASHED_OUT,
                BetsFilter.WON_BETS,
                BetsFilter.LOST_BETS,
                BetCategory.CLOSED_BETS
            )
            // The holder is held weakly, so the filter view does not keep it alive; clicks come
            // back through onFilterActionClick.
            openBetsFilters.confirmationListener = WeakReference(this@ClosedBetsTitleHolder)
            userBetsBetsCountTitle.userBetsBetsCount.setBackgroundResource(R.drawable.ic_circled_background_selector)
        }
    }

    /**
     * Passes the filter view's pair through unchanged.
     */
    override fun onFilterActionClick(pair: Pair<BetsFilter, Boolean>) {
        filterActionCallBack(pair)
    }

    override fun bind(data: ClosedBetsTitleBinderModel) {
        with(binding) {
            // The count badge and the arrow share one visibility flag, so the toggle is hidden
            // whenever the count is.
            userBetsBetsCountTitle.userBetsBetsCount.setVisibility(data.betsCountVisibility)
            expandCollapseIcon.setVisibility(data.betsCountVisibility)
            userBetsBetsCountTitle.userBetsBetsCount.text = data.betsCount.toString()

            spinner.visibility = data.timePickerOptionsVisibility
            spinner.isEnabled = data.enabled
            // Both buttons open the same range picker, preselected with the model's current dates.
            btnFrom.setOnClickListener { showDatePicker(data) }
            btnFrom.isEnabled = data.enabled
            btnTo.setOnClickListener { showDatePicker(data) }
            btnTo.isEnabled = data.enabled
            cntDateRange.visibility = data.datesVisibility
            // millisToDateFormatString returns a function of the (format, locale) pair, so the
            // pair is built once and passed as this to format both ends.
            with(Pair(NoviAccountStorage.shared.dateFormat, NoviAccountStorage.shared.currentLocale)) {
                binding.btnFrom.text = data.dates.getStartDate().time.millisToDateFormatString().invoke(this)
                binding.btnTo.text = data.dates.getEndDate().time.millisToDateFormatString().invoke(this)
            }
            // Spinner visibility is already set above, because bindSpinner may return before
            // touching the spinner.
            bindSpinner(data)

            actionExpandCollapse(data)
            // Exactly one slot ends up active: CASHED_OUT lights the second, WON_BETS the third,
            // LOST_BETS the fourth, and any other value the first. The other three are reset each
            // time, so a recycled holder keeps no stale highlight.
            when (data.filterSelected) {
                BetsFilter.CASHED_OUT -> {
                    openBetsFilters.resetFirstFilter()
                    openBetsFilters.resetThirdFilter()
                    openBetsFilters.resetFourthFilter()
                    openBetsFilters.setActiveSecondFilter()
                }
                BetsFilter.WON_BETS -> {
                    openBetsFilters.resetFirstFilter()
                    openBetsFilters.resetSecondFilter()
                    openBetsFilters.resetFourthFilter()
                    openBetsFilters.setActiveThirdFilter()
                }
                BetsFilter.LOST_BETS -> {
                    openBetsFilters.resetFirstFilter()
                    openBetsFilters.resetSecondFilter()
                    openBetsFilters.resetThirdFilter()
                    openBetsFilters.setActiveFourthFilter()
                }
                else -> {
                    openBetsFilters.resetSecondFilter()
                    openBetsFilters.resetThirdFilter()
                    openBetsFilters.resetFourthFilter()
                    openBetsFilters.setActiveFirstFilter()
                }
            }
        }
    }

    /**
     * The click reads areAllExpanded from the model captured at bind time, so the reported state
     * only changes once the list rebinds with an updated model. For example, with areAllExpanded
     * true, a tap shows the expand icon and reports COLLAPSED.
     */
    private fun actionExpandCollapse(data: ClosedBetsTitleBinderModel) {
        with(binding) {
            expandCollapseIcon.setOnClickListener {
                val arrowType: LeagueToggleState

                if (data.areAllExpanded) {
                    expandCollapseIcon.setImageResource(R.drawable.ic_expand_dark_icon)
                    arrowType = LeagueToggleState.COLLAPSED
                } else {
                    expandCollapseIcon.setImageResource(R.drawable.ic_collapse_dark_icon)
                    arrowType = LeagueToggleState.EXPANDED
                }
                arrowActionCallback(Pair(data, arrowType))
            }
        }
    }

    private fun bindSpinner(data: ClosedBetsTitleBinderModel) {
        if (!data.showTimePickerOptions) {
            return
        }
        with(binding) {
            spinner.isEnabled = data.enabled
            // Clearing the listener before setSelection with animate false keeps the restored
            // position from firing onItemSelected and reporting the range again on every bind.
            spinner.onItemSelectedListener = null
            spinner.setSelection(data.selectedSpinnerPosition, false)
            spinner.setSafeOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A non-null range is reported with its position, and the date buttons are
                    // hidden. Null means the option has no preset range, so the buttons are shown
                    // and the picker opens.
                    data.getSelectedDateRange(position)?.let {
                        onDateSelected(Pair(it, position))

                        cntDateRange.visibility = GONE
                    } ?: run {
                        cntDateRange.visibility = VISIBLE
                        showDatePicker(data)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        }
    }

    private fun showDatePicker(data: ClosedBetsTitleBinderModel) {
        // The picker is limited by limitRange and preselected with the model's start and end
        // millis.
        val datePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(context.getString(R.string.user_bets_filter_dates))
            .setTheme(R.style.CalendarThemeOverlay)
            .setCalendarConstraints(limitRange().build())
            .setSelection(androidx.core.util.Pair(data.dates.getStartDate().time, data.dates.getEndDate().time))
            .build()
        datePicker.addOnPositiveButtonClickListener {
            // A null selection leaves the handler without changing the buttons or reporting
            // anything.
            it ?: return@addOnPositiveButtonClickListener

            with(Pair(NoviAccountStorage.shared.dateFormat, NoviAccountStorage.shared.currentLocale)) {
                // Each button is updated only when its end of the range is present.
                it.first?.let { first -> binding.btnFrom.text = first.millisToDateFormatString().invoke(this) }
                it.second?.let { second -> binding.btnTo.text = second.millisToDateFormatString().invoke(this) }
            }

            // A missing end becomes Date(0), and the range is reported with the fixed index 2
            // rather than a spinner position.
            onDateSelected(Pair(Pair(Date(it.first ?: 0L), Date(it.second ?: 0L)), 2))
        }
        // The view's context must be a FragmentActivity, because the picker is shown through its
        // supportFragmentManager and the cast throws otherwise.
        datePicker.show((context as FragmentActivity).supportFragmentManager, "datePicker")
    }
}
