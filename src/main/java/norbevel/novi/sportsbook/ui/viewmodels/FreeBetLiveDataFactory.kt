/*
 * Creates a new MutableLiveData<Boolean> with no initial value on each call.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.MutableLiveData

internal object FreeBetLiveDataFactory : () -> MutableLiveData<Boolean> {

    override fun invoke() = MutableLiveData<Boolean>()
    
}
