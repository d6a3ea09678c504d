/*
 * Fills one horse row from a HorseInfoModel and shows the comment block only while
 * isToggleCommentsEnable is true. Each view this method touches is set on every bind, including
 * the hidden and fallback cases, so a recycled row does not keep those values from its previous
 * item. Tapping the info view passes the whole model to onInfoClick.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.View
import android.webkit.URLUtil

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetRedesignBinding
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.PreliveHorseOddViewModel
import norbevel.novi.sportsbook.utils.extensions.load

import novi.norbevel.library.sportsbook.SportsUtils

internal class HorseInfoViewHolder(
    private val binding: HolderHorseEventBetRedesignBinding,
    private val onInfoClick: (HorseInfoModel) -> Unit


) : BaseItemViewHolder<HorseInfoModel>(binding.root) {

    override fun bind(data: HorseInfoModel) = binding.run {

        // A missing eventHorseModel or stall hides the stall card and clears its text.
        if (data.eventHorseModel?.stall != null) {
            horseBetStallCard.text = data.eventHorseModel?.stall.toString()
            horseBetStallCard.visibility = View.VISIBLE
        } else {
            horseBetStallCard.text = ""
            horseBetStallCard.visibility = View.GONE
        }

        horseBetHorseNumberTxt.text = "(" + data.eventHorseModel?.horseNumber + ")"
        horseBetHorseNameTxt.text = data.eventHorseModel?.horseName
        horseFormFiguresTxt.text = data.eventHorseModel?.horseFormFigures
        // A null filename is passed on as an empty string. If the built URL is not valid, the
        // placeholder drawable is loaded instead.
        val horseImageUrl = SportsUtils.getHorseImageUrl(data.eventHorseModel?.jockeyImageFilename
                ?: "")
        if (URLUtil.isValidUrl(horseImageUrl)) {
            horseBetImg.load(horseImageUrl)
        } else
            horseBetImg.load(R.drawable.ic_horse_no_img)



        horseBetOddView.bind(PreliveHorseOddViewModel(data.betInfo))
        commentsText.text = data.eventHorseModel?.comment
        // A null flag hides the comments, the same as false.
        commentsRelativeLayout.visibility = if(data.isToggleCommentsEnable == true) View.VISIBLE else View.GONE


        horseInfo.setOnClickListener {
            onInfoClick.invoke(data)
        }

    }
}
