/*
 * Verification states for documents, decoded from integer codes by getStatus.
 */
package novi.norbevel.library.account.models

enum class DocumentStatus {
    UNKNOWN, OK, NotOK, PENDING, REQUIRED
    ;

    companion object {
        /*
        Unknwown = 0,
        OK = 1,
        NotOK = 2,
        Pending = 3,
        Required = 4
        */
        fun getStatus(id: Int?): DocumentStatus {
            return when(id){
                0 -> UNKNOWN
                1 -> OK
                2 -> NotOK
                3 -> PENDING
                4 -> REQUIRED
                else -> UNKNOWN
            }
        }
    }
}
