/*
 * Lists RegisterOptionModel document types in a spinner using the platform's simple layouts,
 * overwriting the text ArrayAdapter set with each option's caption.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import novi.norbevel.library.account.models.RegisterOptionModel

/**
 * Spinner adapter of the identity document types offered at registration; each row shows the type's caption.
 */
class RegistrationDocumentTypeAdapter(context: Context, items: List<RegisterOptionModel>) :
    ArrayAdapter<RegisterOptionModel>(context, android.R.layout.simple_spinner_item, items) {

    /**
     * Gives the open list the drop-down layout; by default ArrayAdapter would reuse the closed
     * spinner's layout.
     */
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * The cast relies on the platform layout's root being a TextView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { (it as TextView).text = getItem(position)?.caption }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { (it as TextView).text = getItem(position)?.caption }
}
