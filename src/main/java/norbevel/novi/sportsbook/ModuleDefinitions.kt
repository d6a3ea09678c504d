package norbevel.novi.sportsbook

import android.app.ActivityManager

import norbevel.novi.sportsbook.data_factories.BetRadioDataFactory
import norbevel.novi.sportsbook.data_factories.BetSlipDataFactory
import norbevel.novi.sportsbook.data_factories.CasinoHistoryDataFactory
import norbevel.novi.sportsbook.data_factories.ClosedBetsDataFactory
import norbevel.novi.sportsbook.data_factories.DailyCouponDataFactory
import norbevel.novi.sportsbook.data_factories.EditCouponDataFactory
import norbevel.novi.sportsbook.data_factories.EventOpenBetsDataFactory
import norbevel.novi.sportsbook.data_factories.HistoryQuestionDataFactory
import norbevel.novi.sportsbook.data_factories.HorseEventDataFactory
import norbevel.novi.sportsbook.data_factories.InboxMessageDataFactory
import norbevel.novi.sportsbook.data_factories.LimitsDataFactory
import norbevel.novi.sportsbook.data_factories.LiveDataFactory
import norbevel.novi.sportsbook.data_factories.LiveEventDataFactory
import norbevel.novi.sportsbook.data_factories.LiveNotificationDataFactory
import norbevel.novi.sportsbook.data_factories.NoviLeagueChampDataFactory
import norbevel.novi.sportsbook.data_factories.NoviLeagueMainDataFactory
import norbevel.novi.sportsbook.data_factories.NoviLeagueMainQuestionsDataFactory
import norbevel.novi.sportsbook.data_factories.NoviLeagueTotalsDataFactory
import norbevel.novi.sportsbook.data_factories.OpenBetsDataFactory
import norbevel.novi.sportsbook.data_factories.PartialCashOutDataFactory
import norbevel.novi.sportsbook.data_factories.PreLiveCouponEventsDataFactory
import norbevel.novi.sportsbook.data_factories.PreLiveDataFactory
import norbevel.novi.sportsbook.data_factories.PreliveEventDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepFiveDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepFourDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepOneDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepThreeDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory
import norbevel.novi.sportsbook.data_factories.SearchDataFactory
import norbevel.novi.sportsbook.data_factories.UserDataFactory
import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.fragments.ShareBetViewModel
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioZenDeskChatViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.ui.viewmodels.CompetitionSingleViewModel
import norbevel.novi.sportsbook.ui.viewmodels.DailyCouponPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel
import norbevel.novi.sportsbook.ui.viewmodels.FireBaseViewModel
import norbevel.novi.sportsbook.ui.viewmodels.ForgotPasswordViewModel
import norbevel.novi.sportsbook.ui.viewmodels.GiftCharityViewModel
import norbevel.novi.sportsbook.ui.viewmodels.HorseEventViewModel
import norbevel.novi.sportsbook.ui.viewmodels.HowItWorksViewModel
import norbevel.novi.sportsbook.ui.viewmodels.InboxViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LimitsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveEventPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PushViewModel
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.SearchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.SettingsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.TransitionViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserCookieSingleton
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.WithdrawalViewModel
import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskChatViewModel
import norbevel.novi.sportsbook.ui.viewmodels.ZendDeskRateViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AccountMenuBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.LoginViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.PendingWithdrawalsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.ResetPasswordViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.SelfExcludeUserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.ShareBetSlipStateComputationImplConformer
import norbevel.novi.sportsbook.ui.viewmodels.activities.SplashViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UpdateViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.EventOpenBetsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueContainerViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueTotalsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.novileague_champ.NoviLeagueChampQuestionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.FindAddressViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFiveViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFourViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepOneViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepThreeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepTwoViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.ClosedBetsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegate
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegate
import norbevel.novi.sportsbook.utils.delegates.GetColorDelegate
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate
import norbevel.novi.sportsbook.utils.delegates.PipServiceDelegateFragment
import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate

import com.appsflyer.AppsFlyerLib

import novi.norbevel.library.account.controllers.GeolocController
import novi.norbevel.library.account.controllers.resetPassword.ResetPasswordPopPupController
import novi.norbevel.library.account.controllers.resetPassword.ResetPasswordPostponeController
import novi.norbevel.library.sportsbook.controllers.EventController
import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController
import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioPlayingNowController
import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioServiceController
import novi.norbevel.library.sportsbook.controllers.userbets.AcknowledgeCashoutBetController
import novi.norbevel.library.sportsbook.controllers.userbets.QueryCahsoutDelayController
import novi.norbevel.library.sportsbook.controllers.userbets.RefreshUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.SearchBetHistoryController
import novi.norbevel.library.sportsbook.controllers.userbets.SubmitCashoutController
import novi.norbevel.library.sportsbook.controllers.userbets.UpdateUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.UserOpenBetsController

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The app's definitions, as Modules loads them.
 */
