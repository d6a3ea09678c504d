/*
 * Shows a dismissable hint overlay controlled by a flag kept in SportBookStorage. If the flag is
 * already set, the view hides itself at construction. Otherwise either of its two buttons hides it
 * and sets the flag, so later instances start hidden.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import norbevel.novi.sportsbook.databinding.ViewTwoFingerScrollOverlayBinding
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import novi.norbevel.library.sportsbook.SportBookStorage

class TwoFingerScrollOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Declared above init, so the binding exists when init calls the overridden setVisibility.
     */
    val binding =
        ViewTwoFingerScrollOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        when (SportBookStorage.shared.hideTwoFingerOverlay) {
            true -> visibility = View.GONE
            // Listeners are attached only when the overlay is shown.
            false -> setClickListeners()
        }
    }

    private fun setClickListeners() {
        binding.twoFingerScrollOverlayDontShowAgain.setSafeOnClickListener {
            visibility = View.GONE
            SportBookStorage.shared.hideTwoFingerOverlay = true
        }

        binding.twoFingerScrollOverlayClose.setSafeOnClickListener {
            visibility = View.GONE
            SportBookStorage.shared.hideTwoFingerOverlay = true
        }
    }

    /**
     * Applies the visibility to the inflated layout root and to this container together.
     */
    override fun setVisibility(visibility: Int) {
        with(binding) { root.setVisibility(visibility) }
        super.setVisibility(visibility)
    }
}
