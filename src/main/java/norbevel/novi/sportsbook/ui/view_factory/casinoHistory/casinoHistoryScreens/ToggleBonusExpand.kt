/*
 * Toggles the expanded state of the bonus. Each call reads the model's current expandBonus value
 * and posts its negation to the pipeline, and a null value throws through !!.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryAccountViewFactoryModel

class ToggleBonusExpand(
    private val pipelines: CasinoHistoryAccountPipelines,
    private val data: CasinoHistoryAccountViewFactoryModel,
) : (() -> Unit) {
    override fun invoke() {
        pipelines.expandBonus.postValue(!data.expandBonus.value!!)
    }
}
