/*
 * Holds a UI message as literal text or as a string resource id, and resolves it through a Context
 * when it is shown.
 */
package norbevel.novi.sportsbook.models

import android.content.Context

class UiMessage : LocalModel {

    private val strMessage: String
    private val intMessage: Int

    constructor(message: String) : super(-1, Type.UIMESSAGE) {
        strMessage = message
        intMessage = -1
    }

    constructor(message: Int) : super(-1, Type.UIMESSAGE) {
        strMessage = ""
        intMessage = message
    }

    /**
     * Only a positive id is looked up. The text constructor stores -1, so it returns its text; an
     * id of 0 returns an empty string.
     */
    fun getMessage(context: Context): String = when {
        (intMessage > 0) -> context.getString(intMessage)
        else -> strMessage
    }

    /**
     * Any two messages always count as having equal content.
     */
    override fun compareContent(other: Any?): Boolean {
        return true
    }

}
