/*
 * Inbox screen. A single adapter with four item binders shows titles, messages, an empty-state row
 * and promos, filled by render from the view model's loaded list. Messages report expansion to the
 * view model and action taps to openAction, which has the view model classify the link and routes
 * to the account, home or web view screen. Data is fetched on every resume, and observers are
 * dropped on pause.
 */
package norbevel.novi.sportsbook.activities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders.InboxMessageBinder
import norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders.InboxMessageTitleBinder
import norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders.InboxNoMessageBinder
import norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders.InboxPromoBinder
import norbevel.novi.sportsbook.ui.viewmodels.InboxInternalType
import norbevel.novi.sportsbook.ui.viewmodels.InboxViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import novi.norbevel.library.account.models.InboxAction
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The user's inbox. Expanding a message marks it read; a message's action opens the screen its
 * link names, or the link itself.
 */
class InboxActivity : BaseActivity<InboxViewModel>() {

    override val viewModel: InboxViewModel by viewModel()

    /**
     * Nullable because it is created in initLayout; a render before that submits nothing.
     */
    private var adapter: AdapterBinder? = null

    override fun getLayoutRes(): Int = R.layout.activity_inbox

    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER)

    override fun initLayout() {
        // The binders are registered on one adapter, so a single list can mix the four row types.
        adapter = getAdapterBinder(
            InboxMessageTitleBinder(),
            InboxMessageBinder(onActionClicked = { openAction(it) }, onExpandClick = { viewModel.handleExpandAtMessage(it) }),
            InboxNoMessageBinder(),
            InboxPromoBinder()
        )
        findViewById<RecyclerView>(R.id.inboxRecycler)!!.apply {
            layoutManager = LinearLayoutManager(this@InboxActivity)
            // Qualified with the activity because, inside apply, the bare name adapter would mean
            // the RecyclerView's own property.
            adapter = this@InboxActivity.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the list, including read states changed on other
        // screens.
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)
    }

    override fun render(viewState: ViewState) {
        // A result that is not a List is submitted as null.
        if (viewState is ViewState.Loaded) adapter?.submitList(viewState.result as? List<*>)
    }

    private fun openAction(action: InboxAction) {
        // KYC and deposit limits open pages of the account menu, and PRELIVE opens the home screen
        // on the pre-live tab; any unrecognised link opens in the web view as given.
        when (viewModel.getInternalType(action.link)) {
            InboxInternalType.KYC -> ActivityRouter.gotoAccount(this, UserMenuViewModel.MenuFragmentTypes.KYC)
            InboxInternalType.DEPOSITLIMITS -> ActivityRouter.gotoAccount(this, UserMenuViewModel.MenuFragmentTypes.AccountDetails)
            InboxInternalType.PRELIVE -> ActivityRouter.gotoHomeScreen(this, R.id.preLivePage)
            InboxInternalType.UNKNOWN -> ActivityRouter.gotoWebViewScreen(this, action.link)
        }
    }
}
