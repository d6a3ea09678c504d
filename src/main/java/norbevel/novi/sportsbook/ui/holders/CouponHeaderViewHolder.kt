/*
 * Header row whose two buttons call the clear and preview callbacks given at construction; it
 * shows no model data.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.Button
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class CouponHeaderViewHolder(
    itemView: View,
    clear: () -> Unit,
    preview: () -> Unit
) : AbstractViewHolder(itemView) {

    private val btnPreview: Button = itemView.findViewById(R.id.btn_header_coupon_show)
    private val btnClear: Button = itemView.findViewById(R.id.btn_header_coupon_clear)

    init {
        btnPreview.setOnClickListener {
            preview.invoke()
        }

        btnClear.setOnClickListener {
            clear.invoke()
        }
    }

    /**
     * Left empty because the row content is static and only the callbacks define its behaviour.
     */
    override fun bind(data: LocalModel) {}
}
