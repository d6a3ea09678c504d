/*
 * Holds the channels the bet request views write into. LiveData carries values that persist,
 * SingleLiveEvent carries one-shot commands such as navigating, sending and answering the failure
 * dialog, and a SharedFlow carries search keystrokes. One instance is created for each view model,
 * which hands it to the view factory.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel.BetRequestDestinations
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

/**
 * Events of the bet request sheet that BetRequestViewModel observes. searchText carries each
 * keystroke of the search field; the search screen hands it on to searchedText.
 */
class BetRequestPipelines : PipelinesConformer {
    val textFieldLiveDataBetRequestText: MutableLiveData<String?> = MutableLiveData()
    val selectedMatch: MutableLiveData<BetRequestMatchModel?> = MutableLiveData()
    /**
     * This is created with no replay and no extra buffer, so emit waits for active collectors, and
     * a value emitted while nothing collects is dropped.
     */
    val searchText: MutableSharedFlow<String> = MutableSharedFlow()
    val searchedText: MutableLiveData<String?> = MutableLiveData()
    val navigationValue: SingleLiveEvent<BetRequestDestinations> = SingleLiveEvent()
    val initSearchResults: SingleLiveEvent<Unit> = SingleLiveEvent()
    val sendBetRequest: SingleLiveEvent<Unit> = SingleLiveEvent()
    val alertDialogClickLeft: SingleLiveEvent<Unit> = SingleLiveEvent()
    val alertDialogClickRight: SingleLiveEvent<Unit> = SingleLiveEvent()
}
