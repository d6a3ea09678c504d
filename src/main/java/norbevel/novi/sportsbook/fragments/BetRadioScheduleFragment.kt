/*
 * Shows a vertical list of the selected day's radio schedule, filled from the activity-scoped
 * BetRadioViewModel. The view model pushes each day's list to an observer tied to the view
 * lifecycle, and the adapter's list is replaced on every emission.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.binders.betRadio.DayScheduleBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * A page of the bet radio schedule: the shows of the day selected in the activity's tabs.
 */
class BetRadioScheduleFragment : Fragment() {

    companion object {
        fun newInstance() = BetRadioScheduleFragment()
    }

    private val viewModel: BetRadioViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bet_radio_schedule, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter comes with each created view, and the observer below feeds only this one.
        val adapter = getAdapterBinder(DayScheduleBinder())
        // The !! makes a layout without betRadioScheduleRecycler fail here with a
        // NullPointerException.
        view.findViewById<RecyclerView>(R.id.betRadioScheduleRecycler)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so a
        // recreated view does not leave an observer feeding the old adapter.
        viewModel.observeSelectedDayRadioSchedule(viewLifecycleOwner, Observer { adapter.submitList(it) })
    }
}
