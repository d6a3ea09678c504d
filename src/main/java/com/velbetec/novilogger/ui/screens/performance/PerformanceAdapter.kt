/*
 * Shows a list of PerformanceLoggingModel entries in a RecyclerView. Each row is inflated from
 * HolderPerformanceBinding and filled by PerformanceViewHolder.bind. The rows come from the
 * mutable list the caller passes in, which this adapter also changes.
 */
package com.velbetec.novilogger.ui.screens.performance

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velbetec.novilogger.databinding.HolderPerformanceBinding
import com.velbetec.novilogger.io.models.PerformanceLoggingModel

class PerformanceAdapter(
    private val dataSource: MutableList<PerformanceLoggingModel>
) : RecyclerView.Adapter<PerformanceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PerformanceViewHolder(HolderPerformanceBinding.inflate(LayoutInflater.from(parent.context)))

    override fun getItemCount() = dataSource.size

    override fun onBindViewHolder(holder: PerformanceViewHolder, position: Int) {
        holder.bind(dataSource[position])
    }

    /**
     * Appends instead of replacing, so submitting the same three items twice gives six rows. Every
     * visible row is then redrawn.
     */
    fun submitList(data: List<PerformanceLoggingModel>) {
        dataSource.addAll(data)
        notifyDataSetChanged()
    }
}
