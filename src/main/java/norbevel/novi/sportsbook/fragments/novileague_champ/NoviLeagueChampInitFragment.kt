/*
 * Shows the league sign-up screen for users who are not logged in, offering registration or login
 * and displaying prize information. The view model is shared with the host activity, so login
 * state posted here reaches whatever else in that activity observes it. The prize title,
 * description and awards come from an observer that is attached in onResume and removed in
 * onPause, so updates arrive only while the screen is visible.
 */
package norbevel.novi.sportsbook.fragments.novileague_champ

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentNoviLeagueChampInitBinding
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.enums.SuspensionReason
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PrimaryInfoModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.viewmodel.ext.android.sharedViewModel

class NoviLeagueChampInitFragment : BaseFragment<NoviLeagueMainViewModel>() {

    /**
     * Scoped to the activity's ViewModelStore, so sibling fragments in the same activity get the
     * same instance.
     */
    override val viewModel: NoviLeagueMainViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })

    /**
     * Created in onCreateView; every later access uses safe calls, so a missing view is skipped
     * silently.
     */
    private var binding: FragmentNoviLeagueChampInitBinding? = null


    companion object {

        @JvmStatic
        fun newInstance(): NoviLeagueChampInitFragment {
            return NoviLeagueChampInitFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNoviLeagueChampInitBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {
        binding?.registerBtn?.setOnClickListener {
            activity?.let {
                // The activity is finished right after routing, so Back does not return to this
                // screen.
                ActivityRouter.gotToRegistrationScreen(it)
                activity?.finish()
            }
        }

        binding?.loginBtn?.setOnClickListener {
            activity?.let {
                // The callback is assigned after the dialog is shown and runs only once login
                // succeeds.
                LoginFragment.showLogin(it).finishLoginSuccessFully = {
                    // Self-excluded users leave the screen instead of continuing into the league
                    val userSession = NoviAccountStorage.shared.userSession
                    if (userSession?.suspensionReason == SuspensionReason.SELFEXCLUSION.name) {
                        activity?.finish()
                    } else {
                        // Any other user continues here, and the shared view model is told about
                        // the login.
                        viewModel.postUserLoggedIn()
                    }
                }
            }
        }
    }

    override fun render(viewState: ViewState) {
        // Every state is deliberately ignored; the content is driven by the primary-info observer
        // instead.
        when (viewState) {
            is ViewState.Loaded -> {
            }

            is ViewState.Loading -> {
            }
            is ViewState.Error -> {
            }
            is ViewState.Message -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered on each resume and removed in onPause, so observers do not accumulate across
        // resume cycles.
        viewModel.observePrimaryInfo(viewLifecycleOwner, Observer<PrimaryInfoModel> {
            updateViews(it.title, it.description)
            binding?.initLayout?.prizesView?.bind(it.awards)
        })

        // Runs on every resume, so the request repeats each time the screen returns to the
        // foreground.
        viewModel.getSecondaryInfo()
    }

    private fun updateViews(title: String, description: String) {
        // Title and description are treated as HTML, so their markup is rendered as styled text.
        binding?.initLayout?.prizesTitle?.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding?.initLayout?.prizesInfo?.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(viewLifecycleOwner)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_novi_league_champ_init
}
