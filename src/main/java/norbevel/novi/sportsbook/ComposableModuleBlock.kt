/*
 * Registers the Koin definitions for seven screens into a module passed in: terms and conditions,
 * transaction history, casino history, the cancel-withdraw bottom sheet, cancel withdraw, KYC and
 * account details. Each screen gets pipelines as a single, a view factory as a factory and a view
 * model through viewModel. Three of them also get a data factory. Every lambda hands its resolving
 * Scope (this) and the caller's DefinitionParameters (it) to a matching definition, so any
 * parameters a caller passes reach that definition unchanged.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.TransactionHistoryAccountDataFactory
import norbevel.novi.sportsbook.ui.view_factory.KycViewFactory
import norbevel.novi.sportsbook.ui.view_factory.TermsAndConditionViewFactory
import norbevel.novi.sportsbook.ui.view_factory.TransactionHistoryAccountViewFactory
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactory
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountViewFactory
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.CasinoHistoryAccountViewFactory
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.DetailsAccountViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.CasinoHistoryAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.KycViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.TransactionHistoryAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountViewModel

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The account-menu screen definitions, as Modules loads them.
 */
internal fun composableDefinition(application: VelbetecApplication): (Module) -> Unit = ComposableModuleBlock(application)

/**
 * A function of Module, so it can be passed wherever a module-building block is expected. Its only
 * state is the application, which it hands to each view-model definition.
 */
internal class ComposableModuleBlock(private val application: VelbetecApplication) : (Module) -> Unit {
    // Adds twenty-four registrations and builds nothing yet. Koin runs each lambda only when its
    // type is requested, so the order of lines here has no effect on resolution.
    override fun invoke(module: Module) {
        // termsAndConditions
        module.single { TermsAndConditionsPipelinesDefinition.invoke(this, it) }
        // This is a factory, so every request gets a new view factory. The single pipelines above
        // are shared by all callers.
        module.factory { TermsAndConditionViewFactoryDefinition.invoke(this, it) }
        // A new definition object is built each time this lambda runs, carrying the application
        // into the view model. Android's ViewModelProvider then keeps that instance for its
        // owner's lifetime.
        module.viewModel { TermsAndConditionsViewModelDefinition(application).invoke(this, it) }

        // transactionsHistory
        module.single { TransactionHistoryAccountPipelinesDefinition.invoke(this, it) }
        module.factory { TransactionHistoryAccountViewFactoryDefinition.invoke(this, it) }
        // The data factory is a factory as well, so each consumer of it gets its own instance.
        module.factory { TransactionHistoryAccountDataFactoryDefinition.invoke(this, it) }
        module.viewModel { TransactionHistoryAccountViewModelDefinition(application).invoke(this, it) }

        // casinoHistory
        module.single { CasinoHistoryAccountPipelinesDefinition.invoke(this, it) }
        module.factory { CasinoHistoryAccountViewFactoryDefinition.invoke(this, it) }
        module.viewModel { CasinoHistoryAccountViewModelDefinition(application).invoke(this, it) }

        // CancelWithdrawBottomSheet
        module.single { CancelWithdrawAccountBottomSheetPipelinesDefinition.invoke(this, it) }
        // The bottom sheet and the full cancel-withdraw screen below register separate pipelines,
        // view factories and view models.
        module.factory { CancelWithdrawAccountBottomSheetViewFactoryDefinition.invoke(this, it) }
        module.viewModel { CancelWithdrawAccountBottomSheetViewModelDefinition(application).invoke(this, it) }

        // CancelWithdraw
        module.single { CancelWithdrawAccountPipelinesDefinition.invoke(this, it) }
        module.factory { CancelWithdrawAccountViewFactoryDefinition.invoke(this, it) }
        module.viewModel { CancelWithdrawAccountViewModelDefinition(application).invoke(this, it) }

        // Kyc
        module.single { KycPipelinesDefinition.invoke(this, it) }
        module.factory { KycViewFactoryDefinition.invoke(this, it) }
        // KYC is one of the three screens that also registers a data factory.
        module.factory { KycDataFactoryDefinition.invoke(this, it) }
        module.viewModel { KycViewModelDefinition(application).invoke(this, it) }

        // DetailAccount
        module.single { DetailsAccountPipelinesDefinition.invoke(this, it) }
        module.factory { DetailsAccountViewFactoryDefinition.invoke(this, it) }
        // Details is the third screen with a data factory.
        module.factory { DetailsAccountDataFactoryDefinition.invoke(this, it) }
        module.viewModel { DetailsAccountViewModelDefinition(application).invoke(this, it) }
    }
}
