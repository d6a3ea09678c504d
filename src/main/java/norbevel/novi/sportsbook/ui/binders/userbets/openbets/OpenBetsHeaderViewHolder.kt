/*
 * Fills an open bet's header from its model. The type caption is produced by the model through a
 * string delegate built on the holder's context. The choices count is formatted with the choices
 * string resource, and its visibility, stake and returns come straight from the model.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenHeaderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsHeaderBinderModel
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl

/**
 * Binds a bet's type, its number of choices (shown for more than one), its stake and its returns.
 */
class OpenBetsHeaderViewHolder(private val binding: HolderUserBetsOpenHeaderBinding) : BaseItemViewHolder<OpenBetsHeaderBinderModel>(binding.root) {

    override fun bind(data: OpenBetsHeaderBinderModel) {
        with(binding) {
            // The caption text depends on the model, so the delegate is what turns it into a
            // string.
            betTypeCaption.text = data.getTypeCaption(GetStringDelegateImpl(context))
            definitionCount.text = context.getString(R.string.choices, data.definitionCount)
            // The count text is set even when the model hides it, so showing it later needs no
            // rebind of the text.
            definitionCount.visibility = data.definitionCountVisibility
            betAmmount.text = data.price
            returnAmmount.text = data.returns
        }
    }
}
