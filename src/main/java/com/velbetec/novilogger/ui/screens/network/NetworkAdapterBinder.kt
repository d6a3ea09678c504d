/*
 * Plugs NetworkLoggingModel rows into a BaseItemViewBinder list. It inflates the network row
 * layout into a NetworkViewHolder and forwards each model to that holder's bind. It also passes on
 * the callback that the holder invokes with a tapped entry's id.
 */
package com.velbetec.novilogger.ui.screens.network

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import com.velbetec.novilogger.R
import com.velbetec.novilogger.databinding.HolderNetworkBinding
import com.velbetec.novilogger.io.models.NetworkLoggingModel

class NetworkAdapterBinder(private val callBack: (logId: String) -> Unit) :
    BaseItemViewBinder<NetworkLoggingModel, NetworkViewHolder>(NetworkLoggingModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderNetworkBinding.inflate(LayoutInflater.from(parent.context))
        return NetworkViewHolder(binding, callBack)
    }

    override fun bindViewHolder(model: NetworkLoggingModel, viewHolder: NetworkViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Resource ids are unique ints, so the row layout's id serves as this binder's view type.
     */
    override fun getItemType(): Int {
        return R.layout.holder_network
    }

    /**
     * Both comparisons always return false, so no old and new pair is ever treated as the same
     * item or as having unchanged content.
     */
    override fun areItemsTheSame(oldItem: NetworkLoggingModel, newItem: NetworkLoggingModel) = false

    override fun areContentsTheSame(
        oldItem: NetworkLoggingModel,
        newItem: NetworkLoggingModel
    ) = false

}
