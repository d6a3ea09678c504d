/*
 * Shows the cancel-withdraw account flow as a Compose bottom sheet whose content is drawn by an
 * injected view factory from the view model's current view state. While the sheet is resumed, the
 * view model's observers run and data is fetched; they are removed again on pause. The view
 * model's dismiss event closes the sheet, and its cool-off value is copied into a companion flag.
 * That flag decides whether later calls to show() display a new sheet or only create one.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class CancelWithdrawAccountBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The view model comes from Koin's viewModel delegate, and the view factory is a plain Koin
     * injection.
     */
    private val viewModel: CancelWithdrawAccountBottomSheetViewModel by viewModel()
    private val viewFactory: CancelWithdrawAccountBottomSheetViewFactory by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The current viewState value is passed to the factory, which decides what the sheet
            // draws.
            viewFactory.handleState(viewModel.viewState.value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dismissFragment.observe(viewLifecycleOwner) {
            this.safeDismiss()
        }
        // Because the flag lives in the companion object, it is shared by every instance and
        // affects later show() calls from any activity.
        viewModel.coolOffPeriod.observe(viewLifecycleOwner) {
            coolOffPeriod = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers are registered on every resume and removed on pause, so fetchData also runs
        // again each time the sheet comes back to the foreground.
        viewModel.startObserversWithLifeCycle(this)
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserversWithLifeCycle(this)
    }

    override fun getTheme(): Int = R.style.Theme_Design_BottomSheetDialog

    companion object {
        // While a cool-off period is active, show() creates the sheet without displaying it.
        var coolOffPeriod = false

        @JvmStatic
        fun show(activity: FragmentActivity): CancelWithdrawAccountBottomSheetFragment {
            val fragmentTransaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            // Any sheet already registered under the class-name tag is removed before a new
            // instance is created.
            val fragment = activity.supportFragmentManager.findFragmentByTag(
                CancelWithdrawAccountBottomSheetFragment::class.java.simpleName
            )
            if (fragment != null)
                fragmentTransaction.remove(fragment).commit()

            val accountBottomSheet = CancelWithdrawAccountBottomSheetFragment()
            // While the flag is true, the returned fragment is never added to the FragmentManager,
            // so the caller receives a sheet that is not displayed.
            if (!coolOffPeriod) {
                accountBottomSheet.show(
                    activity.supportFragmentManager,
                    CancelWithdrawAccountBottomSheetFragment::class.java.simpleName
                )
            }
            return accountBottomSheet
        }
    }
}
