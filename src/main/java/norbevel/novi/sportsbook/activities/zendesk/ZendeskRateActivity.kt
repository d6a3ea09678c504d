/*
 * Puts the rating form fragment into this screen's container and leaves the rest to the fragment.
 * The view model comes from Koin, and no view state changes what this screen shows.
 */
package norbevel.novi.sportsbook.activities.zendesk

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.fragments.ZendeskRateFragment
import norbevel.novi.sportsbook.ui.viewmodels.ZendDeskRateViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Hosts the chat rating form, which shares this screen's view model.
 */
class ZendeskRateActivity : BaseActivity<ZendDeskRateViewModel>() {

    override val viewModel: ZendDeskRateViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.activity_zendesk_rate

    override fun initLayout() {
        // BaseActivity calls initLayout only after the content view is set, so the container
        // exists here. After recreation, a form the fragment manager restored is kept instead of
        // being replaced.
        if (supportFragmentManager.findFragmentById(R.id.zendeskRateContainer) == null) {
            // commitNow adds the fragment before initLayout returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.zendeskRateContainer, ZendeskRateFragment())
                .commitNow()
        }
    }

    override fun render(viewState: ViewState) {}
}
