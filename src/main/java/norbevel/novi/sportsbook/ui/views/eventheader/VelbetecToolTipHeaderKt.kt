/*
 * Shows a tooltip row when the model has tooltip text and hides it otherwise.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.view.View
import norbevel.novi.sportsbook.databinding.TooltipLayoutBinding
import norbevel.novi.sportsbook.models.IEventHeaderModel

internal fun TooltipLayoutBinding.bind(model: IEventHeaderModel) {
    // Null and empty collections both hide the row. Otherwise all entries are joined with the
    // default comma-and-space separator.
    model.tooltipText.let {
        if (it.isNullOrEmpty()) {
            root.visibility = View.GONE
        } else {
            root.visibility = View.VISIBLE
            toolTipText.text = it?.joinToString()
        }
    }
}
