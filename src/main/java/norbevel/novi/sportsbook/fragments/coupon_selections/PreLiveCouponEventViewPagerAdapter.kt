/*
 * Feeds a ViewPager2 with one PreLiveCouponEventsViewPagerFragment for each market view. Each page
 * receives its group id and caption through fragment arguments, stored under the companion keys.
 */
package norbevel.novi.sportsbook.fragments.coupon_selections

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews

class PreLiveCouponEventViewPagerAdapter(
    fragment: Fragment, private val subItem: List<CouponMarketViews>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = subItem.size
    override fun createFragment(position: Int): Fragment {
        val fragment = PreLiveCouponEventsViewPagerFragment()
        // FragmentStateAdapter can recreate pages from these arguments. Null ids become 0 and null
        // captions become an empty string, so both keys are always present.
        fragment.arguments = Bundle().apply {
            putInt(
                MARKET_VIEW_IDS,
                subItem[position].marketViewGroupId ?: 0
            )
            putString(
                MARKET_VIEW_CAPTIONS,
                subItem[position].caption ?: ""
            )
        }
        return fragment
    }
    companion object {
        const val MARKET_VIEW_IDS = "MARKET_VIEW_IDS"
        const val MARKET_VIEW_CAPTIONS = "MARKET_VIEW_CAPTIONS"
    }
}
