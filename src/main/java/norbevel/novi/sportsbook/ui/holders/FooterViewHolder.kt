/*
 * Footer row whose text view is made link-clickable once at construction and filled by
 * addFooterText on bind, only when SportBookStorage.shared holds company terms; the bound model is
 * never read.
 */
package norbevel.novi.sportsbook.ui.holders

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.utils.extensions.addFooterText
import novi.norbevel.library.sportsbook.SportBookStorage

class FooterViewHolder(itemView: View) : AbstractViewHolder(itemView) {
    private val txtFooter: TextView = itemView.findViewById(R.id.txt_footer)

    init {
        //allow linkify in txt view
        txtFooter.linksClickable = true
        // LinkMovementMethod routes taps on link spans to their targets; without it the links
        // would not respond.
        txtFooter.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(data: LocalModel) {
        // With no stored terms, the text view keeps whatever it showed before.
        if (SportBookStorage.shared.companyTerms != null) {
            txtFooter.addFooterText()
        }
    }
}
