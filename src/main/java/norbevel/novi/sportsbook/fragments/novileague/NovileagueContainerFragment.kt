/*
 * Hosts the league screen: it picks the child fragment for the container and wires header buttons
 * that open bottom-sheet pages. newInstance stores an open flag in the arguments, which initLayout
 * reads to decide whether the "start soon" banner and the history and rank buttons appear.
 * Authenticated users get the questions fragment, and others get the init fragment with those two
 * buttons hidden. onResume observes the shared user status, so a later sign-in repeats the
 * authenticated setup.
 */
package norbevel.novi.sportsbook.fragments.novileague

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.NoviLeagueMainActivity
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.fragments.novileague_champ.NoviLeagueChampInitFragment
import norbevel.novi.sportsbook.fragments.novileague_champ.NoviLeagueChampQuestionsFragment
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueContainerViewModel
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import kotlinx.android.synthetic.main.fragment_novi_league_main.*
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class NovileagueContainerFragment : BaseFragment<NovileagueContainerViewModel>() {

    companion object {
        private const val MODEL_ARG = "NovileagueContainerViewModel.MODEL_ARG"

        @JvmStatic
        fun newInstance(isOpen : Boolean): NovileagueContainerFragment =
            NovileagueContainerFragment().apply {
                arguments = bundleOf(MODEL_ARG to isOpen)
            }
    }

    override val viewModel: NovileagueContainerViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the user status observed here is
     * the activity's instance.
     */
    private val novileagueViewModel: NoviLeagueMainViewModel by sharedViewModel()

    private var isOpen: Boolean = false

    override fun getLayoutRes(): Int = R.layout.fragment_novi_league_main

    override fun initLayout(view: View) {
        // Falls back to false when the fragment was created without arguments, which behaves like
        // a closed league.
        isOpen = arguments?.getBoolean(MODEL_ARG) ?: false
        if(getUserViewModel().isAuthenticateUser){
            questionChampStartSoon.visibility = if(isOpen) View.GONE else View.VISIBLE
            // Uses the activity's fragment manager, not childFragmentManager, so
            // fragment_container_view is replaced in the activity's back stack scope.
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fragment_container_view,
                    NoviLeagueChampQuestionsFragment.newInstance(isOpen)
                )
                ?.commit()
            initButtons(isOpen)
        }
        else{
            // Signed-out users never see the banner, and initButtons(false) hides history and rank
            // whatever isOpen is.
            questionChampStartSoon.visibility = View.GONE
            activity?.supportFragmentManager?.commit {
                replace<NoviLeagueChampInitFragment>(R.id.fragment_container_view)
            }
            initButtons(false)

        }
    }

    override fun onResume() {
        super.onResume()
        // Switch to the questions screen once the user becomes authenticated
        novileagueViewModel.observeUserStatus(viewLifecycleOwner, Observer { isAuthenticate ->
            if(isAuthenticate) {
                // Repeats the authenticated branch of initLayout, using the isOpen value that
                // initLayout stored.
                questionChampStartSoon.visibility = if(isOpen) View.GONE else View.VISIBLE
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container_view,
                        NoviLeagueChampQuestionsFragment.newInstance(isOpen)
                    )
                    ?.commit()
                initButtons(isOpen)
            }
        })
    }

    override fun render(viewState: ViewState) {
    }

    private fun initButtons(shouldSeeHistory: Boolean) {
        // One flag drives both history and rank; howItWorksBtn and termsBtn keep their layout
        // visibility and always get click handlers.
        historyBtn.visibility = if (shouldSeeHistory) View.VISIBLE else View.GONE
        rankBtn.visibility = if (shouldSeeHistory) View.VISIBLE else View.GONE
        historyBtn.setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.HISTORY)
        }
        rankBtn.setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.RANK)
        }
        howItWorksBtn.setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.HOW_IT_WORKS)
        }
        termsBtn.setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.TNCS)
        }
    }

    private fun initBottomNavigationFragment(screen: NoviLeagueMainActivity.NoviLeaguePage) {
        val bundle = Bundle()
        // The page enum travels under the "ARG_NOVILEAGUE_SCREEN" key in the bundle handed to the
        // bottom sheet.
        bundle.putEnum("ARG_NOVILEAGUE_SCREEN", screen)
        val noviLeagueSettings = NoviLeagueMainBottomSheet.newInstance(bundle)
        // When the fragment is detached, activity is null, so nothing is shown.
        activity?.supportFragmentManager?.let {
            noviLeagueSettings.show(
                it,
                "ARG_NOVILEAGUE_SCREEN.TAG"
            )
        }
    }
}
