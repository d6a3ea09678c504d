/*
 * Shows network log entries in a RecyclerView and opens a details screen when one is picked. On
 * view creation it wraps NetworkAdapterBinder in an adapter binder, feeds it each list the shared
 * NetworkViewModel emits, and asks the view model to load data once.
 */
package com.velbetec.novilogger.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.extensions.getAdapterBinder
import com.velbetec.novilogger.R
import com.velbetec.novilogger.activities.DetailsLoggerActivity
import com.velbetec.novilogger.ui.screens.network.NetworkAdapterBinder
import com.velbetec.novilogger.ui.viewModel.NetworkViewModel

class NetworkFragment : Fragment() {

    /**
     * The view model is scoped to the host activity rather than the fragment, so other fragments
     * of that activity get the same instance. The first read must happen while the fragment is
     * attached.
     */
    private val viewModel: NetworkViewModel by lazy { ViewModelProviders.of(activity!!)[NetworkViewModel::class.java] }
    private lateinit var adapter: AdapterBinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_network, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = this.getAdapterBinder(NetworkAdapterBinder(openResponse()))
        view.findViewById<RecyclerView>(R.id.networkRcv).adapter = adapter
        viewModel.observe(this) { adapter.submitList(it) }
        viewModel.getData()
    }

    private fun openResponse(): (String) -> Unit = {
        Intent(context, DetailsLoggerActivity::class.java).apply {
            // The picked entry's string reaches DetailsLoggerActivity under the DETAILS key.
            putExtra("DETAILS", it)
        }.let { startActivity(it) }
    }

    companion object {
        fun newInstance() = NetworkFragment()
    }
}
