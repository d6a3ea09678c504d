package norbevel.novi.sportsbook.jobs

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.models.account_menu.UserAccountListModel
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.fragments.LivePageFragment
import norbevel.novi.sportsbook.fragments.compose.TermsAndConditionsFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.CasinoHistoryAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.KYCFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.TransactionHistoryAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw.CancelWithdrawAccountFragment
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.TransactionHistoryAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.CasinoHistoryAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.TransactionHistoryAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.utils.webclients.WebViewActionJavascriptInterface
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.limits.Options
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 14-25 of the account menu: the hub's tabs, withdrawals, histories, limits, terms. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuJobsTest {

    private val app = AppRun()
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)

    @After
    fun stop() = app.stop()

    /** The view model the screen made for itself (Koin keeps it in the owner's store). */
    private inline fun <reified V : ViewModel> ViewModelStoreOwner.model(): V = ViewModelProvider(this)[V::class.java]

    @Suppress("UNCHECKED_CAST")
    private fun <M> loaded(state: ViewState<*>): M? = (state as? ViewState.Loaded<*>)?.result as M?

    @Test
    fun theAccountHubOpensOnTheTabAsked() {
        app.logInAtHome()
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
    fun theCyprusHubShowsTheCasinoHistoryTabOnce() {
        app.logIn()
        val menu = app.open(UserMenuActivity::class.java) { ActivityRouter.gotoAccount(it, MenuFragmentTypes.AccountDetails, UserMenuDataFactory.ListOfTabs.Cyprus) }
        val tabs = menu.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(1, (0 until tabs.tabCount).count { tabs.getTabAt(it)!!.text == menu.getString(R.string.account_menu_casino_history) })
    }

    @Test
    fun limitsChosenInThePopupAfterTheLoginReachTheAccount() {
        anna.limitsAsked = true
        val home = app.logInAtHome()
        app.waitFor("the limits popup") { home.supportFragmentManager.findFragmentByTag("LimitBottomSheetFragment")?.isResumed == true }
        val sheet = home.supportFragmentManager.findFragmentByTag("LimitBottomSheetFragment")!!.requireView()
        fun laidOut() = sheet.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 8000) }

        // the deposit limit's amounts (its first row) end in "Other" from the first show; the user picks it and saves 7, which the site
        // refuses (its least is 10) and so stores nothing, then 2000: a first limit, which applies at once (after a 7 it would wait a day)
        var amounts: Spinner? = null
        app.waitFor("the deposit limit's amounts") { amounts = laidOut().findViewById(R.id.dataSpinner); (amounts?.adapter?.count ?: 0) > 4 }
        assertEquals(sheet.context.getString(R.string.other_item), (amounts!!.getItemAtPosition(4) as Options).caption)
        amounts!!.setSelection(4)
        app.waitFor("the amount box") { laidOut().findViewById<EditText>(R.id.editext).isEnabled }
        for (amount in listOf("7", "2000")) {
            sheet.findViewById<EditText>(R.id.editext).setText(amount)
            var save: View? = null
            app.waitFor("the save button") { save = laidOut().findViewById(R.id.saveLimitBtn); save?.isEnabled == true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // the button takes no tap in its first 2 s
            save!!.performClick()
        }
        app.waitFor("the limit saved") { anna.limits["depositLimits"]?.get("monthly") == 2000 }
        // the popup stays for the other limits until its close icon is tapped
        laidOut().findViewById<View>(R.id.xIcon).performClick()
        app.waitFor("the popup closed") { home.supportFragmentManager.findFragmentByTag("LimitBottomSheetFragment") == null }

        // in the casino, a deposit on the site that reaches 80 % of the limit pops up its notice, whose arrow opens the info naming the limit's period, and later funds changes still arrive
        app.clearScreens()
        ActivityRouter.goToCasino(home, CasinoNavigationTabs.casino)
        val casino = app.open(app.nextScreen())
        app.backend.deposit(anna, 0.8 * anna.limits["depositLimits"]!!["monthly"]!!)
        app.waitFor("the limit's notice") { casino.getString(R.string.limit_deposit_80_title) in app.texts(casino.findViewById<View>(R.id.topUpVIewCnt)) }
        casino.findViewById<View>(R.id.topUpVIewCnt).findViewById<View>(R.id.arrowImageView).performClick()
        assertTrue("You have used 80 percent of your monthly deposit limit." in app.texts(casino.findViewById<View>(R.id.topUpVIewCnt)))
        app.backend.addCasinoRound(anna, "Roulette", 5.0, 0.0)
        app.waitForFunds(casino, anna.funds)
    }

    @Test
    fun pendingWithdrawalsAreCancelledFromTheirTab() {
        app.backend.addWithdrawal(anna, "Card", 20.0)
        app.backend.addWithdrawal(anna, "Card", 10.0)
        val (first, second) = anna.withdrawals.map { it.id.toString() }
        val home = app.logInAtHome()
        // the Verification tab stops the hub's user model as she taps the next tab, which leaves the account hub
        val menu = app.openAccount(MenuFragmentTypes.KYC)
        app.page<KYCFragment>(menu)
        menu.findViewById<TabLayout>(R.id.tabLayout)!!.run { (0 until tabCount).map { getTabAt(it)!! } }
            .first { it.text == menu.getString(R.string.account_menu_quick_withdrawal_cancellation) }.select()
        val page = app.page<CancelWithdrawAccountFragment>(menu)
        val screen = { page.view }
        fun tapCancel() = app.find(screen, "a cancel button") { n, t -> t == page.getString(R.string.cancel) && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!()

        app.find(screen, "the first withdrawal") { _, t -> t == first }
        tapCancel()
        app.waitFor("the first cancelled") { anna.withdrawals.size == 1 }
        app.find(screen, "the other withdrawal alone") { _, t -> t == second && app.nodes(page.requireView()).none { it.second == first } }
        tapCancel()
        app.waitFor("the other cancelled") { synchronized(app.backend) { anna.withdrawals.isEmpty() } }
        assertEquals(50.0, anna.funds, 0.001)
        app.pauseAndResume(home)   // back home, which joins the account hub again and fetches the funds it missed
        app.waitForFunds(home, 50.0)
    }

    @Test
    fun theTransactionHistoryListsTheWallet() {
        app.backend.addCasinoRound(anna, "Roulette", 5.0, 8.0)
        app.backend.addWithdrawal(anna, "Card", 10.0)
        app.logIn()
        val menu = app.openAccount(MenuFragmentTypes.TransactionHistory)
        val screen = app.page<TransactionHistoryAccountFragment>(menu).model<TransactionHistoryAccountViewModel>()
        // the withdrawal, with its type; the casino round is in the casino history
        app.waitFor("the wallet actions") {
            loaded<TransactionHistoryAccountViewFactoryModel>(screen.viewState.value)?.accountListModel?.listItemsCount?.value == 1
        }
        assertTrue(loaded<TransactionHistoryAccountViewFactoryModel>(screen.viewState.value)!!.accountListModel.listOfCasinoHistory.value.filterIsInstance<UserAccountListModel>().any { it.valueNameRes == R.string.WITHDRAW })
    }

    /** Logs in at [home] (or takes the screen given, where a login was made), where the login queues the terms dialog, waits for it to show [terms] and taps the button that reads [button]. */
    private fun answerTheTerms(button: String, terms: String, home: FragmentActivity = app.logInAtHome()): FragmentActivity {
        val dialog = app.page<TermsAndConditionsFragment>(home)
        app.waitFor("the terms to accept") { dialog.view?.let { v -> app.texts(v).any { terms in it } } == true }
        app.find({ dialog.view }, "the $button button") { n, t -> t == button && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!()
        app.waitFor("the dialog to close") { home.supportFragmentManager.findFragmentByTag("TermsAndConditionsFragment") == null }
        return home
    }

    @Test
    fun acceptingTheTermsIsRecorded() {
        app.backend.terms += "<p>The rules changed.</p>"
        answerTheTerms("Accept", "The rules changed.")
        assertEquals(app.backend.terms.size, anna.termsAccepted)
    }

    @Test
    fun acceptedTermsAreNotAskedAgainAfterATripToTheAccountHubAndALaterPopUpCloses() {
        app.backend.terms += "<p>The rules changed.</p>"
        val home = app.logInAtHome()
        answerTheTerms("Accept", "The rules changed.", home)
        fun termsAskedAgain() = home.supportFragmentManager.findFragmentByTag("TermsAndConditionsFragment") != null
        // she opens the account hub with the toolbar's deposit and comes back home
        app.clearScreens()
        home.findViewById<View>(R.id.quickDepositBtn).performClick()
        app.open(app.nextScreen())
        app.pauseAndResume(home)
        // later in the login the site marks her for a forced transition, which the session's refresh (every 10 minutes) shows
        synchronized(app.backend) { anna.transitionPending = true; anna.transitionForced = true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        val tag = JobsSpecs.ForceTransitionPopUpDialog.toString()
        app.waitFor("the transition sheet") { (home.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        assertFalse("the terms asked again", termsAskedAgain())
        val sheet = home.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        sheet.findViewById<CheckBox>(R.id.agreementCheckbox).isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // the sheet's buttons take no tap in their first 2 s
        sheet.findViewById<Button>(R.id.buttonNegative).performClick()
        app.waitFor("the sheet closed") { !anna.transitionPending && home.supportFragmentManager.findFragmentByTag(tag) == null }
        assertFalse("the terms asked again", termsAskedAgain())
        // home goes on: its live page opens from the bottom navigation
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.livePage
        app.waitFor("the live page") { app.shownPage(home) is LivePageFragment }
    }

    @Test
    fun aLoginAfterADeclineAtTheSameHomeIsAskedForTheTermsAgain() {
        val ben = app.backend.addUser("ben", "secret", "Ben", 20.0)
        app.backend.terms += "<p>The rules changed.</p>"
        val home = answerTheTerms("Decline", "The rules changed.")
        app.waitFor("the guest session") { NoviAccountStorage.shared.userSession?.isAuthenticated == false }
        // ben logs in through the dialog of the same home, which stays in front
        home.findViewById<View>(R.id.toolbarFundsCnt).performClick()
        app.submitLogin(app.page<LoginFragment>(home).requireView(), user = "ben")
        answerTheTerms("Accept", "The rules changed.", home)
        assertEquals(app.backend.terms.size, ben.termsAccepted)
    }

    @Test
    fun aLoginAfterADeclineAtTheSameCasinoIsAskedForTheTermsAgain() {
        app.backend.addUser("ben", "secret", "Ben", 20.0)
        app.backend.terms += "<p>The rules changed.</p>"
        ActivityRouter.goToCasino(app.start().also { app.clearScreens() }, CasinoNavigationTabs.casino)
        val casino = app.open(app.nextScreen()) as FragmentActivity
        // anna, then ben, taps a link of the casino's page as a guest, logs in on the dialog it opens and is asked for the terms, which each declines; the casino stays in front
        for (user in listOf("anna", "ben")) {
            (shadowOf(casino.findViewById<WebView>(R.id.casinoWebView)).getJavascriptInterface("callbackHandler") as WebViewActionJavascriptInterface)
                .receiveMessageFromJS("""{"actionName":"external_link","actionObj":{"url":"https://games.example/7"}}""")
            app.submitLogin(app.page<LoginFragment>(casino).requireView(), user = user)
            answerTheTerms("Decline", "The rules changed.", casino)
            app.waitFor("the guest session") { NoviAccountStorage.shared.userSession?.isAuthenticated == false }
        }
    }



    @Test
    fun theCasinoHistoryListsTheRoundsPlayed() {
        app.backend.addCasinoRound(anna, "Roulette", 6.5, 8.0)
        app.backend.addCasinoRound(anna, "Blackjack", 21.7, 0.0)
        app.logIn()
        val menu = app.openAccount(MenuFragmentTypes.CasinoHistory)
        val page = app.page<CasinoHistoryAccountFragment>(menu)
        val screen = page.model<CasinoHistoryAccountViewModel>()
        app.waitFor("the casino rounds") {
            loaded<CasinoHistoryAccountViewFactoryModel>(screen.viewState.value)?.accountListModel?.listItemsCount?.value == 2
        }
        // the month's bonus points, a tenth of the costs, under the bonus header
        app.find({ page.view }, "the bonus header") { n, t -> t == page.getString(R.string.CASINOBONUS) && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!()
        app.find({ page.view }, "the month's points") { _, t -> t.endsWith(": 2.82") }
        app.find({ page.view }, "the VIP total, the points above the 500 bonus's 1") { _, t -> t.endsWith(": 1.82") }
    }

}
