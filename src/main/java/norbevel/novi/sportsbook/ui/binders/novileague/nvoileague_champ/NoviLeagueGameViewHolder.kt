/*
 * Renders one game in the league list and routes taps on its three outcome buttons back to the
 * caller. The model's initial view state picks which of the game number, answered mark or progress
 * indicator is shown. Each button state sets its button's background, text colour and label, and
 * decides whether the text or the image shows. A tap sends the game id and that button's result
 * name to the action, unless the model's question is marked invalid.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.data_factories.InitialViewState
import norbevel.novi.sportsbook.databinding.NovileagueGameHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueGameModel
import norbevel.novi.sportsbook.utils.extensions.load

class NoviLeagueGameViewHolder(
    val binding: NovileagueGameHolderBinding,
    private val action : ((Pair<Int, String>)-> Unit)
) : BaseItemViewHolder<NoviLeagueGameModel>(binding.root) {
    override fun bind(data: NoviLeagueGameModel) {

        binding.gameNumberTxt.text = data.position
        // Exactly one of these three is visible for DEFAULT, ANSWERED or LOADING; for any other
        // state all three stay hidden.
        binding.gameNumberTxt.isVisible = data.initialViewState == InitialViewState.DEFAULT
        binding.gameAnswered.isVisible = data.initialViewState == InitialViewState.ANSWERED
        binding.betSlipProgress.isVisible = data.initialViewState == InitialViewState.LOADING
        // Text shows only when the button state exists and is valid; a null or invalid state hides
        // the text, and the lines below then show the image instead.
        binding.firstOddBtnText.isVisible = data.buttonStateFirst?.isValid == true
        binding.drawOddBtnText.isVisible = data.buttonStateSecond?.isValid == true
        binding.doubleOddBtnText.isVisible = data.buttonStateThird?.isValid == true

        binding.firstOddOddImg.isGone = data.buttonStateFirst?.isValid == true
        binding.drawOddImg.isGone = data.buttonStateSecond?.isValid == true
        binding.doubleOddImg.isGone = data.buttonStateThird?.isValid == true

        binding.flag.load(data.imageUrl)

        binding.countryGame.text = data.caption
        binding.teamNameHome.text = data.teamFirst
        binding.teamNameAway.text = data.teamSecond
        binding.dateGame.text = data.date

        // A missing button state or background falls back to 0, which clears the background.
        binding.firstOdd.setBackgroundResource(data.buttonStateFirst?.background ?: 0)
        binding.drawOdd.setBackgroundResource(data.buttonStateSecond?.background ?: 0)
        binding.doubleOdd.setBackgroundResource(data.buttonStateThird?.background ?: 0)

        // With no button state or text colour, the text colour is left as it is.
        data.buttonStateFirst?.textColor?.let { binding.firstOddBtnText.setTextColor(ContextCompat.getColor(context, it)) }
        data.buttonStateSecond?.textColor?.let { binding.drawOddBtnText.setTextColor(ContextCompat.getColor(context, it)) }
        data.buttonStateThird?.textColor?.let { binding.doubleOddBtnText.setTextColor(ContextCompat.getColor(context, it)) }

        binding.firstOddBtnText.text = data.buttonStateFirst?.resultName
        binding.drawOddBtnText.text = data.buttonStateSecond?.resultName
        binding.doubleOddBtnText.text = data.buttonStateThird?.resultName

        // Listeners are set again on every bind, so a recycled holder reports the model it now
        // shows; a missing result name is sent as an empty string.
        binding.doubleOdd.setOnClickListener { callActionToSelect(data, data.buttonStateThird?.resultName ?: "") }
        binding.firstOdd.setOnClickListener { callActionToSelect( data, data.buttonStateFirst?.resultName ?: "") }
        binding.drawOdd.setOnClickListener { callActionToSelect(data, data.buttonStateSecond?.resultName ?: "") }

    }

    private fun callActionToSelect(data: NoviLeagueGameModel, name : String) {
        // Only an explicit false blocks the tap; a null question, or one whose isValid is not
        // false, still calls the action.
        if (data.question?.isValid == false) return
        // A null id is sent as 0, so a tap on the draw button of a game with no id sends (0, that
        // button's result name).
        action.invoke(Pair(data.id ?: 0, name))
    }
}
