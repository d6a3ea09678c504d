/*
 * Wraps a payload together with its kind and serialises the pair to JSON for sending.
 */
package norbevel.novi.sportsbook.wearables.harmony.models

import com.google.gson.Gson

/**
 * A message for the paired watch: its kind and its data, sent as JSON.
 */
data class HuaweiMessageModel<T>(val type: HuaweiMessageModelDataTypes, val data: T) {

    /**
     * Gson writes type as the enum constant's name, e.g. "LOGIN", next to the serialised data.
     */
    fun getDataToSend(): String = Gson().toJson(this)
}
