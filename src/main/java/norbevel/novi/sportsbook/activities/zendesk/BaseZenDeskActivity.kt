package norbevel.novi.sportsbook.activities.zendesk

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.LocaleHelper
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Base of the Zendesk support screens: sets the content from the binding, calls initLayout and
 * shows in the toolbar's status view whether the chat service is reachable.
 */
abstract class BaseZenDeskActivity : AppCompatActivity() {

    abstract val binding: ViewBinding?

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base, NoviAccountStorage.shared.currentLocale))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let { setContentView(it.root) }
        initLayout()
    }

    open fun initLayout() {
        findViewById<View>(R.id.closeBtn)?.setOnClickListener { onBackPressed() }
    }

    fun connected() {
        findViewById<View>(R.id.statusView)?.setBackgroundResource(R.color.colorGreenBright)
    }

    fun disconnected() {
        findViewById<View>(R.id.statusView)?.setBackgroundResource(R.color.colorGrey)
    }
}
