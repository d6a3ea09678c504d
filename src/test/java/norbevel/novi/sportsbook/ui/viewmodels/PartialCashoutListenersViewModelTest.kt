/*
 * Drives PartialCashoutListenersViewModel under Robolectric: a lifecycle owner held in RESUMED
 * lets its three observers receive values, and each observer appends what it gets to its own list.
 * The test then calls the view model's callbacks and checks the lists once the main looper has run
 * what was queued on it. The submit callback is checked first, then the two error callbacks.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.math.BigDecimal
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sheet's rule request reaches the bets screen; a failed submit or cancel reaches the sheet as
 * the rule type (or the cancel flag) to mark.
 */
@RunWith(RobolectricTestRunner::class)
class PartialCashoutListenersViewModelTest {

    /**
     * Set to RESUMED as soon as it is built, so anything bound to this owner sees an active
     * lifecycle and the test never has to move it.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun requestGoesToTheScreenAndErrorsBackToTheSheet() {
        val viewModel = PartialCashoutListenersViewModel()
        val submitted = mutableListOf<Pair<SubmitAutoCashOutRulesModel, PartialType>?>()
        val failedTypes = mutableListOf<PartialType>()
        val cancelErrors = mutableListOf<Boolean>()
        viewModel.observeSubmitRuleLiveData(owner) { submitted.add(it) }
        viewModel.observeAutoCashOutErrorLiveData(owner) { failedTypes.add(it) }
        viewModel.observeCancelRuleLiveData(owner) { cancelErrors.add(it) }

        val rule = SubmitAutoCashOutRulesModel("T1", BigDecimal("12.5"), null) to PartialType.AUTOCASHOUT
        viewModel.submitRuleCallback(rule)
        // Runs everything queued on the main looper, so the checks below see the values however
        // the view model hands them to the observers.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(rule), submitted)
        // A request that went through must not also mark a rule type as failed.
        assertEquals(emptyList<PartialType>(), failedTypes)

        // Each getter returns a function with the type or flag bound into it, hence the trailing
        // (); calling that function is what delivers the value to the matching observer.
        viewModel.getAutoCashOutErrorCallback(PartialType.STOPLOSSCASHOUT)()
        viewModel.getCancelRuleErrorCallback(true)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PartialType.STOPLOSSCASHOUT), failedTypes)
        assertEquals(listOf(true), cancelErrors)
    }
}
