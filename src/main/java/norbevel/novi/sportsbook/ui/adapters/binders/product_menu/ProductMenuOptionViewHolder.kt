/*
 * Shows one ProductMenuOption as a text row. The title is a string resource read through the
 * view's resources, and the optional image is drawn on the right side of the text. A tap anywhere
 * on the row sends the option's Triple to actionProduct.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.product_menu.ProductMenuOption
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class ProductMenuOptionViewHolder(
    view: View,
    val actionProduct: (productInfo: Triple<ProductMenuDestinations, String?, Int?>) -> Unit,
) :
    BaseItemViewHolder<ProductMenuOption>(view) {

    override fun bind(data: ProductMenuOption) {
        with(itemView) {
            findViewById<TextView>(R.id.optionTextView).apply {
                text = resources.getString(data.title)
                // The whole row is clickable, not just the text.
                itemView.setSafeOnClickListener {
                    // The listener is set again on every bind, so a recycled row sends the Triple
                    // of the option it now shows.
                    actionProduct.invoke(data.triple)
                }
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // A null data.img leaves the right side empty; otherwise the drawable is sized to
                // its intrinsic bounds.
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    data.img?.let { image ->
                        ContextCompat.getDrawable(
                            itemView.context,
                            image
                        )
                    },
                    null)
            }
        }
    }
}
