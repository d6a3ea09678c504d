package norbevel.novi.sportsbook.base

/**
 * Paging state a view model keeps for its screen; each screen extends it with its own fields.
 */
open class BasePage {

    /**
     * Stores one group's data (the group id and the class of its models) in the page. A page that
     * keeps grouped data overrides this; the base page keeps none.
     */
    open fun <T> insertData(key: Int, data: List<T>, type: Class<T>) = Unit
}
