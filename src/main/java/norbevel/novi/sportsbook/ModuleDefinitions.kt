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
        modulePermissions.single<AppsFlyerLib> { createAppsFlyerLib() }
        modulePermissions.single<AnalyticsTracker> { createAnalyticsTracker(application) }
        modulePermissions.single<NoviAnalytics> { createNoviAnalytics(application) }
        // One instance, built from the application context, is shared app-wide. Being
        // application-scoped, it does not hold a reference to any Activity.
        modulePermissions.single<ActivityManager> { createActivityManager(application) }
        // This is shared as a single, so every caller sees the same handler state. Changing it to
        // factory would give each consumer its own copy.
        modulePermissions.single<PipServiceWebViewHandler> { createPipServiceWebViewHandler() }
        // This is held as a single built with the application, so colours resolve against the
        // application context. They do not follow any Activity-specific configuration.
        modulePermissions.single<GetColorDelegate> {
            createGetColorDelegate(application)
        }
        // factory bindings build a new instance on every lookup. No state carries over between the
        // classes that inject them.
        modulePermissions.factory<GetStringDelegate> {
            createGetStringDelegate()
        }
        modulePermissions.factory<ApplyOverrideConfigDelegate> {
            createApplyOverrideConfigDelegate()
        }
        // Both permission delegates are factories, so each Activity gets its own instance. One
        // screen's request state never leaks into another.
        modulePermissions.factory<NotificationPermissionDelegateActivity> {
            createNotificationPermissionDelegateActivity()
        }
        modulePermissions.factory<OverlayPermissionDelegateActivity> {
            createOverlayPermissionDelegateActivity()
        }
        modulePermissions.factory<PipServiceDelegateFragment> {
            createPipServiceDelegateFragment()
        }
        // This is the unqualified EventCancellationDelegate binding, the one a lookup without a
        // qualifier receives. The two named definitions below do not replace it.
        modulePermissions.factory<EventCancellationDelegate> {
            createEventCancellationDelegate()
        }
        // This factory and the next are separate EventCancellationDelegate bindings under the same
        // type. The qualifier names passed to named() must match the caller's lookup exactly, or a
        // plain lookup falls back to the unqualified definition above.
        modulePermissions.factory<EventCancellationDelegate>(named("EventCancellationActivity")) {
            createEventCancellationActivityDelegate()
        }
        modulePermissions.factory<EventCancellationDelegate>(named("EventCancellationFragment")) {
            createEventCancellationFragmentDelegate()
        }
        modulePermissions.factory<GeolocController> {
            createGeolocController()
        }
        modulePermissions.factory<AddRemoveFromCollapsedDelegate> {
            createAddRemoveFromCollapsedDelegate()
        }
        // Data factories and controllers are registered as factories, so each view model receives
        // a fresh instance of its collaborators.
        modulePermissions.factory<EventOpenBetsDataFactory> {
            createEventOpenBetsDataFactory()
        }
        modulePermissions.factory<OpenBetsDataFactory> {
            createOpenBetsDataFactory()
        }
        modulePermissions.factory<ClosedBetsDataFactory> {
            createClosedBetsDataFactory()
        }
        modulePermissions.factory<UserOpenBetsController> {
            createUserOpenBetsController()
        }
        modulePermissions.factory<SubmitCashoutController> {
            createSubmitCashoutController()
        }
        modulePermissions.factory<QueryCahsoutDelayController> {
            createQueryCahsoutDelayController()
        }
        modulePermissions.factory<AcknowledgeCashoutBetController> {
            createAcknowledgeCashoutBetController()
        }
        modulePermissions.factory<RefreshUserBetsController> {
            createRefreshUserBetsController()
        }
        modulePermissions.factory<UpdateUserBetsController> {
            createUpdateUserBetsController()
        }
        modulePermissions.factory<SearchBetHistoryController> {
            createSearchBetHistoryController()
        }
        // viewModel bindings are kept in the owner's ViewModelStore. They survive configuration
        // changes and are cleared with their owner, instead of living as long as the container.
        modulePermissions.viewModel<OpenBetsViewModel> {
            createOpenBetsViewModel(application)
        }
        modulePermissions.viewModel<EventOpenBetsViewModel> {
            createEventOpenBetsViewModel(application)
        }
        modulePermissions.viewModel<ClosedBetsViewModel> {
            createClosedBetsViewModel(application)
        }
        modulePermissions.viewModel<SplashViewModel> {
            createSplashViewModel(application)
        }
        modulePermissions.factory<LiveDataFactory> {
            createLiveDataFactory()
        }
        modulePermissions.viewModel<LivePageViewModel> {
            createLivePageViewModel(application)
        }
        modulePermissions.factory<PreLiveDataFactory> {
            createPreLiveDataFactory()
        }
        modulePermissions.viewModel<PreLivePageViewModel> {
            createPreLivePageViewModel(application)
        }
        modulePermissions.factory<BetSlipDataFactory> {
            createBetSlipDataFactory()
        }
        modulePermissions.viewModel<BetSlipViewModel> {
            createBetSlipViewModel(application)
        }
        modulePermissions.factory<DailyCouponDataFactory> {
            createDailyCouponDataFactory()
        }
        // This factory binding feeds the share-bet flow declared further down.
        modulePermissions.factory<ShareBetSlipStateComputationImplConformer> {
            createShareBetSlipStateComputationImplConformer()
        }
        modulePermissions.viewModel<DailyCouponPageViewModel> {
            createDailyCouponPageViewModel(application)
        }
        modulePermissions.viewModel<SettingsViewModel> {
            createSettingsViewModel(application)
        }
        modulePermissions.viewModel<HomeViewModel> {
            createHomeViewModel(application)
        }
        modulePermissions.viewModel<LoginViewModel> {
            createLoginViewModel(application)
        }
        modulePermissions.viewModel<PendingWithdrawalsViewModel> {
            createPendingWithdrawalsViewModel(application)
        }
        modulePermissions.viewModel<SelfExcludeUserViewModel> {
            createSelfExcludeUserViewModel(application)
        }
        modulePermissions.viewModel<UpdateViewModel> {
            createUpdateViewModel(application)
        }
        modulePermissions.viewModel<WebViewModel> {
            createWebViewModel(application)
        }
        modulePermissions.viewModel<PushViewModel> {
            createPushViewModel(application)
        }
        modulePermissions.viewModel<FireBaseViewModel> {
            createFireBaseViewModel(application)
        }
        // Unlike most data factories here, this one receives the application when it is built.
        modulePermissions.factory<RegisterDataFactory> {
            createRegisterDataFactory(application)
        }
        modulePermissions.viewModel<RegisterViewModel> {
            createRegisterViewModel(application)
        }

        modulePermissions.factory<ResetPasswordPostponeController> {
            createResetPasswordPostponeController()
        }

        modulePermissions.factory<ResetPasswordPopPupController> {
            createResetPasswordPopPupController()
        }

        modulePermissions.viewModel<ResetPasswordViewModel> {
            createResetPasswordViewModel(application)
        }
        modulePermissions.factory<RegisterStepOneDataFactory> {
            createRegisterStepOneDataFactory()
        }
        modulePermissions.viewModel<RegisterStepOneViewModel> {
            createRegisterStepOneViewModel(application)
        }
        modulePermissions.factory<RegisterStepTwoDataFactory> {
            createRegisterStepTwoDataFactory()
        }
        modulePermissions.viewModel<RegisterStepTwoViewModel> {
            createRegisterStepTwoViewModel(application)
        }
        modulePermissions.factory<RegisterStepThreeDataFactory> {
            createRegisterStepThreeDataFactory()
        }
        modulePermissions.viewModel<RegisterStepThreeViewModel> {
            createRegisterStepThreeViewModel(application)
        }
        modulePermissions.factory<RegisterStepFourDataFactory> {
            createRegisterStepFourDataFactory()
        }
        modulePermissions.viewModel<RegisterStepFourViewModel> {
            createRegisterStepFourViewModel(application)
        }
        modulePermissions.factory<RegisterStepFiveDataFactory> {
            createRegisterStepFiveDataFactory()
        }
        modulePermissions.viewModel<RegisterStepFiveViewModel> {
            createRegisterStepFiveViewModel(application)
        }
        modulePermissions.viewModel<FindAddressViewModel> {
            createFindAddressViewModel(application)
        }

        modulePermissions.viewModel<BetRadioViewModel> {
            createBetRadioViewModel(application)
        }
        modulePermissions.viewModel<BetRadioZenDeskChatViewModel> {
            createBetRadioZenDeskChatViewModel(application)
        }
        modulePermissions.viewModel<LimitsViewModel> {
            createLimitsViewModel(application)
        }
        modulePermissions.factory<LimitsDataFactory> {
            createLimitsDataFactory()
        }

        modulePermissions.factory<BetRadioDataFactory> {
            createBetRadioDataFactory()
        }

        modulePermissions.factory<BetRadioServiceController> {
            createBetRadioServiceController()
        }

        modulePermissions.factory<BetRadioPlayingNowController> {
            createBetRadioPlayingNowController()
        }

        // The bet radio service delegate is a single, so every screen talks to the same instance.
        // The controllers above are still created fresh on each lookup.
        modulePermissions.single<BetRadioServiceDelegate> {
            createBetRadioServiceDelegate(application)
        }

        modulePermissions.factory<SearchDataFactory> {
            createSearchDataFactory()
        }

        modulePermissions.viewModel<SearchViewModel> {
            createSearchViewModel(application)
        }
        modulePermissions.factory<EditCouponDataFactory> {
            createEditCouponDataFactory()
        }
        modulePermissions.viewModel<EditCouponViewModel> {
            createEditCouponViewModel(application)
        }
        modulePermissions.factory<HorseEventDataFactory> {
            createHorseEventDataFactory()
        }
        modulePermissions.viewModel<HorseEventViewModel> {
            createHorseEventViewModel(application)
        }
        modulePermissions.factory<LiveNotificationDataFactory> {
            createLiveNotificationDataFactory()
        }
        modulePermissions.viewModel<LiveNotificationViewModel> {
            createLiveNotificationViewModel(application)
        }
        modulePermissions.factory<LiveEventDataFactory> {
            createLiveEventDataFactory()
        }
        modulePermissions.factory<PreliveEventDataFactory> {
            createPreliveEventDataFactory()
        }
        modulePermissions.factory<EventController> {
            createEventController()
        }
        modulePermissions.factory<LiveEventInPlayController> {
            createLiveEventInPlayController()
        }
        modulePermissions.viewModel<LiveEventPageViewModel> {
            createLiveEventPageViewModel(application)
        }
        modulePermissions.viewModel<PreliveEventPageViewModel> {
            createPreliveEventPageViewModel(application)
        }
        modulePermissions.viewModel<NovileagueContainerViewModel> {
            createNovileagueContainerViewModel(application)
        }
        modulePermissions.factory<NoviLeagueTotalsDataFactory> {
            createNoviLeagueTotalsDataFactory()
        }
        modulePermissions.viewModel<NovileagueTotalsViewModel> {
            createNovileagueTotalsViewModel(application)
        }
        modulePermissions.factory<NoviLeagueMainDataFactory> {
            createNoviLeagueMainDataFactory()
        }
        modulePermissions.viewModel<NoviLeagueMainViewModel> {
            createNoviLeagueMainViewModel(application)
        }
        modulePermissions.factory<HistoryQuestionDataFactory> {
            createHistoryQuestionDataFactory()
        }
        modulePermissions.viewModel<HowItWorksViewModel> {
            createHowItWorksViewModel(application)
        }
        modulePermissions.viewModel<GiftCharityViewModel> {
            createGiftCharityViewModel(application)
        }
        modulePermissions.factory<NoviLeagueMainQuestionsDataFactory> {
            createNoviLeagueMainQuestionsDataFactory()
        }
        modulePermissions.viewModel<NoviLeagueMainQuestionsViewModel> {
            createNoviLeagueMainQuestionsViewModel(application)
        }
        modulePermissions.viewModel<RelatedMatchViewModel> {
            createRelatedMatchViewModel(application)
        }
        modulePermissions.factory<NoviLeagueChampDataFactory> {
            createNoviLeagueChampDataFactory()
        }
        modulePermissions.viewModel<NoviLeagueChampQuestionsViewModel> {
            createNoviLeagueChampQuestionsViewModel(application)
        }
        modulePermissions.viewModel<TransitionViewModel> {
            createTransitionViewModel(application)
        }
        // This is the one single that holds user cookie state. Every consumer reads and writes the
        // same instance for the container's lifetime.
        modulePermissions.single<UserCookieSingleton> {
            createUserCookieSingleton()
        }
        modulePermissions.factory<UserDataFactory> {
            createUserDataFactory()
        }
        modulePermissions.viewModel<UserViewModel> {
            createUserViewModel(application)
        }
        modulePermissions.factory<WithdrawalDataFactory> {
            createWithdrawalDataFactory()
        }
        modulePermissions.factory<CasinoHistoryDataFactory> {
            createCasinoHistoryDataFactory()
        }
        modulePermissions.viewModel<WithdrawalViewModel> {
            createWithdrawalViewModel(application)
        }
        modulePermissions.viewModel<ForgotPasswordViewModel> {
            createForgotPasswordViewModel(application)
        }
        modulePermissions.viewModel<ZenDeskChatViewModel> {
            createZenDeskChatViewModel(application)
        }
        modulePermissions.viewModel<ZendDeskRateViewModel> {
            createZendDeskRateViewModel(application)
        }
        modulePermissions.viewModel<InboxViewModel> {
            createInboxViewModel(application)
        }
        modulePermissions.factory<InboxMessageDataFactory> {
            createInboxMessageDataFactory()
        }

        modulePermissions.viewModel<PartialCashOutViewModel> {
            createPartialCashOutViewModel(application)
        }
        modulePermissions.factory<PartialCashOutDataFactory> {
            createPartialCashOutDataFactory()
        }

        // Unlike the other view models, this one is created without the application.
        modulePermissions.viewModel<PartialCashoutListenersViewModel> {
            createPartialCashoutListenersViewModel()
        }

        modulePermissions.factory<PreLiveCouponEventsDataFactory> {
            createPreLiveCouponEventsDataFactory()
        }

        modulePermissions.viewModel<PreLiveCouponEventsViewModel> {
            createPreLiveCouponEventsViewModel(application)
        }

        modulePermissions.viewModel<CompetitionSingleViewModel> {
            createCompetitionSingleViewModel(application)
        }

        modulePermissions.viewModel<ShareBetViewModel> {
            createShareBetViewModel(application)
        }

        modulePermissions.factory<UserMenuDataFactory> {
            createUserMenuDataFactory()
        }

        modulePermissions.viewModel<UserMenuViewModel> {
            createUserMenuViewModel(application)
        }
        modulePermissions.viewModel<AccountMenuBottomSheetViewModel> {
            createAccountMenuBottomSheetViewModel(application)
        }
    }
}
