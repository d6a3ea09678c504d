/*
 * Drives a casino history screen. It keeps a from/to date range, turns it into paged requests on a
 * CasinoHistoryController, and maps each response into the observable fields of one
 * CasinoHistoryAccountViewFactoryModel. A request starts from getCasinoHistory, a date-picker
 * result or a pagination event. Each is a chain of small functions that set loading flags, reset
 * or advance the start index, and then call doCasinoHistoryRequest. fetchData subscribes to the
 * controller's response, so results reach the model only while that subscription is active.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.compose
import android.app.Application
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.data_factories.CasinoHistoryDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.managers.CalendarManager
import norbevel.novi.sportsbook.managers.OnCalendarDateSetListener
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryItemModel

import java.util.Calendar

import novi.norbevel.library.account.controllers.CasinoHistoryController
import novi.norbevel.library.account.models.CasinoHistorySearchQuery

class CasinoHistoryAccountViewModel(app: Application, pipelines: CasinoHistoryAccountPipelines) :
    BaseViewModel<CasinoHistoryAccountPipelines, CasinoHistoryAccountViewFactoryModel>(
        app,
        pipelines
    ) {

    /**
     * Assigned only when pipelines.calendarContext emits, so a date click that arrives before that
     * throws on access.
     */
    private lateinit var calendarManager: CalendarManager

    private val casinoHistoryModel = CasinoHistoryAccountViewFactoryModel()
    private val dataFactory = CasinoHistoryDataFactory()
    /**
     * Start index of the latest request: reset to 0 for a new range and raised by 20 for each
     * further page.
     */
    private var currentIndex = 0
    private val casinoHistoryController: CasinoHistoryController by lazy {
        CasinoHistoryController()
    }


    var dateFromSelected: Calendar

    var dateToSelected: Calendar


    /**
     * The default range runs from this time yesterday to now. MONTH is zero-based in Calendar, so
     * it gets +1 for display; for example, MONTH 2 is shown as 3.
     */
    init {
        dateFromSelected = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        dateToSelected = Calendar.getInstance()
        casinoHistoryModel.datePickerModel.dateFrom.value =
            "${dateFromSelected.get(Calendar.DATE)}/${dateFromSelected.get(Calendar.MONTH) + 1}/${dateFromSelected.get(
                Calendar.YEAR
            )}"
        casinoHistoryModel.datePickerModel.dateTo.value =
            "${dateToSelected.get(Calendar.DATE)}/${dateToSelected.get(Calendar.MONTH) + 1}/${dateToSelected.get(Calendar.YEAR)}"

    }

    /**
     * Each controller response is parsed; the parsing reports the last-page flag, the
     * duration-exceeded flag and the total count through the three setters. The list and bonus are
     * then posted and pagination loading is cleared, and only after that is the state set to
     * Loaded.
     */
    override fun fetchData() {
        disposable(casinoHistoryController.response) { response ->
            dataFactory.parseResponse(
                setIsLastPageCallback(),
                setDurationSearchExceeded(),
                setTotalItemsCount()
            )
                .curriedChain(postDataCallback())
                .curriedChain(setPaginationLoading(false))
                .invoke(response)

            handleViewModelState(ViewState.Loaded(casinoHistoryModel))
        }
    }

    /**
     * Also destroys the controller, ending its response stream and any pending request.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        removeObservations()
    }

    fun startObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) =
        with(pipelines) {
            calendarContext.observe(
                viewLifecycleOwner,
                Observer<Context> {
                    // Replaced on every new context, so the picker always uses the latest one.
                    calendarManager = CalendarManager(it)
                }
            )
            clickForDate.observe(
                viewLifecycleOwner,
                Observer {
                    // Any intention other than FROM opens the "to" picker.
                    if (it == CalendarIntention.FROM)
                        this@CasinoHistoryAccountViewModel.showPickerFrom()
                    else
                        this@CasinoHistoryAccountViewModel.showPickerTo()
                }
            )
            expandBonus.observe(
                viewLifecycleOwner,
                Observer {
                    casinoHistoryModel.expandBonus.value = it
                }
            )
            fetchPagination.observe(
                viewLifecycleOwner,
                Observer {
                    val totalItems = casinoHistoryModel.accountListModel.listItemsCount.value
                    // Needs listOfCasinoHistory and isLastPage to hold values already, because
                    // both are read with !!.
                    val currentListSize = casinoHistoryModel.accountListModel.listOfCasinoHistory.value!!.size / 6
                    val hasPages = casinoHistoryModel.accountListModel.isLastPage.value!!.not()
                    if (totalItems > 0 && totalItems > currentListSize && hasPages)
                        // For example, with 45 total items and currentIndex 0, the next request
                        // starts at index 20.
                        if (currentIndex < totalItems) {
                            getNextCasinoHistory().invoke(Unit)
                        }
                }
            )
            sowCollapsingView.observe(
                viewLifecycleOwner,
                Observer {
                    casinoHistoryModel.hide.value = it
                }
            )
        }

    /**
     * Removes only the click, pagination and calendar-context observers.
     */
    fun removeObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) =
        with(pipelines) {
            clickForDate.removeObservers(viewLifecycleOwner)
            fetchPagination.removeObservers(viewLifecycleOwner)
            calendarContext.removeObservers(viewLifecycleOwner)
        }

    /**
     * Returns a function: whatever it is invoked with, it reads the current range and reloads from
     * index 0.
     */
    fun getCasinoHistory() =
        getDates()
            .curriedChain(
                resetAndGetCasinoHistory()
            )

    /**
     * Returns a pass-through step that sets loadData as a side effect and hands its input on
     * unchanged, so it can sit inside a chain.
     */
    private fun <T> setStateOfData(state: LoadData): (T) -> T = {
        casinoHistoryModel.apply {
            accountListModel.loadData.value = state
        }
        it
    }

    private fun <T> setPaginationLoading(state: Boolean): (T) -> T = {
        casinoHistoryModel.apply {
            accountListModel.doPagination.value = state
        }
        it
    }

    private fun showPickerFrom() =
        calendarManager.showPicker(
            intention = CalendarIntention.FROM,
            listener = getDateSetCallback(dateFromSelected),
            value = dateFromSelected
        )

    private fun showPickerTo() =
        calendarManager.showPicker(
            intention = CalendarIntention.TO,
            listener = getDateSetCallback(dateToSelected),
            value = dateToSelected
        )

    /**
     * Clones the stored date so the new value replaces the field only through setCalendarDates.
     * Setting year, month and day keeps the time-of-day fields; month is zero-based, as Calendar
     * expects.
     */
    private fun getDateSetCallback(calendarDate: Calendar) =
        object : OnCalendarDateSetListener {
            override fun onDateSet(intention: CalendarIntention, year: Int, month: Int, dayOfMonth: Int) {
                val updatedCalendar = (calendarDate.clone() as Calendar).apply { set(year, month, dayOfMonth) }
                setCalendarDates(updatedCalendar, intention)
                // A changed date always restarts the list from index 0 with the updated range.
                resetAndGetCasinoHistory().invoke(getNewDateRange(intention, updatedCalendar))
            }
        }

    /**
     * Any intention other than TO updates the "from" side.
     */
    internal fun setCalendarDates(updatedCalendar: Calendar, intention: CalendarIntention) {
        if (intention == CalendarIntention.TO) {
            dateToSelected = updatedCalendar
            casinoHistoryModel.datePickerModel.dateTo.value =
                "${dateToSelected.get(Calendar.DATE)}/${dateToSelected.get(Calendar.MONTH) + 1}/${dateToSelected.get(
                    Calendar.YEAR
                )}"
        } else {
            dateFromSelected = updatedCalendar
            casinoHistoryModel.datePickerModel.dateFrom.value =
                "${dateFromSelected.get(Calendar.DATE)}/${dateFromSelected.get(Calendar.MONTH) + 1}/${dateFromSelected.get(
                    Calendar.YEAR
                )}"
        }
    }

    /**
     * Replaces only the side named by intention; a null date falls back to now. For example, FROM
     * with date X gives (X, dateToSelected).
     */
    internal fun getNewDateRange(intention: CalendarIntention, newCalendar: Calendar?) =

        if (intention == CalendarIntention.FROM) Pair(
            newCalendar ?: Calendar.getInstance(),
            dateToSelected
        )
        else
            Pair(dateFromSelected, newCalendar ?: Calendar.getInstance())

    /**
     * Builds the view items into a fresh list and sets loadData to EMPTY when there are none;
     * otherwise it sets LOADED.
     */
    private fun postDataCallback(): (Unit) -> Unit = {
        val listOfViews = dataFactory.getViewItems()(mutableListOf<CasinoHistoryItemModel>())
        casinoHistoryModel.accountListModel.listOfCasinoHistory.value =
            listOfViews
        casinoHistoryModel.bonusModel.value = dataFactory.bonusTransformation()(Unit)
        setStateOfData<Unit>(
            if (listOfViews.isNullOrEmpty()) LoadData.EMPTY else LoadData.LOADED
        )(Unit)
    }

    /**
     * Ignores its input, stores the index and returns it.
     */
    private fun setCurrentIndex(newIndex: Int): (Any) -> Int = {
        currentIndex = newIndex
        newIndex
    }

    // Pairs the selected date range with the next page index before requesting.
    private fun getNextCasinoHistory() =
        setPaginationLoading<Unit>(true)
            .curriedChain(getDates())
            .compose(setCurrentIndex(currentIndex + 20))
            .curriedChain(
                doCasinoHistoryRequest()
            )

    /**
     * Takes a date pair and marks the list as loading, clears the factory's list and sets the
     * index to 0 before requesting.
     */
    internal fun resetAndGetCasinoHistory() =
        setStateOfData<Pair<Calendar, Calendar>>(LoadData.LOADING)
            .curriedChain(
                dataFactory.resetList()
            )
            .compose(
                setCurrentIndex(0)
            )
            .curriedChain(
                doCasinoHistoryRequest()
            )

    /**
     * Ignores its input and reads the fields when invoked, so a chain always uses the range
     * selected at that moment.
     */
    private fun getDates() = { _: Any -> Pair(dateFromSelected, dateToSelected) }

    /**
     * Sends nothing when the range is null. initRequest must precede fetchData, and results arrive
     * through the response that fetchData observes. The local currentIndex shadows the field.
     */
    private fun doCasinoHistoryRequest(): (Pair<Pair<Calendar, Calendar>?, Int>) -> Unit {
        return {
            val calendarPair = it.first
            val currentIndex = it.second
            calendarPair?.let { (dateFrom, dateTo) ->
                casinoHistoryController.initRequest(
                    CasinoHistorySearchQuery(
                        startDate = dateFrom,
                        endDate = dateTo,
                        startIndex = currentIndex
                    )
                )
                casinoHistoryController.fetchData()
            }
        }
    }


    /**
     * This setter and the two after it are handed to parseResponse, which writes parsed values
     * into the model through them.
     */
    private fun setIsLastPageCallback(): (Boolean) -> Unit = {
        casinoHistoryModel.accountListModel.isLastPage.value = it
    }

    private fun setDurationSearchExceeded(): (Boolean) -> Unit = {
        casinoHistoryModel.datePickerModel.durationSearchExceeded.value = it
    }

    private fun setTotalItemsCount(): (Int) -> Unit = {
        casinoHistoryModel.accountListModel.listItemsCount.value = it
    }

    private fun removeObservations() =
        casinoHistoryController.destroy()
}
