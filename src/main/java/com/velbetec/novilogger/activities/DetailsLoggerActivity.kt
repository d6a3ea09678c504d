/*
 * Shows the details of one logged network call. onCreate reads a NetworkLoggingModel from the
 * launching intent through DetailsViewModel, then fills the response-code header, builds the
 * tabbed pager and sets up the toolbar. Tab and page callbacks all go through selectTab, which
 * stores the position in the view model and moves both the tab strip and the pager to it.
 */
package com.velbetec.novilogger.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velbetec.novilogger.R
import com.velbetec.novilogger.adapters.DetailsPagerAdapter
import com.velbetec.novilogger.databinding.ActivityDetailsLoggerBinding
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.ui.screens.network.NetworkCodes
import com.velbetec.novilogger.ui.viewModel.DetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DetailsLoggerActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private val detailsViewModel: DetailsViewModel by lazy { ViewModelProviders.of(this).get(DetailsViewModel::class.java) }
    private lateinit var binding:ActivityDetailsLoggerBinding

    private lateinit var networkLoggingModel: NetworkLoggingModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsLoggerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before setRequestCode and initTabLayout, because both read this lateinit
        // field and would throw if it were still unset.
        networkLoggingModel = detailsViewModel.getNetworkModel(this.intent)
        setRequestCode(binding)
        initTabLayout(binding)
        initializeToolbar(binding)
    }

    private fun initTabLayout(binding: ActivityDetailsLoggerBinding) {
        viewPager = binding.detailsViewPager
        tabLayout = binding.detailsTabs
        // This comes after both lateinit views are assigned, because selectTab touches tabLayout
        // and viewPager.
        selectTab(0)

        val pagerAdapter = DetailsPagerAdapter(supportFragmentManager, networkLoggingModel)
        // Keeps one page on each side of the current one alive, so moving to an adjacent tab does
        // not rebuild it.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = pagerAdapter

        tabLayout.setupWithViewPager(viewPager)
        // Lines the pager up with the tab that TabLayout reports as selected once
        // setupWithViewPager has built the tabs from the adapter.
        viewPager.currentItem = tabLayout.selectedTabPosition
        tabLayout.addOnTabSelectedListener(this)
    }

    private fun initializeToolbar(binding: ActivityDetailsLoggerBinding) {
        binding.root.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        // The shared toolbar layout has a settings icon, which is hidden on this screen.
        binding.root.findViewById<ImageView>(R.id.imgSettings).visibility = View.GONE

    }

    private fun setRequestCode(binding: ActivityDetailsLoggerBinding?) {
        // The scope is created but nothing is launched in it
        CoroutineScope(Dispatchers.Main)
        binding?.responseCode?.text = networkLoggingModel.responseCode.toString()
        // Only an exact match with the success code is shown in green; every other code is shown
        // in orange.
        val color =
            if (networkLoggingModel.responseCode == NetworkCodes.success.code) R.color.colorLoggerGreen else R.color.colorLoggerOrange

        binding?.responseCode?.setTextColor(
            ContextCompat.getColor(
                this@DetailsLoggerActivity,
                color
            )
        )
    }

    override fun onTabReselected(item: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(item: TabLayout.Tab?) {
        selectTab(item?.position)
    }

    private fun selectTab(position: Int?) {
        // The view model gets the position even when it is null, but the tab strip and pager move
        // only for a non-null position.
        detailsViewModel.tabPosition = position
        position?.let {
            tabLayout.setScrollPosition(it, 0f, true)
            viewPager.currentItem = it
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // This fires again and again during a drag, passing the index of the leftmost visible
        // page, so the selection follows that page.
        selectTab(position)
    }

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
