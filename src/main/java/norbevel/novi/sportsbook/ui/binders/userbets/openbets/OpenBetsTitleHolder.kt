/*
 * Renders the header row of the open-bets list: a three-button filter bar, a sorting spinner, the
 * bet count and an expand/collapse-all icon. State flows one way: bind reads flags from
 * OpenBetsTitleBinderModel and sets the views, and user actions go back out through the three
 * constructor lambdas rather than changing the model. The filter bar reports clicks to this holder
 * through a weak listener reference, and the holder forwards them unchanged. Listeners are
 * re-attached on every bind, so they always act on the latest model.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenTitleBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.ui.views.CustomSpinnerAdapter
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnItemSelectedListener
import java.lang.ref.WeakReference

/**
 * Filter clicks go to filterActionCallBack, the expand/collapse icon to arrowActionCallback, and
 * the chosen sort index to spinnerSectionPosition.
 */
class OpenBetsTitleHolder(
        val binding: HolderUserBetsOpenTitleBinding,
        private val filterActionCallBack: (clickPair: Pair<OpenBetsFilterView.BetsFilter, Boolean>) -> Unit,
        private val arrowActionCallback: (data: Pair<OpenBetsTitleBinderModel,LeagueToggleState>) -> Unit,
        private var spinnerSectionPosition: (sectionPosition: Int) -> Unit)
    : BaseItemViewHolder<OpenBetsTitleBinderModel>(binding.root),
        OpenBetsFilterView.FilterClickListener {

    init {
        binding.openBetsFilters.apply {
            // The filter view holds this holder only weakly, so it does not keep a recycled holder
            // alive.
            confirmationListener = WeakReference(this@OpenBetsTitleHolder)
            bind(OpenBetsFilterView.BetsFilter.LIVE_NOW, OpenBetsFilterView.BetsFilter.CASH_OUT, null, OpenBetsFilterView.BetCategory.OPEN_BETS)
        }
    }

    override fun onFilterActionClick(pair: Pair<OpenBetsFilterView.BetsFilter, Boolean>) {
        filterActionCallBack(pair)
    }

    /**
     * Cash-out takes precedence over live because its branch runs second. Live on and cash-out off
     * resets the first filter, activates the second and resets the third. Both on activates the
     * second and third. Neither on resets the second and third and activates the first.
     */
    override fun bind(data: OpenBetsTitleBinderModel) {
        binding.apply {
            openBetsFilters.visibility = View.VISIBLE
            spinner.visibility = if (data.isSortingVisible) View.VISIBLE else View.GONE
            val betsCountVisibility = data.betsCountVisibility
            userBetsBetsCountTitle.userBetsBetsCount.visibility = betsCountVisibility
            expandCollapseIcon.visibility = betsCountVisibility
            userBetsBetsCountTitle.userBetsBetsCount.text = data.betsCount.toString()

            if (data.isLiveFilterOn) {
                openBetsFilters.resetFirstFilter()
                openBetsFilters.setActiveSecondFilter()

            } else {
                openBetsFilters.resetSecondFilter()
            }

            if (data.isCashOutFilterOn) {
                openBetsFilters.resetFirstFilter()
                openBetsFilters.setActiveThirdFilter()

            } else {
                openBetsFilters.resetThirdFilter()
            }

            if (!data.isCashOutFilterOn &&
                    !data.isLiveFilterOn) {
                openBetsFilters.setActiveFirstFilter()

            }

            bindSpinnerData(data)
            actionExpandCollapse(data)
        }
    }

    /**
     * Lint suppression is for the touch listener below, which consumes events and calls
     * performClick itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindSpinnerData(data: OpenBetsTitleBinderModel) {
        val spinnerPosition = data.selectedSpinnerPosition
        binding.spinner.apply {

            isEnabled = data.enabled

            // Detaches the old listener before the selection is set in code, so restoring the
            // saved position does not report a user choice through spinnerSectionPosition.
            onItemSelectedListener = null

            dropDownHorizontalOffset = -dpToPx(114F)

            dropDownVerticalOffset = dpToPx(28F)

            setSelection(spinnerPosition.position, false)

            // Position 0 gets the light filter icon and any other position gets the dark one, so
            // the icon shows whether a non-default sort is active.
            background = ContextCompat.getDrawable(context,
                    if (spinnerPosition.position == 0)
                        R.drawable.ic_filter_open_bets_light
                    else
                        R.drawable.ic_filter_open_bets_dark)

            adapter = CustomSpinnerAdapter(
                    context,
                    spinnerPosition.position,
                    R.id.spinner_drop_down_item_txt,
                    R.layout.view_open_bets_spinner_drop_down_item,
                    context.resources.getStringArray((R.array.open_bets_sorting_options))
            )
            // Selection is set again because installing a new adapter can reset the spinner to its
            // first item.
            setSelection(spinnerPosition.position, false)

            // The listener is attached only after both programmatic selections, so only later
            // changes reach spinnerSectionPosition.
            setSafeOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long) {

                    spinnerSectionPosition(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            })

            // Returning true means the spinner's own touch handling never runs. The dropdown opens
            // only through performClick on finger-up.
            setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Call view.performClick() to meet lint/accessibility requirements
                    view.performClick()
                }
                // Consume the event
                true
            }
        }
    }
/*===============================OPEN BETS TITLE HOLDER ACTIONS=============================*/

    private fun actionExpandCollapse(data: OpenBetsTitleBinderModel) {
        binding.expandCollapseIcon.setOnClickListener {
            binding.expandCollapseIcon.apply {
                // The lambda captures the model from the latest bind. If everything is expanded,
                // the icon switches to expand and COLLAPSED is requested; otherwise it switches to
                // collapse and EXPANDED is requested.
                val pair = if (data.areAllExpanded) {
                    setImageResource(R.drawable.ic_expand_dark_icon)
                    Pair(data, LeagueToggleState.COLLAPSED)
                } else {
                    setImageResource(R.drawable.ic_collapse_dark_icon)
                    Pair(data, LeagueToggleState.EXPANDED)
                }
                arrowActionCallback(pair)
            }
        }
    }
}
