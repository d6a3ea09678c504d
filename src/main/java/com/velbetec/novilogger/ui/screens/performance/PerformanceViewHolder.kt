/*
 * Shows one performance sample in a list row by handing it to the row's binding.
 */
package com.velbetec.novilogger.ui.screens.performance

import androidx.recyclerview.widget.RecyclerView
import com.velbetec.novilogger.databinding.HolderPerformanceBinding
import com.velbetec.novilogger.io.models.PerformanceLoggingModel

class PerformanceViewHolder(private val binding: HolderPerformanceBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: PerformanceLoggingModel) {
        binding.item = data
        // Applies the binding at once instead of on the next frame, so a reused holder never shows
        // the previous item's values.
        binding.executePendingBindings()
    }
}
