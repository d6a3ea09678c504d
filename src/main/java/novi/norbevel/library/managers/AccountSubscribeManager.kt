/*
 * Keeps one account-hub socket subscription per kind of account notification for the current user
 * and forwards matching events into accountStateSubject. Each observe method runs the same cycle:
 * it disposes its previous stream subscription, leaves the subscriber it already holds, and builds
 * a new SocketSubscriber from a channel name, a user key and a notification type. It then joins
 * that subscriber on the account hub and subscribes to the shared WebSocketManager.streamSignalR,
 * passing on only events equal to its current subscriber. When the user's profileId is 0, the
 * method instead leaves the subscriber it holds, if any. dispose tears all kinds down together.
 */
package novi.norbevel.library.managers

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.signalr.AccountNotification
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber

/**
 * The fields are plain vars with no locking, and each notification kind owns one SocketSubscriber
 * field and one Disposable field, so calls for different kinds do not touch each other's state.
 */
class AccountSubscribeManager {
    /**
     * Each SocketSubscriber field holds the subscriber last joined for its kind; the stream lambda
     * compares incoming events against whatever this field holds when the event arrives, and the
     * leave paths and dispose never reset it to null.
     */
    private var freeBetSubscription: SocketSubscriber? = null
    private var kycSubscription: SocketSubscriber? = null
    private var kycCategorySubscription: SocketSubscriber? = null
    private var inboxMessageActivationSubscription: SocketSubscriber? = null
    private var inboxMessageExpirationSubscription: SocketSubscriber? = null
    private var depositLimitSubSubscription: SocketSubscriber? = null
    private var lossLimitSubscription: SocketSubscriber? = null
    private var sessionPlayingTimeReachedSubscription: SocketSubscriber? = null
    private var timeLimitSubscription: SocketSubscriber? = null
    private var sessionTimeReachedSuscription: SocketSubscriber? = null
    private var kycSuspensionSubscription: SocketSubscriber? = null
    private var promoCodeChangeSubscription: SocketSubscriber? = null
    private var playerLogoutSubscription: SocketSubscriber? = null

    /**
     * Each Disposable holds the streamSignalR subscription for one kind; it is disposed at the
     * start of its observe method and again in dispose.
     */
    private var freeBetDisposable: Disposable? = null
    private var kycCategoryDisposable: Disposable? = null
    private var inboxMessageActivationDisposable: Disposable? = null
    private var inboxMessageExpirationDisposable: Disposable? = null
    private var freeBetAutoUpdateDisposable: Disposable? = null
    private var userSignalRSuspensionDisposable: Disposable? = null
    private var depositLimitReachedDisposable: Disposable? = null
    private var userSignalRDisposable: Disposable? = null
    private var lossLimitReachedDisposable: Disposable? = null
    private var sessionPlayingTimeReachedDisposable: Disposable? = null
    private var timeLimitReachedDisposable: Disposable? = null
    private var sessionTimReachedDisposable: Disposable? = null
    private var playerLogoutDisposable: Disposable? = null
    private var promoCodeChangeDisposable: Disposable? = null

    /**
     * Both logout pairs use the playerLogout notification type; they differ only in the key, the
     * session id for one and the unwrapped virtual session id for the other.
     */
    private var logoutSubscription: SocketSubscriber? = null
    private var systemLogoutSubscription: SocketSubscriber? = null
    private var logoutDisposable: Disposable? = null
    private var systemLogoutDisposable: Disposable? = null

    private var customerDataChangedSubscription: SocketSubscriber? = null
    private var customerDataChangedDisposable: Disposable? = null

    private var fundsUpdateSubscription: SocketSubscriber? = null
    private var fundsUpdateDisposable: Disposable? = null

    /**
     * Single output stream for every notification kind; consumers tell kinds apart by the
     * SocketSubscriber they receive. As a PublishSubject it replays nothing, so an observer only
     * sees events that arrive after it subscribes.
     */
    val accountStateSubject: PublishSubject<SocketSubscriber> = PublishSubject.create<SocketSubscriber>()

    //PRIVATE
    private fun isNotKycVerified() =
        NoviAccountStorage.shared.userSession?.documentsVerification?.kycVerificationStatus() != DocumentStatus.OK

