/*
 * Shows the account menu as tabs over a ViewPager2 whose pages come from the view model's
 * listOfTabs. initLayout stores the TABS_TYPE extra in the view model and fetches data. It then
 * builds the adapter, links the tabs to the pager and wires the toolbar. onPostCreate afterwards
 * jumps to the page for the TAB_SELECTION extra. render ignores all view states.
 */
package norbevel.novi.sportsbook.activities

import android.content.Intent
import android.os.Bundle
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.databinding.ActivityUserMenuBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.LazyThreadSafetyMode

/**
 * Activity meant to be used as a parent component for lazy loaded fragments.
 */
class UserMenuActivity : BaseActivity<UserMenuViewModel>() {

    override val viewModel: UserMenuViewModel by viewModel()
    override val binding: ActivityUserMenuBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUserMenuBinding.inflate(layoutInflater)
    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER)

    override fun initLayout() {
        initList()
        // initList runs first so the view model holds the list type before listOfTabs is read. The
        // adapter must be set before initTabLayout, because TabLayoutMediator.attach fails on a
        // pager without an adapter.
        initAdapter() // be careful ,thats sequence is important!
        initTabLayout()
        initListeners()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading, is ViewState.Loaded, is ViewState.Error, is ViewState.Message -> {
                // Nothing to do here
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This runs after onCreate, so the adapter already exists. A missing extra reaches
        // selectedTab as an empty string, and passing false jumps to the page without animation.
        val pos = getInitialTab().invoke(intent)
        binding.pager.setCurrentItem(pos, false)
    }

    private fun initAdapter() {
        binding.pager.adapter =
            UserMenuViewPagerAdapter(supportFragmentManager, lifecycle, viewModel.listOfTabs)
    }

    private fun initList() {
        // valueOf throws if the TABS_TYPE extra is absent or names no ListOfTabs constant, so
        // every caller must set it.
        getInitialType().invoke(intent)
        viewModel.fetchData()
    }

    private fun getInitialTab(): (Intent) -> Int = {
        viewModel.selectedTab(it.getStringExtra(TAB_SELECTION) ?: "")
    }

    private fun getInitialType(): (Intent) -> Unit = {
        viewModel.saveTypeOfList(
            UserMenuDataFactory.ListOfTabs.valueOf(
                intent.getStringExtra(
                    TABS_TYPE
                ) ?: ""
            )
        )
    }

    /**
     * Detaches any previous mediator before attaching a new one.
     */
    private fun initTabLayout() {
        tabLayoutMediator?.detach()
        // autoRefresh is false, so tabs are not rebuilt when the adapter data changes.
        // smoothScroll is true, so tapping a tab animates the page change. Each title comes from
        // the tabValue string resource of the entry at that position.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.pager, false, true)
        { tab, position ->
            tab.text = getString(viewModel.listOfTabs[position].tabValue)
        }.apply { attach() }
    }

    private fun initListeners() {
        binding.menuToolbar.closeImg.setSafeOnClickListener { finish() }
        binding.menuToolbar.needHelpContainer.setSafeOnClickListener {
            ActivityRouter.gotoChatForm(this)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_user_menu
    }

    companion object {
        /**
         * These are intent extra keys. ORIGIN is also the argument key the pager adapter uses for
         * web-view pages.
         */
        const val TAB_SELECTION = "UserMenuActivity.TAB"
        const val TABS_TYPE = "UserMenuActivity.SELECTION"
        const val ORIGIN = "ORIGIN"
    }

}
