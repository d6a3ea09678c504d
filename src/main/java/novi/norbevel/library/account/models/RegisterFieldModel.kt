/*
 * Describes one registration field: display texts, pre-fill value, options, regex rules and a
 * value type that defaults to String, all defaulted so no-argument construction works.
 */
package novi.norbevel.library.account.models

/**
 * Only options, key, regex, regexValidation and type can be reassigned after construction.
 */
data class RegisterFieldModel(
    val sysname: String = "",
    val caption: String = "",
    val hint:String = "",
    val regexValidationErrorText: String = "",
    val title:String = "",
    val preFillValue: String = "",
    var options: List<RegisterOptionModel>? = listOf(),
    var key: String = "",
    var regex: String = "",
    val hintText: String = "",
    var regexValidation: List<RegexValidation>? = listOf(),
    @Suppress("UNCHECKED_CAST")
    var type: Class<Any> = String::class.java as Class<Any>,
    val additionalInfo: String = ""
    )
