/*
 * Pages are served straight from the list, so its order sets the tab order.
 */
package com.velbetec.novilogger.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The logger's main pages, network then performance, in the order given.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    /**
     * Position 0 is Network; any other position, such as 1, is titled Performance.
     */
    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Network" else "Performance"
}
