/*
 * A recycler list of FilterModel filter tabs. Callers first call setActions to store the selected
 * and reselected callbacks, then call bindData. On the first call, bindData builds an adapter from
 * FilterPreLiveBinder with those callbacks, and every call submits the new list to that adapter.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.FilterPreLiveBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class VelbetecFilterModelView : NoviRecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    )

    private var tabSelectedAction: ((FilterModel) -> Unit)? = null
    private var tabReSelectedAction: ((FilterModel) -> Unit)? = null

    fun setActions(
            tabSelectedAction: (FilterModel) -> Unit,
            tabReSelectedAction: ((FilterModel) -> Unit)? = null
    ) {
        this.tabReSelectedAction = tabReSelectedAction
        this.tabSelectedAction = tabSelectedAction
    }

    /**
     * The adapter is created only once, so it captures the callbacks set at that time. A
     * setActions call after the first bindData does not reach the binder, and a missing select
     * action becomes a no-op. If the adapter is not an AdapterBinder, the list is not submitted.
     */
    fun bindData(data: List<FilterModel>?) {
        if (adapter == null) {
            adapter = getAdapterBinder(
                    FilterPreLiveBinder(
                            tabSelectedAction ?: {},
                            tabReSelectedAction
                    )
            )
        }
        (adapter as? AdapterBinder)?.submitList(data)
    }
}
