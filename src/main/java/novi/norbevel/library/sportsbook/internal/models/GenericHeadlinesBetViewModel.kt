/*
 * Headline entry that derives a numeric context id from its URL and a link kind from urlType.
 */
package novi.norbevel.library.sportsbook.internal.models

open class GenericHeadlinesBetViewModel : GenericBetViewModel() {
    open val displayFormat: String? = ""
    open val imageId: Int? = -1
    open val urlType: String? = null
    open val text: String? = ""
    open val url: String? = ""
    open val modelType: String? = null

    val contextId: Int
        get() {
            // Takes the text after the last "/". "a/b/42" gives 42, while a null url or "a/b/"
            // (empty last part fails toInt) gives -1.
            return try {
                val lista = url?.split("/")
                val contextId = lista?.last()
                return contextId?.toInt() ?: -1
            } catch (e: NumberFormatException) {
                -1
            }
        }

    /**
     * A null urlType gives oldType and an empty one gives none. Any other value is matched by
     * constant name through valueOf, which throws IllegalArgumentException on an unknown name.
     */
    val urlEnumType: HeadlineSimpleType
        get() {
            return if (urlType == null)
                HeadlineSimpleType.oldType
            else if (urlType!!.isEmpty())
                HeadlineSimpleType.none
            else
                HeadlineSimpleType.valueOf(urlType!!)

        }
}
