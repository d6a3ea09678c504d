/*
 * Floats a forecast/tricast selection pop-up over the activity by inflating its own layout and
 * adding it to the activity's content view instead of to this view. Construction attaches the
 * pop-up, wires the cancel text and subscribes to the bet-slip stream; both cancel taps and an
 * emptied bet slip go through the one callback set by bindResetCallback. displayBetInfoPopUp fills
 * the content, dismissPopUp detaches it, and dispose only ends the subscription.
 */
package norbevel.novi.sportsbook.ui.views.horses

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.databinding.LayoutForecastTricastPopupViewBinding
import norbevel.novi.sportsbook.models.ForecastTricastPoupModel
import norbevel.novi.sportsbook.ui.views.PreliveHorseForecastTricastOddViewModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.managers.BetSlipManager
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMode

class HorseForecastTricastPopUpView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Stays null until bindResetCallback is called; cancel taps and bet-slip emissions before then
     * do nothing.
     */
    private var resetSelectionsCallback: ((Unit) -> Unit)? = null

    /**
     * Parent given but not attached, so the root gets ConstraintLayout params, a
     * MarginLayoutParams subclass, which the cast below needs.
     */
    private val binding = LayoutForecastTricastPopupViewBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    private var disposableBetSlipPlacement: Disposable? = null
    private var root: ViewGroup? = null
    private var popUpView: View? = null

    init {
        // Throws ClassCastException unless the view is created with an Activity context;
        // afterwards context is smart-cast so findViewById can be called.
        context as Activity

        // The pop-up is attached to the activity's content view rather than to this view
        root = context.findViewById<View>(android.R.id.content) as ViewGroup
        popUpView = binding.root

        popUpView?.measure(0, 0)

        val params = popUpView?.layoutParams as MarginLayoutParams
        params.setMargins(
            this@HorseForecastTricastPopUpView.dpToPx(10f),
            this@HorseForecastTricastPopUpView.dpToPx(60f),
            this@HorseForecastTricastPopUpView.dpToPx(10f),
            0
        )
        popUpView?.layoutParams = params

        root?.addView(popUpView)

        binding.cancelText.setSafeOnClickListener {
            resetSelectionsCallback?.invoke(Unit)
        }

        disposableBetSlipPlacement?.dispose()

        // Whenever the bet slip reports the Empty mode, the current selections are reset on the
        // main thread; the subscription lives until dispose is called.
        disposableBetSlipPlacement = BetSlipManager.streamBetSlipModel
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it.mode == BetSlipMode.Empty.value) {
                    resetSelectionsCallback?.invoke(Unit)
                }
            }
    }

    fun bindResetCallback(resetSelectionsCallback: (Unit) -> Unit) {
        this.resetSelectionsCallback = resetSelectionsCallback
    }

    fun dispose() {
        disposableBetSlipPlacement?.dispose()
    }

    fun displayBetInfoPopUp(model: ForecastTricastPoupModel) {
        binding.firstPositionHorseName.text = model.firstHorseName
        binding.secondPositionHorseName.text = model.secondHorseName
        binding.thirdPositionHorseName.text = model.thirdHorseName

        model.betItem?.let { itemModel ->
            binding.horseBetOddView.visibility = VISIBLE
            binding.horseBetOddView.bind(PreliveHorseForecastTricastOddViewModel(itemModel))

        } ?: run {
            binding.horseBetOddView.visibility = GONE
        }

        binding.thirdHorseLayout.visibility = if (!model.isTricast) GONE else VISIBLE
    }

    fun dismissPopUp() {
        removeViewAndVisibility()
    }

    /**
     * Detaching is dispatched to the main thread; afterwards popUpView is null and this host view
     * is GONE as well.
     */
    private fun removeViewAndVisibility() {
        CoroutineScope(Dispatchers.Main).launch {
            root?.removeView(popUpView)
            popUpView = null
            this@HorseForecastTricastPopUpView.visibility = GONE
        }
    }
}
