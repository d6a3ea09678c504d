/*
 * Shows a non-cancelable confirmation dialog for closing a chat. show returns any dialog already
 * under its tag, otherwise adds a new one through a back-stack transaction. Each button dismisses
 * the dialog and then calls its matching callback with Unit.
 */
package norbevel.novi.sportsbook.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.databinding.DialogZendeskChatCloseBinding
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import kotlin.jvm.JvmStatic

/**
 * Callbacks are constructor arguments and are not kept in saved state, so a dialog recreated by
 * the system after a configuration change has no-op callbacks.
 */
class ZendeskCloseChatAlertDialog(
    private val submitCallBack: (Unit) -> Unit,
    private val cancelCallBack: (Unit) -> Unit
) : DialogFragment() {

    /**
     * The fragment system needs this public no-argument constructor to recreate the dialog; it
     * passes empty lambdas.
     */
    constructor() : this({}, {})

    companion object {
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            submitCallBack: (Unit) -> Unit,
            cancelCallBack: (Unit) -> Unit
        ): ZendeskCloseChatAlertDialog {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val ex = fm.findFragmentByTag("ZendeskCloseChatAlertDialog")
            // An existing dialog is returned as is, keeping the callbacks it was created with
            // rather than the ones passed to this call.
            if (ex != null && ex is DialogFragment) return ex as ZendeskCloseChatAlertDialog
            // Because the transaction is on the back stack, dismissing the dialog pops it again.
            ft.addToBackStack(null)
            val dialog = ZendeskCloseChatAlertDialog(submitCallBack, cancelCallBack)
            dialog.isCancelable = false
            dialog.show(ft, "ZendeskCloseChatAlertDialog")
            return dialog
        }
    }

    private var binding: DialogZendeskChatCloseBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogZendeskChatCloseBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Listeners are set on every resume, once the binding from onCreateView exists; the dialog
        // is dismissed before the callback runs.
        binding?.submitBtn?.setOnClickListener {
            safeDismiss()
            submitCallBack(Unit)
        }
        binding?.cancelBtn?.setOnClickListener {
            safeDismiss()
            cancelCallBack(Unit)
        }
    }
}
