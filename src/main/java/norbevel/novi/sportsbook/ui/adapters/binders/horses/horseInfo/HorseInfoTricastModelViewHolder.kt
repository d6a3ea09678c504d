/*
 * Shows one horse's row for a tricast bet with three position buttons, and reports taps to the
 * caller without changing its own state. bind fills the views through bindInfo, then attaches new
 * listeners, so each rebind replaces handlers that captured the previous model. Each button copies
 * the model and flips isSelected on its own entry in positionsList only. It sends the copy and
 * that entry's caption to positionClicked through callActionToSelect. The displayed selection
 * changes only when the caller binds the updated model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.View
import android.webkit.URLUtil

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetTricastBinding
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.models.HorseInfoTricastModel
import norbevel.novi.sportsbook.utils.extensions.load

import novi.norbevel.library.sportsbook.SportsUtils

class HorseInfoTricastModelViewHolder(private val binding: HolderHorseEventBetTricastBinding,
                                      private val onInfoClick: ((HorseInfoModel) -> Unit),
                                      private val positionClicked: ((Pair<HorseInfoTricastModel, String>) -> Unit)
) : BaseItemViewHolder<HorseInfoTricastModel>(binding.root) {

    override fun bind(data: HorseInfoTricastModel) {
        with(binding) {
            bindInfo(data)
            horseInfo.setOnClickListener {
                onInfoClick(data.infoModel)
            }

            firstPosition.setOnClickListener {
                data.run {
                    // For positionsList [A(false), B(true), C(false)], tapping the first button
                    // gives [A(true), B(true), C(false)]; the other entries are copied unchanged.
                    val collection = positionsList.mapIndexed { index, item ->
                        if (index == 0) {
                            item.copy(isSelected = !item.isSelected)
                        } else {
                            item.copy()
                        }
                    }
                    // The caption comes from the original list; it matches the copy because only
                    // isSelected differs.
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

            // This is the same toggle as the other two buttons, for index 2. With only three
            // buttons wired, entries past the third are never toggled from this row.
            thirdPosition.setOnClickListener {
                data.run {
                    val collection = positionsList.mapIndexed { index, item ->
                        if (index == 2) {
                            item.copy(isSelected = !item.isSelected)
                        } else {
                            item.copy()
                        }
                    }
                    callActionToSelect(data = data.copy(positionsList = collection), caption = positionsList[2].caption)
                }
            }
        }
    }

    private fun bindInfo(data: HorseInfoTricastModel) {
        with(binding) {
            // A null horse model or stall hides the stall card and clears its text, so a recycled
            // view does not show an earlier horse's stall.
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
            // positionsList needs at least three entries, because all three buttons are bound by
            // index and a shorter list throws here.
            firstPosition.bind(data.positionsList[0])
            secondPosition.bind(data.positionsList[1])
            thirdPosition.bind(data.positionsList[2])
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

    /**
     * The updated copy and the caption are paired so the callback gets both as one value.
     */
    private fun callActionToSelect(data: HorseInfoTricastModel, caption: String) {
        positionClicked(data to caption)
    }
}
