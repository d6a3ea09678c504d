/*
 * Builds the app's Koin dependency graph. modulesDefinition hands out a ModuleDefinitions function
 * object, and calling it with a Module registers every binding below on that module. Running
 * invoke only records recipes; Koin builds an object when it is first requested, so the order of
 * declarations does not decide the order of construction. Bindings come in three lifetimes: single
 * keeps one shared instance, factory builds a new one per request, and viewModel builds one per
 * Android ViewModel owner. Most recipes delegate to a helper that receives the Koin Scope and the
 * caller's parameters; the ones written as Definition(application)(this, it) first bind the
 * application captured at construction.
 */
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
    // Inside each lambda, this is the Scope serving the request and it is the DefinitionParameters
    // the caller passed, which are empty when the caller passes none. Applying this function twice
    // to the same Module declares each type again, which Koin rejects unless that module allows
    // overrides.
    override fun invoke(module: org.koin.core.module.Module) {
        // getInstance() already returns the library's shared instance. Wrapping it in single lets
        // other definitions receive it through get() like any other binding.
        module.single<AppsFlyerLib> { AppsFlyerLib.getInstance() }
        // get() resolves the tracker's second constructor argument by its declared type when the
        // tracker is first built. If no binding of that type exists, that first request fails, not
        // module loading. Because this is a single, the lookup happens only once.
        module.single<AnalyticsTracker> { AnalyticsTracker(application, get()) }
        // Shared for the app's lifetime and built from the application alone, with no other
        // bindings needed.
        module.single<NoviAnalytics> { NoviAnalytics(application) }
        // The service is looked up on the application context, not on an Activity, so the one
        // stored instance is not tied to any screen's lifetime.
        module.single<ActivityManager> { application.getSystemService(ActivityManager::class.java) }
        // One handler is shared by every consumer, so any state it keeps is visible to all of
        // them.
        module.single<PipServiceWebViewHandler> { PipServiceWebViewHandler() }
        // As a single, the delegate is built by the first request and reused afterwards. Only that
        // first caller's parameters reach the definition; parameters passed by later callers are
        // never used.
        module.single<GetColorDelegate> {
            GetColorDelegateDefinition(application)(this, it)
        }
        // From here most delegates are factories. Each injection gets a new object built with its
        // own parameters, so two holders never share one instance.
        module.factory<GetStringDelegate> {
            GetStringDelegateDefinition(this, it)
        }
        module.factory<ApplyOverrideConfigDelegate> {
            ApplyOverrideConfigDelegateDefinition(this, it)
        }
        // Permission delegates are built per injection too, so each requester receives its own
        // copy.
        module.factory<NotificationPermissionDelegateActivity> {
            NotificationPermissionDelegateActivityDefinition(this, it)
        }
        module.factory<OverlayPermissionDelegateActivity> {
            OverlayPermissionDelegateActivityDefinition(this, it)
        }
        module.factory<PipServiceDelegateFragment> {
            PipServiceDelegateFragmentDefinition(this, it)
        }
        // Three EventCancellationDelegate bindings can coexist because only this one has no
        // qualifier. A plain request for the type without a name returns this variant.
        module.factory<EventCancellationDelegate> {
            EventCancellationDelegateDefinition(this, it)
        }
        // This variant is reached only through named("EventCancellationActivity"). The string must
        // match exactly; otherwise Koin finds no binding for that qualifier and the request fails
        // instead of falling back to the unqualified one.
        module.factory<EventCancellationDelegate>(named("EventCancellationActivity")) {
            EventCancellationActivityDefinition(this, it)
        }
        // This variant of the same type is reached only through
        // named("EventCancellationFragment"). Like its two siblings it is a factory, so no
        // instance is shared between requests.
        module.factory<EventCancellationDelegate>(named("EventCancellationFragment")) {
            EventCancellationFragmentDefinition(this, it)
        }
        // The controller's class comes from the library package, but this binding decides its
        // lifetime: a new controller for each request.
        module.factory<GeolocController> {
            GeolocControllerDefinition(this, it)
        }
        module.factory<AddRemoveFromCollapsedDelegate> {
            AddRemoveFromCollapsedDelegateDefinition(this, it)
        }
        // The bet data factories are built per request, so each view model that resolves one gets
        // its own.
        module.factory<EventOpenBetsDataFactory> {
            EventOpenBetsDataFactoryDefinition(this, it)
        }
        module.factory<OpenBetsDataFactory> {
            OpenBetsDataFactoryDefinition(this, it)
        }
        module.factory<ClosedBetsDataFactory> {
            ClosedBetsDataFactoryDefinition(this, it)
        }
        // All seven user-bets controllers, down to SearchBetHistoryController, are factories. Each
        // holder therefore runs its own controller, and none of these bindings shares one between
        // screens.
        module.factory<UserOpenBetsController> {
            UserOpenBetsControllerDefinition(this, it)
        }
        module.factory<SubmitCashoutController> {
            SubmitCashoutControllerDefinition(this, it)
        }
        // The lookup key is the type QueryCahsoutDelayController. The helper's different spelling
        // has no effect on lookup, which goes by type.
        module.factory<QueryCahsoutDelayController> {
            QueryCashoutDelayControllerDefinition(this, it)
        }
        module.factory<AcknowledgeCashoutBetController> {
            AcknowledgeCashoutBetControllerDefinition(this, it)
        }
        module.factory<RefreshUserBetsController> {
            RefreshUserBetsControllerDefinition(this, it)
        }
        module.factory<UpdateUserBetsController> {
            UpdateUserBetsControllerDefinition(this, it)
        }
        module.factory<SearchBetHistoryController> {
            SearchBetHistoryControllerDefinition(this, it)
        }
        // viewModel bindings are resolved through an Android ViewModelStoreOwner. The owner's
        // store keeps the first instance, so a screen recreated after rotation gets the same view
        // model, and its parameters are used only when it is created.
        module.viewModel<OpenBetsViewModel> {
            OpenBetsViewModelDefinition(application)(this, it)
        }
        module.viewModel<EventOpenBetsViewModel> {
            EventOpenBetsViewModelDefinition(application)(this, it)
        }
        module.viewModel<ClosedBetsViewModel> {
            ClosedBetsViewModelDefinition(application)(this, it)
        }
        module.viewModel<SplashViewModel> {
            SplashViewModelDefinition(application)(this, it)
        }
        module.factory<LiveDataFactory> {
            LiveDataFactoryDefinition(this, it)
        }
        module.viewModel<LivePageViewModel> {
            LivePageViewModelDefinition(application)(this, it)
        }
        // This factory is built directly with no arguments rather than through a helper, and a new
        // one is made for each request.
        module.factory<PreLiveDataFactory> {
            PreLiveDataFactory()
        }
        // get() fills the second constructor parameter from the scope, by type, when the view
        // model is created. If that type is bound as a factory, each view model gets its own
        // instance.
        module.viewModel<PreLivePageViewModel> {
            PreLivePageViewModel(application, get())
        }
        module.factory<BetSlipDataFactory> {
            BetSlipDataFactory()
        }
        module.viewModel<BetSlipViewModel> {
            BetSlipViewModel(application, get())
        }
        module.factory<DailyCouponDataFactory> {
            DailyCouponDataFactory()
        }
        module.factory<ShareBetSlipStateComputationImplConformer> {
            ShareBetSlipStateComputationImplConformer()
        }
        // The two get() calls resolve independently, each by its own parameter's declared type.
        // They are not matched by position to the two factories declared just above.
        module.viewModel<DailyCouponPageViewModel> {
            DailyCouponPageViewModel(application, get(), get())
        }
        // From here through FireBaseViewModel, each view model takes the application.
        // HomeViewModel and WebViewModel also take one dependency resolved by type through get().
        module.viewModel<SettingsViewModel> {
            SettingsViewModel(application)
        }
        module.viewModel<HomeViewModel> {
            HomeViewModel(application, get())
        }
        module.viewModel<LoginViewModel> {
            LoginViewModel(application)
        }
        module.viewModel<PendingWithdrawalsViewModel> {
            PendingWithdrawalsViewModel(application)
        }
        module.viewModel<SelfExcludeUserViewModel> {
            SelfExcludeUserViewModel(application)
        }
        module.viewModel<UpdateViewModel> {
            UpdateViewModel(application)
        }
        module.viewModel<WebViewModel> {
            WebViewModel(application, get())
        }
        module.viewModel<PushViewModel> {
            PushViewModel(application)
        }
        module.viewModel<FireBaseViewModel> {
            FireBaseViewModel(application)
        }
        // The application is passed in directly, so each request wraps the same application in a
        // new factory object.
        module.factory<RegisterDataFactory> {
            RegisterDataFactory(application)
        }
        module.viewModel<RegisterViewModel> {
            RegisterViewModel(application, get())
        }

        // This is a no-argument factory: each injection gets a separate controller, so any
        // postpone state one holder records is not seen by another.
        module.factory<ResetPasswordPostponeController> {
            ResetPasswordPostponeController()
        }

        // Unlike the postpone controller above, this one is built by a helper that receives the
        // scope and parameters, so it can resolve its own dependencies.
        module.factory<ResetPasswordPopPupController> {
            ResetPasswordPopPupControllerDefinition(this, it)
        }

        module.viewModel<ResetPasswordViewModel> {
            ResetPasswordViewModelDefinition(application)(this, it)
        }
        // Each of the five registration steps pairs a per-request data factory with a view model.
        // The step's view model is kept per owner, while its data factory is rebuilt on every
        // request.
        module.factory<RegisterStepOneDataFactory> {
            RegisterStepOneDataFactoryDefinition(this, it)
        }
        module.viewModel<RegisterStepOneViewModel> {
            RegisterStepOneViewModelDefinition(application)(this, it)
        }
        module.factory<RegisterStepTwoDataFactory> {
            RegisterStepTwoDataFactoryDefinition(this, it)
        }
        module.viewModel<RegisterStepTwoViewModel> {
            RegisterStepTwoViewModelDefinition(application)(this, it)
        }
        module.factory<RegisterStepThreeDataFactory> {
            RegisterStepThreeDataFactoryDefinition(this, it)
        }
        module.viewModel<RegisterStepThreeViewModel> {
            RegisterStepThreeViewModelDefinition(application)(this, it)
        }
        module.factory<RegisterStepFourDataFactory> {
            RegisterStepFourDataFactoryDefinition(this, it)
        }
        module.viewModel<RegisterStepFourViewModel> {
            RegisterStepFourViewModelDefinition(application)(this, it)
        }
        module.factory<RegisterStepFiveDataFactory> {
            RegisterStepFiveDataFactoryDefinition(this, it)
        }
        module.viewModel<RegisterStepFiveViewModel> {
            RegisterStepFiveViewModelDefinition(application)(this, it)
        }
        // The address lookup view model has no data factory of its own among these bindings.
        module.viewModel<FindAddressViewModel> {
            FindAddressViewModelDefinition(application)(this, it)
        }

        module.viewModel<BetRadioViewModel> {
            BetRadioViewModelDefinition(application)(this, it)
        }
        module.viewModel<BetRadioZenDeskChatViewModel> {
            BetRadioZenDeskChatViewModelDefinition(application)(this, it)
        }
        // The limits view model is declared before its data factory. This order is harmless
        // because both are resolved only when requested.
        module.viewModel<LimitsViewModel> {
            LimitsViewModelDefinition(application)(this, it)
        }
        module.factory<LimitsDataFactory> {
            LimitsDataFactoryDefinition(this, it)
        }

        module.factory<BetRadioDataFactory> {
            BetRadioDataFactoryDefinition(this, it)
        }

        // The service and playing-now controllers are factories, so each request makes a new
        // controller. The delegate below is the one shared piece of the radio bindings.
        module.factory<BetRadioServiceController> {
            BetRadioServiceControllerDefinition(this, it)
        }

        module.factory<BetRadioPlayingNowController> {
            BetRadioPlayingNowControllerDefinition(this, it)
        }

        // As a single, one BetRadioServiceDelegate serves every consumer, so it is the only radio
        // binding whose state lasts between requests. Its helper first binds the application and
        // then receives the scope and the first caller's parameters.
        module.single<BetRadioServiceDelegate> {
            BetRadioServiceDelegateDefinition(application)(this, it)
        }

        module.factory<SearchDataFactory> {
            SearchDataFactoryDefinition(this, it)
        }

        module.viewModel<SearchViewModel> {
            SearchViewModelDefinition(application)(this, it)
        }
        module.factory<EditCouponDataFactory> {
            EditCouponDataFactoryDefinition(this, it)
        }
        module.viewModel<EditCouponViewModel> {
            EditCouponViewModelDefinition(application)(this, it)
        }
        module.factory<HorseEventDataFactory> {
            HorseEventDataFactoryDefinition(this, it)
        }
        module.viewModel<HorseEventViewModel> {
            HorseEventViewModelDefinition(application)(this, it)
        }
        module.factory<LiveNotificationDataFactory> {
            LiveNotificationDataFactoryDefinition(this, it)
        }
        module.viewModel<LiveNotificationViewModel> {
            LiveNotificationViewModelDefinition(application)(this, it)
        }
        module.factory<LiveEventDataFactory> {
            LiveEventDataFactoryDefinition(this, it)
        }
        // Live and prelive events have separate data factories bound side by side. The two event
        // controllers that follow are also built per request.
        module.factory<PreliveEventDataFactory> {
            PreliveEventDataFactoryDefinition(this, it)
        }
        module.factory<EventController> {
            EventControllerDefinition(this, it)
        }
        module.factory<LiveEventInPlayController> {
            LiveEventInPlayControllerDefinition(this, it)
        }
        module.viewModel<LiveEventPageViewModel> {
            LiveEventPageViewModelDefinition(application)(this, it)
        }
        module.viewModel<PreliveEventPageViewModel> {
            PreliveEventPageViewModelDefinition(application)(this, it)
        }
        module.viewModel<NovileagueContainerViewModel> {
            NovileagueContainerViewModelDefinition(application)(this, it)
        }
        module.factory<NoviLeagueTotalsDataFactory> {
            NoviLeagueTotalsDataFactoryDefinition(this, it)
        }
        module.viewModel<NovileagueTotalsViewModel> {
            NovileagueTotalsViewModelDefinition(application)(this, it)
        }
        module.factory<NoviLeagueMainDataFactory> {
            NoviLeagueMainDataFactoryDefinition(this, it)
        }
        module.viewModel<NoviLeagueMainViewModel> {
            NoviLeagueMainViewModelDefinition(application)(this, it)
        }
        // This data factory sits between the league view models. Which of them resolves it is
        // decided inside their helpers, not by its position here.
        module.factory<HistoryQuestionDataFactory> {
            HistoryQuestionDataFactoryDefinition(this, it)
        }
        module.viewModel<HowItWorksViewModel> {
            HowItWorksViewModelDefinition(application)(this, it)
        }
        module.viewModel<GiftCharityViewModel> {
            GiftCharityViewModelDefinition(application)(this, it)
        }
        module.factory<NoviLeagueMainQuestionsDataFactory> {
            NoviLeagueMainQuestionsDataFactoryDefinition(this, it)
        }
        module.viewModel<NoviLeagueMainQuestionsViewModel> {
            NoviLeagueMainQuestionsViewModelDefinition(application)(this, it)
        }
        module.viewModel<RelatedMatchViewModel> {
            RelatedMatchViewModelDefinition(application)(this, it)
        }
        module.factory<NoviLeagueChampDataFactory> {
            NoviLeagueChampDataFactoryDefinition(this, it)
        }
        module.viewModel<NoviLeagueChampQuestionsViewModel> {
            NoviLeagueChampQuestionsViewModelDefinition(application)(this, it)
        }
        module.viewModel<TransitionViewModel> {
            TransitionViewModelDefinition(application)(this, it)
        }
        // Bound as single, so one instance backs every injection of this type. Its helper receives
        // the scope and the first request's parameters but not the application.
        module.single<UserCookieSingleton> {
            UserCookieSingletonDefinition(this, it)
        }
        module.factory<UserDataFactory> {
            UserDataFactoryDefinition(this, it)
        }
        module.viewModel<UserViewModel> {
            UserViewModelDefinition(application)(this, it)
        }
        module.factory<WithdrawalDataFactory> {
            WithdrawalDataFactoryDefinition(this, it)
        }
        // The casino history data factory sits among the withdrawal bindings and, like them, is
        // built per request.
        module.factory<CasinoHistoryDataFactory> {
            CasinoHistoryDataFactoryDefinition(this, it)
        }
        module.viewModel<WithdrawalViewModel> {
            WithdrawalViewModelDefinition(application)(this, it)
        }
        module.viewModel<ForgotPasswordViewModel> {
            ForgotPasswordViewModelDefinition(application)(this, it)
        }
        module.viewModel<ZenDeskChatViewModel> {
            ZenDeskChatViewModelDefinition(application)(this, it)
        }
        module.viewModel<ZendDeskRateViewModel> {
            ZendDeskRateViewModelDefinition(application)(this, it)
        }
        module.viewModel<InboxViewModel> {
            InboxViewModelDefinition(application)(this, it)
        }
        module.factory<InboxMessageDataFactory> {
            InboxMessageDataFactoryDefinition(this, it)
        }

        module.viewModel<PartialCashOutViewModel> {
            PartialCashOutViewModelDefinition(application)(this, it)
        }
        module.factory<PartialCashOutDataFactory> {
            PartialCashOutDataFactoryDefinition(this, it)
        }

        // Unlike the view models around it, this helper is called directly with the scope and
        // parameters, without binding the application first.
        module.viewModel<PartialCashoutListenersViewModel> {
            PartialCashoutListenersViewModelDefinition(this, it)
        }

        module.factory<PreLiveCouponEventsDataFactory> {
            PreLiveCouponEventsDataFactoryDefinition(this, it)
        }

        module.viewModel<PreLiveCouponEventsViewModel> {
            PreLiveCouponEventsViewModelDefinition(application)(this, it)
        }

        module.viewModel<CompetitionSingleViewModel> {
            CompetitionSingleViewModelDefinition(application)(this, it)
        }

        // This view model's class comes from the fragments package, but it is bound and kept per
        // owner like the other view models.
        module.viewModel<ShareBetViewModel> {
            ShareBetViewModelDefinition(application)(this, it)
        }

        // This data factory from the user_acount package is built per request, while the
        // UserMenuViewModel below is kept per owner.
        module.factory<UserMenuDataFactory> {
            UserMenuDataFactoryDefinition(this, it)
        }

        module.viewModel<UserMenuViewModel> {
            UserMenuViewModelDefinition(application)(this, it)
        }
        // This is the last binding. Any type requested through get() but not declared above must
        // come from another module loaded into the same Koin application, or that request fails.
        module.viewModel<AccountMenuBottomSheetViewModel> {
            AccountMenuBottomSheetViewModelDefinition(application)(this, it)
        }
    }
}
