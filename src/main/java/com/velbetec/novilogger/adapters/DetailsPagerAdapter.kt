/*
 * The titles list fixes both the page count and the tab labels, so a new title means a new page;
 * only the visible page is resumed.
 */
package com.velbetec.novilogger.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velbetec.novilogger.fragments.DetailsLoggerFragment
import com.velbetec.novilogger.io.models.NetworkLoggingModel

/**
 * The request, response and info tabs of one record; each page shows the rows of the selected tab.
 */
class DetailsPagerAdapter(fragmentManager: FragmentManager, private val networkLoggingModel: NetworkLoggingModel) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = listOf("Request", "Response", "Info")

    override fun getItem(position: Int) = DetailsLoggerFragment.newInstance(networkLoggingModel)

    override fun getCount() = titles.size

    /**
     * Positions run 0 to 2, matching titles because getCount returns its size.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
