/*
 * Shows the save-limit button for one row: its label comes from the model's string resource, and
 * it is enabled only when the model's state is SubmitButtonState.Enabled.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.limits.SubmitButtonState
import norbevel.novi.sportsbook.ui.viewmodels.limits.SaveLimitViewModel
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class SaveLimitItemViewHolder(
    view: View,
    private val submitTappedCallBack: (Unit) -> Unit
) : BaseItemViewHolder<SaveLimitViewModel>(view) {

    override fun bind(data: SaveLimitViewModel) {
        itemView.findViewById<CircularProgressButton>(R.id.saveLimitBtn).btnText = (itemView.context.getString(data.viewTitle))
        itemView.findViewById<CircularProgressButton>(R.id.saveLimitBtn).isEnabled =
            data.submitButtonState == SubmitButtonState.Enabled
        // The listener is set again on every bind and passes Unit, because the callback carries no
        // data and only signals that submit was tapped.
        itemView.findViewById<CircularProgressButton>(R.id.saveLimitBtn).setSafeOnClickListener {
            submitTappedCallBack(Unit)
        }
    }
}
