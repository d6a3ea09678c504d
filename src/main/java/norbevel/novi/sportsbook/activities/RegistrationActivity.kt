package norbevel.novi.sportsbook.activities

import androidx.navigation.fragment.NavHostFragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Hosts the registration steps in their own nav graph. The register view model it holds loads the
 * registration fields that every step reads.
 */
class RegistrationActivity : BaseActivity<RegisterViewModel>() {

    override val viewModel: RegisterViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.activity_registration

    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER)

    override fun initLayout() {
        if (supportFragmentManager.findFragmentById(R.id.registrationNavHost) == null) {
            val navHost = NavHostFragment.create(R.xml.registration_graph)
            supportFragmentManager.beginTransaction()
                .replace(R.id.registrationNavHost, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
        viewModel.getData()
    }

    override fun render(viewState: ViewState) {}
}
