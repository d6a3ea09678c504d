/*
 * Shows the NoviLeague screen, choosing its content from a prediction-challenge flag that the
 * Koin-provided view model supplies. Layout setup logs an analytics event, subscribes to that flag
 * and then asks the view model for it, so each value is turned into a fresh container fragment.
 * Error and betslip observation start on every resume and stop on every pause.
 */
package norbevel.novi.sportsbook.activities

import android.os.Bundle
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.fragments.novileague.NovileagueContainerFragment
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.local.InternalServerError
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.utils.extensions.lifecycleOwner
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getViewModel as getKoinViewModel

// Hosts the NoviLeague container fragment
class NoviLeagueMainActivity : BaseActivity<NoviLeagueMainViewModel>() {

	/**
	 * Resolved from Koin on first use, which is the analytics call in initLayout.
	 */
	private val analytics: NoviAnalytics by lazy {
		getKoin().get<NoviAnalytics>()
	}

	enum class NoviLeaguePage {
		HISTORY, RANK, HOW_IT_WORKS, TNCS
	}

	companion object {
		const val TAB_POSITION_HISTORY = 0
		const val TAB_POSITION_RANK = 1
		const val TAB_POSITION_HOW_IT_WORKS = 2
		const val TAB_POSITION_TERMS = 3
	}

	private val koinViewModel: NoviLeagueMainViewModel by lazy {
		getKoinViewModel<NoviLeagueMainViewModel>()
	}

	override val viewModel: NoviLeagueMainViewModel
		get() = koinViewModel

	override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.BETSLIP, CoordinatorTypes.USER)

	/**
	 * Backing field, so the toolbar starts as SimpleToolbar and can be replaced through
	 * toolbarType.
	 */
	private var currentToolbarType: ToolbarType = SimpleToolbar()

	override var toolbarType: ToolbarType
		get() = currentToolbarType
		set(value) {
			currentToolbarType = value
		}

	override fun getLayoutRes(): Int = R.layout.activity_novileague_main_layout

	override fun initLayout() {
		analytics.fireEvent(EVENTS.NOVILEAGUE)
		observeState()
	}

	private fun observeState() {
		(lifecycleOwner() ?: return).run {
			with(viewModel) {
				// Each emitted flag swaps out whatever fragment is in noviLeagueFrameContainer, so
				// repeated values rebuild the content rather than stacking fragments.
				observePredictionChallenge(this@run, Observer { isPredictionChallenge ->
					supportFragmentManager.beginTransaction()
							.replace(R.id.noviLeagueFrameContainer, NovileagueContainerFragment.newInstance(isPredictionChallenge))
							.commit()
				})

				getPredictionChallenge()
			}
		}
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		hideShowBetSlip(show = true)
	}

	override fun render(viewState: ViewState) {
		when (viewState) {
			is ViewState.Error -> {
				// Only server errors raise the dialog; other errors and all non-error states are
				// ignored here.
				if (viewState.error is InternalServerError) {
					displayErrorDialog()
				}
			}
			else -> {}
		}
	}

	override fun onResume() {
		super.onResume()
		// Started on every resume and matched by stopObservation in onPause.
		viewModel.observeErrors()
		koinViewModel.startObservingBetslipManager()
	}

	override fun onPause() {
		super.onPause()
		viewModel.stopObservation(this)
	}
}
