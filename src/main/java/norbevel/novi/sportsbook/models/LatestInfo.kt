/*
 * Only an Android entry is modelled, and every field may be absent from the config.
 */
package norbevel.novi.sportsbook.models

/**
 * Latest release information read from the remote config: per platform, the latest version and
 * what changed.
 */
data class LatestInfo(val android: Android?) {

    data class Android(
        val version: String?,
        val updates: List<String>?
    )
}
