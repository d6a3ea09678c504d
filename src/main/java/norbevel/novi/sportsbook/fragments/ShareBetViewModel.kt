/*
 * Prepares bets for sharing: it picks and clones the items shown in a share preview, builds the
 * id-to-price request that yields a shareable link, and writes an exported file to a location the
 * user chose. Most members return lambdas, so a caller gets a function first and applies it later
 * to a betslip list, an open bet cell or a closed bet cell. The fetch-item builders produce the
 * BetsShareModelList that shareBetslip's lambda turns into a request for the
 * BetslipShareController. The price-visibility flag is kept here, and callers read it back when
 * they build the preview.
 */
package norbevel.novi.sportsbook.fragments

import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.betslip.BetBuilderAccumulatorModel
import norbevel.novi.sportsbook.models.betslip.BetBuilderBetSlipModel
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorModel
import norbevel.novi.sportsbook.models.betslip.BetSlipBetModel
import norbevel.novi.sportsbook.models.betslip.share.BetsShareModel
import norbevel.novi.sportsbook.models.betslip.share.BetsShareModelList
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsCell
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.utils.delegates.CompositeHandlerConformer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipShareController

/**
 * Link creation, preview content and file export all run through viewModelScope, so unfinished
 * work is cancelled when the view model is cleared.
 */
class ShareBetViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    companion object {
        /**
         * Path segment placed between the fixed host and the betslip id returned by the
         * controller.
         */
        const val URL_TO_SHARE = "sports/shared-bet/"
    }

    var shareUrl: String? = null
    private val shareBetController: BetslipShareController by lazy { BetslipShareController() }
    private val compositeIdConformer by lazy { CompositeHandlerConformer() }
    private var showPriceData: Boolean = true

    /**
     * The flag is stored inverted, so a checked option means prices are hidden:
     * setShowPriceData(true) leaves showPriceData false.
     */
    fun setShowPriceData(isChecked: Boolean) {
        showPriceData = !isChecked
    }

    fun getShowPriceData() = showPriceData
    fun shareBetslip(
        shareBetsBottomSheetFragment: WeakReference<ShareBetsBottomSheetFragment?>,
        callBack: ((shareUrl: String) -> Unit)?
    ): (BetsShareModelList?) -> Unit = { betsModelList ->
        disposable(shareBetController.response) {
            // The fragment is held weakly, so the prefix is read only if the sheet still exists
            // when the response arrives.
            val prefix = shareBetsBottomSheetFragment.get()
                ?.resources?.getString(R.string.share_link_prefix)
            val url = "https://m.betshare.example/$URL_TO_SHARE${it.betslipId}"

            callBack?.invoke("$prefix$url")

        }
        viewModelScope.launch(Dispatchers.IO) {
            // Each key comes from the conformer's composite id for that bet. associate keeps the
            // last price for a repeated key, so two models that resolve to the same id send one
            // entry. A null list gives a null map, which orEmpty turns into an empty one.
            val requestAction = betsModelList?.betShareModels?.associate { betModel ->
                Pair(
                    compositeIdConformer.handleCompositeId(
                        betModel.betContextTypeSysname,
                        betModel.betInstanceId?.toString()
                    )(betModel.betContextId), betModel.placementPrice
                )
            }
            // initRequest takes the id-to-price map and whether the bets come from a bet builder;
            // fetchData runs after it, so the request is fully set before the call goes out. With
            // no models the map is empty and the builder flag defaults to false.
            shareBetController
                .initRequest(requestAction.orEmpty(), betsModelList?.isBetBuilder ?: false)
                .also { shareBetController.fetchData() }
        }
    }

    /**
     * Items are ordered as selected singles, accumulators, bet builder accumulators, then bet
     * builder bets. Singles that are not selected are dropped. A null list gives an empty list,
     * and the second value is always null because the betslip has no issue date.
     */
    fun getBetToShareFromBetslip(): (List<Any>?) -> Pair<ArrayList<Any>, String?> = {
        val items = ArrayList<Any>()
        val betSlipBets = it?.filterIsInstance<BetSlipBetModel>()?.filter { m -> m.isSelected } ?: emptyList()
        val betSlipAccas = it?.filterIsInstance<BetSlipAccumulatorModel>() ?: emptyList()
        val betBuilderBets = it?.filterIsInstance<BetBuilderBetSlipModel>() ?: emptyList()
        val betBuilderAccas = it?.filterIsInstance<BetBuilderAccumulatorModel>() ?: emptyList()

        items.addAll(betSlipBets)
        items.addAll(betSlipAccas)
        items.addAll(betBuilderAccas)
        items.addAll(betBuilderBets)
        items to null
    }

    //Clone the models so we don't modify the real data
    fun getBetToShare(showPrices: Boolean): (OpenBetsCell?) -> Pair<ArrayList<Any>, String?> = {
        val items = ArrayList<Any>()

        it?.accumulatorCell?.let {
            // The accumulator and bet builder headers are cloned with the chosen price visibility,
            // so hiding prices never changes the cell's own models.
            items += it.cloneForShare(showPrices)
        }
        it?.betBuilderCell?.let {
            items += it.cloneForShare(showPrices)
        }

        it?.betDefinitions?.let { list ->
            list.forEach { conformer ->
                if (conformer is OpenBetsDefinitionBinderModel) items += conformer.cloneForShare(showPrices)
                // Bet builder binders are added as they are, not cloned, so the preview shares
                // these objects with the open bets cell.
                if (conformer is OpenBetsBetBuilderBinderModel) items += conformer

            }
        }

        if (showPrices) {
            // The action button appears only when prices are shown.
            it?.button?.let { buttonModel ->
                items += buttonModel
            }
        }

        var additionalData: String? = null
        it?.bottomInfo?.betBottomInfoConformer?.let {
            // The issue date, if there is one, becomes the second value of the pair, and null
            // means there is no date to show.
            additionalData = it.dateIssued
        }
        items to additionalData
    }

    /**
     * Works like getBetToShare for a settled bet: the header is cloned, single definitions are
     * cloned, builder items are added as they are, and the footer's bet time becomes the second
     * value.
     */
    fun getClosedBetToShare(showPrices: Boolean): (ClosedBetsCell?) -> Pair<ArrayList<Any>, String?> = {
        val items = ArrayList<Any>()
        var additionalData: String? = null

        it?.header?.let { header -> items += header.cloneForShare(showPrices) }
        it?.betDefinitionsInfoToShare?.let { list ->
            list.forEach { conformer ->
                if (conformer is ClosedBetDefinitionSingleBinderModel) items += conformer.cloneForShare(
                    showPrices
                )
                if (conformer is ClosedBetBuilderItemBinderModel) items += conformer
            }
        }
        it?.footer?.let { footerModel ->
            additionalData =
                footerModel.betDateTime
        }
        items to additionalData
    }

    /**
     * The header result takes priority, and the first definition's result is used only when the
     * header has none and that definition is a single binder. The triple holds a string resource,
     * a color resource and a visibility.
     */
    fun getClosedBetStatus(): (ClosedBetsCell?) -> Triple<Int, Int, Int> = {
        val indicator = when (it?.header?.betResult?.first
            ?: (it?.betDefinitionsInfoToShare?.firstOrNull() as? ClosedBetDefinitionSingleBinderModel)?.result?.first) {
            // A lost bet shows the lost label in light red with the indicator visible.
            HistoryBetSettleStatus.LOST -> Triple(
                R.string.game_status_lost,
                R.color.light_red,
                View.VISIBLE
            )
            HistoryBetSettleStatus.WON -> Triple(
                R.string.game_status_won,
                R.color.light_green,
                View.VISIBLE
            )
            // All four cash-out outcomes share one label and hide the indicator with GONE. A null
            // result or any other status falls through to the default bet label in red.
            HistoryBetSettleStatus.CASHED_OUT, HistoryBetSettleStatus.CASHED_OUT_PARTIAL, HistoryBetSettleStatus.STOP_LOSS_CASH_OUT, HistoryBetSettleStatus.AUTO_CASH_OUT -> Triple(
                R.string.cash_out_bets,
                R.color.green,
                View.GONE
            )
            else -> Triple(R.string.bet, R.color.red, View.VISIBLE)
        }
        indicator
    }

    /**
     * The file is written over the chosen uri on the IO thread. callBack runs on the main thread
     * with true after a successful copy, or with false if the location cannot be opened or
     * written; if the resolver returns no descriptor, callBack is never called.
     */
    fun copyFileToUsersLocation(uri: Uri, callBack: ((Boolean) -> Unit)? = null): (File) -> Unit =
        { file ->
            viewModelScope.launch(Dispatchers.IO) {
                val copied = try {
                    getApplication<VelbetecApplication>()
                        .contentResolver
                        .openFileDescriptor(uri, "w")
                        ?.use {
                            // The nested use blocks close the input, then the output stream, then
                            // the descriptor, even if the copy throws.
                            FileOutputStream(it.fileDescriptor).use { outputStream ->
                                file.inputStream().use { input -> input.copyTo(outputStream) } }
                            true
                        }
                } catch (e: IOException) {
                    false
                } catch (e: SecurityException) {
                    false
                }
                // A null value means the resolver gave no descriptor, so nothing is posted to the
                // main thread.
                if (copied != null) {
                    withContext(Dispatchers.Main) { callBack?.invoke(copied) }
                }
            }
            Unit
        }

    /**
     * Bet builder binders take priority: when any exist, all their items are flattened into one
     * list flagged true and the single definitions are ignored. A missing context id becomes 0.
     */
    fun getOpenBetToFetchItem(): (OpenBetsCell?) -> BetsShareModelList? = {
        val betBuilderBinders =
            it?.betDefinitions?.filterIsInstance<OpenBetsBetBuilderBinderModel>() ?: emptyList()
        if (betBuilderBinders.isNotEmpty()) {
            val listOfBetBuilderItems = betBuilderBinders
                .asSequence()
                .flatMap { binder -> binder.items }
                .map { model ->
                    BetsShareModel(
                        model.betContextId ?: 0,
                        model.betContextTypeSysname,
                        model.betInstanceId?.toLong(),
                        model.placementPrice
                    )
                }
                .toList()
            BetsShareModelList(listOfBetBuilderItems, true)
        } else {
            // Without builder binders, each definition binder maps to one model flagged false.
            // With neither kind present the lambda returns null, so there is nothing to request.
            val defBinders = it?.betDefinitions?.filterIsInstance<OpenBetsDefinitionBinderModel>()
                ?: emptyList()
            if (defBinders.isNotEmpty()) {
                val defs = defBinders.map { model -> model.run {
                    BetsShareModel(
                        betContextId,
                        betContextTypeSysname,
                        betInstanceId?.toLong(),
                        placementPrice
                    )
                } }
                BetsShareModelList(defs, false)
            } else null
        }
    }

    /**
     * Bet builder items are used only when at least one bet builder accumulator is present. Each
     * item's betSlipItem must be non-null, because its id is read with a non-null assertion.
     */
    fun getBetSlipDataToFetchItem(): (List<Any>?) -> BetsShareModelList? = {
        val betBuilderList = it?.filterIsInstance<BetBuilderAccumulatorModel>() ?: emptyList()
        if (betBuilderList.isNotEmpty()) {
            val betBuilderItems = it?.filterIsInstance<BetBuilderBetSlipModel>() ?: emptyList()
            val newBetBuilderList = betBuilderItems.map { model ->
                BetsShareModel(
                    model.betSlipItem?.betContextId ?: 0,
                    model.betSlipItem?.betContextTypeSysname,
                    model.betSlipItem!!.id?.toLong(),
                    model.betSlipItem?.price
                )
            }
            BetsShareModelList(newBetBuilderList, true)
        } else {
            // Only selected singles are taken, matching getBetToShareFromBetslip.
            val singles = it?.filterIsInstance<BetSlipBetModel>()?.filter { m -> m.isSelected } ?: emptyList()
            if (singles.isNotEmpty()) {
                // For example, two selected singles and one unselected single give two models with
                // the builder flag false. Accumulator models are never turned into request items.
                val singleMList = singles.map { model ->
                    BetsShareModel(
                        model.betSlipItem?.betContextId ?: 0,
                        model.betSlipItem?.betContextTypeSysname,
                        model.betSlipItem?.id?.toLong(),
                        model.betSlipItem?.price
                    )
                }
                BetsShareModelList(singleMList, false)
            } else null
        }
    }

    /**
     * The cached share link is cleared together with the view model's other state.
     */
    override fun onCleared() {
        super.onCleared()
        shareUrl = null
    }

}
