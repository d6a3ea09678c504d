/*
 * Returns a function so the sysname and instance id are fixed first and the context id is supplied
 * later.
 */
package norbevel.novi.sportsbook.utils.delegates

/**
 * Builds the bet slip's composite id of a selection: "c" for a competition context and "e" for
 * any other, then the context id, a hyphen and the instance id (context 7, instance "42" give
 * "e7-42").
 */
class CompositeHandlerConformer {

    /**
     * Only an exact, case-sensitive COMPETITION gives "c"; a null sysname gives "e", and a null
     * instance id is written as "null".
     */
    fun handleCompositeId(betContextTypeSysname: String?, betInstanceId: String?): (Int) -> String = { betContextId ->
        val prefix = if (betContextTypeSysname == COMPETITION) "c" else "e"
        "$prefix$betContextId-$betInstanceId"
    }

    companion object {
        private const val COMPETITION = "COMPETITION"
    }
}
