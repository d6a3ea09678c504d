/*
 * Binds one filter tab from a FilterModel, showing its title, icon and an optional "new" tag. A
 * selected tab gets the selected state and bold text. A tap on the container calls
 * tabReSelectedAction when the tab is already selected and tabSelectedAction otherwise.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreLiveMainFilterViewHolder(
    val view: View,
    private val tabSelectedAction: ((FilterModel) -> Unit)?,
    /**
     * Optional action for clicks on an already selected filter
     */
    private val tabReSelectedAction: ((FilterModel) -> Unit)? = null
) : BaseItemViewHolder<FilterModel>(view) {

    /**
     * container and imgTagNew are nullable, so layouts lacking these ids still bind. If there is
     * no container, no click is wired.
     */
    private val container: View? = itemView.findViewById(R.id.filter_container)

    private val txtTitle: TextView = itemView.findViewById(R.id.filter_title)

    private val imgIcon: ImageView = itemView.findViewById(R.id.filter_icon)

    private val imgTagNew: ImageView? = itemView.findViewById(R.id.filter_tag_new)

    override fun bind(data: FilterModel) {
        // labelPlain takes precedence, and label is only resolved as a string resource when
        // labelPlain is null.
        txtTitle.text = data.labelPlain ?: context.getString(data.label ?: 0)
        imgIcon.setImageResource(data.icon)
        txtTitle.isSelected = data.isSelected
        txtTitle.typeface =
            if (data.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        imgTagNew?.isVisible = data.isNew
        // The listener is set on each bind and captures this data, so the isSelected value checked
        // on a tap comes from the latest bind.
        container?.setSafeOnClickListener {
            if (data.isSelected) {
                tabReSelectedAction?.invoke(data)
            } else {
                tabSelectedAction?.invoke(data)
            }
        }
    }
}
