/*
 * Lists four navigation kinds, each built with an integer code that getTypeFor maps back to a
 * constant.
 */
package novi.norbevel.library.account.models

enum class InboxNavigation(type: Int) {
    Unknown(0),
    Internal(1),
    WebView(2),
    External(3);

    companion object {
        /**
         * Maps the codes 0 to 3 to their constants; any other value, such as 7 or -1, falls back
         * to Unknown.
         */
        fun getTypeFor(value: Int): InboxNavigation {
            return when (value) {
                0 -> Unknown
                1 -> Internal
                2 -> WebView
                3 -> External
                else -> Unknown
            }
        }
    }
}
