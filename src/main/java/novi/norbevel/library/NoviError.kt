package novi.norbevel.library

import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed call. The alternate names let it read a reply whose keys were not turned
 * to camel case first.
 */
data class NoviError(
    @SerializedName(value = "code", alternate = ["Code"]) val code: Int? = null,
    @SerializedName(value = "message", alternate = ["Message"]) val message: String? = null
)
