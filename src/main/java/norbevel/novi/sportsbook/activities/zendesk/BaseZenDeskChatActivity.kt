package norbevel.novi.sportsbook.activities.zendesk

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.dialogs.ZendeskCloseChatAlertDialog
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.adapters.ZendeskChatAdapter
import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskChatViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import kotlin.reflect.KClass

/**
 * A live chat with a Zendesk department, for the email, user name and department in the intent.
 * Closing asks for confirmation; the chat then goes to the rating screen when the screen shows
 * one, and otherwise to submitActivityDismiss.
 */
abstract class BaseZenDeskChatActivity<VM : ZenDeskChatViewModel>(private val viewModelClass: KClass<VM>) :
    BaseZenDeskActivity() {

    companion object {
        const val RATE_REQUEST_CODE = 2011
    }

    override val binding: ViewBinding? = null

    val zendeskChatViewModel: VM by lazy { getViewModel(clazz = viewModelClass) }

    private val adapter = ZendeskChatAdapter()

    abstract fun getWelcomeMessage(): String

    /**
     * Leaves the chat once the user confirmed closing it.
     */
    abstract fun submitActivityDismiss(): Boolean

    abstract fun setShouldClearChatHistoryOnInit()

    abstract fun shouldShowRatingView(): Boolean

    override fun initLayout() {
        setContentView(R.layout.activity_zendesk_chat)
        super.initLayout()
        findViewById<RecyclerView>(R.id.chatRecycler)!!.apply {
            layoutManager = LinearLayoutManager(this@BaseZenDeskChatActivity).apply { stackFromEnd = true }
            adapter = this@BaseZenDeskChatActivity.adapter
        }
        val input = findViewById<EditText>(R.id.chatInput)!!
        findViewById<View>(R.id.chatSendBtn)!!.setOnClickListener {
            val message = input.text.toString()
            if (message.isNotBlank()) {
                zendeskChatViewModel.sendMessage(message)
                input.text.clear()
            }
        }
        setShouldClearChatHistoryOnInit()
        zendeskChatViewModel.startChat(
            intent.getStringExtra("email") ?: "",
            intent.getStringExtra("username") ?: "",
            intent.getStringExtra("department") ?: "",
            getWelcomeMessage()
        )
    }

    override fun onResume() {
        super.onResume()
        zendeskChatViewModel.observeChatLogs(this, Observer { adapter.submitList(it) })
        zendeskChatViewModel.observeConnected(this, Observer { if (it) connected() else disconnected() })
    }

    override fun onPause() {
        super.onPause()
        zendeskChatViewModel.stopObservation(this)
    }

    /**
     * Back closes the chat only after the user confirms.
     */
    override fun onBackPressed() {
        ZendeskCloseChatAlertDialog.show(
            this,
            submitCallBack = {
                if (shouldShowRatingView()) {
                    ActivityRouter.gotoRateActivity(this, RATE_REQUEST_CODE)
                    finish()
                } else {
                    zendeskChatViewModel.endChat()
                    submitActivityDismiss()
                }
            },
            cancelCallBack = {}
        )
    }
}
