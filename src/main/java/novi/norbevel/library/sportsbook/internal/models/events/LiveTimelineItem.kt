/*
 * Holds one live timeline entry's context, type and captions.
 */
package novi.norbevel.library.sportsbook.internal.models.events

open class LiveTimelineItem {
    val context: String = ""
    val type: String = ""
    val captions: List<String?> = listOf()
}
