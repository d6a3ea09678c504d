package norbevel.novi.sportsbook.activities

import android.widget.Button
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.SelfExcludeUserViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Screen for a self-excluded user: it explains the exclusion and leads only to support.
 */
class SelfExcludeUserActivity : BaseActivity<SelfExcludeUserViewModel>() {

    override val viewModel: SelfExcludeUserViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.activity_self_exclude_user

    override fun initLayout() {
        findViewById<TextView>(R.id.selfExcludeTitle)!!.setText(R.string.self_exclusion_title)
        findViewById<TextView>(R.id.selfExcludeDescription)!!.setText(R.string.self_exclusion_popup_text)
        findViewById<Button>(R.id.selfExcludeSupportBtn)!!.apply {
            setText(R.string.support)
            setOnClickListener { ActivityRouter.gotoSupportScreen(this@SelfExcludeUserActivity) }
        }
    }

    override fun render(viewState: ViewState) {}
}
