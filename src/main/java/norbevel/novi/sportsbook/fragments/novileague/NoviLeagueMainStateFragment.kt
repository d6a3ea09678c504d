/*
 * Shows the NoviLeague landing screen for a given question state, with a logo, login and register
 * buttons, and links to the how-it-works and terms pages. The state travels in the arguments set
 * by newInstance and decides in initLayout whether login and register stay visible. The logo comes
 * from the shared view model's logout slogan. It is requested on every onResume and loaded by the
 * observer set in initLayout. Page links open NoviLeagueMainBottomSheet with the chosen page enum
 * in its bundle.
 */
package norbevel.novi.sportsbook.fragments.novileague

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.NoviLeagueMainActivity
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.novileague.NovileagueQuestionState
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.ConnectionManagerStorage
import org.koin.android.viewmodel.ext.android.sharedViewModel

class NoviLeagueMainStateFragment : BaseFragment<NoviLeagueMainViewModel>() {

    companion object {

        /**
         * Argument key for the serialized NovileagueQuestionState; initLayout reads the same
         * string as a literal rather than through this constant.
         */
        const val NOVILEAGUE_STATE = "NoviLeagueState"

        @JvmStatic
        fun newInstance(state: NovileagueQuestionState): NoviLeagueMainStateFragment =
            NoviLeagueMainStateFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(NOVILEAGUE_STATE, state)
                }
            }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_novi_league_state_login

    override val viewModel by sharedViewModel<NoviLeagueMainViewModel>()

    override fun render(viewState: ViewState) {}

    override fun initLayout(view: View) {
        // After a successful login from the shown dialog, postUserLoggedIn is called on the view
        // model shared with the host activity.
        requireView().findViewById<Button>(R.id.loginBtn).setOnClickListener {
            activity?.let { p ->
                LoginFragment.showLogin(p)
                    .finishLoginSuccessFully = {
                        viewModel.postUserLoggedIn()
                    }
            }
        }
        requireView().findViewById<Button>(R.id.registerBtn).setOnClickListener {
            activity?.let { p ->
                ActivityRouter.gotToRegistrationScreen(p)
                // The host activity is closed once the registration screen has been started.
                activity?.finish()
            }
        }
        viewModel.observeLogoutSlogan(viewLifecycleOwner, Observer {
            // The observed value is appended to the connection base URL to form the image address.
            requireView().findViewById<ImageView>(R.id.imgLogoLogin)
                .load(ConnectionManagerStorage.shared.baseUrl + it)
        })

        requireView().findViewById<Button>(R.id.howItWorksBtn).setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.HOW_IT_WORKS)
        }
        requireView().findViewById<Button>(R.id.termsBtn).setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.TNCS)
        }
        // Hide login and register button when the question is not open
        if (arguments?.getSerializable("NoviLeagueState") as NovileagueQuestionState != NovileagueQuestionState.OPEN_QUESTION) {
            // A fragment created without the state argument fails the non-null cast in the
            // condition before reaching here, so it must be built through newInstance.
            requireView().findViewById<Button>(R.id.registerBtn).visibility = View.GONE
            requireView().findViewById<Button>(R.id.loginBtn).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Requested on each resume so the logo observer receives a fresh value.
        viewModel.getLogoutSlogan()
    }

    private fun initBottomNavigationFragment(history: NoviLeagueMainActivity.NoviLeaguePage) {
        // The page enum is stored under ARG_NOVILEAGUE_SCREEN and handed to the sheet through
        // newInstance.
        val bundle = Bundle().apply { putEnum("ARG_NOVILEAGUE_SCREEN", history) }
        val sheet = NoviLeagueMainBottomSheet.newInstance(bundle)
        // Without an attached activity, the sheet is built but never shown.
        activity?.supportFragmentManager?.let {
            sheet.show(it, "ARG_NOVILEAGUE_SCREEN.TAG")
        }
    }
}