internal fun modulesDefinition(application: VelbetecApplication): (Module) -> Unit = ModuleDefinitions(application)

// Declares the app's Koin singletons, factories and view models.
private class ModuleDefinitions(private val application: VelbetecApplication) : Function1<Module, Unit> {
    /**
     * Koin runs these lambdas lazily, on first lookup, so the order of declarations does not
     * matter for resolution. A definition only needs to exist somewhere in the loaded modules when
     * it is requested.
     */
    override fun invoke(modulePermissions: org.koin.core.module.Module) {
        // single bindings hold one instance for the lifetime of the Koin container. That instance
        // is created on first request, then shared by every caller.
        modulePermissions.single<AppsFlyerLib> { AppsFlyerLib.getInstance() }
        modulePermissions.single<AnalyticsTracker> { AnalyticsTracker(application, get()) }
        modulePermissions.single<NoviAnalytics> { NoviAnalytics(application) }
        // One instance, built from the application context, is shared app-wide. Being
        // application-scoped, it does not hold a reference to any Activity.
        modulePermissions.single<ActivityManager> { application.getSystemService(ActivityManager::class.java) }
        // This is shared as a single, so every caller sees the same handler state. Changing it to
        // factory would give each consumer its own copy.
        modulePermissions.single<PipServiceWebViewHandler> { PipServiceWebViewHandler() }
        // This is held as a single built with the application, so colours resolve against the
        // application context. They do not follow any Activity-specific configuration.
        modulePermissions.single<GetColorDelegate> {
            GetColorDelegateDefinition(application)(this, it)
        }
        // factory bindings build a new instance on every lookup. No state carries over between the
        // classes that inject them.
        modulePermissions.factory<GetStringDelegate> {
            GetStringDelegateDefinition(this, it)
        }
        modulePermissions.factory<ApplyOverrideConfigDelegate> {
            ApplyOverrideConfigDelegateDefinition(this, it)
        }
        // Both permission delegates are factories, so each Activity gets its own instance. One
        // screen's request state never leaks into another.
        modulePermissions.factory<NotificationPermissionDelegateActivity> {
            NotificationPermissionDelegateActivityDefinition(this, it)
        }
        modulePermissions.factory<OverlayPermissionDelegateActivity> {
            OverlayPermissionDelegateActivityDefinition(this, it)
        }
        modulePermissions.factory<PipServiceDelegateFragment> {
            PipServiceDelegateFragmentDefinition(this, it)
        }
        // This is the unqualified EventCancellationDelegate binding, the one a lookup without a
        // qualifier receives. The two named definitions below do not replace it.
        modulePermissions.factory<EventCancellationDelegate> {
            EventCancellationDelegateDefinition(this, it)
        }
        // This factory and the next are separate EventCancellationDelegate bindings under the same
        // type. The qualifier names passed to named() must match the caller's lookup exactly, or a
        // plain lookup falls back to the unqualified definition above.
        modulePermissions.factory<EventCancellationDelegate>(named("EventCancellationActivity")) {
            EventCancellationActivityDefinition(this, it)
        }
        modulePermissions.factory<EventCancellationDelegate>(named("EventCancellationFragment")) {
            EventCancellationFragmentDefinition(this, it)
        }
        modulePermissions.factory<GeolocController> {
            GeolocControllerDefinition(this, it)
        }
        modulePermissions.factory<AddRemoveFromCollapsedDelegate> {
            AddRemoveFromCollapsedDelegateDefinition(this, it)
        }
        // Data factories and controllers are registered as factories, so each view model receives
        // a fresh instance of its collaborators.
        modulePermissions.factory<EventOpenBetsDataFactory> {
            EventOpenBetsDataFactoryDefinition(this, it)
        }
        modulePermissions.factory<OpenBetsDataFactory> {
            OpenBetsDataFactoryDefinition(this, it)
        }
        modulePermissions.factory<ClosedBetsDataFactory> {
            ClosedBetsDataFactoryDefinition(this, it)
        }
        modulePermissions.factory<UserOpenBetsController> {
            UserOpenBetsControllerDefinition(this, it)
        }
        modulePermissions.factory<SubmitCashoutController> {
            SubmitCashoutControllerDefinition(this, it)
        }
        modulePermissions.factory<QueryCahsoutDelayController> {
            QueryCashoutDelayControllerDefinition(this, it)
        }
        modulePermissions.factory<AcknowledgeCashoutBetController> {
            AcknowledgeCashoutBetControllerDefinition(this, it)
        }
        modulePermissions.factory<RefreshUserBetsController> {
            RefreshUserBetsControllerDefinition(this, it)
        }
        modulePermissions.factory<UpdateUserBetsController> {
            UpdateUserBetsControllerDefinition(this, it)
        }
        modulePermissions.factory<SearchBetHistoryController> {
            SearchBetHistoryControllerDefinition(this, it)
        }
        // viewModel bindings are kept in the owner's ViewModelStore. They survive configuration
        // changes and are cleared with their owner, instead of living as long as the container.
        modulePermissions.viewModel<OpenBetsViewModel> {
            OpenBetsViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<EventOpenBetsViewModel> {
            EventOpenBetsViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<ClosedBetsViewModel> {
            ClosedBetsViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<SplashViewModel> {
            SplashViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<LiveDataFactory> {
            LiveDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<LivePageViewModel> {
            LivePageViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<PreLiveDataFactory> {
            PreLiveDataFactory()
        }
        modulePermissions.viewModel<PreLivePageViewModel> {
            PreLivePageViewModel(application, get())
        }
        modulePermissions.factory<BetSlipDataFactory> {
            BetSlipDataFactory()
        }
        modulePermissions.viewModel<BetSlipViewModel> {
            BetSlipViewModel(application, get())
        }
        modulePermissions.factory<DailyCouponDataFactory> {
            DailyCouponDataFactory()
        }
        // This factory binding feeds the share-bet flow declared further down.
        modulePermissions.factory<ShareBetSlipStateComputationImplConformer> {
            ShareBetSlipStateComputationImplConformer()
        }
        modulePermissions.viewModel<DailyCouponPageViewModel> {
            DailyCouponPageViewModel(application, get(), get())
        }
        modulePermissions.viewModel<SettingsViewModel> {
            SettingsViewModel(application)
        }
        modulePermissions.viewModel<HomeViewModel> {
            HomeViewModel(application, get())
        }
        modulePermissions.viewModel<LoginViewModel> {
            LoginViewModel(application)
        }
        modulePermissions.viewModel<PendingWithdrawalsViewModel> {
            PendingWithdrawalsViewModel(application)
        }
        modulePermissions.viewModel<SelfExcludeUserViewModel> {
            SelfExcludeUserViewModel(application)
        }
        modulePermissions.viewModel<UpdateViewModel> {
            UpdateViewModel(application)
        }
        modulePermissions.viewModel<WebViewModel> {
            WebViewModel(application, get())
        }
        modulePermissions.viewModel<PushViewModel> {
            PushViewModel(application)
        }
        modulePermissions.viewModel<FireBaseViewModel> {
            FireBaseViewModel(application)
        }
        // Unlike most data factories here, this one receives the application when it is built.
        modulePermissions.factory<RegisterDataFactory> {
            RegisterDataFactory(application)
        }
        modulePermissions.viewModel<RegisterViewModel> {
            RegisterViewModel(application, get())
        }

        modulePermissions.factory<ResetPasswordPostponeController> {
            ResetPasswordPostponeController()
        }

        modulePermissions.factory<ResetPasswordPopPupController> {
            ResetPasswordPopPupControllerDefinition(this, it)
        }

        modulePermissions.viewModel<ResetPasswordViewModel> {
            ResetPasswordViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<RegisterStepOneDataFactory> {
            RegisterStepOneDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<RegisterStepOneViewModel> {
            RegisterStepOneViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<RegisterStepTwoDataFactory> {
            RegisterStepTwoDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<RegisterStepTwoViewModel> {
            RegisterStepTwoViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<RegisterStepThreeDataFactory> {
            RegisterStepThreeDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<RegisterStepThreeViewModel> {
            RegisterStepThreeViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<RegisterStepFourDataFactory> {
            RegisterStepFourDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<RegisterStepFourViewModel> {
            RegisterStepFourViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<RegisterStepFiveDataFactory> {
            RegisterStepFiveDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<RegisterStepFiveViewModel> {
            RegisterStepFiveViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<FindAddressViewModel> {
            FindAddressViewModelDefinition(application)(this, it)
        }

        modulePermissions.viewModel<BetRadioViewModel> {
            BetRadioViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<BetRadioZenDeskChatViewModel> {
            BetRadioZenDeskChatViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<LimitsViewModel> {
            LimitsViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<LimitsDataFactory> {
            LimitsDataFactoryDefinition(this, it)
        }

        modulePermissions.factory<BetRadioDataFactory> {
            BetRadioDataFactoryDefinition(this, it)
        }

        modulePermissions.factory<BetRadioServiceController> {
            BetRadioServiceControllerDefinition(this, it)
        }

        modulePermissions.factory<BetRadioPlayingNowController> {
            BetRadioPlayingNowControllerDefinition(this, it)
        }

        // The bet radio service delegate is a single, so every screen talks to the same instance.
        // The controllers above are still created fresh on each lookup.
        modulePermissions.single<BetRadioServiceDelegate> {
            BetRadioServiceDelegateDefinition(application)(this, it)
        }

        modulePermissions.factory<SearchDataFactory> {
            SearchDataFactoryDefinition(this, it)
        }

        modulePermissions.viewModel<SearchViewModel> {
            SearchViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<EditCouponDataFactory> {
            EditCouponDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<EditCouponViewModel> {
            EditCouponViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<HorseEventDataFactory> {
            HorseEventDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<HorseEventViewModel> {
            HorseEventViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<LiveNotificationDataFactory> {
            LiveNotificationDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<LiveNotificationViewModel> {
            LiveNotificationViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<LiveEventDataFactory> {
            LiveEventDataFactoryDefinition(this, it)
        }
        modulePermissions.factory<PreliveEventDataFactory> {
            PreliveEventDataFactoryDefinition(this, it)
        }
        modulePermissions.factory<EventController> {
            EventControllerDefinition(this, it)
        }
        modulePermissions.factory<LiveEventInPlayController> {
            LiveEventInPlayControllerDefinition(this, it)
        }
        modulePermissions.viewModel<LiveEventPageViewModel> {
            LiveEventPageViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<PreliveEventPageViewModel> {
            PreliveEventPageViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<NovileagueContainerViewModel> {
            NovileagueContainerViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<NoviLeagueTotalsDataFactory> {
            NoviLeagueTotalsDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<NovileagueTotalsViewModel> {
            NovileagueTotalsViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<NoviLeagueMainDataFactory> {
            NoviLeagueMainDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<NoviLeagueMainViewModel> {
            NoviLeagueMainViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<HistoryQuestionDataFactory> {
            HistoryQuestionDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<HowItWorksViewModel> {
            HowItWorksViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<GiftCharityViewModel> {
            GiftCharityViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<NoviLeagueMainQuestionsDataFactory> {
            NoviLeagueMainQuestionsDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<NoviLeagueMainQuestionsViewModel> {
            NoviLeagueMainQuestionsViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<RelatedMatchViewModel> {
            RelatedMatchViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<NoviLeagueChampDataFactory> {
            NoviLeagueChampDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<NoviLeagueChampQuestionsViewModel> {
            NoviLeagueChampQuestionsViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<TransitionViewModel> {
            TransitionViewModelDefinition(application)(this, it)
        }
        // This is the one single that holds user cookie state. Every consumer reads and writes the
        // same instance for the container's lifetime.
        modulePermissions.single<UserCookieSingleton> {
            UserCookieSingletonDefinition(this, it)
        }
        modulePermissions.factory<UserDataFactory> {
            UserDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<UserViewModel> {
            UserViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<WithdrawalDataFactory> {
            WithdrawalDataFactoryDefinition(this, it)
        }
        modulePermissions.factory<CasinoHistoryDataFactory> {
            CasinoHistoryDataFactoryDefinition(this, it)
        }
        modulePermissions.viewModel<WithdrawalViewModel> {
            WithdrawalViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<ForgotPasswordViewModel> {
            ForgotPasswordViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<ZenDeskChatViewModel> {
            ZenDeskChatViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<ZendDeskRateViewModel> {
            ZendDeskRateViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<InboxViewModel> {
            InboxViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<InboxMessageDataFactory> {
            InboxMessageDataFactoryDefinition(this, it)
        }

        modulePermissions.viewModel<PartialCashOutViewModel> {
            PartialCashOutViewModelDefinition(application)(this, it)
        }
        modulePermissions.factory<PartialCashOutDataFactory> {
            PartialCashOutDataFactoryDefinition(this, it)
        }

        // Unlike the other view models, this one is created without the application.
        modulePermissions.viewModel<PartialCashoutListenersViewModel> {
            PartialCashoutListenersViewModelDefinition(this, it)
        }

        modulePermissions.factory<PreLiveCouponEventsDataFactory> {
            PreLiveCouponEventsDataFactoryDefinition(this, it)
        }

        modulePermissions.viewModel<PreLiveCouponEventsViewModel> {
            PreLiveCouponEventsViewModelDefinition(application)(this, it)
        }

        modulePermissions.viewModel<CompetitionSingleViewModel> {
            CompetitionSingleViewModelDefinition(application)(this, it)
        }

        modulePermissions.viewModel<ShareBetViewModel> {
            ShareBetViewModelDefinition(application)(this, it)
        }

        modulePermissions.factory<UserMenuDataFactory> {
            UserMenuDataFactoryDefinition(this, it)
        }

        modulePermissions.viewModel<UserMenuViewModel> {
            UserMenuViewModelDefinition(application)(this, it)
        }
        modulePermissions.viewModel<AccountMenuBottomSheetViewModel> {
            AccountMenuBottomSheetViewModelDefinition(application)(this, it)
        }
    }
}
