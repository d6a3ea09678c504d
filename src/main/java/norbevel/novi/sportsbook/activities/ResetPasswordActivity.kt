package norbevel.novi.sportsbook.activities

import android.view.View
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityResetPasswordBinding
import norbevel.novi.sportsbook.fragments.ResetPasswordFragment
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.ResetPasswordViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Hosts the reset password form, which shares this screen's view model and the register view
 * model whose password rules this screen loads.
 */
class ResetPasswordActivity : BaseActivity<ResetPasswordViewModel>() {

    override val viewModel: ResetPasswordViewModel by viewModel()

    private val registerViewModel: RegisterViewModel by viewModel()

    override val binding: ActivityResetPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityResetPasswordBinding.inflate(layoutInflater)
    }

    override fun initLayout() {
        // The form is added only when the layout does not already hold it.
        if (supportFragmentManager.fragments.none { it is ResetPasswordFragment }) {
            if (binding.root.id == View.NO_ID) binding.root.id = View.generateViewId()
            supportFragmentManager.beginTransaction()
                .add(binding.root.id, ResetPasswordFragment.newInstance())
                .commitNow()
        }
        registerViewModel.getData()
    }

    override fun render(viewState: ViewState) {}
}
