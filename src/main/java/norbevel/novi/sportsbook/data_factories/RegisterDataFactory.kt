/*
 * Builds footer image models from the resource ids in the payment_methods_image_sorting typed
 * array, keeping the array's order.
 */
package norbevel.novi.sportsbook.data_factories

import android.app.Application

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.registration.SingleImageModel

class RegisterDataFactory(private val app: Application) {

    fun setFooterImages(): List<SingleImageModel> {
        val attrs = app.resources.obtainTypedArray(R.array.payment_methods_image_sorting)
        val attrsLength = attrs.length()
        val attrsIds = IntArray(attrsLength)
        // Entries without a resource id become 0; every id is copied out before recycle releases
        // the array.
        for (i in 0 until attrsLength) attrsIds[i] = attrs.getResourceId(i, 0)
        attrs.recycle()
        return attrsIds
            .map { SingleImageModel(id = it) }
    }

}
