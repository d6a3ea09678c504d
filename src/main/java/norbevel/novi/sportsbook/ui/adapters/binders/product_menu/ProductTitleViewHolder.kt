/*
 * Renders a titled section that holds a nested vertical list of product menu options. bind sets
 * the heading from a string resource id and creates one adapter binder around a
 * ProductMenuOptionBinder that carries actionProduct, only if none exists yet. It attaches that
 * binder to the inner NoviRecyclerView only if that view has no adapter, then submits the
 * section's options.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.product_menu.ProductMenuTitle
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class ProductTitleViewHolder(
    view: View,
    private val actionProduct: (Triple<ProductMenuDestinations, String?, Int?>) -> Unit
): BaseItemViewHolder<ProductMenuTitle>(view) {

    /**
     * Kept per holder, so a recycled holder reuses the same nested adapter across binds instead of
     * building a new one.
     */
    private var adapterBinder: AdapterBinder? = null

    override fun bind(data: ProductMenuTitle) {
        itemView.findViewById<TextView>(R.id.product_menu_promotion_section).text = itemView.resources.getString(data.title)

        if(adapterBinder == null){
            adapterBinder = getAdapterBinder(ProductMenuOptionBinder(actionProduct))
        }

        // A new LinearLayoutManager is created on every bind and replaces the previous one.
        itemView.findViewById<NoviRecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Assigning only when no adapter is set keeps a rebind from reattaching the adapter.
        if(itemView.findViewById<NoviRecyclerView>(R.id.recyclerView).adapter == null){
            itemView.findViewById<NoviRecyclerView>(R.id.recyclerView).adapter = adapterBinder
        }

        // A null productMenuList submits an empty list, which clears options left over from the
        // section bound before.
        adapterBinder?.submitList(data.productMenuList ?: emptyList())
    }
}
