/*
 * Fills a coupon header row from a CouponTitleModelItem and connects its clickable views to
 * callbacks supplied by PreLiveCouponViewBinder. Text, icon, sizes, visibilities, background and
 * elevation all come straight from the model, so the model decides how the row looks. The click
 * listeners are set again on every bind. Because holders are recycled, this ensures each lambda
 * captures the item currently shown rather than an earlier one.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.util.TypedValue

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.data_factories.StateLeague
import norbevel.novi.sportsbook.databinding.PreLiveCouponEventsFragmentHeaderRecyclerItemBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelItem
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreLiveCouponViewHolder(
    private val binding: PreLiveCouponEventsFragmentHeaderRecyclerItemBinding,
    private val closeButtonClicked : (Pair<CouponTitleModelItem, StateLeague>) -> Unit,
    private val removeCompetition : (Int) -> Unit,
    private val itemClicked: (Int) -> Unit,
    private val loadRelatedAction: (Unit) -> Unit
) :
    BaseItemViewHolder<CouponTitleModelItem>(binding.root) {
    override fun bind(data: CouponTitleModelItem) {
        binding.sportIcon.load(data.iconUrl)
        binding.sportIcon.alpha = data.alpha
        binding.eventId.text = data.competition
        binding.eventId.alpha = data.alpha
        // The model's title and subtitle sizes are applied in sp, so they scale with the user's
        // font setting.
        binding.eventId.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, data.textSizeTitle
        )
        binding.countryId.text = data.country
        binding.countryId.visibility = data.countryLabelVisibility
        binding.countryId.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, data.textSizeSubTitle
        )
        binding.icnClose.visibility = data.shouldShowXIcon
        binding.stateNormal.visibility = data.stateNormalVisibility
        binding.stateToBeDeleted.visibility = data.stateDeleteVisibility
        binding.disabledState.visibility = data.stateDisabledVisibility
        binding.icnClose.visibility = data.shouldShowCloseIcon
        binding.loadRelated.visibility = data.shouldShowRelated
        binding.itemId.setBackgroundResource(data.backgroundColor)
        // The same value goes to both the card elevation and the view elevation, so the shadow and
        // the view elevation stay in step.
        binding.cardView.setCardElevation(data.cardElevation)
        binding.cardView.elevation = data.cardElevation
        // The pair carries the row model and the target state: icnClose requests TO_BE_DELETED,
        // while imgClose below requests a return to NORMAL.
        binding.icnClose.setSafeOnClickListener {
            closeButtonClicked(Pair(data, StateLeague.TO_BE_DELETED))
        }
        binding.imgClose.setSafeOnClickListener {
            closeButtonClicked(Pair(data, StateLeague.NORMAL))
        }
        binding.imgTick.setSafeOnClickListener {
            // competition must be numeric text; toInt throws NumberFormatException otherwise, both
            // here and in the item click below.
            removeCompetition(data.competition.toInt())
        }
        binding.itemId.setSafeOnClickListener {
            itemClicked(data.competition.toInt())
        }
        binding.loadRelated.setSafeOnClickListener {
            // The callback's parameter type is Unit, so Unit is passed just to satisfy that
            // signature.
            loadRelatedAction(Unit)
        }
    }
}
