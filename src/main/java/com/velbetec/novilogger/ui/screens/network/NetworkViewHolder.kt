/*
 * Fills one network log row: it sets the model on the binding, makes a tap report the entry's id,
 * and writes a timestamp, status code and duration.
 */
package com.velbetec.novilogger.ui.screens.network

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import com.velbetec.novilogger.databinding.HolderNetworkBinding
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import java.text.SimpleDateFormat
import java.util.Date

class NetworkViewHolder(private val itemBinding: HolderNetworkBinding,val callBack: (String)-> Unit) :
    BaseItemViewHolder<NetworkLoggingModel>(itemBinding.root) {
    override fun bind(data: NetworkLoggingModel) {
        itemBinding.item = data
        itemBinding.root.setOnClickListener {
            callBack(data.id)
        }
        // A null timeOccured returns here, so the timestamp, status and duration views keep their
        // previous text.
        val date = Date(data.timeOccured?.toLong() ?: return)
        // "HH" is the 24-hour clock, so 13:05 shows as 13:05.
        val formatter = SimpleDateFormat("HH:mm:ss dd/MM/yyyy ")
        itemBinding.txtTimestamp.text = formatter.format(date)

        itemBinding.txtCode.text = "Status: ${data.responseCode}"

        itemBinding.txtDuration.text = "${data.duration} ms"

        // Applies the pending binding of item now rather than on the next frame.
        itemBinding.executePendingBindings()
    }
}
