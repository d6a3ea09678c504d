/*
 * Drives a search bar row in a coupon list. The field's focus swaps the leading icon between
 * search and back, hides the keyboard when focus is lost, and reports the new state through
 * changeSearchFocus. Edits flow out through textSearch. bind brings the row in line with the
 * model's search mode, and the icon acts as the way in or out of search. The package-level
 * isTextChanged flag links each watcher's onTextChanged to its afterTextChanged.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSeachCouponBinding
import norbevel.novi.sportsbook.models.coupon.SearchCouponModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * Set by a holder's watcher when the user edits the search text; shared by all search holders.
 */
internal var isTextChanged: Boolean = false

class SearchCouponViewHolder(val binding: HolderSeachCouponBinding, private val changeSearchFocus: (isSearching: Boolean) -> Unit, private val textSearch: (text: String?) -> Unit) : BaseItemViewHolder<SearchCouponModel>(binding.root) {
    /**
     * The field and the icon click both use this listener, so both paths end with the same icon,
     * keyboard and callback handling.
     */
    private val onFocusChangeListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) binding.searchImg.setImageResource(R.drawable.ic_back_search)
        else {
            binding.searchImg.setImageResource(R.drawable.ic_search_pre_live)
            hideKeyboard()
        }

        changeSearchFocus(hasFocus)
    }

    override fun bind(data: SearchCouponModel) {
        // Outside search mode the row is reset to an empty, unfocused field showing the search
        // icon.
        if (!data.isInSeachMode) {
            binding.searchEditext.text.clear()
            binding.searchImg.setImageResource(R.drawable.ic_search_pre_live)
            binding.searchEditext.clearFocus()
        } else {
            binding.searchImg.setImageResource(R.drawable.ic_back_search)
            // setText runs only when the text differs, so an equal model value does not rewrite
            // the field or fire its watchers again.
            if (binding.searchEditext.text.toString() != data.text) binding.searchEditext.setText(data.text)
        }

        // In search mode a tap leaves search; otherwise it requests focus, which fires the
        // listener with true.
        binding.searchImg.setOnClickListener { view ->
            if (data.isInSeachMode) {
                binding.searchEditext.clearFocus()
                binding.searchEditext.text.clear()
                // Called by hand with false so the icon, keyboard and changeSearchFocus update
                // even when the field had no focus to lose.
                onFocusChangeListener.onFocusChange(view, false)
            } else binding.searchEditext.requestFocus()
        }

        // Clearing the text makes the watcher hide this button, since the text is then empty.
        binding.frameClose.setSafeOnClickListener { binding.searchEditext.text.clear() }

        binding.searchEditext.onFocusChangeListener = onFocusChangeListener

        binding.searchEditext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // isTextChanged is the package-level flag shared by all search holders
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Marks the change so that afterTextChanged forwards it once.
                isTextChanged = true
            }

            override fun afterTextChanged(text: Editable?) {
                // The flag is reset after forwarding, so textSearch gets one call per marked
                // change.
                if (isTextChanged) {
                    this@SearchCouponViewHolder.textSearch(text?.toString())
                    isTextChanged = false
                }

                // For example, "ab" shows the close button and "" hides it; a null text leaves it
                // visible.
                binding.frameClose.visibility = if (text != null && text.isEmpty()) View.GONE else View.VISIBLE
            }

        })
    }

    private fun hideKeyboard() {
        // Uses the field's window token, so the keyboard is hidden for the window that holds the
        // field.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchEditext.windowToken, 0)
    }

    override fun onAttach() {
        binding.searchEditext.onFocusChangeListener = onFocusChangeListener
        super.onAttach()
    }

    override fun onDetach() {
        // Cleared while detached so focus changes do not reach changeSearchFocus; onAttach
        // restores it.
        binding.searchEditext.onFocusChangeListener = null
        super.onDetach()
    }
}
