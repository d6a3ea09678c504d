/*
 * Wraps an inflated spinner layout and swaps the spinner's background drawable between a neutral,
 * a success and an error shape whenever the state property is assigned. The setter applies the
 * drawable before it stores the value.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewStateSpinnerBinding

class StateSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Starts as NEUTRAL without applying any drawable, so the layout's own background shows until
     * the first assignment. Assigning the same value again reapplies its drawable.
     */
    var state: SpinnerState = SpinnerState.NEUTRAL
        set(value) {
            when (value) {
                SpinnerState.NEUTRAL -> setNeutral()
                SpinnerState.SUCCESS -> setSuccess()
                SpinnerState.ERROR -> setError()
            }
            field = value
        }

    var binding: ViewStateSpinnerBinding

    init {
        binding = ViewStateSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setError() {
        binding?.spinner?.setBackgroundResource(R.drawable.shape_registration_error)
    }

    private fun setSuccess() {
        binding?.spinner?.setBackgroundResource(R.drawable.shape_registration_success)
    }

    private fun setNeutral() {
        binding?.spinner?.setBackgroundResource(R.drawable.shape_registration_normal)

    }

}
