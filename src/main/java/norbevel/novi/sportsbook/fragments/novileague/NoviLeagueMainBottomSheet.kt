/*
 * Shows one league page (terms, ranking, history or how-it-works) inside a bottom-sheet dialog,
 * picked by an enum name passed in the fragment arguments, with all pages sharing a single
 * recycler and adapter. onCreate resolves the page, and onCreateView inflates the layout and
 * arranges for the sheet to be forced expanded and non-draggable once the dialog shows.
 * onViewCreated builds the adapter, and onResume registers the loading observer plus the observers
 * for that page on the activity-shared view model before asking it to load. Page observers reshape
 * the header, tabs and margins and submit items to the adapter. Observation stops on pause and
 * view destruction, and dismissal hands the page to a companion-held callback.
 */
package norbevel.novi.sportsbook.fragments.novileague

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.activities.NoviLeagueMainActivity.NoviLeaguePage
import norbevel.novi.sportsbook.databinding.NovileagueBottomSheetLayoutBinding
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.binders.novileague.EmptyHistoryRankBinder
import norbevel.novi.sportsbook.ui.binders.novileague.HowItWorksEuroNovileagueBinder
import norbevel.novi.sportsbook.ui.binders.novileague.NovileagueLoadingViewBinder
import norbevel.novi.sportsbook.ui.binders.novileague.RankPlayersViewBinder
import norbevel.novi.sportsbook.ui.binders.novileague.TermsAndConditionsBinder
import norbevel.novi.sportsbook.ui.binders.novileague.novileagueX.HistoryNovileagueXFirstScorerBinder
import norbevel.novi.sportsbook.ui.binders.novileague.novileagueX.HistoryNovileagueXGameBinder
import norbevel.novi.sportsbook.ui.binders.novileague.novileagueX.HistoryNovileagueXHeaderBinder
import norbevel.novi.sportsbook.ui.binders.novileague.novileagueX.HistoryNovileagueXSuperMatchBinder
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.sharedViewModel

