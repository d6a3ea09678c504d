/*
 * Drives the transaction history screen. It keeps a from/to date range, which starts one day
 * before now and ends now, and requests transaction pages for that range through a controller.
 * Results are written into observable fields of one shared view model object. fetchData subscribes
 * to the controller's response and starts a request, and each response passes through
 * updateValues, which updates the date picker flag, the summary sum and the paged list in turn.
 * Observers started in startObserversWithLifeCycle turn UI events into picker dialogs, range
 * resets and further page loads. Paging moves a shared start index forward by 100 per response and
 * stops once that index reaches the reported count.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.models.account_menu.UserAccountListModel
import norbevel.novi.sportsbook.utils.extensions.chain
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.TransactionHistoryAccountDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.managers.CalendarManager
import norbevel.novi.sportsbook.managers.OnCalendarDateSetListener
import norbevel.novi.sportsbook.models.account_menu.TransactionHistoryAccountViewFactoryModel
import java.util.Calendar
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.TransactionHistoryController
import novi.norbevel.library.account.models.TransactionHistoryResponse
import novi.norbevel.library.account.models.TransactionHistorySearchQuery

class TransactionHistoryAccountViewModel(
    app: Application,
    pipelines: TransactionHistoryAccountPipelines,
    private val dataFactory: TransactionHistoryAccountDataFactory
) :
    BaseViewModel<TransactionHistoryAccountPipelines,
            TransactionHistoryAccountViewFactoryModel>(app, pipelines) {

    /**
     * Set only when calendarContext emits; a date click arriving before that would read this
     * property before it is initialised.
     */
    private lateinit var calendarManager: CalendarManager
    private var lastScrollIndex: Int = 0

    private val transactionHistoryController by lazy { TransactionHistoryController() }

    /**
     * Single state object shared with the view; every update below writes into its fields rather
     * than replacing it.
     */
    internal var viewFactoryModel = TransactionHistoryAccountViewFactoryModel()

    /**
     * The Loaded state is emitted as soon as the request is started, not when its response
     * arrives. The response fills viewFactoryModel later through the subscription made in
     * controllerActions, and the view sees those changes through the model's fields.
     */
    override fun fetchData() {
        viewModelScope.launch {
            val compFlow = flow {
                controllerActions()
                emit(viewFactoryModel)
            }
            compFlow.collect { viewFactoryModel ->
                handleViewModelState(
                    ViewState.Loaded(
                        viewFactoryModel
                    )
                )
            }
        }
    }

    var dateFromSelected: Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -1)
    }
    var dateToSelected: Calendar = Calendar.getInstance()

    fun startObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {

        pipelines.calendarContext.observe(viewLifecycleOwner, {
            calendarManager = CalendarManager(it)
        })

        pipelines.clickForDate.observe(viewLifecycleOwner, {
            if (it == CalendarIntention.FROM) showPickerFrom() else showPickerTo()
        })

        // doPagination blocks a second page request while one is in flight, and isLastPage stops
        // requests past the end; updateDataAccountListModel clears doPagination when the page
        // arrives.
        pipelines.fetchPagination.observe(viewLifecycleOwner, {
            if (!viewFactoryModel.accountListModel.doPagination.value
                && !viewFactoryModel.accountListModel.isLastPage.value
            ) {
                viewFactoryModel.accountListModel.doPagination.value = true

                fetchData()
            }
        })

        pipelines.sowCollapsingView.observe(viewLifecycleOwner, {
            viewFactoryModel.hide.value = it
        })

    }

    override fun stopObservation(owner: LifecycleOwner) {
        pipelines.calendarContext.removeObservers(owner)
        pipelines.clickForDate.removeObservers(owner)
        pipelines.fetchPagination.removeObservers(owner)
    }

    private fun showPickerFrom() {
        calendarManager.showPicker(
            CalendarIntention.FROM,
            getDateSetCallback(dateFromSelected), dateFromSelected
        )
    }

    private fun showPickerTo() {
        calendarManager.showPicker(
            CalendarIntention.TO,
            getDateSetCallback(dateToSelected), dateToSelected
        )
    }

    /**
     * If the picker returns no date, the stored date stays as it was, but the range sent with the
     * new request uses the current time for the end that was being changed.
     */
    private fun getDateSetCallback(calendarDate: Calendar) = object : OnCalendarDateSetListener {
        override fun onDateSet(intention: CalendarIntention, newCalendar: Calendar?) {
            setCalendarDates(newCalendar ?: calendarDate, intention)
            resetAndFetchData(getNewDateRange(intention, newCalendar))
        }
    }

    private val updateListState: (LoadData) -> Unit = { loadData ->
        viewFactoryModel.accountListModel.loadData.value = loadData
    }

    private val clearList: (Unit) -> Unit = {
        viewFactoryModel.accountListModel.listOfCasinoHistory.value = listOf()
        viewFactoryModel.accountListModel.currentIndex.value = 0
    }

    /**
     * chain is given LOADING and three steps whose types line up so that each takes the previous
     * one's result: the list shows loading, then it is emptied and its index reset to 0, then the
     * request is sent. clearList must run before updateCalendars so the request's startIndex is 0.
     * Responses reach updateValues only through the subscription made in controllerActions, so
     * fetchData must have run first.
     */
    internal fun resetAndFetchData(dateRange: Pair<Calendar, Calendar>?): Unit =
        chain(LoadData.LOADING, updateListState, clearList, updateCalendars(dateRange))

    /**
     * A null range falls back to the stored from/to dates.
     */
    private fun updateCalendars(dateRange: Pair<Calendar, Calendar>?): (Unit) -> Unit = {
        val fromDate = dateRange?.first ?: dateFromSelected
        val toDate = dateRange?.second ?: dateToSelected

        transactionHistoryController.initRequest(
            TransactionHistorySearchQuery(
                startDate = fromDate,
                endDate = toDate,
                startIndex = viewFactoryModel.accountListModel.currentIndex.value
            )
        )

        transactionHistoryController.fetchData()
    }

    internal fun setCalendarDates(calendarDate: Calendar, intention: CalendarIntention) {
        if (intention == CalendarIntention.TO) {
            dateToSelected = calendarDate
            // Calendar.MONTH counts from 0, hence the +1: day 5 with a MONTH of 2 shows as 5/3/
            // followed by the year.
            viewFactoryModel.datePickerModel.dateTo.value = "${dateToSelected.get(Calendar.DAY_OF_MONTH)}/${dateToSelected.get(Calendar.MONTH) + 1}/${dateToSelected.get(Calendar.YEAR)}"
        } else {
            dateFromSelected = calendarDate
            viewFactoryModel.datePickerModel.dateFrom.value = "${dateFromSelected.get(Calendar.DAY_OF_MONTH)}/${dateFromSelected.get(Calendar.MONTH) + 1}/${dateFromSelected.get(Calendar.YEAR)}"
        }
    }

    /**
     * Only the end named by intention changes; the other end keeps its stored date, and a null new
     * date becomes the current time.
     */
    internal fun getNewDateRange(
        intention: CalendarIntention,
        newCalendar: Calendar?
    ): Pair<Calendar, Calendar> =
        if (intention == CalendarIntention.FROM) Pair(
            first = newCalendar ?: Calendar.getInstance(),
            second = dateToSelected
        ) else Pair(first = dateFromSelected, second = newCalendar ?: Calendar.getInstance())

    private val updateDataPickerModel: (TransactionHistoryResponse) -> TransactionHistoryResponse =
        {

            viewFactoryModel.datePickerModel.durationSearchExceeded.value = it.durationSearchExceeded
            it
        }

    /**
     * Without a session or currency the sum text falls back to 0.0; the response is returned
     * unchanged so the next step receives it.
     */
    private val updateDataSummaryModel: (TransactionHistoryResponse) -> TransactionHistoryResponse =
        {
            val sum =
                NoviAccountStorage.shared.userSession?.currency?.format(it.totalAmount) ?: "0.0"
            viewFactoryModel.summaryModel.sum.value =
                getApplication<Application>().getString(R.string.account_transaction_history_sum, sum)

            it
        }

    /**
     * The request for this page was built with the index from before this increase, so the first
     * page starts at 0. Only the UserAccountListModel entries of the current list are handed to
     * the data factory, together with the response. Example with count 250: after the first page
     * currentIndex is 100 and 250 <= 100 is false; after the third page it is 300 and isLastPage
     * becomes true. A resulting empty list shows EMPTY, otherwise LOADED.
     */
    private val updateDataAccountListModel: (TransactionHistoryResponse) -> Unit = {
        // Move the paging offset forward by one page of 100 entries
        viewFactoryModel.accountListModel.currentIndex.value =
            viewFactoryModel.accountListModel.currentIndex.value.plus(100)
        viewFactoryModel.accountListModel.listItemsCount.value = it.count ?: 0
        viewFactoryModel.accountListModel.doPagination.value = false

        viewFactoryModel.accountListModel.listOfCasinoHistory.value = dataFactory.parseResponseList(
            data = it,
            previousList = viewFactoryModel.accountListModel.listOfCasinoHistory.value.filterIsInstance<UserAccountListModel>()
        )

        viewFactoryModel.accountListModel.isLastPage.value =
            (it.count ?: 0) <= viewFactoryModel.accountListModel.currentIndex.value

        viewFactoryModel.accountListModel.loadData.value =
                if (viewFactoryModel.accountListModel.listOfCasinoHistory.value.isEmpty()) LoadData.EMPTY else LoadData.LOADED
    }

    /**
     * Both steps before the list step return the response unchanged, so all three see the same
     * data.
     */
    private fun updateValues(data: TransactionHistoryResponse) =
        chain(data, updateDataPickerModel, updateDataSummaryModel, updateDataAccountListModel)

    /**
     * Runs after the properties declared above it, so the default dates are already set; the sum
     * starts as zero formatted in the session currency.
     */
    init {
        viewFactoryModel.datePickerModel.dateFrom.value = "${dateFromSelected.get(Calendar.DAY_OF_MONTH)}/${dateFromSelected.get(Calendar.MONTH) + 1}/${dateFromSelected.get(Calendar.YEAR)}"
        viewFactoryModel.datePickerModel.dateTo.value = "${dateToSelected.get(Calendar.DAY_OF_MONTH)}/${dateToSelected.get(Calendar.MONTH) + 1}/${dateToSelected.get(Calendar.YEAR)}"

        val sum = NoviAccountStorage.shared.userSession?.currency?.format(0.0F)
        viewFactoryModel.summaryModel.sum.value =
            getApplication<Application>().getString(R.string.account_transaction_history_sum, sum)
    }

    /**
     * Each call subscribes to the controller's response again, then requests the page at the
     * current index for the stored dates.
     */
    internal fun controllerActions() {
        disposable(transactionHistoryController.response) { data -> updateValues(data) }

        transactionHistoryController.initRequest(
            TransactionHistorySearchQuery(
                startDate = dateFromSelected,
                endDate = dateToSelected,
                startIndex = viewFactoryModel.accountListModel.currentIndex.value
            )
        )

        transactionHistoryController.fetchData()
    }
}
