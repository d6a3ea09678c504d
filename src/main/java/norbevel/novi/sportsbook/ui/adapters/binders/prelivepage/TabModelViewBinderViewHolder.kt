/*
 * Binds a TopGamesModel to a row by showing its filter icon and sending taps on the all-games area
 * to onItemAllGamesClick.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.TopGamesModel

class TabModelViewBinderViewHolder(val view: View, private val onItemAllGamesClick: (model: TopGamesModel) -> Unit ) :
    BaseItemViewHolder<TopGamesModel>(view){

    /**
     * Both views are looked up once, when the holder is built, and are reused on every bind.
     */
    private val imgAllTopSport : ImageView = itemView.findViewById(R.id.imgAllSport)
    private val allGamesLayout : ConstraintLayout = itemView.findViewById(R.id.allGames)


    override fun bind(data: TopGamesModel) {
        // Falls back to ic_not_available when filterModel?.icon yields null.
        imgAllTopSport.setImageResource(data.filterModel?.icon ?: R.drawable.ic_not_available)
        // The listener is replaced on each bind, so a recycled row reports the model it now shows.
        allGamesLayout.setOnClickListener { onItemAllGamesClick.invoke(data) }
    }

}