    /**
     * Rebuilds the deposit-limits-reached subscription for the given user; the other observe
     * methods follow the same steps, and the comments here trace them once.
     */
    fun observeDepositLimit(user: ServerUserModel) {
        // Disposing first matters because the lambda reads the field, not a captured copy: an old
        // lambda left running would also match the new subscriber and forward every event twice.
        depositLimitReachedDisposable?.dispose()
        // A profileId of 0 takes the else branch and only leaves; any other value, negative
        // included, rebuilds the subscription.
        if (user.profileId != 0) {
            if (depositLimitSubSubscription != null) {
                // Leaving the old subscriber first keeps the hub from holding both keys when the
                // user changes, e.g. from profile 42 to profile 57.
                WebSocketManager.shared(HubType.account).leaveSubscriber(depositLimitSubSubscription!!)
            }
            // The key is the profile id as text, so profileId 42 gives the subscriber
            // ("User-ACCOUNT", "42", depositLimitsReached type).
            depositLimitSubSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.depositLimitsReached.type
            )
            // The join must happen after the field is assigned, since the lambda below compares
            // events against that same field.
            WebSocketManager.shared(HubType.account).joinAtChannel(depositLimitSubSubscription!!)

            // Every subscriber on the shared stream sees every event; the inequality check, which
            // uses SocketSubscriber's equals, drops those that belong to other subscriptions.
            depositLimitReachedDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != depositLimitSubSubscription) return@subscribe
                subscriber.allData
                accountStateSubject.onNext(subscriber)
            }
        } else {
            // With nothing held there is nothing to leave; otherwise the held subscriber is left
            // but stays in the field, and its stream subscription was already disposed above.
            if (depositLimitSubSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(depositLimitSubSubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit, keyed by profile id, for the lossLimitsReached type.
     */
    fun observeLossLimit(user: ServerUserModel) {
        lossLimitReachedDisposable?.dispose()
        if (user.profileId != 0) {
            if (lossLimitSubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(lossLimitSubscription!!)
            }

            lossLimitSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.lossLimitsReached.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(lossLimitSubscription!!)

            lossLimitReachedDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != lossLimitSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (lossLimitSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(lossLimitSubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit, keyed by profile id, for the sessionPlayingTimeReached
     * type.
     */
    fun observeSessionPlayingTimeReached(user: ServerUserModel) {
        sessionPlayingTimeReachedDisposable?.dispose()
        if (user.profileId != 0) {
            if (sessionPlayingTimeReachedSubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(sessionPlayingTimeReachedSubscription!!)
            }

            sessionPlayingTimeReachedSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.sessionPlayingTimeReached.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(sessionPlayingTimeReachedSubscription!!)

            sessionPlayingTimeReachedDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != sessionPlayingTimeReachedSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (sessionPlayingTimeReachedSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(sessionPlayingTimeReachedSubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit, keyed by profile id, for the timeLimitsReached type.
     */
    fun observeTimeLimit(user: ServerUserModel) {
        timeLimitReachedDisposable?.dispose()
        if (user.profileId != 0) {
            if (timeLimitSubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(timeLimitSubscription!!)
            }

            timeLimitSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.timeLimitsReached.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(timeLimitSubscription!!)

            timeLimitReachedDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != timeLimitSubscription) return@subscribe
                subscriber.allData
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (timeLimitSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(timeLimitSubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit, keyed by profile id, for the sessionLimitReached type;
     * its subscriber and disposable fields use their own spellings.
     */
    fun observeSessionTimeReached(user: ServerUserModel) {
        sessionTimReachedDisposable?.dispose()
        if (user.profileId != 0) {
            if (sessionTimeReachedSuscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(sessionTimeReachedSuscription!!)
            }

            sessionTimeReachedSuscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.sessionLimitReached.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(sessionTimeReachedSuscription!!)

            sessionTimReachedDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != sessionTimeReachedSuscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (sessionTimeReachedSuscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(sessionTimeReachedSuscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit for the kycStatus type; its stream subscription is kept in
     * userSignalRDisposable.
     */
    fun observeKycUpdate(user: ServerUserModel) {
        userSignalRDisposable?.dispose()
        if (user.profileId != 0) {
            if (kycSubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(kycSubscription!!)

            }
            kycSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.kycStatus.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(kycSubscription!!)

            userSignalRDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != kycSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (kycSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(kycSubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit for the suspensionChanged type, but it subscribes only
     * while the stored session's KYC status is not OK.
     */
    fun observeUserSuspension(user: ServerUserModel) {
        userSignalRSuspensionDisposable?.dispose()
        // isNotKycVerified uses safe calls, so a missing userSession or documentsVerification
        // yields null, which is not OK; with no session and profileId 42 the subscription is still
        // built.
        if (isNotKycVerified() && user.profileId != 0) {
            if (kycSuspensionSubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(kycSuspensionSubscription!!)
            }

            kycSuspensionSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.suspensionChanged.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(kycSuspensionSubscription!!)

            userSignalRSuspensionDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != kycSuspensionSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            // Reached either when profileId is 0 or when the stored KYC status is OK, so a user
            // who becomes verified has the suspension subscriber left on the next call.
            if (kycSuspensionSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(kycSuspensionSubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit, keyed by profile id, for the kycCategory type.
     */
    fun observeKycCategory(user: ServerUserModel) {
        kycCategoryDisposable?.dispose()
        if (user.profileId != 0) {
            if (kycCategorySubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(kycCategorySubscription!!)
            }

            kycCategorySubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.kycCategory.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(kycCategorySubscription!!)

            kycCategoryDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != kycCategorySubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (kycCategorySubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(kycCategorySubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit for the freebetChange type, but on the "Free-Bet-Update"
     * channel rather than "User-ACCOUNT".
     */
    fun observeFreeBetStatus(user: ServerUserModel) {
        freeBetDisposable?.dispose()
        if (user.profileId != 0) {
            if (freeBetSubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(freeBetSubscription!!)
            }

            // The channel name here is the one dispose passes to its second leaveSubscribers call.
            freeBetSubscription = SocketSubscriber(
                "Free-Bet-Update",
                user.profileId.toString(),
                AccountNotification.freebetChange.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(freeBetSubscription!!)

            freeBetDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != freeBetSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (freeBetSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(freeBetSubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit, keyed by profile id, for the inboxMessageActivation type.
     */
    fun observeInboxMessageActivation(user: ServerUserModel) {
        inboxMessageActivationDisposable?.dispose()
        if (user.profileId != 0) {
            if (inboxMessageActivationSubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(inboxMessageActivationSubscription!!)
            }

            inboxMessageActivationSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.inboxMessageActivation.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(inboxMessageActivationSubscription!!)

            inboxMessageActivationDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != inboxMessageActivationSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (inboxMessageActivationSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(inboxMessageActivationSubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit, keyed by profile id, for the inboxMessageExpiration type.
     */
    fun observeInboxMessageExpiration(user: ServerUserModel) {
        inboxMessageExpirationDisposable?.dispose()
        if (user.profileId != 0) {
            if (inboxMessageExpirationSubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(inboxMessageExpirationSubscription!!)
            }

            inboxMessageExpirationSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.inboxMessageExpiration.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(inboxMessageExpirationSubscription!!)

            inboxMessageExpirationDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != inboxMessageExpirationSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (inboxMessageExpirationSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(inboxMessageExpirationSubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit, keyed by profile id, for the promoCodeChange type.
     */
    fun observePromoCodeChange(user: ServerUserModel) {
        promoCodeChangeDisposable?.dispose()
        if (user.profileId != 0) {
            if (promoCodeChangeSubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(promoCodeChangeSubscription!!)
            }

            promoCodeChangeSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.promoCodeChange.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(promoCodeChangeSubscription!!)

            promoCodeChangeDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != promoCodeChangeSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (promoCodeChangeSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(promoCodeChangeSubscription!!)
        }
    }

    /**
     * Same cycle as observeDepositLimit for the playerLogout type; profileId still decides whether
     * to subscribe, but the key comes from the session.
     */
    fun observePlayerLogout(user: ServerUserModel) {
        playerLogoutDisposable?.dispose()
        if (user.profileId != 0) {
            if (playerLogoutSubscription != null) {
                WebSocketManager.shared(HubType.account).leaveSubscriber(playerLogoutSubscription!!)
            }

            // The key is sessionId as text, not the profile id, so this subscription follows the
            // session while the profileId check only gates it.
            playerLogoutSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.sessionId.toString(),
                AccountNotification.playerLogout.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(playerLogoutSubscription!!)


            playerLogoutDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != playerLogoutSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (playerLogoutSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(playerLogoutSubscription!!)
        }
    }

    /**
     * Subscribes for the fundsChanged type keyed by profile id; the rebuild path replaces the
     * field without a leaveSubscriber call on the subscriber it held before.
     */
    fun observeFundsUpdated(user: ServerUserModel) {
        fundsUpdateDisposable?.dispose()
        if (user.profileId != 0) {
            fundsUpdateSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.fundsChanged.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(fundsUpdateSubscription!!)

            fundsUpdateDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != fundsUpdateSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (fundsUpdateSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(fundsUpdateSubscription!!)
        }
    }

    /**
     * Subscribes for the customerDataChanged type keyed by profile id, in the same shape as
     * observeFundsUpdated, with no leave before the field is replaced.
     */
    fun observeCustomerDataChanged(user: ServerUserModel) {
        customerDataChangedDisposable?.dispose()
        if (user.profileId != 0) {
            customerDataChangedSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.profileId.toString(),
                AccountNotification.customerDataChanged.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(customerDataChangedSubscription!!)

            customerDataChangedDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != customerDataChangedSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (customerDataChangedSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(customerDataChangedSubscription!!)
        }
    }

    /**
     * Subscribes for the playerLogout type keyed by sessionId, in the same shape as
     * observeFundsUpdated.
     */
    fun observeLogout(user: ServerUserModel) {
        logoutDisposable?.dispose()
        if (user.profileId != 0) {
            // This triple of channel, sessionId key and playerLogout type is the one
            // observePlayerLogout builds, so the two methods hold subscribers made from the same
            // values in separate fields.
            logoutSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.sessionId.toString(),
                AccountNotification.playerLogout.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(logoutSubscription!!)

            logoutDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != logoutSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (logoutSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(logoutSubscription!!)
        }
    }

    /**
     * Subscribes for the playerLogout type keyed by the unwrapped virtual session id, gated by
     * profileId like the other methods.
     */
    fun observeSystemLogout(user: ServerUserModel) {
        systemLogoutDisposable?.dispose()
        if (user.profileId != 0) {
            // The key is the unwrapped virtual session id; the same playerLogout type is used as
            // in observePlayerLogout and observeLogout, with a different key.
            systemLogoutSubscription = SocketSubscriber(
                "User-ACCOUNT",
                user.getVirtualSessionIdUnwrapped(),
                AccountNotification.playerLogout.type
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(systemLogoutSubscription!!)

            systemLogoutDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (subscriber != systemLogoutSubscription) return@subscribe
                accountStateSubject.onNext(subscriber)
            }
        } else {
            if (systemLogoutSubscription == null) return
            WebSocketManager.shared(HubType.account).leaveSubscriber(systemLogoutSubscription!!)
        }
    }

    /**
     * Stops forwarding for every kind and leaves the account hub channels; subscriber fields keep
     * their last values, so a later observe call still finds one and leaves it again before
     * rebuilding.
     */
    fun dispose() {
        promoCodeChangeDisposable?.dispose()
        inboxMessageActivationDisposable?.dispose()
        inboxMessageExpirationDisposable?.dispose()
        freeBetAutoUpdateDisposable?.dispose()
        freeBetDisposable?.dispose()
        userSignalRDisposable?.dispose()
        userSignalRSuspensionDisposable?.dispose()
        depositLimitReachedDisposable?.dispose()
        timeLimitReachedDisposable?.dispose()
        lossLimitReachedDisposable?.dispose()
        sessionPlayingTimeReachedDisposable?.dispose()
        kycCategoryDisposable?.dispose()
        playerLogoutDisposable?.dispose()
        // Leaves by channel name rather than by each held field, which covers subscribers the
        // observe methods replaced without leaving, in both channel names used in this class.
        WebSocketManager.shared(HubType.account).leaveSubscribers("User-ACCOUNT")
        WebSocketManager.shared(HubType.account).leaveSubscribers("Free-Bet-Update")
        // These disposals follow the channel leaves; until they run, their lambdas can still
        // forward an event that is already on the stream.
        sessionTimReachedDisposable?.dispose()
        fundsUpdateDisposable?.dispose()
        logoutDisposable?.dispose()
        systemLogoutDisposable?.dispose()
        customerDataChangedDisposable?.dispose()
    }
}
