/*
 * Rebuilds a TabLayout of day tabs on each bind and reports a selected tab by its position through
 * onDayTabClick.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHorseRacesDaysRowBinding

import com.google.android.material.tabs.TabLayout

class HorseRacesDaysRowViewHolder(
    private val binding: HolderHorseRacesDaysRowBinding,
    private val onDayTabClick: (Int) -> Unit
) : BaseItemViewHolder<HorseRaceDaysModel>(binding.root) {

    /**
     * Kept so the next bind can remove it; otherwise listeners pile up and one tap calls
     * onDayTabClick once per bind.
     */
    private var onTabSelectListener: TabLayout.OnTabSelectedListener? = null

    override fun bind(data: HorseRaceDaysModel) = with(binding) {
        horseRaceDayTabLayout.removeAllTabs()

        // Removed before tabs are added or selected, so selections made while rebuilding never
        // reach onDayTabClick.
        onTabSelectListener?.let {
            horseRaceDayTabLayout.removeOnTabSelectedListener(it)
        }

        data.tabsList.forEach { daysModelData ->

            val tab = horseRaceDayTabLayout.newTab().setText(daysModelData.title)
            horseRaceDayTabLayout.addTab(tab)

            if (daysModelData.isSelected) {
                horseRaceDayTabLayout.selectTab(tab)
            }
        }

        onTabSelectListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions follow tabsList order, as tabs are added in that order; a null tab
                // gives 0.
                onDayTabClick(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        }

        horseRaceDayTabLayout.addOnTabSelectedListener(onTabSelectListener!!)
    }
}
