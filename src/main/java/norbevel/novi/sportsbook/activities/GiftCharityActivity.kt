/*
 * Activity for a charity gala promotion. initLayout fills a horizontal logo list from the view
 * model and asks it to load the gala data. render receives a Pair of the gala and the competition
 * response, loads the gala's iframe HTML into a WebView and derives the button's state from the
 * response and the user name. The button's visibility, enabled flag and text all come from one
 * PromotionButtonState-and-label pair, whether it comes from loading or from a join tap.
 */
package norbevel.novi.sportsbook.activities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityGiftCharityBinding
import norbevel.novi.sportsbook.ui.adapters.binders.InstitutionLogoViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.GiftCharityViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PromotionButtonState
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import novi.norbevel.library.sportsbook.internal.models.PromotionGala
import novi.norbevel.library.sportsbook.response.PromotionCompetitionResponse
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The charity gala promotion: its page (the gala's iframe), the supported institutions and the
 * button that joins the user to the competition while it is open.
 */
class GiftCharityActivity : BaseActivity<GiftCharityViewModel>() {

    override val viewModel: GiftCharityViewModel by viewModel()

    /**
     * Lazy without synchronization; the binding is read from lifecycle and click callbacks on the
     * main thread.
     */
    override val binding: ActivityGiftCharityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGiftCharityBinding.inflate(layoutInflater)
    }

    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER)

    override fun initLayout() {
        val adapter = getAdapterBinder(InstitutionLogoViewBinder())
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        adapter.submitList(viewModel.getImageInstitutionList())
        // A tap joins with the current user name, which is null when no user is loaded, and shows
        // the returned state at once.
        binding.clickBtnPromotion.setOnClickListener {
            showButtonState(viewModel.joinPromotionGalaCompetition(userViewModel.user?.userName))
        }
        // JavaScript is enabled before any iframe HTML is loaded, so scripts in the embedded page
        // can run.
        binding.videoView.settings.javaScriptEnabled = true
        viewModel.getPromotionGalaData()
    }

    override fun onPause() {
        super.onPause()
        // Observers registered for this owner are dropped while the screen is paused.
        viewModel.stopObservation(this)
    }

    override fun render(viewState: ViewState) {
        // Both halves are cast optionally. If the result is not a Pair, or its first item is not a
        // PromotionGala with an iframeUrl, the WebView stays unchanged, while the button is still
        // updated with a null response.
        if (viewState is ViewState.Loaded) {
            ((viewState.result as? Pair<*, *>)?.first as? PromotionGala)?.iframeUrl?.let {
                binding.videoView.loadDataWithBaseURL(null, viewModel.constructIFrame(it), "text/html", "UTF-8", null)
            }
            val buttonResponse = (viewState.result as? Pair<*, *>)?.second as? PromotionCompetitionResponse
            showButtonState(viewModel.getPromotionGalaCompetitionState(userViewModel.user?.userName, buttonResponse))
        }
    }

    private fun showButtonState(state: Pair<PromotionButtonState, String?>) {
        // STATE_CLOSED hides the button and any other state shows it, but only STATE_ACTIVE makes
        // it tappable, so a visible button can show its label while disabled.
        binding.clickBtnPromotion.visibility = if (state.first == PromotionButtonState.STATE_CLOSED) View.GONE else View.VISIBLE
        binding.clickBtnPromotion.isEnabled = state.first == PromotionButtonState.STATE_ACTIVE
        binding.clickBtnPromotion.text = state.second
    }
}
