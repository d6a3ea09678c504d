package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

internal object GoToPreLiveVirtual : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        // When already on the home screen the virtual filter is set on the pre-live page's view
        // model, which the page applies when it resumes, and the page is selected.
        if (it is HomeScreen) {

            it.getViewModel<PreLivePageViewModel>().goToVirtualFilterTab()
            it.selectContent(R.id.preLivePage)
        } else {

            // Any other activity routes to the home screen on the pre-live page with the virtual
            // filter tag.
            ActivityRouter.gotoHomeScreen(
                it,
                preselectedContent = R.id.preLivePage,
                preselectedFilterTab = FilterModel.FilterEnum.VIRTUAL.tag
            )
        }
    }
}
