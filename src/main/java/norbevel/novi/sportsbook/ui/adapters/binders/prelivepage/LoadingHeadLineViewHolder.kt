/*
 * Holds a loading headline placeholder row whose layout needs no data, so bind ignores the model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.models.local.prelive.LoadingHeadLinesModel

internal class LoadingHeadLineViewHolder(val view: View) :
    BaseItemViewHolder<LoadingHeadLinesModel>(view) {
    override fun bind(data: LoadingHeadLinesModel) {}

}
