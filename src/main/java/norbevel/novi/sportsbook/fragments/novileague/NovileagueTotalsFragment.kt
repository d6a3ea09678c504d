/*
 * Shows the league totals screen. Each resume asks this fragment's own view model for totals, and
 * render acts only on a Loaded state whose result is a Triple of list items, a player and info
 * totals. The player goes to the main view model shared with the activity. The info fills the day
 * and month text and two HTML views, and the items go to the adapter before the hidden content is
 * shown. The button and the item callback both ask the shared view model to switch to the
 * questions view.
 */
package norbevel.novi.sportsbook.fragments.novileague

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.novileague.NovileagueInfoTotals
import norbevel.novi.sportsbook.ui.binders.novileague.TotalLocalViewBinder
import norbevel.novi.sportsbook.ui.binders.novileague.TotalsTitleViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueViewEnum
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueTotalsViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import kotlinx.android.synthetic.main.fragment_novi_league_totals.*
import novi.norbevel.library.sportsbook.internal.models.novileague.TotalPlayer
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 *
 */
class NovileagueTotalsFragment : BaseFragment<NovileagueTotalsViewModel>() {

    override val viewModel: NovileagueTotalsViewModel by viewModel()

    private val novileagueViewModel: NoviLeagueMainViewModel by sharedViewModel()

    override fun initLayout(view: View) {

        // Stays hidden until the first Loaded state reaches render, which makes it visible.
        contentLayout.visibility = View.GONE

        // The binder is built once per fragment instance and reused if the view is created again.
        if(adapterBinder == null) {
            adapterBinder =
                this.getAdapterBinder(TotalsTitleViewBinder(), TotalLocalViewBinder(provideSysName))

        }

        // These guards keep an existing adapter or layout manager instead of replacing it when
        // initLayout runs on the same views.
        if(recyclerTotals.adapter == null) recyclerTotals.adapter =  adapterBinder
        if (recyclerTotals.layoutManager == null) recyclerTotals.layoutManager = LinearLayoutManager(recyclerTotals.context, RecyclerView.VERTICAL, false)


        goToQuestions.setSafeOnClickListener {
            novileagueViewModel.postViewChange(NoviLeagueViewEnum.QUESTIONS)
        }
    }

    private var adapterBinder: AdapterBinder? = null
    /**
     * Handed to the item binder; each call switches the shared view to QUESTIONS, whatever name is
     * passed.
     */
    private val provideSysName:((String)->Unit) ={ sysname ->
        novileagueViewModel.postViewChange(NoviLeagueViewEnum.QUESTIONS)
    }

    @Suppress("UNCHECKED_CAST")
    override fun render(viewState: ViewState) {

        when(viewState) {
            is ViewState.Loaded -> {
                // Only the Triple class is checked at runtime because generic arguments are
                // erased, so wrong element types fail only where they are used.
                val loaded = (viewState.result as Triple<List<Any>, TotalPlayer?, NovileagueInfoTotals?>)
                novileagueViewModel.updatePlayersInfo(loaded.second)
                updateTotalsInfo(loaded.third)
                adapterBinder?.submitList(loaded.first)
                contentLayout.visibility = View.VISIBLE
            }
            else -> {}
        }

    }

    private fun updateTotalsInfo(infoTotals: NovileagueInfoTotals?) {
        dayTotalsTxt.text = infoTotals?.day
        montTotalsTxt.text = infoTotals?.month
        titleTotalsTxt.setBackgroundColor(Color.TRANSPARENT)
        // A null info object or title loads an empty page, with no base URL for relative links.
        titleTotalsTxt.loadDataWithBaseURL(null, infoTotals?.title ?: "","text/html", "UTF-8", null)
        subTotalsTxt.setBackgroundColor(Color.TRANSPARENT)
        subTotalsTxt.loadDataWithBaseURL(null, infoTotals?.subTitle ?: "","text/html", "UTF-8", null)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen reloads the totals.
        viewModel.getTotals()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_novi_league_totals

    companion object {
        @JvmStatic
        fun  newInstance() =
            NovileagueTotalsFragment()
    }
}
