/*
 * Shows a fixed error screen whose only action is the OK button, which finishes the activity.
 */
package norbevel.novi.sportsbook.activities

import android.view.View

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class GenericErrorActivity : BaseActivity<UserViewModel>(), View.OnClickListener {

    override val viewModel: UserViewModel by viewModel()
    override var toolbarType: ToolbarType = SimpleToolbar()

    override fun getLayoutRes() = R.layout.activity_generic_error

    override fun initLayout() {
        findViewById<View>(R.id.errorOkBtn).setOnClickListener(this)
    }

    /**
     * Every ViewState is ignored, so nothing from UserViewModel changes this screen.
     */
    override fun render(viewState: ViewState) {

    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.errorOkBtn) {
            // Finishing returns the user to the activity below in the back stack.
            finish()
        }
    }
}
