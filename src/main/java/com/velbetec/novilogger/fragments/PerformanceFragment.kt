/*
 * Shows performance entries in a RecyclerView backed by an activity-scoped PerformanceViewModel.
 * The adapter starts empty and receives each list the view model emits, and loading is requested
 * on every resume, so returning to the screen refreshes it.
 */
package com.velbetec.novilogger.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.velbetec.novilogger.R
import com.velbetec.novilogger.ui.screens.performance.PerformanceAdapter
import com.velbetec.novilogger.ui.viewModel.PerformanceViewModel

class PerformanceFragment : Fragment() {

    private val viewModel: PerformanceViewModel by lazy { ViewModelProviders.of(activity!!)[PerformanceViewModel::class.java] }
    /**
     * The adapter is created with the fragment, not with its view, so the same adapter is
     * reattached if the view is recreated.
     */
    private val adapter = PerformanceAdapter(arrayListOf())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_performance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.performanceRcv).adapter = adapter
        viewModel.observe(this) { adapter.submitList(it) }
    }

    override fun onResume() {
        super.onResume()
        // Loading is placed here rather than in onViewCreated, unlike the network screen.
        viewModel.getData()
    }

    companion object {
        fun newInstance() = PerformanceFragment()
    }
}
