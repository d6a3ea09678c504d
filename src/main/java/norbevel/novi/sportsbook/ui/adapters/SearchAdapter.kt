/*
 * Displays search results as game rows and loading placeholders, picking the layout from each
 * model's weight and handing other weights to the base adapter. Tapping a game row turns the bound
 * Game into a SearchSelection holding its id, its live flag and whether its league is horse
 * racing. That selection is emitted on a subject that callers observe through searchItemClick.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Game
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.SearchSelection
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.EmptyViewHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.utils.extensions.getCompetitorsSpannable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SearchAdapter : AbstractAdapter() {
    /**
     * A PublishSubject does not replay, so a tap made while nobody is subscribed is lost;
     * subscribers only see taps that happen after they subscribe.
     */
    private val searchItemClickSubject: PublishSubject<SearchSelection> = PublishSubject.create()
    /**
     * Exposed as a plain Observable, so outside code can subscribe but cannot emit.
     */
    val searchItemClick: Observable<SearchSelection> = searchItemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            R.layout.holder_search -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                // The horse-racing check runs at tap time, on the league of the game that was
                // tapped.
                SearchItemViewHolder(view) { searchItemClickSubject.onNext(SearchSelection(it.id, it.isLive, SharedSportBookRepository.isHorseRacing(it.league))) }
            }
            R.layout.holder_search_loading -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                EmptyViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val localModel = getItem(position)
        val weight = localModel.weight

        return when (weight) {
            Type.GAME -> R.layout.holder_search
            Type.LOADING_GAME -> R.layout.holder_search_loading
            else -> super.getItemViewType(position)
        }
    }

    inner class SearchItemViewHolder(itemView: View, itemClickAction: (Game) -> Unit) : AbstractViewHolder(itemView) {

        /**
         * Holds the last bound game. It stays null until the first bind, so an earlier tap does
         * nothing, and a bind with a non-Game model keeps the previous game.
         */
        private var localModel: Game? = null

        private val imgIcon: ImageView = itemView.findViewById(R.id.search_item_img)
        private val txtCompetitors: TextView = itemView.findViewById(R.id.search_item_competitors_txt)
        private val txtTime: TextView = itemView.findViewById(R.id.search_item_time_txt)

        init {
            itemView.setOnClickListener { localModel?.let { itemClickAction(it) } }
        }

        /**
         * Both values are resolved once per holder and reused on every bind.
         */
        val stringVs = context.getString(R.string.vs)
        val color = ContextCompat.getColor(itemView.context, R.color.colorDeepPink)

        override fun bind(data: LocalModel) {
            if (data is Game) {

                val game = data
                localModel = game

                txtCompetitors.text = game.teamHome.getCompetitorsSpannable(game.teamAway, stringVs, color)

                // A non-empty timestamp takes priority; a null or empty timestamp falls back to
                // the time field.
                if(TextUtils.isEmpty(game.timestamp)){
                    txtTime.text = game.time
                }else{
                    txtTime.text = game.timestamp
                }

                // icon is a drawable resource id; a value of zero or below hides the image with
                // INVISIBLE, which keeps its space in the layout.
                if(game.icon > 0){
                    imgIcon.visibility = View.VISIBLE
                    imgIcon.setImageResource(game.icon)
                }else{
                    imgIcon.visibility = View.INVISIBLE
                }
            }
        }
    }
}
