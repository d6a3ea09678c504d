/*
 * Exposes three one-shot events: a Unit when the header link is tapped, a KycDataFactory.KycDoc
 * paired with its DocumentStatus, and a pair of Ints for a card click.
 */
package norbevel.novi.sportsbook.compose_pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory

import kotlin.Pair
import kotlin.Unit

import novi.norbevel.library.account.models.DocumentStatus

class KycPipelines: PipelinesConformer {

    val headerLinkClicked: SingleLiveEvent<Unit> = SingleLiveEvent()

    val ixrerexDocClicked : SingleLiveEvent<Pair<KycDataFactory.KycDoc,DocumentStatus>>  = SingleLiveEvent()

    val ixrerexCardClicked: SingleLiveEvent<Pair<Int,Int>> = SingleLiveEvent()
}
