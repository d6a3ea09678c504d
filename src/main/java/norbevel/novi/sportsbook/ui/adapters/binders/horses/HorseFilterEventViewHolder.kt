package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.annotation.SuppressLint
import android.util.Log

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHorseFilterEventBinding

import com.google.android.material.tabs.TabLayout

import novi.norbevel.library.sportsbook.internal.models.HorseEventMarketCategoryModel

internal class HorseFilterEventViewHolder(
        private val binding: HolderHorseFilterEventBinding,
        private val onFilterTabClick : (Int) -> Unit

) : BaseItemViewHolder<HorseFilterEventListModel>(binding.root) {

    // Set once the first tab has been left, so later binds stop preselecting it
    private var alreadySelectedOnce : Boolean = false

    // Listener added by the latest bind, removed before the next one is added
    private var tabSelectedListener : TabLayout.OnTabSelectedListener? = null

    @SuppressLint("NewApi")
    override fun bind(data: HorseFilterEventListModel) = binding.run {
        // Tabs are rebuilt on every bind so the strip always matches the current tabsList.
        horseFilterEvenTabLayout.removeAllTabs()
        // Every entry of tabsList must be a HorseEventMarketCategoryModel; any other type throws
        // at the cast.
        data.tabsList.forEachIndexed { index, model ->
            model as HorseEventMarketCategoryModel
            // The first tab is preselected only until it has been left once; after that no tab is
            // selected on rebind.
            horseFilterEvenTabLayout.addTab(horseFilterEvenTabLayout.newTab().setText(model.caption), index == 0 && !alreadySelectedOnce)

        }

        // The listener from the previous bind is removed before a new one is added, so one selection
        // invokes onFilterTabClick once.
        tabSelectedListener?.let { horseFilterEvenTabLayout.removeOnTabSelectedListener(it) }
        horseFilterEvenTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                       // A null tab is reported as index 0.
                       onFilterTabClick.invoke(tab?.position ?: 0)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        Log.d("HorseFilterEventBinder", "onTabReselected > Tab on position ${tab?.position}")

                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        // Marks that the first tab has been left, which stops later binds from
                        // preselecting it.
                        if(tab?.position == 0 && !alreadySelectedOnce){
                            alreadySelectedOnce = true
                        }
                    }

                }.also { tabSelectedListener = it })

    }
}
