/*
 * A SearchView that asks for the soft keyboard whenever its query field gains focus and swaps the
 * magnifier icon for a drawable of its own. Each constructor installs the same focus listener and
 * icon, so the behavior does not depend on how the view was created.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import norbevel.novi.sportsbook.R

class NoviSearchView : SearchView {

    constructor(context: Context) : super(context) {
        setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                showInputMethod(view.findFocus())
            }
        }
        findViewById<ImageView>(R.id.search_mag_icon).setImageResource(R.drawable.ic_search_black_24dp)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                showInputMethod(view.findFocus())
            }
        }
        findViewById<ImageView>(R.id.search_mag_icon).setImageResource(R.drawable.ic_search_black_24dp)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                showInputMethod(view.findFocus())
            }
        }
        findViewById<ImageView>(R.id.search_mag_icon).setImageResource(R.drawable.ic_search_black_24dp)
    }


    /**
     * Looks up the input method service from the view's context and requests the keyboard with no
     * flags. The result is null if the service is missing, and the callers here ignore it.
     */
    private fun showInputMethod(view: View): Boolean? {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        return imm?.showSoftInput(view, 0)
    }

}
