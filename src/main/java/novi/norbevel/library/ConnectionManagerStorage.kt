/*
 * Holds connection settings in one shared instance; each lateinit property must be assigned before
 * it is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package novi.norbevel.library

class ConnectionManagerStorage {


    companion object {
        /**
         * Shared instance of the object.
         */
        val shared = ConnectionManagerStorage()
    }

    lateinit var baseUrl: String

    lateinit var baseSBUrl: String

    lateinit var defaultLocal: String

    lateinit var acceptHostage: String

    lateinit var version: String

    lateinit var signalRendPoint: String

}
