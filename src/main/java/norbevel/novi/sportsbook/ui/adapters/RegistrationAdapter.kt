/*
 * Backs a list-style widget with registration options, showing each option's caption and, when
 * shouldShowImg is true, a flag image loaded from its country sysname. Rows are recycled through
 * the view tag: a newly inflated row stores its holder in its tag, and a recycled row gets that
 * holder back from the tag before it is bound to the current option.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import norbevel.novi.sportsbook.databinding.RegistrationImageTextItemBinding
import norbevel.novi.sportsbook.utils.extensions.loadFlag
import novi.norbevel.library.account.models.RegisterOptionModel

class RegistrationAdapter(private val context: Context, private var data: List<RegisterOptionModel>, private var shouldShowImg: Boolean = true) : BaseAdapter() {



    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: RegisterAdapterViewHolder

        // A reused convertView must carry the RegisterAdapterViewHolder tag set in this branch, or
        // the cast below throws.
        if (convertView == null) {
            val view = RegistrationImageTextItemBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = RegisterAdapterViewHolder(view,shouldShowImg)

            holder.view = view.root

            holder.view.tag = holder
        } else {
            holder = convertView.tag as RegisterAdapterViewHolder
        }

        holder.bind(data[position])

        return holder.binding.root
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * shouldShowImg is copied in when the holder is made, so a recycled row keeps the value it was
     * created with.
     */
    private class RegisterAdapterViewHolder(val binding: RegistrationImageTextItemBinding,private var shouldShowImg: Boolean) {

        var view: View = binding.root

        fun bind(registerOptionModel: RegisterOptionModel) {
            binding.textViewValue.text = registerOptionModel.caption

            if(shouldShowImg){
                binding.imageViewIcon.visibility = View.VISIBLE
                binding.imageViewIcon.loadFlag(registerOptionModel.countrySysname)
            }else{
                // GONE removes the icon from the layout, so no empty space is left where it would
                // be.
                binding.imageViewIcon.visibility = View.GONE
            }
        }
    }

}
