/*
 * Function object that forwards each selected spinner string unchanged to the wrapped callback.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

class SpinnerCallBackHandler(
    private val spinnerCallBack: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        spinnerCallBack(value)
    }
}
