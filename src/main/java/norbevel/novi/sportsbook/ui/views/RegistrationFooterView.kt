/*
 * A registration footer that inflates a view-binding layout, shows payment-method images in a
 * flexbox list and forwards chat-button taps. Image data comes in through submitData to the list
 * adapter, and taps go out through onChatBtnClick. The click listener reads onChatBtnClick on each
 * tap, so callers can replace it at any time.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.databinding.ViewBottomRegistrationBinding
import norbevel.novi.sportsbook.models.registration.SingleImageModel
import norbevel.novi.sportsbook.ui.adapters.binders.registration.SingleImageBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class RegistrationFooterView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initLayout(context, attrs)
    }

    /**
     * Stays null when no context was given, and then the list, adapter and click listener are
     * never set up.
     */
    var binding: ViewBottomRegistrationBinding? = null
    /**
     * A no-op until a caller assigns a handler.
     */
    var onChatBtnClick: () -> Unit = {}

    private var adapterBinder: AdapterBinder? = null

    private fun initLayout(context: Context?, attrs: AttributeSet?) {

        context?.let {
            binding = ViewBottomRegistrationBinding.inflate(
                LayoutInflater.from(it),
                this,
                true
            )

            // Lays out the images in rows starting from the start edge.
            val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(it)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            binding?.paymentMethodsRecyclerView?.layoutManager = layoutManager
            adapterBinder = getAdapterBinder(SingleImageBinder())
            binding?.paymentMethodsRecyclerView?.adapter = adapterBinder

            binding?.chatBtn?.setSafeOnClickListener {
                onChatBtnClick()
            }
        }
    }

    /**
     * Hands the list to the adapter; before setup the adapter is null and the data is dropped.
     */
    fun submitData(data: List<SingleImageModel>) {
        adapterBinder?.submitList(data)
    }
}
