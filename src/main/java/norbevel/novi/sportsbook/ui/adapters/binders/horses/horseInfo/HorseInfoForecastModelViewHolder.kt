/*
 * Shows one horse's row for a forecast bet with two position buttons, and reports taps without
 * changing its own state. bind fills the views through bindInfo, then sets new listeners, so each
 * rebind replaces the handlers that captured the previous model. A tap builds a copy of the model
 * with only the tapped entry's isSelected flipped. It sends that copy and the entry's caption to
 * positionClicked through callActionToSelect. The row shows the new selection only after the
 * caller binds the updated model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.View
import android.webkit.URLUtil

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetForecastBinding
import norbevel.novi.sportsbook.models.HorseInfoForecastModel
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.utils.extensions.load

import novi.norbevel.library.sportsbook.SportsUtils

class HorseInfoForecastModelViewHolder(private val binding: HolderHorseEventBetForecastBinding,
                                       private val onInfoClick: ((HorseInfoModel) -> Unit),
                                       private val positionClicked: ((Pair<HorseInfoForecastModel, String>) -> Unit)
) : BaseItemViewHolder<HorseInfoForecastModel>(binding.root) {

    override fun bind(data: HorseInfoForecastModel) {
        with(binding) {
            bindInfo(data)
            horseInfo.setOnClickListener {
                onInfoClick(data.infoModel)
            }

            firstPosition.setOnClickListener {
                data.run {
                    // For positionsList [A(false), B(true)], tapping the first button gives
                    // [A(true), B(true)]; the other entries are copied unchanged.
                    val collection = positionsList.mapIndexed { index, item ->
                        if (index == 0) {
                            item.copy(isSelected = !item.isSelected)
                        } else {
                            item.copy()
                        }
                    }
                    // Only isSelected differs in the copy, so the caption read from the original
                    // list still names the tapped position.
                    callActionToSelect(data = data.copy(positionsList = collection), caption = positionsList[0].caption)
                }
            }

            secondPosition.setOnClickListener {
                data.run {
                    val collection = positionsList.mapIndexed { index, item ->
                        if (index == 1) {
                            item.copy(isSelected = !item.isSelected)
                        } else {
                            item.copy()
                        }
                    }
                    callActionToSelect(data = data.copy(positionsList = collection), caption = positionsList[1].caption)
                }
            }
        }
    }

    private fun bindInfo(data: HorseInfoForecastModel) {
        with(binding) {
            // A null horse model or stall hides the stall card and clears its text, so a recycled
            // view does not keep an earlier horse's stall.
            data.infoModel.eventHorseModel?.stall?.let {
                horseBetStallCard.text = it.toString()
                horseBetStallCard.visibility = View.VISIBLE
            } ?: run {
                horseBetStallCard.text = ""
                horseBetStallCard.visibility = View.GONE
            }
            // A missing horse number shows as "(-)".
            horseBetHorseNumberTxt.text = "(${(data.infoModel.eventHorseModel?.horseNumber ?: "-")})"
            horseBetHorseNameTxt.text = data.infoModel.eventHorseModel?.horseName
            horseFormFiguresTxt.text = data.infoModel.eventHorseModel?.horseFormFigures
            // positionsList must hold at least two entries, or this indexing throws.
            firstPosition.bind(data.positionsList[0])
            secondPosition.bind(data.positionsList[1])
            (SportsUtils.getHorseImageUrl(data.infoModel.eventHorseModel?.jockeyImageFilename ?: "")).let {
                if (URLUtil.isValidUrl(it)) {
                    horseBetImg.load(it)
                } else {
                    horseBetImg.load(R.drawable.ic_horse_no_img)
                }
            }
            commentsText.text = data.infoModel.eventHorseModel?.comment
            // A null toggle flag counts as disabled and hides the comments block.
            commentsRelativeLayout.visibility = if (data.infoModel.isToggleCommentsEnable == true) View.VISIBLE else View.GONE
        }
    }

    private fun callActionToSelect(data: HorseInfoForecastModel, caption: String) {
        positionClicked(data to caption)
    }

}
