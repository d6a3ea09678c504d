/*
 * Shows one network log entry as a list of key/value rows, switching between request, response and
 * info data as the selected tab changes. newInstance stores the model as a Serializable argument,
 * and onCreate reads it back. onViewCreated observes the tab position on a view model shared with
 * the host activity through Koin, and each position rebuilds the recycler.
 */
package com.velbetec.novilogger.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velbetec.novilogger.adapters.DetailsRecyclerAdapter
import com.velbetec.novilogger.databinding.FragmentDetailsLoggerBinding
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.ui.viewModel.DetailsViewModel

import org.koin.android.viewmodel.ext.android.sharedViewModel

class DetailsLoggerFragment : Fragment() {
    private lateinit var fragmentDetailsLoggerBinding: FragmentDetailsLoggerBinding
    private lateinit var networkLoggingModel: NetworkLoggingModel
    private val viewModel: DetailsViewModel by sharedViewModel()

    companion object {
        private const val NLM_TAG = "NETWORK_LOGGING_MODEL"

        fun newInstance(nlm: NetworkLoggingModel): DetailsLoggerFragment {
            return DetailsLoggerFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(NLM_TAG, nlm)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the argument is absent, for example when the fragment was
        // created without newInstance.
        networkLoggingModel = arguments?.getSerializable(NLM_TAG) as NetworkLoggingModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentDetailsLoggerBinding = FragmentDetailsLoggerBinding.inflate(inflater, container, false)
        return fragmentDetailsLoggerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the callback to the view's lifetime. Positions
        // other than 0, 1 and 2 leave the current list as it is.
        viewModel.observeTabPosition(viewLifecycleOwner) {
            when (it) {
                0 -> initRecycler(viewModel.getRequestData(networkLoggingModel))

                1 -> initRecycler(viewModel.getResponseData(networkLoggingModel))

                2 -> initRecycler(viewModel.getInfoData(networkLoggingModel))
            }
        }
    }

    /**
     * Each tab change creates a new layout manager and adapter, replacing the previous list
     * instead of updating it.
     */
    private fun initRecycler(data: List<Pair<String, String>>) {
        fragmentDetailsLoggerBinding.detailsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        fragmentDetailsLoggerBinding.detailsRecycler.isNestedScrollingEnabled = true
        fragmentDetailsLoggerBinding.detailsRecycler.adapter = DetailsRecyclerAdapter(data)
    }
}
