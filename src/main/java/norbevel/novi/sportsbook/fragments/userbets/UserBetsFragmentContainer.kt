/*
 * Shows a two-tab bets screen: tab 0 puts an OpenBetsFragment and tab 1 a ClosedBetsFragment into
 * the userBetsContainer child slot. The tabs get custom caption views, and the open tab carries a
 * bet-count badge fed by the shared view model. The view binding is created in onCreateView.
 * initLayout then wires the listener, installs the custom views and styles them, in that order.
 * onDestroyView detaches the listener and drops the binding.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentUserBetsContainerBinding
import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.sharedViewModel

class UserBetsFragmentContainer : BaseFragment<OpenBetsViewModel>() {

    companion object {
        fun newInstance() = UserBetsFragmentContainer()
    }

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity see the same OpenBetsViewModel.
     */
    override val viewModel: OpenBetsViewModel by sharedViewModel()

    override fun getLayoutRes(): Int = R.layout.fragment_user_bets_container

    override fun render(viewState: ViewState) {
    }

    private var binding: FragmentUserBetsContainerBinding? = null
    private var  tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUserBetsContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {

        // Selecting before the listener exists fires no callback, which is why initTabLayout
        // invokes onTabSelected by hand.
        binding?.userBetsTabLayout?.getTabAt(0)?.select()

        initTabLayout()
        setCustomTabItem()
        initTabStyle()
    }

    /**
     * Runs after setCustomTabItem, once captions exist, so tab 0 reads as selected and tab 1 as
     * unselected.
     */
    private fun initTabStyle() {
        val firstTab = binding?.userBetsTabLayout?.getTabAt(0)
        styleSelectedTab(firstTab)

        val tab = binding?.userBetsTabLayout?.getTabAt(1)
        styleUnselectedTab(tab)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listener is removed before the binding is nulled, because the tab layout can only be
        // reached through the binding.
        tabSelectedListener?.let {
            binding?.userBetsTabLayout?.removeOnTabSelectedListener(it)
        }
        tabSelectedListener = null

        // Clearing the binding keeps this fragment from holding the destroyed view tree.
        binding = null
    }

    private fun initTabLayout() {
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val pos = tab?.position
                // A null tab or any position other than 0 or 1 starts no transaction, but the
                // styling below still runs.
                when (pos) {
                    0 -> {
                        // commitAllowingStateLoss lets the swap happen even after state is saved,
                        // at the risk of the change not surviving a restore.
                        childFragmentManager.beginTransaction()
                                .replace(R.id.userBetsContainer, OpenBetsFragment())
                                .commitAllowingStateLoss()
                    }
                    1 -> {
                        childFragmentManager.beginTransaction()
                                .replace(R.id.userBetsContainer, ClosedBetsFragment())
                                .commitAllowingStateLoss()
                    }
                }
                styleSelectedTab(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleUnselectedTab(tab)
            }
        }

        binding?.userBetsTabLayout?.addOnTabSelectedListener(tabSelectedListener as TabLayout.OnTabSelectedListener)
        // This manual call loads OpenBetsFragment on first display. Custom views are not set yet
        // here, so its styling call finds no caption.
        tabSelectedListener?.onTabSelected(binding?.userBetsTabLayout?.getTabAt(0))
    }

    private fun setCustomTabItem() {
        val context = binding?.userBetsTabLayout?.context
        // A null parent means the inflated root gets no layout params from a container.
        val openBetsTabContentView = LayoutInflater.from(context).inflate(R.layout.bets_tab_item,null)
        val closedBetsTabContentView = LayoutInflater.from(context).inflate(R.layout.bets_tab_item, null)

        val openBetsTab = binding?.userBetsTabLayout?.getTabAt(0)
        val closedBetsTab = binding?.userBetsTabLayout?.getTabAt(1)
        openBetsTab?.customView = openBetsTabContentView
        closedBetsTab?.customView = closedBetsTabContentView

        val openBetsTabTitle = openBetsTab?.customView?.findViewById<TextView>(R.id.caption)
        openBetsTabTitle?.text = resources.getString(R.string.open_bets_title)
        styleSelectedTab(binding?.userBetsTabLayout?.getTabAt(0))

        val tvBetCount = openBetsTab?.customView?.findViewById<TextView>(R.id.userBetsBetsCount)

        val closedBetsTabTitle = closedBetsTab?.customView?.findViewById<TextView>(R.id.caption)
        closedBetsTabTitle?.text = resources.getString(R.string.closed_bets_title)

        val tvClosedBetCount = closedBetsTab?.customView?.findViewById<TextView>(R.id.userBetsBetsCount)
        // Only the open tab ever shows a count badge.
        tvClosedBetCount?.visibility = View.GONE


        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A count of 3
        // shows "3", while 0 or less hides the badge.
        viewModel.observeBetCount(viewLifecycleOwner, Observer { betCount ->
            if (betCount > 0) {
                tvBetCount?.text = betCount.toString()
                tvBetCount?.visibility = View.VISIBLE
            } else {
                tvBetCount?.visibility = View.GONE
            }
        })

    }

    /**
     * Tabs without a custom view or caption are silently skipped.
     */
    private fun styleSelectedTab(tab: TabLayout.Tab?) {
        val tabText = tab?.customView?.findViewById<TextView>(R.id.caption)
        tabText?.setTextAppearance(context, R.style.OpenBetsTabTextAppearance)
    }

    private fun styleUnselectedTab(tab: TabLayout.Tab?) {
        val tabText = tab?.customView?.findViewById<TextView>(R.id.caption)
        tabText?.setTextAppearance(context, R.style.OpenBetsUnselectedTabTextAppearance)
    }
}
