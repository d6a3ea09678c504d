package novi.norbevel.library.account.models

/**
 * A reply whose body carries nothing the app reads; receiving it means the call succeeded. An
 * empty body gives EmptyResponse(null).
 */
data class EmptyResponse(
    val data: Any? = null
)
