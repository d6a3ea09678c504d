/*
 * Binds one league prediction question to a list row and sends the user's actions out through the
 * four constructor callbacks. bind first fills the header, the team names and the team tint
 * colours. It then resets the add-to-betslip button and gives both score spinners the same
 * suggestion list. Next it enables or disables the spinners from the question's state flags and
 * restores a saved pick on each spinner. Finally it attaches the click and selection listeners,
 * and setUpState decides which action views are shown. The holder keeps no fields of its own, so
 * every bind rebuilds the row from the bound item alone.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueQuestionState
import norbevel.novi.sportsbook.models.novileague.QuestionModelMultipleLocal
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel
import norbevel.novi.sportsbook.ui.views.CircleImageView
import norbevel.novi.sportsbook.ui.views.LoadingButton
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * The two score callbacks get the question id and the picked suggestion text,
 * placePredictionAction gets the question id, and placeToBetSlip gets the question's betContextId
 * paired with the question id.
 */
class ActiveQuestionViewHolder(
        val view: View,
        private val selectionFirstScore: (Pair<Int?, String>) -> Unit,
        private val selectionSecondScore: (Pair<Int?, String>) -> Unit,
        private val placePredictionAction: (Int) -> Unit,
        private val placeToBetSlip: (Pair<Int?, Int>) -> Unit
) : BaseItemViewHolder<QuestionModelMultipleLocal>(view) {

    override fun bind(data: QuestionModelMultipleLocal) {


        view.findViewById<TextView>(R.id.leagueTitle).text = data.questionTitle

        val imgLeague = view.findViewById<CircleImageView>(R.id.leagueImg)
        imgLeague.load(data.imageUrl)

        view.findViewById<TextView>(R.id.questionStandarTextView).text = data.question?.caption

        view.findViewById<TextView>(R.id.teamFirstCaption).text = data.teamFirst
        view.findViewById<TextView>(R.id.teamSecondCaption).text = data.teamSecond

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // background colours must be valid colour strings such as "#RRGGBB".
        ViewCompat.setBackgroundTintList(view.findViewById<ImageView>(R.id.teamFirstImg), ColorStateList.valueOf(Color.parseColor(data.teamFirstBgColor)))
        ViewCompat.setBackgroundTintList(view.findViewById<ImageView>(R.id.teamSecondImg), ColorStateList.valueOf(Color.parseColor(data.teamSecondBgColor)))


        //add betslip
        setUpStateBetslip(data.buttonAddToBetslipState)


        // Both spinners use the same suggestion list, so a position means the same value on either
        // side. A null list gives an empty adapter, and a new adapter replaces the old one on
        // every bind.
        view.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueFirstScore).adapter = ArrayAdapter<String>(view.context, R.layout.textview_simple_bold_big_white, data.dataPredictionSuggestions?.toMutableList() ?: emptyList())
        view.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueSecondScore).adapter = ArrayAdapter<String>(view.context, R.layout.textview_simple_bold_big_white, data.dataPredictionSuggestions?.toMutableList() ?: emptyList())

        // The change and predict buttons run the same callback with the question id. Neither does
        // anything when the id is null.
        view.findViewById<Button>(R.id.changePredictionBtn).setSafeOnClickListener {
            data.id?.let { placePredictionAction(it) }
        }

        view.findViewById<Button>(R.id.predictButton).setSafeOnClickListener {
            data.id?.let { placePredictionAction(it) }
        }
        // These fields take colour resource ids, not resolved colour ints.
        view.findViewById<LoadingButton>(R.id.addToBetslipBtn).btnBackgroundColor = R.color.colorWhite
        view.findViewById<LoadingButton>(R.id.addToBetslipBtn).btnTextColor = R.color.colorPrimaryGreyDark
        view.findViewById<LoadingButton>(R.id.addToBetslipBtn).internalButton?.setSafeOnClickListener {

            // The loading flag set here is cleared only when setUpStateBetslip runs on the next
            // bind, so the spinner keeps showing until the list rebinds this row.
            view.findViewById<LoadingButton>(R.id.addToBetslipBtn).isLoading = true
            data.id?.let { placeToBetSlip(data.question?.betContextId to it) }
        }

        // Only states other than CLOSED_QUESTION and QUESTION_ACTIVE_NOT_OPEN get spinner enabling
        // and restored picks. Closed questions are locked through closeQuestion.
        if (data.state == NovileagueQuestionState.CLOSED_QUESTION) {
            closeQuestion()
        } else if (data.state == NovileagueQuestionState.QUESTION_ACTIVE_NOT_OPEN) {
            disableQuestionNotActive()
        } else {
            when {
                data.localIsAnswered -> disableQuestionAnswered()
                else -> enabledQuestion()
            }
            // A local pick wins over the stored one, and each value is a position in the
            // suggestion list. For example, with suggestions ["0","1","2"], a stored pick of 2 and
            // no local pick, position 2 ("2") is selected. A local pick of 1 selects "1" whatever
            // was stored.
            if (data.userLocalPredictionFirstScore == null) {
                data.userPredictionFirst?.let {
                    view.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueFirstScore).setSelection(it)
                }
            } else {
                data.userLocalPredictionFirstScore?.let {
                    view.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueFirstScore).setSelection(it)
                }
            }

            if (data.userLocalPredictionSecondScore == null) {
                data.userPredictionSecond?.let {
                    view.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueSecondScore).setSelection(it)
                }
            } else {
                data.userLocalPredictionSecondScore?.let {
                    view.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueSecondScore).setSelection(it)
                }
            }
        }

        /*User should not be able to predict result*/

        if (!data.localIsValid) {

            // This check runs after the state branch, so it overrides it. For example, an active
            // question that is not answered is first enabled by enabledQuestion, but with
            // localIsValid false it ends up disabled and dimmed to half opacity.
            disableQuestion()
        }

        if (data.localIsOpenNotActive)
            disableQuestion()


        // The listeners are attached after the picks above have been applied.
        view.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueFirstScore).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            // This forces white text on the chosen item's view, then reports the question id with
            // the chosen item's text. If parent is null, Kotlin's nullable toString sends the text
            // "null".
            override fun onItemSelected(parent: AdapterView<*>?, view1: View?, position: Int, id: Long) {
                view.context?.let {
                    val colorText = ContextCompat.getColor(it, R.color.colorWhite)
                    (view1 as? TextView)?.setTextColor(colorText)
                }

                selectionFirstScore(data.id to parent?.getItemAtPosition(position).toString())
            }
        }

        view.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueSecondScore).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            // The same as the first spinner's handler, but it reports through
            // selectionSecondScore.
            override fun onItemSelected(parent: AdapterView<*>?, view1: View?, position: Int, id: Long) {
                view.context?.let {
                    val colorText = ContextCompat.getColor(it, R.color.colorWhite)
                    (view1 as? TextView)?.setTextColor(colorText)
                }


                selectionSecondScore(data.id to parent?.getItemAtPosition(position).toString())
            }
        }


        // This runs last, so its visibility choices for the action buttons and the result layout
        // are final for this bind.
        setUpState(data.buttonState, data.localIsAnswered)


    }


    /**
     * It refreshes the button's look and clears any loading state left from an earlier click
     * before the label is set.
     */
    private fun setUpStateBetslip(buttonAddToBetslipState: NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState) {
        /*States of add / adedToBetslip*/
        itemView.findViewById<LoadingButton>(R.id.addToBetslipBtn).updateLoadingBtnForNovileague()
        itemView.findViewById<LoadingButton>(R.id.addToBetslipBtn).isLoading = false

        if (buttonAddToBetslipState == NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState.addToBetslip) {
            itemView.findViewById<LoadingButton>(R.id.addToBetslipBtn).text = itemView.context.getString(R.string.add_to_betslip)
        }
        if (buttonAddToBetslipState == NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState.adedToBetslip) {

            itemView.findViewById<LoadingButton>(R.id.addToBetslipBtn).text = itemView.context.getString(R.string.add_to_betslip)
        }

    }

    /**
     * Every control is first set back to a baseline of visible, with disabledPredictions gone.
     * Each state then only hides or shows what differs, so nothing from the previous item bound to
     * this holder carries over. The two spinner arrow images are not part of the baseline, so they
     * keep whatever an earlier state set unless the new state sets them.
     */
    private fun setUpState(state: NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState, localIsAnswered: Boolean) {

        itemView.findViewById<LinearLayout>(R.id.responseLayout)?.visibility = View.VISIBLE
        itemView.findViewById<Button>(R.id.predictButton)?.visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.predictMessage).visibility = View.VISIBLE
        itemView.findViewById<ConstraintLayout>(R.id.predictionSuccess)?.visibility = View.VISIBLE
        itemView.findViewById<LoadingButton>(R.id.addToBetslipBtn)?.visibility = View.VISIBLE
        itemView.findViewById<Button>(R.id.changePredictionBtn)?.visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.disabledPredictions)?.visibility = View.GONE

        // In the predictions state, the submit button, the message and the spinner arrows are
        // shown, and the result and success layouts are hidden. The predict button's label is
        // switched to the submit text.
        if (state == NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState.predictions) {
            itemView.findViewById<LinearLayout>(R.id.responseLayout)?.visibility = View.GONE
            itemView.findViewById<Button>(R.id.predictButton)?.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.predictMessage).visibility = View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.predictionSuccess)?.visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.spinnerImage).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.spinnerImageSecond).visibility = View.VISIBLE
            itemView.findViewById<Button>(R.id.predictButton)?.text = itemView.context.getString(R.string.submit_novileague)

        } else if (state == NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState.changeSelection) {
            // In the changeSelection state, the submit controls and spinner arrows are hidden, and
            // the result and success layouts are shown.
            itemView.findViewById<Button>(R.id.predictButton)?.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.predictMessage).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.responseLayout)?.visibility = View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.predictionSuccess)?.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.disabledPredictions)?.visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.spinnerImage).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.spinnerImageSecond).visibility = View.GONE
        } else if (state == NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState.disabled) {
            // In the disabled state, all action buttons are hidden and the disabled notice is
            // shown. The success layout appears only when the question was answered locally.
            itemView.findViewById<LinearLayout>(R.id.responseLayout)?.visibility = View.VISIBLE
            itemView.findViewById<Button>(R.id.predictButton)?.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.predictMessage).visibility = View.GONE
            itemView.findViewById<LoadingButton>(R.id.addToBetslipBtn)?.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.disabledPredictions)?.visibility = View.VISIBLE
            itemView.findViewById<Button>(R.id.changePredictionBtn)?.visibility = View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.predictionSuccess).visibility = if (localIsAnswered) View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.spinnerImage).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.spinnerImageSecond).visibility = View.GONE
        } else if (state == NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState.invisible) {
            // The invisible state only hides the success layout. Every other view keeps the
            // baseline set above.
            itemView.findViewById<ConstraintLayout>(R.id.predictionSuccess).visibility = View.GONE
        }


    }

    /**
     * This turns both spinners on, with the "done" background and the default shadow image.
     */
    private fun enabledQuestion() {
        itemView.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueFirstScore).isEnabled = true
        itemView.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueSecondScore).isEnabled = true

        itemView.findViewById<RelativeLayout>(R.id.spinnerLayoutNovileagueFirstScore).setBackgroundResource(R.drawable.ic_done_spinner)
        itemView.findViewById<RelativeLayout>(R.id.spinnerLayoutNovileagueSecondScore).setBackgroundResource(R.drawable.ic_done_spinner)

        itemView.findViewById<ImageView>(R.id.frameSpinnerFirstBackgroundImg).setImageResource(R.drawable.ic_shadow_default)
        itemView.findViewById<ImageView>(R.id.frameSpinnerSecondBackgroundImg).setImageResource(R.drawable.ic_shadow_default)
    }

    /**
     * This turns both spinners off and uses the unselected background. Setting image resource 0
     * clears the shadow image.
     */
    private fun disableQuestionAnswered() {
        itemView.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueFirstScore).isEnabled = false
        itemView.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueSecondScore).isEnabled = false

        itemView.findViewById<RelativeLayout>(R.id.spinnerLayoutNovileagueFirstScore).setBackgroundResource(R.drawable.ic_unselected_spinner)
        itemView.findViewById<RelativeLayout>(R.id.spinnerLayoutNovileagueSecondScore).setBackgroundResource(R.drawable.ic_unselected_spinner)

        itemView.findViewById<ImageView>(R.id.frameSpinnerFirstBackgroundImg).setImageResource(0)
        itemView.findViewById<ImageView>(R.id.frameSpinnerSecondBackgroundImg).setImageResource(0)
    }

    /**
     * This turns the spinners off, dims their layouts to half opacity and clears the shadow
     * images. Unlike disableQuestionAnswered, it leaves the spinner background drawables as they
     * were.
     */
    private fun disableQuestion() {
        itemView.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueFirstScore).isEnabled = false
        itemView.findViewById<RelativeLayout>(R.id.spinnerLayoutNovileagueFirstScore).alpha = 0.5f
        itemView.findViewById<Spinner>(R.id.spinnerInternalNoviLeagueSecondScore).isEnabled = false
        itemView.findViewById<RelativeLayout>(R.id.spinnerLayoutNovileagueSecondScore).alpha = 0.5f


        itemView.findViewById<ImageView>(R.id.frameSpinnerFirstBackgroundImg).setImageResource(0)
        itemView.findViewById<ImageView>(R.id.frameSpinnerSecondBackgroundImg).setImageResource(0)

    }

    private fun disableQuestionNotActive() {
    }

    /**
     * Closing a question uses the same lock as an invalid question.
     */
    private fun closeQuestion() {
        disableQuestion()

    }

    override fun onAttach() {
        super.onAttach()
    }
}
