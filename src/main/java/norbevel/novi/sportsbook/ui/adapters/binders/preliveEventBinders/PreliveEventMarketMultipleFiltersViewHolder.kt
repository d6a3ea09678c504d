/*
 * Binds a header row that holds a horizontal list of market filter tabs, an expand/collapse arrow
 * and a bet builder switch. bind creates the nested filter adapter once and reuses it, submits the
 * filters and scrolls to the first selected one, then sets up the switch, colours and arrow. The
 * arrow state lives in the holder, not the model, so a recycled holder keeps whatever state it
 * last had. Switch changes go through handleActions, which reverts the switch and shows an alert
 * instead of toggling when the bet slip already has selections.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.ui.adapters.binders.PreliveEventMarketFilterBinder
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.card.MaterialCardView
import novi.norbevel.library.managers.BetSlipManager

class PreliveEventMarketMultipleFiltersViewHolder(
    view: View,
    private val expandCollapseCallback: (LeagueToggleState) -> Unit,
    //callback made when one of the filter tab is clicked
    private val onMarketFilterClick: (MarketFilterViewModel) -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val showAlert: (Unit) -> Unit
) : BaseItemViewHolder<EventFiltersTabViewModel>(view) {

    /**
     * Created on first bind and kept for the holder's lifetime, so every rebind reuses the same
     * nested adapter.
     */
    private var filterAdapter: AdapterBinder? = null

    private var expandCollapseImg: ImageView = view.findViewById(R.id.expandCollapseImg)
    /**
     * Starts EXPANDED and is flipped only by the arrow click; bind never reads it from the model.
     */
    private var state = LeagueToggleState.EXPANDED

    /**
     * Receives the index of the first selected filter; when no filter is selected, bind passes -1.
     */
    private val scrollToSelectedItem: (Int) -> Unit = {
        itemView.findViewById<RecyclerView>(R.id.filterRecyclerView).scrollToPosition(it)
    }

    override fun bind(data: EventFiltersTabViewModel) = with(itemView) {
        if (filterAdapter == null)
            filterAdapter = getAdapterBinder(PreliveEventMarketFilterBinder(onMarketFilterClick))

        // The adapter and the animation change are applied only while the RecyclerView has no
        // adapter, so later binds do not attach it again.
        if (findViewById<RecyclerView>(R.id.filterRecyclerView).adapter == null) {
            findViewById<RecyclerView>(R.id.filterRecyclerView).adapter = filterAdapter
            findViewById<RecyclerView>(R.id.filterRecyclerView).disableChangeAnimation()
        }

        // Clearing the list first makes the next submit start from an empty list rather than from
        // the previous filters.
        if (data.scrollToStart)
            filterAdapter?.submitList(null)

        filterAdapter?.submitList(data.filters)
        scrollToSelectedItem(data.filters.indexOfFirst { it.selected })

        setupToggle(data)

        setupColors(data)

        // Redraws the arrow from the holder's own state, which may differ from the model's default
        // after recycling.
        expandCollapse(expandCollapseImg, state, data)

        // Each click flips the state, redraws the arrow with this bind's model images and reports
        // the new state to the caller.
        expandCollapseImg.setSafeOnClickListener(1000) {
            state = state.not()
            expandCollapse(expandCollapseImg, state, data)
            expandCollapseCallback.invoke(state)
        }
    }


    private fun expandCollapse(
        button: ImageView,
        state: LeagueToggleState,
        model: EventFiltersTabViewModel
    ) {
        when (state) {
            LeagueToggleState.EXPANDED -> {
                button.setImageResource(model.expandedArrowImage)
            }
            LeagueToggleState.COLLAPSED -> {
                button.setImageResource(model.collapsedArrowImage)
            }
        }
    }

    /**
     * With a null model, both the switch and its title are hidden, and no tint or listener is set.
     */
    private fun setupToggle(model: EventFiltersTabViewModel?) = with(itemView) {
        val mode = model?.betBuilderModel?.mode
        findViewById<SwitchCompat>(R.id.betBuilderSwitch).visibility =
            model?.betBuilderVisibility ?: View.GONE
        findViewById<TextView>(R.id.titleHistory).visibility =
            model?.betBuilderVisibility ?: View.GONE


        // The listener is removed before isChecked is restored from the model, so that restore
        // does not reach handleActions or onToggle.
        findViewById<SwitchCompat>(R.id.betBuilderSwitch).setOnCheckedChangeListener(null)

        findViewById<SwitchCompat>(R.id.betBuilderSwitch).isChecked =
            mode == BetBuilderModeState.BET_BUILDER_ON


        val trackDrawable = findViewById<SwitchCompat>(R.id.betBuilderSwitch).trackDrawable
        // ColorStateList uses the first matching entry, so the checked state must come before the
        // empty catch-all set that matches every state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        if (model != null) {
            val colors = intArrayOf(
                ContextCompat.getColor(context, model.switchThumbSelectedColor),
                ContextCompat.getColor(context, model.switchThumbUnselectedColor)
            )

            DrawableCompat.setTintList(trackDrawable, ColorStateList(states, colors))

            findViewById<SwitchCompat>(R.id.betBuilderSwitch).setOnCheckedChangeListener { buttonView, state ->
                handleActions(buttonView, state)
            }
        }

    }

    /**
     * With one or more bet slip selections, the switch is flipped back and the alert is shown.
     * onToggle is reached only when the slip is empty.
     */
    private fun handleActions(buttonView: CompoundButton, isChecked: Boolean) {
        if (BetSlipManager.getBetSlipSelectionsSize() > 0) {
            buttonView.isChecked = !isChecked
            showAlert(Unit)
        } else {
            onToggle(isChecked)
        }
    }

    /**
     * The row and the bet builder card use the same model background colour, so they appear as one
     * surface.
     */
    private fun setupColors(model: EventFiltersTabViewModel) = with(itemView) {
        setBackgroundColor(ContextCompat.getColor(context, model.backgroundColor))
        findViewById<MaterialCardView>(R.id.betBuilderContainer).setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                model.backgroundColor
            )
        )
        findViewById<TextView>(R.id.titleHistory).setTextColor(
            ContextCompat.getColor(
                context,
                model.betBuilderText
            )
        )
    }
}
