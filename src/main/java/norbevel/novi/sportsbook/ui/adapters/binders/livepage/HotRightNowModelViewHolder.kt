/*
 * Fills the large live-game card in the hot-right-now carousel from a LiveGameViewModel: league
 * header, cards, ball position, goals, score, favourite star, odds and colours. Nearly every value
 * is a ready visibility flag, string or resource id, so bind only copies them into views. Taps are
 * reported through liveGameAction as a Triple of bet context id, click kind and sport id. The
 * status and odds views are started in onAttach and released in onDetach or on pause.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowGameLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HotRightNowModelViewHolder(internal val binding: HolderHotRightNowGameLiveBinding, val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit) :
    BaseItemViewHolder<LiveGameViewModel>(binding.root) {

    override fun bind(data: LiveGameViewModel) {
        with(binding) {
            // The status view gets the whole model rather than one field.
            viewGame.txtGameStatus.bind(data)


            iconGame.setImageResource(data.icon)
            leagueName.text = data.league
            // The bottom margin comes from the model, so the spacing below a card can differ from
            // card to card.
            cardViewContainer.setMargins(bottom = data.marginBottom)

            viewGame.imgGameHomeCard.visibility = data.cards.home
            viewGame.imgGameHomeCard.text = data.cards.homeTxt

            viewGame.imgGameAwayCard.visibility = data.cards.away
            viewGame.imgGameAwayCard.text = data.cards.awayTxt


            viewGame.viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
            viewGame.viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away

            // A null icon becomes resource 0, which leaves the ImageView with no drawable rather
            // than the previous game's icon.
            viewGame.viewGameBallOccupancyHome.setImageResource(data.ballPositionVisibility.icon ?: 0)
            viewGame.viewGameBallOccupancyAway.setImageResource(data.ballPositionVisibility.icon ?: 0)

            // This visibility applies to the layout that holds both ball markers, on top of the
            // separate home and away visibilities set above.
            viewGame.ballOccLayout.visibility = data.ballPositionLayout

            viewGame.txtGameHome.text = data.teamNames.first
            viewGame.txtGameAway.text = data.teamNames.second
            viewGame.txtGameHomeScore.text = data.scoreHomeAway.first
            viewGame.txtGameAwayScore.text = data.scoreHomeAway.second
            viewGame.imgGameStream.visibility = data.hasStreamVisibility
            viewGame.favouriteImg.setImageResource(data.favouritesImg)
            viewGame.goalHome.visibility = data.goalVisibility.first
            viewGame.goalAway.visibility = data.goalVisibility.second

            val betItemModel = data.betItemModel
            // All three odds views are filled from the one bet model in a single call.
            betItemModel.bindOdds(viewGame.betOne, viewGame.betTwo, viewGame.betThree)



            // Listeners are set again on each bind so a recycled row reports the id and sport of
            // its current game.
            binding.root.setSafeOnClickListener {
                liveGameAction(Triple(
                    data.betContextId,
                    LiveGameActionClick.GAME,
                    data.sportId
                ))
            }

            // The favourite container has its own listener, so a tap on it is reported as
            // FAVOURITE and is not also handled as a GAME tap on the card.
            viewGame.favouriteImgContainer.setSafeOnClickListener {
                liveGameAction(Triple(
                    data.betContextId,
                    LiveGameActionClick.FAVOURITE,
                    data.sportId
                ))
            }

            // The team-name TextView inside each odds view is found by id on every bind;
            // textOddsColor is a colour resource id resolved through the holder's context.
            viewGame.betOne.findViewById<TextView>(R.id.teamName).setTextColor(
                ContextCompat.getColor(
                    context,
                    data.textOddsColor
                )
            )

            viewGame.betTwo.findViewById<TextView>(R.id.teamName).setTextColor(
                ContextCompat.getColor(
                    context,
                    data.textOddsColor
                )
            )

            viewGame.betThree.findViewById<TextView>(R.id.teamName).setTextColor(
                ContextCompat.getColor(
                    context,
                    data.textOddsColor
                )
            )

            // backgroundColor is passed to getDrawable, so it holds a drawable resource id and not
            // a colour value.
            colorContainer.background = ContextCompat.getDrawable(context, data.backgroundColor)

            viewGame.favouriteImgContainer.visibility = data.favouriteImgVisibility
        }
    }

    /**
     * Each view started here is released in onDetach, one call for each.
     */
    override fun onAttach() {
        super.onAttach()
        with(binding) {
            viewGame.txtGameStatus.attach()
            viewGame.betOne.attach()
            viewGame.betTwo.attach()
            viewGame.betThree.attach()

        }

    }

    override fun onDetach() {
        super.onDetach()
        with(binding) {
            viewGame.txtGameStatus.onRecycle()
            viewGame.betOne.dispose()
            viewGame.betTwo.dispose()
            viewGame.betThree.dispose()
        }
    }


    /**
     * Runs only when a lifecycle that this holder observes pauses; it stops the status view the
     * way onDetach does but leaves the odds views attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.viewGame.txtGameStatus.onRecycle()
    }
}
