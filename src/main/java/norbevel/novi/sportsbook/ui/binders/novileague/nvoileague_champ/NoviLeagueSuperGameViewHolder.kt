/*
 * Binds one super-game prediction row. It fills the flag, caption, teams, date and headline block
 * from the model, and shows the answered or loading marker according to the model's initial view
 * state. Two score spinners are built from the same suggestion list and preselected from the
 * model. After that, every pick is sent through its callback as the model id paired with the
 * chosen entry's text. The prediction button passes only the id to placePredictionAction.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.InitialViewState
import norbevel.novi.sportsbook.databinding.NovileagueSuperGameHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSuperGameModel
import norbevel.novi.sportsbook.ui.views.NoPaddingCustomAdapter
import norbevel.novi.sportsbook.utils.extensions.load

/**
 * The two selection callbacks receive the bound row's id paired with the text of the picked
 * spinner entry, and placePredictionAction receives only that id.
 */
class NoviLeagueSuperGameViewHolder(
    val binding: NovileagueSuperGameHolderBinding,
    private val selectionFirstScore: (Pair<Int?, String>) -> Unit,
    private val selectionSecondScore: (Pair<Int?, String>) -> Unit,
    private val placePredictionAction: (Int) -> Unit
) : BaseItemViewHolder<NoviLeagueSuperGameModel>(binding.root) {

    /**
     * Runs on every bind, including when a reused holder gets a new model, so adapters, listeners
     * and visibilities are all reset here. The listeners close over this data, so their callbacks
     * carry the current row's id.
     */
    override fun bind(data: NoviLeagueSuperGameModel) {
        binding.apply {
            gameNumberTxt.setText(data.position)
            flag.load(data.imageUrl)
            countryGame.setText(data.caption)
            teamNameHome.setText(data.teamFirst)
            teamNameAway.setText(data.teamSecond)
            dateGame.setText(data.date)
            layoutHeadlineNovileague.extraImageLabel.load(data.extraImage)
            layoutHeadlineNovileague.extraTitleLabel.setText(data.extraTitle)
            layoutHeadlineNovileague.extraSubTitleLabel.setText(data.extraSubTitle)
            // A null visibility hides the label rather than leaving whatever visibility a reused
            // view last had.
            layoutHeadlineNovileague.extraTitleLabel.setVisibility(data.extraTitleVisibility ?: View.GONE)
            layoutHeadlineNovileague.extraSubTitleLabel.setVisibility(data.extraSubTitleVisibility ?: View.GONE)
            gameNumberTxt.visibility = View.GONE
            // Both markers are chosen from the same state value, so at most one of them is visible
            // at a time.
            gameAnswered.visibility =
                if (data.initialViewState == InitialViewState.ANSWERED) View.VISIBLE else View.GONE
            betSlipProgress.visibility =
                if (data.initialViewState == InitialViewState.LOADING) View.VISIBLE else View.GONE
            // Each spinner gets its own adapter over its own copy of the suggestions, and a null
            // list gives an empty spinner.
            spinnerInternalNoviLeagueFirstScore.adapter =
                NoPaddingCustomAdapter(
                    context,
                    R.layout.textview_simple_bold_big_white,
                    data.dataPredictionsSuggestions?.toMutableList() ?: listOf()
                )
            spinnerInternalNoviLeagueSecondScore.adapter =
                NoPaddingCustomAdapter(
                    context,
                    R.layout.textview_simple_bold_big_white,
                    data.dataPredictionsSuggestions?.toMutableList() ?: listOf()
                )
            predictionBtn.setBackgroundResource(data.btnBackground ?: 0)
            predictionBtn.setTextColor(ContextCompat.getColor(context, data.textColor ?: 0))
            predictionBtn.text = context.getString(data.text ?: 0)

            // A local pick wins over the stored prediction when present. For example, local 3 with
            // stored 1 selects position 3, and local null with stored null leaves the selection
            // untouched.
            if (data.userLocalPredictionFirstScore == null) {
                data.userPredictionFirst?.let { spinnerInternalNoviLeagueFirstScore.setSelection(it) }
            } else {
                data.userLocalPredictionFirstScore?.let { spinnerInternalNoviLeagueFirstScore.setSelection(it) }
            }

            if (data.userLocalPredictionSecondScore == null) {
                data.userPredictionSecond?.let { spinnerInternalNoviLeagueSecondScore.setSelection(it) }
            } else {
                data.userLocalPredictionSecondScore?.let { spinnerInternalNoviLeagueSecondScore.setSelection(it) }
            }

            // Recolours the chosen entry's view with oddTextColor and forwards the pick; the value
            // reported is the entry's text, not its position.
            spinnerInternalNoviLeagueFirstScore.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    (view as? TextView)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            data.oddTextColor?.let { colString -> colString } ?: 0
                        )
                    )
                    selectionFirstScore(Pair(data.id, parent?.getItemAtPosition(position).toString()))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no action required here
                }
            }
            // Same handling as the first spinner, reporting through selectionSecondScore instead.
            spinnerInternalNoviLeagueSecondScore.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    (view as? TextView)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            data.oddTextColor?.let { colString -> colString } ?: 0
                        )
                    )
                    selectionSecondScore(Pair(data.id, parent?.getItemAtPosition(position).toString()))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // No action required
                }
            }
            // Both spinners share one enabled flag and one scores visibility, and both lock
            // overlays share one visibility, so the two scores always change together.
            spinnerInternalNoviLeagueFirstScore.isEnabled = data.isEnabled
            spinnerInternalNoviLeagueSecondScore.isEnabled = data.isEnabled
            // These model visibilities are applied as given, with no null fallback.
            predictionBtn.visibility = data.btnVisibility
            closedQuestion.visibility = data.closeQuestionsVisibility
            firstSuperLocked.visibility = data.lockedQuestionVisibility
            secondSuperLocked.visibility = data.lockedQuestionVisibility
            spinnerLayoutNovileagueFirstScore.visibility = data.scoresVisibility
            spinnerLayoutNovileagueSecondScore.visibility = data.scoresVisibility
            // A click on a row whose model id is null does nothing.
            predictionBtn.setOnClickListener {
                data.id?.let { it1 -> placePredictionAction(it1) }
            }
        }
    }
}