class NoviLeagueMainBottomSheet : BottomSheetDialogFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Koin's sharedViewModel resolves the view model from the host activity, so page data and tab
     * tags are shared with the activity rather than owned by this sheet.
     */
    private val viewModel by sharedViewModel<NoviLeagueMainViewModel>()

    private var binding: NovileagueBottomSheetLayoutBinding? = null
    /**
     * Set once in onCreate; it decides which observers onResume registers and is passed to the
     * dismiss callback.
     */
    private var screenEnum: NoviLeaguePage? = null
    private var adapterBinder: AdapterBinder? = null
    /**
     * Kept so the state callback can snap the sheet back and so onDestroy can detach that
     * callback.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the dialog closes for any reason: the close icon, the internal dismiss view
        // or the sheet reaching the hidden state.
        actionDismiss?.invoke(screenEnum)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog theme has to be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Reads the page back by name; a name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        screenEnum =
            arguments?.let { screen ->
                NoviLeaguePage.valueOf(screen.getString(ARG_NOVILEAGUE_SCREEN) ?: "")
            } as NoviLeaguePage
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = NovileagueBottomSheetLayoutBinding.inflate(inflater, container, false)
        // The sheet container only exists inside the dialog, so its behavior is configured when
        // the dialog is shown rather than here.
        dialog?.setOnShowListener { dialog: DialogInterface ->
            val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
            val sheetInternal: View? =
                    bottomSheetDialog.findViewById<View>(
                            R.id.design_bottom_sheet
                    )
            if (sheetInternal != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(sheetInternal)
                // The sheet opens fully expanded with dragging turned off; the callback below
                // still re-expands it if a drag state is reported.
                bottomSheetBehavior?.state = STATE_EXPANDED
                bottomSheetBehavior?.isDraggable = false
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }

        }
        val dismissInternalView = binding?.root?.findViewById<View>(R.id.dismissInternalView)
        dismissInternalView?.setSafeOnClickListener {
            safeDismiss()
        }
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created once per fragment instance, so if the view is recreated the same
        // adapter and its last list are reused.
        if (adapterBinder == null) {
            adapterBinder =
                    this.getAdapterBinder(
                            NovileagueLoadingViewBinder(),
                            TermsAndConditionsBinder(),
                            RankPlayersViewBinder(),
                            HistoryNovileagueXHeaderBinder(viewModel.novileagueHeaderAction, autoSmoothScrollerAfterExpand),
                            HistoryNovileagueXGameBinder(),
                            HistoryNovileagueXSuperMatchBinder(),
                            HistoryNovileagueXFirstScorerBinder(),
                            EmptyHistoryRankBinder(),
                            HowItWorksEuroNovileagueBinder()
                    )
        }
        binding?.let {
            val novileagueRecycler = it.novileagueRecycler
            // The adapter is attached only when the recycler has none; a null itemAnimator turns
            // off change animations when lists are resubmitted.
            if (novileagueRecycler.adapter == null) {
                novileagueRecycler.adapter = adapterBinder
                novileagueRecycler.itemAnimator = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the stop in onPause: onResume registers observers again on every resume, so
        // stopping here and there keeps them from piling up.
        viewModel.stopObservation(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)
    }

    override fun onResume() {
        super.onResume()
        // Any page shows its loading items through this observer before the page-specific data
        // arrives.
        viewModel.observeLoading(viewLifecycleOwner, {
            adapterBinder?.submitList(it)
        })
        // For a null or unlisted page, only the loading observer is active and nothing is
        // requested.
        when (screenEnum) {
            NoviLeaguePage.TNCS -> {
                viewModel.observeTermsAndConditions(viewLifecycleOwner, {
                    binding?.let {
                        it.leaderBoardTab.visibility = View.GONE
                        it.layoutHeader.headerLayout.visibility = View.GONE
                        // Terms and how-it-works hide the tab row and header, so the list gets a
                        // top margin in their place.
                        it.novileagueRecycler.setMargins(0f, 10f, 0f, 0f)
                    }
                    adapterBinder?.submitList(it)
                })
                viewModel.getTermsAndConditions()
            }

            NoviLeaguePage.RANK -> {
                viewModel.observeRankPlayers(viewLifecycleOwner, {
                    binding?.let { binding ->

                        if (binding.leaderBoardTab.visibility != View.VISIBLE) {
                            binding.leaderBoardTab.removeAllTabs()
                            binding.leaderBoardTab.visibility = View.VISIBLE
                            binding.leaderBoardTab.addTab(binding.leaderBoardTab
                                .newTab()
                                .setText(context?.getString(R.string.novileague_ranking_board_per_week))
                                .setTag(viewModel.weeklyPrizeTag))
                            binding.leaderBoardTab.addTab(binding.leaderBoardTab
                                .newTab()
                                .setText(context?.getString(R.string.novileague_ranking_board_result))
                                .setTag(viewModel.bigPrizeTag))
                        }

                        // The user row is shown on each ranking emission; the user-ranking
                        // observer hides it again when its value is null.
                        binding.layoutUserRank.root.visibility = View.VISIBLE
                        binding.layoutHeader.headerLayout.visibility = View.VISIBLE
                        binding.layoutHeader.textHeader.text =
                                context?.getString(R.string.noviealgue_rank)

                        binding.leaderBoardTab.addOnTabSelectedListener(this)
                        binding.layoutHeader.iconClose.setOnClickListener { safeDismiss() }
                        adapterBinder?.submitList(it)
                    }
                })
                viewModel.observeUserRanking(viewLifecycleOwner, { value ->
                    binding?.let {
                        // A null ranking means there is no entry for the user, so the row is
                        // hidden rather than filled with empty text.
                        if (value == null) {
                            it.layoutUserRank.root.visibility = View.GONE
                        } else {
                            it.layoutUserRank.number.text = value.ranking
                            it.layoutUserRank.score.text = value.predictions
                            it.layoutUserRank.usernameNovileague.text = value.userName
                        }
                    }
                })
                viewModel.getRank()
            }
            NoviLeaguePage.HISTORY -> {
                viewModel.observeHistory(viewLifecycleOwner, { items ->
                    binding?.let {
                        it.layoutHeader.headerLayout.visibility = View.VISIBLE
                        it.leaderBoardTab.visibility = View.GONE
                        it.layoutHeader.textHeader.text =
                                context?.getString(R.string.history_novileague)
                        it.layoutHeader.iconClose.setOnClickListener { safeDismiss() }
                        adapterBinder?.submitList(items)
                    }
                })
                viewModel.getPlayerHistory()
            }

            NoviLeaguePage.HOW_IT_WORKS -> {
                viewModel.observeHowItWorks(viewLifecycleOwner, {
                    binding?.let {
                        it.leaderBoardTab.visibility = View.GONE
                        it.layoutHeader.headerLayout.visibility = View.GONE
                        it.novileagueRecycler.setMargins(0f, 10f, 0f, 0f)
                    }
                    adapterBinder?.submitList(it)
                })
                viewModel.getHowItWorks()
            }
            else -> {

            }
        }
    }


    override fun onDestroy() {
        // Detaching the callback before super stops the behavior from keeping a reference to this
        // fragment.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        super.onDestroy()
    }

    private val bottomSheetBehaviorCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The sheet stays expanded; a drag snaps it back
            if (newState == STATE_DRAGGING) bottomSheetBehavior?.state = STATE_EXPANDED
            // Reaching the hidden state closes the fragment properly, so onDismiss and the dismiss
            // callback still run.
            if (newState == STATE_HIDDEN) {
                safeDismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

    }

    companion object {
        const val ARG_NOVILEAGUE_SCREEN = "ARG_NOVILEAGUE_SCREEN"
        const val TAG = "ARG_NOVILEAGUE_SCREEN.TAG"

        /**
         * Held in the companion, so it is shared by every instance of this sheet, not kept per
         * dialog.
         */
        private var actionDismiss: ((NoviLeaguePage?) -> Unit)? = null

        @JvmStatic
        fun newInstance(args: Bundle): NoviLeagueMainBottomSheet {
            val noviLeagueMainBottomSheet = NoviLeagueMainBottomSheet()
            // The page name is checked here with valueOf, so a bad name fails before the fragment
            // exists, and it is then stored again under the same key.
            val page =
                    NoviLeaguePage.valueOf(args.getString(ARG_NOVILEAGUE_SCREEN) ?: "")
            noviLeagueMainBottomSheet.arguments = Bundle().apply {
                putEnum(ARG_NOVILEAGUE_SCREEN, page)
            }
            return noviLeagueMainBottomSheet
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or tag becomes the string "null", because toString on a nullable receiver
        // gives that text instead of throwing.
        val tag = (tab?.tag).toString()
        // loadProperData returns a function, and calling it with the tab tag loads the list for
        // that tab, for example the weekly-prize or big-prize board.
        viewModel.loadProperData().invoke(tag)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Moves the list 200 pixels down with a smooth scroll; it does nothing once the binding is
     * null.
     */
    private val autoSmoothScrollerAfterExpand: () -> Unit = {
        binding?.run {
            novileagueRecycler
                .smoothScrollBy(0, 200)
        }
    }
}
