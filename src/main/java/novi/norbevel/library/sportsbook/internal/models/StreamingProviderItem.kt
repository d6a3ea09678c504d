/*
 * Holds one event's streaming provider name and its country lists.
 */
package novi.norbevel.library.sportsbook.internal.models

data class StreamingProviderItem (
	val providerSysname: String?,
	val eventId: Int,
	val allowedCountries: List<String>?,
	val liveStreamingCountries: String?
)
