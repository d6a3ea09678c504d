/*
 * Shows the user's pending withdrawals in a list, either as an embedded page or as a dialog
 * depending on a boolean argument. On each resume it asks the view model to load the withdrawals,
 * and render passes the loaded list to the adapter or shows an error snackbar. Cancel taps coming
 * from the adapter open a confirmation dialog, whose accept action cancels through the view model
 * and then refetches funds through the activity-shared user view model. The deposit button opens
 * the configured deposit page, and either button then calls safeDismiss.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseDialogFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.adapters.PendingWithdrawalAdapter
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.WithdrawalViewModel
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.Disposable
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WithdrawalFragment : BaseDialogFragment<WithdrawalViewModel>(), View.OnClickListener {

    private var cancelWithdrawalDisposable: Disposable? = null
    private lateinit var recycler : RecyclerView
    /**
     * Obtained with sharedViewModel, so it is scoped to the host activity rather than to this
     * fragment.
     */
    internal val userViewModel: UserViewModel by sharedViewModel()
    override val viewModel: WithdrawalViewModel by viewModel()

    private val withdrawalAdapter by lazy { PendingWithdrawalAdapter() }

    /**
     * Falls back to false when no arguments were set, which selects the page layout.
     */
    private val isModal : Boolean get() = arguments?.getBoolean(ARGUMENT_IS_DIALOG) ?: false

    @LayoutRes override fun getLayoutRes() = if (isModal) R.layout.dialog_pending_withdrawal else R.layout.fragment_pending_withdrawal

    override fun initLayout(view: View) {
        recycler = view.findViewById(R.id.pending_withdrawal_recycler)
        // Safe calls let a layout that lacks either button still inflate without crashing.
        view.findViewById<View>(R.id.pending_withdrawal_cancel)?.setOnClickListener(this)
        view.findViewById<View>(R.id.pending_withdrawal_deposit)?.setOnClickListener(this)

        recycler.adapter = withdrawalAdapter
    }

    // rendering the list of withdrawals
    override fun render(viewState: ViewState) {
        // Loading and Loaded both submit the result; a result that is not a List casts to null,
        // and null is what gets submitted. Message states are ignored.
        when (viewState) {
            is ViewState.Loading -> withdrawalAdapter.submitList(viewState.result as? List<Nothing>)
            is ViewState.Loaded -> withdrawalAdapter.submitList(viewState.result as? List<Nothing>)
            is ViewState.Error -> {
                // If the error has no message, toString() shows the text "null".
                Snackbar.make(recycler, viewState.error.message.toString(), Snackbar.LENGTH_SHORT).show()
            }
            is ViewState.Message -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is current again after returning from the deposit
        // web view.
        viewModel.getPendingWithdrawals()
        // The adapter's subject emits a withdrawal id, which starts the confirmation flow; the
        // subscription is handed to the view model's disposable helper.
        viewModel.disposable { withdrawalAdapter.cancelWithdrawalSubject.subscribe { cancelWithdrawal(it) } }
    }

    private fun cancelWithdrawal(id: Int) {
        // Returns when the fragment is detached, so activity!! below has a value.
        activity?: return
        DialogBuilder(activity!!)
            .addTitle(getString(R.string.withdrawal_cancel_message) )
            .addMessage(getString(R.string.withdrawal_cancel) )
            .addPositiveAction(getString(R.string.accept)) { viewModel.cancelWithdrawal(id) { userViewModel.fetchUserFunds() } }
            .addNegativeAction { it.dismiss() }.create().show()
    }

    override fun onClick(v: View?) {
        activity?: return
        var url : String? = null
        when (v?.id) {
            // The cancel button has no action of its own; it only reaches the safeDismiss call
            // below.
            R.id.pending_withdrawal_cancel -> {}
            R.id.pending_withdrawal_deposit -> {
                // Null if the account configuration or its pages are missing; the value is passed
                // to the router unchanged.
                url = NoviAccountStorage.shared.configuration?.accountPages?.deposit
                ActivityRouter.gotoWebViewScreen(activity!!, url, false, false)
            }
        }
        // Runs after any click, so both buttons close this screen.
        safeDismiss()
    }

    private fun setModal(value: Boolean) {}

    companion object {

        private const val ARGUMENT_IS_DIALOG = "ARGUMENT_IS_DIALOG"

        @JvmStatic
        fun newInstance(): WithdrawalFragment {
            val fragment = WithdrawalFragment()
            val args = Bundle()
            // false selects the embedded page layout in getLayoutRes.
            args.putBoolean(ARGUMENT_IS_DIALOG, false)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun show(activity: FragmentActivity): WithdrawalFragment {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Removes an existing instance with the same tag in this same transaction, so only one
            // copy is shown.
            fragmentManager.findFragmentByTag("WithdrawalFragment")?.let { transaction.remove(it) }
            transaction.addToBackStack(null)
            val newFragment = WithdrawalFragment()
            val args = Bundle()
            args.putBoolean(ARGUMENT_IS_DIALOG, true)
            newFragment.arguments = args
            // Style must be set before show so the dialog uses this theme.
            newFragment.setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Light)
            newFragment.show(transaction, "WithdrawalFragment")
            return newFragment
        }
    }
}
