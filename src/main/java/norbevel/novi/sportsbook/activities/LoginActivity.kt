/*
 * Shows the login layout under a simple toolbar, with render and initLayout left empty, so what
 * appears comes from the layout resource and BaseActivity. Its only behaviour of its own is on
 * back, where it reports RESULT_OK to the caller. When it was started with an EXTRA_HEADLINE
 * value, that value is passed back unchanged in the result. The companion object holds request
 * codes and the extra key, and only EXTRA_HEADLINE is read in this class.
 */
package norbevel.novi.sportsbook.activities

import android.app.Activity
import android.content.Intent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.ui.viewmodels.activities.LoginViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Activity for login
 */
class LoginActivity : BaseActivity<LoginViewModel>() {

    companion object {
        const val REQUEST_CODE_PROMOTION = 800
        const val REQUEST_CODE_NOVIBOARD = 801
        const val REQUEST_CODE_GIFTWHEEL = 802

        const val REQUEST_CODE_HEADLINE_PROMOTION = 700

        const val EXTRA_HEADLINE = "EXTRA_HEADLINE"
    }

    override val viewModel: LoginViewModel by viewModel()


    override var toolbarType: ToolbarType = SimpleToolbar()


    /**
     * Main subscribe for view state
     *
     * @param viewState
     */
    override fun render(viewState: ViewState) {
        // Empty body
    }


    override fun onBackPressed() {

        val headlineId = intent?.extras?.getString(EXTRA_HEADLINE)
        // With a headline the result carries it back under the same key, and without one RESULT_OK
        // is sent with no data.
        headlineId?.let {
            val resultIntent = Intent()
            resultIntent.putExtra(EXTRA_HEADLINE, it)
            setResult(Activity.RESULT_OK, resultIntent)
        } ?: run {
            setResult(Activity.RESULT_OK)
        }

        // setResult has to be called before this, because super finishes the activity and the
        // result is delivered at finish.
        super.onBackPressed()
    }

    /**
     * Based on layout initialisation
     */
    override fun initLayout() {
        // Empty body
    }

    /**
     * Get layout resource
     *
     * @return
     */
    override fun getLayoutRes(): Int {
        return R.layout.activity_login
    }
}
