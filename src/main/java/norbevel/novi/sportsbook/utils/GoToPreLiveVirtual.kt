package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.prelive.FilterModel

internal object GoToPreLiveVirtual : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        // When already on the home screen only the page changes, so the virtual filter is not
        // applied in this branch.
        if (it is HomeScreen) {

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
