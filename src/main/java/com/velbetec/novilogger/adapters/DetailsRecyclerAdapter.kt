/*
 * Shows a list of title and value pairs in a RecyclerView, one row per pair. Each row is bound
 * either as a JSON field or as plain text, chosen by whether the value passes isValidJson. The
 * binding's isJson and isString flags are always set to opposite values. Empty values are shown as
 * "-".
 */
package com.velbetec.novilogger.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velbetec.novilogger.databinding.HolderDetailsBinding
import com.velbetec.novilogger.utils.extensions.isValidJson

class DetailsRecyclerAdapter(private val dataSet: List<Pair<String, String>>) :
    RecyclerView.Adapter<DetailsRecyclerAdapter.InfoHolder>() {

    /**
     * Keeps a row from showing blank text, so "" becomes "-" while "abc" is returned unchanged.
     */
    private fun checkNull(value: String): String {
        return value.ifEmpty { "-" }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoHolder {
        val binding = HolderDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoHolder, position: Int) {
        holder.bindData(dataSet[position], holder.binding)
    }

    override fun getItemCount() = dataSet.size

    inner class InfoHolder(val binding: HolderDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(pair: Pair<String, String>, binding: HolderDetailsBinding) {

            // Both flags are set on every bind because holders are reused, and a recycled row
            // would otherwise keep the previous row's mode.
            if(pair.second.isValidJson) {
                binding.jsonTitle.text = pair.first
                binding.isJson = true
                binding.isString = false
                binding.jsonField.bindJson(checkNull(pair.second))
                binding.jsonField.setTextSize(16f)
            } else {
                binding.isJson = false
                binding.isString = true
                binding.infoTitle.text = pair.first
                binding.infoContent.text = checkNull(pair.second)
            }
        }
    }
}
