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
        // With no timestamp, return early, leaving timestamp, status and duration as the bound
        // item set them.
        val date = Date(data.timeOccured?.toLong() ?: return)
        // "hh" is 12-hour with no AM/PM marker, so 13:05 shows as 01:05.
        val formatter = SimpleDateFormat("hh:mm:ss dd/MM/yyyy ")
        itemBinding.txtTimestamp.text = formatter.format(date)

        itemBinding.txtCode.text = "Status: ${data.responseCode}"

        itemBinding.txtDuration.text = "${data.duration} ms"

        itemBinding.executePendingBindings()
    }
}
