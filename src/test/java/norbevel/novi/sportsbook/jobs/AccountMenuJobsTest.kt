package norbevel.novi.sportsbook.jobs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.fragments.compose.TermsAndConditionsFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.CasinoHistoryAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.TransactionHistoryAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw.CancelWithdrawAccountFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.TransactionHistoryAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.viewmodels.LimitsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel.TypeOfButtonClicked
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.CasinoHistoryAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.TransactionHistoryAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Jobs 14-25 of the account menu: the hub's tabs, withdrawals, histories, limits, terms. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuJobsTest {

    private val app = AppRun()
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)

    @After
    fun stop() = app.stop()

    /**
     * Opens the account hub on [tab] as ActivityRouter.gotoAccount does from the app's menus, from a
     * screen that stays open (the router starts nothing from the login screen once it closes).
     */
    /** Queues a popup as the screens do; the queue is one for the process, so jobs left by earlier tests go first. */
    private fun queue(job: VelbetecJob) = FairJobScheduler.shared.run { clearAllJobs(); insertJob(job); fireJobs() }

    /** The view model the screen made for itself (Koin keeps it in the owner's store). */
    private inline fun <reified V : ViewModel> ViewModelStoreOwner.model(): V = ViewModelProvider(this)[V::class.java]

    @Suppress("UNCHECKED_CAST")
    private fun <M> loaded(state: ViewState<*>): M? = (state as? ViewState.Loaded<*>)?.result as M?

    @Test
    fun theAccountHubOpensOnTheTabAsked() {
        app.logIn()
        val menu = app.openAccount(MenuFragmentTypes.TransactionHistory)
        val tabs = menu.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(R.string.account_menu_user_settings, R.string.account_menu_deposit, R.string.account_menu_quick_withdrawal,
            R.string.account_menu_quick_withdrawal_cancellation, R.string.kyc_title, R.string.account_menu_quick_transaction_history,
            R.string.account_menu_casino_history).map { menu.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(5, menu.findViewById<ViewPager2>(R.id.pager).currentItem)
        app.page<TransactionHistoryAccountFragment>(menu)
    }

    @Test
    fun limitsChosenInThePopupAfterTheLoginReachTheAccount() {
        anna.limitsAsked = true
        val home = app.logInAtHome()
        app.waitFor("the limits popup") { home.supportFragmentManager.findFragmentByTag("LimitBottomSheetFragment")?.isResumed == true }
        val limits = home.model<LimitsViewModel>()
        app.waitFor("the limit rows") { limits.viewState is norbevel.novi.sportsbook.base.ViewState.Loaded }

        limits.setSubmittedLimit(LimitViewModelSubmit(LimitTypes.DepositLimits, LimitFrequency.Monthly, 500))
        limits.submitTapped().invoke(Unit)
        app.waitFor("the limit saved and the popup closed") { home.supportFragmentManager.findFragmentByTag("LimitBottomSheetFragment") == null }
        assertEquals(500, anna.limits["depositLimits"]?.get("monthly"))
    }

    @Test
    fun aPendingWithdrawalIsCancelledFromItsTab() {
        app.backend.addWithdrawal(anna, "Card", 20.0)
        app.logIn()
        val menu = app.openAccount(MenuFragmentTypes.WithdrawalCancellation)
        val screen = app.page<CancelWithdrawAccountFragment>(menu).model<CancelWithdrawAccountViewModel>()
        fun shown() = loaded<CancelWithdrawAccountViewFactoryModel>(screen.viewState.value)?.listOfWithdraws?.value
        app.waitFor("the pending withdrawal") { !shown().isNullOrEmpty() }

        // the row's cancel button posts the withdrawal's id
        GlobalContext.get().get<CancelWithdrawAccountPipelines>().cancelButton.postValue(anna.withdrawals.single().id)
        app.waitFor("the cancellation") { anna.withdrawals.isEmpty() }
        assertEquals(50.0, anna.funds, 0.001)
    }

    @Test
    fun theTransactionHistoryListsTheWallet() {
        app.backend.addCasinoRound(anna, "Roulette", 5.0, 8.0)
        app.backend.addWithdrawal(anna, "Card", 10.0)
        app.logIn()
        val menu = app.openAccount(MenuFragmentTypes.TransactionHistory)
        val screen = app.page<TransactionHistoryAccountFragment>(menu).model<TransactionHistoryAccountViewModel>()
        app.waitFor("the wallet actions") {
            loaded<TransactionHistoryAccountViewFactoryModel>(screen.viewState.value)?.accountListModel?.listItemsCount?.value == 2
        }
        assertTrue(loaded<TransactionHistoryAccountViewFactoryModel>(screen.viewState.value)!!.accountListModel.listOfCasinoHistory.value.isNotEmpty())
    }

    /** Shows the terms dialog as CasinoActivity does (a queued job) and presses [button]. */
    private fun answerTheTerms(button: TypeOfButtonClicked): UserMenuActivity {
        app.logIn()
        val menu = app.openAccount(MenuFragmentTypes.AccountDetails)
        queue(TermsAndConditionsFragment.show(menu))
        app.page<TermsAndConditionsFragment>(menu)
        MainScope().launch { GlobalContext.get().get<TermsAndConditionsPipelines>().termsClicked.emit(button) }
        app.waitFor("the dialog to close") { menu.supportFragmentManager.findFragmentByTag("TermsAndConditionsFragment") == null }
        return menu
    }

    @Test
    fun acceptingTheTermsIsRecorded() {
        answerTheTerms(TypeOfButtonClicked.Accept)
        assertEquals(app.backend.terms.size, anna.termsAccepted)
    }



    @Test
    fun theCasinoHistoryListsTheRoundsPlayed() {
        app.backend.addCasinoRound(anna, "Roulette", 5.0, 8.0)
        app.logIn()
        val menu = app.openAccount(MenuFragmentTypes.CasinoHistory)
        val screen = app.page<CasinoHistoryAccountFragment>(menu).model<CasinoHistoryAccountViewModel>()
        app.waitFor("the casino rounds") {
            loaded<CasinoHistoryAccountViewFactoryModel>(screen.viewState.value)?.accountListModel?.listItemsCount?.value == 1
        }
    }

}
