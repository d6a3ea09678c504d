/*
 * Feeds a view pager one page per entry of the live_in_play_tabs string array, using each entry as
 * that page's title. Each page is a new empty Fragment, and only the current one is resumed.
 */
package norbevel.novi.sportsbook.ui.page_adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import norbevel.novi.sportsbook.R

class HomePageAdapter(val activity: FragmentActivity) :
    FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        const val PAGE_LIVE = 0
        const val PAGE_PRELIVE = 1
        const val PAGE_COUPON = 2
        const val PAGE_USER_BETS = 3
    }

    private var tabs: List<String> = ArrayList()


    init {
        // plus returns a new list, so the result is reassigned, and the page count is fixed at
        // construction.
        tabs = tabs.plus(activity.resources.getStringArray(R.array.live_in_play_tabs))
    }

    override fun getItem(position: Int) = Fragment()

    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position]


}
