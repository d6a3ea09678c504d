/*
 * A card for one bet filter, showing a caption and an optional count. Setting title or count
 * writes the value straight into the bound text views, and the selection state styles the caption.
 * Each constructor inflates the same layout and sends a click on its root to onFilterClick with
 * this card, so a parent can tell which item was tapped.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView

import norbevel.novi.sportsbook.databinding.ViewUserBetsFilterItemBinding
import norbevel.novi.sportsbook.utils.extensions.setBoldIfSelected

class UserBetsFilterItem : CardView {

    var title: String = ""
        set(value) {
            field = value
            changeTitle(value)
        }

    /**
     * A count of zero or below hides the count text but keeps its space (INVISIBLE). For example,
     * 3 shows "3" and 0 hides it.
     */
    var count: Int = 0
        set(value) {
            field = value
            changeCount(value)
        }

    /**
     * Assigned in every constructor before any setter can write to it.
     */
    private lateinit var binding: ViewUserBetsFilterItemBinding

    var onFilterClick: ((item: UserBetsFilterItem) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewUserBetsFilterItemBinding.inflate(LayoutInflater.from(context), this, true).also {
            it.root.setOnClickListener {
                // This is the card itself, not the clicked root view.
                onFilterClick?.invoke(this)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewUserBetsFilterItemBinding.inflate(LayoutInflater.from(context), this, true).also {
            it.root.setOnClickListener {
                onFilterClick?.invoke(this)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = ViewUserBetsFilterItemBinding.inflate(LayoutInflater.from(context), this, true).also {
            it.root.setOnClickListener {
                onFilterClick?.invoke(this)
            }
        }
    }

    private fun changeTitle(title: String) {
        binding.txtUserBetsFilterCaption.text = title
    }

    private fun changeCount(count: Int) {
        binding.txtUserBetsFilterCount.visibility = if (count > 0) {
            binding.txtUserBetsFilterCount.text = count.toString()
            View.VISIBLE
        } else
            View.INVISIBLE
    }

    /**
     * Mirrors selection onto the caption so its selected styling and bold weight follow the card.
     */
    override fun setSelected(selected: Boolean) {
        binding.txtUserBetsFilterCaption.isSelected = selected
        binding.txtUserBetsFilterCaption.setBoldIfSelected(selected)
        super.setSelected(selected)
    }
}
