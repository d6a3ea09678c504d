/*
 * A full-screen terms-and-conditions dialog that runs as a job in the popup scheduler. The
 * companion show() prepares a fragment transaction. The scheduler then calls jobStart, which
 * stores the state callback and displays the dialog on that transaction. While the dialog is
 * resumed it watches which button the user clicks. A reject logs the user out. Any click dismisses
 * the dialog and deletes its job so the scheduler moves on to the next one.
 */
package norbevel.novi.sportsbook.fragments.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.view_factory.TermsAndConditionViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import novi.norbevel.library.JobManager.FairJobScheduler
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class TermsAndConditionsFragment : DialogFragment() , VelbetecJob {

    /**
     * The dialog style applied here makes the dialog cover the whole screen.
     */
    override fun getTheme(): Int = R.style.FullScreenDialog
    private val viewModel: TermsAndConditionsViewModel by inject()
    private val viewFactory: TermsAndConditionViewFactory by inject()
    /**
     * Shared with the hosting activity, so logout acts on the activity-scoped user state rather
     * than on a copy owned by this dialog.
     */
    private val userViewModel: UserViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also {
            it.setContent {
                // Renders whatever state the view model currently holds; all layout is delegated
                // to the view factory.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is registered on every resume and removed in onPause, so clicks are handled
        // only while the dialog is visible.
        startObserver()
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)
    }

    /**
     * Observe the user selection and handle it accordingly
     */
    private fun startObserver() {
        viewModel.observeUserSelection(viewLifecycleOwner) { type ->
            // pairs of a condition on the clicked button and the action to run when it holds
            val list = listOf<Pair<(it: TermsAndConditionsViewModel.TypeOfButtonClicked) -> Boolean, (t: TermsAndConditionsViewModel.TypeOfButtonClicked) -> Unit>>(
                { it: TermsAndConditionsViewModel.TypeOfButtonClicked -> it == TermsAndConditionsViewModel.TypeOfButtonClicked.Reject } to performLogOut
            )
            // For example, Reject matches the only rule, so the user is logged out and then the
            // dialog closes. Any other button matches nothing, so out stays null and the dialog
            // just closes. closeDialog never reads out.
            var out: Unit? = null
            list.forEach {
                val left = it.first
                val right = it.second
                if (left(type)) {
                    out = right(type)
                }
            }
            closeDialog(out)
        }
    }

    /**
     * called if the user rejected the terms
     * this logs the user out
     */
    private val performLogOut: (TermsAndConditionsViewModel.TypeOfButtonClicked) -> Unit = {
        userViewModel.logout()

    }

    /**
     * close the dialog and end its job, so the scheduler goes on to the next one
     */
    private val closeDialog: (Unit?) -> Unit = {
        dismiss()
        FairJobScheduler.shared.deleteJobAndStartNext(JobsSpecs.UserPopUpDialog.priority, JobsSpecs.UserPopUpDialog.pID)
    }

    companion object{
        var ft : FragmentTransaction? = null
            private set
        @JvmStatic
        fun show(activity: FragmentActivity): TermsAndConditionsFragment {
            with(activity){
                // The transaction is kept in ft so that jobStart can later show the dialog on it.
                ft = supportFragmentManager.popIfExists("TermsAndConditionsFragment")
                ft?.addToBackStack(null)
                // The returned instance is not displayed yet; it appears only when the scheduler
                // calls jobStart.
                return TermsAndConditionsFragment()
            }
        }
    }

    private var jobStateCallBackLocal:((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null

    override var jobStateCallBackInst:((Pair<JobStateEnum, VelbetecJob>) -> Unit)?
        get() = jobStateCallBackLocal
        set(value){
            jobStateCallBackLocal = value
        }

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit)
    {
        super.jobStart(jobStateCallBack)
        jobStateCallBackInst = jobStateCallBack
        // Back presses and outside taps cannot dismiss the dialog. Dismissing it without a button
        // click would skip closeDialog and leave this job undeleted.
        isCancelable = false
        // If show() was never called, ft is null and the dialog is not displayed.
        ft?.let {
            this.show(it, "TermsAndConditionsFragment")
        }
    }

    /**
     * These values match the priority and pid that closeDialog passes to deleteJobAndStartNext.
     */
    override val pid: Int
        get() = JobsSpecs.UserPopUpDialog.pID

    override val priority: Int
        get() = JobsSpecs.UserPopUpDialog.priority

}
