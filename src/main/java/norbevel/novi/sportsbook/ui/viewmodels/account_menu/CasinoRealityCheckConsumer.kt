/*
 * Lets a plain function serve as an RxJava Consumer; accept calls action and discards the returned
 * value.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import io.reactivex.functions.Consumer

class CasinoRealityCheckConsumer<T>(
    private val action: ((T) -> Any?)
) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(value: T) {
        action(value)
    }
}
