package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.HttpUrl
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * A stand-in for the app's own backend, for tests and local runs only: a plain in-memory server on
 * OkHttp's MockWebServer that answers the REST paths the library calls. It is not that backend and
 * holds no data of it. `baseUrl` is [baseUrl] (account, bet slip, open bets, config) and
 * `baseSBUrl` is [baseSBUrl] (`marketviews/…`, `navigation/…`).
 *
 * Everything it answers comes from its state: users and sessions, the sports, competitions, events,
 * outrights and horse races of [seed], bet slips (also shared ones), placed, settled ([settle]) and
 * cashed-out bets, the wallet (deposits, [deposit]), casino rounds ([addCasinoRound]), limits and limit requests, inbox
 * messages, complaints, KYC documents, withdrawals, account settings, registration steps, terms, the radio schedule, the headlines' promotions and
 * live-event alerts. A new user's verification codes are [User.smsCode] and [User.emailCode].
 * Keys go out in PascalCase as the client lower-cases the first letter of each key. Texts the app shows as they come
 * are written for a person: prices in the odds type the request asks for (`oddsR`), days as "Sun 13/12".
 * Errors are non-200 replies with a `{Code, Message}` body; unknown paths answer 404 with one.
 * Gatekeeping is state a test sets: [maintenance], [bannedCountry], [forceUpdateBelow], [softUpdateBelow], and per user
 * [User.locked] and [User.inactive]; [systemLogout] ends a user's sessions from the server's side.
 *
 * It also serves the SignalR hubs (`cacheNotifications`, `accountNotifications`) in the classic
 * protocol: `signalr/negotiate`, a WebSocket on `signalr/connect`/`reconnect`, `signalr/start`,
 * `signalr/abort`; clients `join`/`leave` key and type, and get `sendChange` when that state changes.
 */
class BackendStandIn : Dispatcher() {

    class User(val profileId: Int, val username: String, var password: String, val firstName: String, val email: String, var funds: Double) {
        val limits = mutableMapOf<String, MutableMap<String, Int>>()   // "depositLimits" -> "daily" -> value
        /** Raised limits wait here until their action date; lowered ones apply at once. */
        val limitRequests = mutableListOf<LimitRequest>()
        val inbox = mutableListOf<Message>()
        val withdrawals = mutableListOf<Withdrawal>()
        val openBets = mutableListOf<Bet>()
        /** Settled or cashed-out bets, for the bet history. */
        val closedBets = mutableListOf<Bet>()
        /** Every change of funds, for the transaction history. */
        val wallet = mutableListOf<WalletAction>()
        val casinoRounds = mutableListOf<CasinoRound>()
        /** What account details show beyond the names above: lastName, phone, city, address, postCode, birthDate… */
        val details = mutableMapOf<String, Any?>()
        val contact = mutableMapOf("email" to true, "sms" to true, "phone" to false)
        val gdpr = mutableMapOf("profileCreation" to false, "socialCookies" to false)
        var realityCheck = 60
        var mtRealityCheck = 60
        var securityQuestion: String? = null
        var securityAnswer: String? = null
        /** The codes a new user gets by SMS and e-mail; null once that channel is verified. */
        var smsCode: String? = null
        var emailCode: String? = null
        /** Recovery e-mails sent to [email]. */
        var recoveryMails = 0
        /** ResetPasswordStatus: NoAction, SoftReset (may be postponed) or HardReset. */
        var resetPassword = "NoAction"
        var transitionPending = false
        var transitionForced = false
        /** What a new user gave at the last registration step: a favourite team and an identity document ("Passport AB1234567"). */
        var favouriteTeam: String? = null
        var document: String? = null
        /** Whether the user has deposited yet; a login of one who has not asks the app to welcome them. */
        var hasDeposited = true
        /** Whether the site asks the user to choose limits at the next login. */
        var limitsAsked = false
        /** How many of the stand-in's [terms] the user accepted. */
        var termsAccepted = 0
        /** Transaction ids sent with a device blackbox (`iovation-payment-info`). */
        val paymentChecks = mutableListOf<String>()
        /** Gatekeeping per user, set by a test: a locked account (6010) or an inactive, self-excluded one (6000). */
        @Volatile var locked = false
        @Volatile var inactive = false
        /** Until when (epoch millis) a time-out or a closed account keeps the user inactive as well. */
        @Volatile var inactiveUntil = 0L
        /** Whether the site needs to know where the user is before she logs in (6220 until the app posts it). */
        var locationNeeded = false
        /** Free bet tokens the user holds: id to amount and expiry date (ISO); the bet slip offers them and a bet placed with one uses it up. */
        val freeBets = mutableMapOf<Int, Pair<Double, String>>()
        /** Whether the site lets the user bet (a verified account); the bet slip asks to verify otherwise. */
        var bettingAllowed = true
        /** Whether the user may cancel her pending withdrawals (account details' withdrawal setting). */
        var cancelWithdraws = true
        /** The limit warnings the app showed the user and logged (`log-warnings`), oldest first. */
        val warnings = mutableListOf<String>()
        var oddsRepresentation = 1
        /** A language-region tag, as the app sends it (`update-language`) and reads it back. */
        var language = "en-US"
        /** A promo code the user holds (the inbox shows a promo row for it). */
        var promoCode: String? = null
        /** Complaints the user filed with support, oldest first (`complaint-tickets` pages them newest first). */
        val complaints = mutableListOf<Complaint>()
        /** KYC statuses by document as the app reads them: 0 unknown, 1 OK, 2 not OK, 3 pending, 4 required; `card` is the payment card a user who has deposited paid with. */
        val documents = mutableMapOf("id" to 4, "address" to 4, "sow" to 0, "otherDocs" to 0, "kyc" to 4, "email" to 1, "age" to 1, "card" to 4)
        /** Verification transactions opened for the capture SDK (`ixrerex-*-settings`), by id: the document each is for. */
        val kycTransactions = mutableMapOf<Long, String>()
    }

    class Message(val id: Long, val text: String, var isRead: Boolean, val validFrom: String)
    class Complaint(val subject: String, val category: String, val description: String, var status: String, val createdAt: String)
    class Withdrawal(val id: Int, val method: String, val amount: Double, val requestedAt: Long)
    class LimitRequest(val id: Int, val kind: String, val period: String, val value: Int, val created: Long)
    class WalletAction(val id: Int, val type: String, val description: String, val amount: Double, val at: Long)
    class CasinoRound(val id: Int, val game: String, val cost: Double, val returns: Double, val at: Long)
    class RadioShow(val day: DayOfWeek, val time: LocalTime, val title: String, val description: String)
    class Bet(val id: Int, val items: List<Selection>, var amount: Double, val placedAt: Long, val betBuilder: Boolean = false) {
        /** Prices when placed; the selections' prices move on. */
        val placedPrices = items.map { it.price }
        val price = placedPrices.fold(1.0) { p, q -> p * q }
        /** The accumulator boost it was placed with ([boost]; a bet-builder bet has none); what a win pays with it, up to [MAX_BET_RETURNS]. */
        val boost = if (betBuilder) 1.0 else boost(items.size)
        val returns get() = minOf(amount * price * boost, MAX_BET_RETURNS)
        var cashedOut: Double? = null
        /** What partial cash-outs paid so far; [amount] is the stake they left running. */
        var partlyCashedOut = 0.0
        /** The stake placed, which partial cash-outs leave as it was; the settled bet's history sends it. */
        val staked = amount
        /** Auto cash-out rules: cash out once the offer reaches [autoCashoutUpper] or falls to [autoCashoutLower] (stop-loss). */
        var autoCashoutUpper: Double? = null
        var autoCashoutLower: Double? = null
        /** Set when settled: won or lost. */
        var won: Boolean? = null
        /** When it was last cashed out, in whole or in part. */
        var cashedOutAt: Long? = null
        /** Whether the user asked for its goal and result alerts (`bet-notifications-subscribe`). */
        var alerts = false
        /** Seconds the site holds a cash-out of it before carrying it out; the app asks again (`querydelayedcashout`) after the delay sent. */
        var cashoutDelay = 0
        /** A held cash-out: when it was asked for, and the amount asked. */
        var heldCashout: Pair<Long, Double>? = null
        /** How often the app asked for a held cash-out before its delay was over. */
        var earlyCashoutQueries = 0
    }

    /** A banner of the live or the pre-live page; its action names what a tap opens, as the app's banner types do ("coupon", "live-betting", …). */
    class Banner(val title: String, val live: Boolean, val color: String, val action: String) {
        fun json() = mapOf("title" to title, "backgroundColor" to color, "backgroundOpacity" to "1",
            "actionButtons" to mapOf("native" to mapOf("actionName" to action, "actionLink" to null)))
    }

    /** A promotion of the headlines carousel; [url] is the site's path of it ("/gala", "/novi-league", …), by which the app picks the screen a tap opens. */
    class Promotion(val title: String, val text: String, val url: String)

    /** A NoviLeague question: a match, its outcomes (id to "1", "X", "2") and the players' picks by username. */
    class LeagueQuestion(val id: Int, val group: String, val home: String, val away: String, val date: LocalDate, val outcomes: List<Pair<Int, String>>) {
        var open = true
        val picks = mutableMapOf<String, Int>()
        /** The outcome (id) that came true, once the match is played. */
        var result: Int? = null
    }

    /** [eventSysname] is the type of the sport's events, which names the shape of their live data. */
    class Sport(val id: Int, val sysname: String, val caption: String, val eventSysname: String)
    class Competition(val id: Int, val sport: Sport, val caption: String, val region: String) {
        /** Holds the competition's outright markets (bet context "COMPETITION"). */
        var outright: Event? = null
    }
    class Event(val id: Int, val competition: Competition, val home: String, val away: String, val startTime: String, var isLive: Boolean) {
        val markets = mutableListOf<Market>()
        /** Notes shown as the event's tooltip (`marketviews/event-info`). */
        val info = mutableListOf<String>()
        val isOutright get() = competition.outright === this
        /** Goals (or points) of home and away while live. */
        var score = 0 to 0
        /** Whether its markets take bet-builder bets: several of its picks as one bet. */
        var betBuilderSupported = false
    }
    class Market(val id: Int, val event: Event, val sysname: String, val caption: String) {
        val selections = mutableListOf<Selection>()
    }
    class Selection(val id: Int, val market: Market, val code: String, val caption: String, var price: Double, var available: Boolean = true) {
        val compositeId get() = "${if (market.event.isOutright) "c" else "e"}${market.event.id}-$id"
    }

    /** A session is the `srv_id` cookie; a login binds a user to it. */
    class Session(val id: String) {
        var user: User? = null
            set(value) { field = value; accessToken = UUID.randomUUID().toString() }
        /** Handed to web pages (casino, deposit) of a logged-in session; a new login makes a new one. */
        var accessToken = UUID.randomUUID().toString()
            private set
        val slip = mutableListOf<Selection>()
        val amounts = mutableMapOf<String, Double>()
        /** The slip's settings: bankers, selections left out of the bets, the free bet in use, which price changes it takes (1 higher, 2 any, null none). */
        val bankers = mutableSetOf<Selection>()
        val leftOut = mutableSetOf<Selection>()
        var freeBetId: Int? = null
        /** The stake the free bet in use put on the bet it pays for, by its key in [amounts]; turning the free bet off takes it back. */
        var freeBetStake: String? = null
        var acceptOddsChange: Int? = null
        /** The price last sent in the slip for each selection on it, to tell the next slip whether it moved since. */
        val sentPrices = mutableMapOf<Selection, Double>()
        /** Whether the selections of the bets placed stay on the slip once their receipt is acknowledged. */
        var keepSelections = false
        /** The device's location the app posted (`useraccount/geoloc`): latitude to longitude. */
        var location: Pair<Double, Double>? = null
        /** The event whose picks the slip makes one bet-builder bet of (`set-betbuilder-betContextId`); null while bet builder is off. */
        var betBuilder: Event? = null
        /** Whether pick [s] takes the place of [other] on the slip: a pick of the same event does, under bet builder only one of the same market. */
        fun replaces(s: Selection, other: Selection) = other.market.event == s.market.event && (s.market.event != betBuilder || other.market == s.market)
        /** Fields of the registration steps passed so far, and their numbers. */
        val registration = JsonObject()
        val steps = mutableSetOf<Int>()
        /** The page of open bets the app asked for last (`openbets?page=`, from 0); a refresh answers it again. */
        var openBetsPage = 0
        /** The event whose open bets the session looks at (`OpenBetsByBetContext/{id}`), on its page. */
        var betContext: Int? = null
        val virtualId get() = id.hashCode().toLong().let { if (it < 0) -it else it }
    }

    // gatekeeping a test may set
    @Volatile var maintenance = false
    @Volatile var bannedCountry: String? = null
    /** Versions below this (compared by their dot-separated numbers) are told to update. */
    @Volatile var forceUpdateBelow: String? = null
    /** The installer of the latest release, which `app/android.apk` serves to the update screen. */
    var latestApk = ByteArray(0)
    /** Versions below this are told a newer one is out (7010) in place of the banners, which only home's pages read. */
    @Volatile var softUpdateBelow: String? = null
    /** The country's limits, as a box of latitudes and longitudes; a posted location inside it is in the country. */
    val countryLatitudes = 34.8..41.8
    val countryLongitudes = 19.3..29.7

    val users = mutableMapOf<String, User>()
    val banners = mutableListOf<Banner>()
    /** The promotions of the headlines group, in the carousel's order. */
    val promotions = mutableListOf<Promotion>()
    /** Push tokens sent by `notifications/subscribe`, by device id. */
    val pushTokens = mutableMapOf<String, String>()
    val sessions = mutableMapOf<String, Session>()
    private val autoLoginTokens = mutableMapOf<String, User>()
    val sports = mutableListOf<Sport>()
    val competitions = mutableListOf<Competition>()
    val events = mutableListOf<Event>()
    /** Horse races: events of a horse-racing sport, served by the race card views only. */
    val races = mutableListOf<Event>()
    /** Terms and conditions (HTML) users are asked to accept. */
    val terms = mutableListOf<String>()
    val securityQuestions = mutableListOf("Your first pet's name?", "Your mother's maiden name?", "Your first school?")
    val radioSchedule = mutableListOf<RadioShow>()
    /** Usernames entered in the gala promotion competition. */
    val galaEntries = mutableSetOf<String>()
    /** The NoviLeague game's round ([addLeagueQuestion]); its title and prizes (place to prize). */
    val leagueQuestions = mutableListOf<LeagueQuestion>()
    var leagueTitle = "NoviLeague"
    val leaguePrizes = mutableListOf("1st" to "100 EUR")
    /** Shared bet slips by id: the selections and whether it was a bet-builder slip. */
    private val sharedSlips = mutableMapOf<Long, Pair<List<Selection>, Boolean>>()
    /** Live-event alert topics chosen per device and event ("deviceId/betContextId"). */
    val alertTopics = mutableMapOf<String, MutableSet<String>>()
    private var url: HttpUrl? = null
    /** The app version of the request being answered (its user agent reads "Sportsbook/<version>, …"). */
    private var appVersion: String? = null
    /** The odds type the request being answered asks prices in (`oddsR`: 1 decimal, 2 fractional, 3 american), else its user's. */
    private var oddsType = 1
    private val ids = AtomicInteger(1000)
    private var version = 1L

    // content and market-view group ids this server hands out in configuration/sportsbook
    val contentGroupId = 1
    val liveInPlayGroupId = 11
    val topBetsGroupId = 21
    /** Upcoming events of a sport are group [upcomingGroupId] + sport id (the daily coupon's lists). */
    val upcomingGroupId = 30
    val liveScheduleGroupId = 41
    val headlinesGroupId = 51

    private val server = MockWebServer()
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /**
     * Set once by [start]: MockWebServer's url() takes the server's lock, which its shutdown holds while it
     * waits for the replies in flight, so a reply that read it then would hold [stop] up.
     */
    var baseUrl = ""
        private set
    var baseSBUrl = ""
        private set
    /** The `signalRendPoint` of the `cache` and `account` hubs; `cacheSB` uses [baseSBUrl]. */
    val signalREndpoint: String get() = baseUrl

    fun start(port: Int = 0): BackendStandIn {
        server.dispatcher = this
        server.start(port)
        baseUrl = server.url("/api/").toString()
        baseSBUrl = server.url("/sb/").toString()
        return this
    }

    /** Closes every connection at once, hub sockets too (a closing handshake would hold the shutdown up). */
    fun stop() = server.shutdown()

    /** A user of the site, who accepted the terms in force. */
    fun addUser(username: String, password: String, firstName: String, funds: Double): User = synchronized(this) {
        User(ids.incrementAndGet(), username, password, firstName, "$username@mail.test", funds).also { it.termsAccepted = terms.size; users[username] = it }
    }

    /** A handful of events to serve: two sports, three competitions, live and pre-live. */
    fun seed(): BackendStandIn = synchronized(this) {
        val soccer = Sport(1, "SOCCER", "Soccer", "SOCCER_MATCH").also { sports += it }
        val basket = Sport(2, "BASKETBALL", "Basketball", "BASKETBALL_GAME").also { sports += it }
        val league = Competition(101, soccer, "First Division", "Greece").also { competitions += it }
        val cup = Competition(102, soccer, "Cup", "England").also { competitions += it }
        val hoops = Competition(201, basket, "Basket Division", "Greece").also { competitions += it }
        banners += Banner("Live now", true, "#0A3D62", "live-betting")
        latestApk = ByteArray(4096) { it.toByte() }
        addEvent(league, "Athens", "Piraeus", "2026-12-12T20:00:00Z", true, listOf(2.10, 3.20, 3.40))
        addEvent(league, "Salonica", "Larissa", "2026-12-13T17:00:00Z", false, listOf(1.75, 3.50, 4.80))
        addEvent(cup, "North Town", "South City", "2026-12-13T15:00:00Z", false, listOf(2.60, 3.10, 2.75))
        addEvent(cup, "River Side", "Hill Park", "2026-12-12T19:30:00Z", true, listOf(1.95, 3.30, 3.90))
        addEvent(hoops, "Harbour", "Mountain", "2026-12-13T19:00:00Z", false, listOf(1.55, 2.35))
        events[1].info += "Salonica play without their captain"
        events[0].score = 1 to 0
        fun market(e: Event, caption: String, runners: List<Pair<String, Double>>, sysname: String = "WINNER") = Market(ids.incrementAndGet(), e, sysname, caption).also { m ->
            runners.forEachIndexed { i, (name, price) -> m.selections += Selection(ids.incrementAndGet(), m, "${i + 1}", name, price) }
            e.markets += m
        }
        league.outright = Event(ids.incrementAndGet(), league, league.caption, "", "2027-05-30T18:00:00Z", false)
        market(league.outright!!, "Winner", listOf("Athens" to 2.20, "Piraeus" to 2.50, "Salonica" to 4.00, "Larissa" to 15.0))
        // a match whose markets take bet-builder bets
        addEvent(league, "Patras", "Volos", "2026-12-14T18:00:00Z", false, listOf(2.30, 3.10, 3.20)).also { e ->
            e.betBuilderSupported = true
            market(e, "Both teams to score", listOf("Yes" to 1.85, "No" to 1.90), "SOCCER_BOTH_TEAMS_TO_SCORE")
            market(e, "Total goals", listOf("Over 2.5" to 2.05, "Under 2.5" to 1.75), "SOCCER_TOTAL_GOALS")
        }
        val horses = Sport(3, "HORSE_RACING", "Horse racing", "HORSE_RACING_RACE").also { sports += it }
        val ascot = Competition(301, horses, "Ascot", "England").also { competitions += it }
        listOf("2026-12-13T13:30:00Z", "2026-12-13T14:05:00Z").forEachIndexed { i, start ->
            val race = Event(ids.incrementAndGet(), ascot, "Race ${i + 1}", "", start, false).also { races += it }
            market(race, "Win", listOf("Silver Arrow" to 3.5, "Night Owl" to 4.0, "Blue Moon" to 6.0, "Red Rum" to 9.0))
        }
        terms += "<p>By betting you accept the rules of this site.</p>"
        for (day in DayOfWeek.values()) {
            radioSchedule += RadioShow(day, LocalTime.of(10, 0), "Morning kick-off", "The day's matches")
            radioSchedule += RadioShow(day, LocalTime.of(18, 0), "Evening live", "Live commentary")
        }
        this
    }

    /** An event of [c] starting at [start] (ISO, UTC) with its match result market at [odds] (home, draw, away; or home, away). */
    fun addEvent(c: Competition, home: String, away: String, start: String, live: Boolean, odds: List<Double>): Event = synchronized(this) {
        val e = Event(ids.incrementAndGet(), c, home, away, start, live).also { events += it }
        val m = Market(ids.incrementAndGet(), e, if (odds.size == 3) "SOCCER_MATCH_RESULT" else "BASKETBALL_MATCH_RESULT", "Match result")
        val codes = if (odds.size == 3) listOf("1", "X", "2") else listOf("1", "2")
        codes.forEachIndexed { i, code ->
            m.selections += Selection(ids.incrementAndGet(), m, code, if (code == "X") "Draw" else if (code == "1") home else away, odds[i])
        }
        e.markets += m
        e
    }

    /** Settles an open bet (as the feed's results would): the cache hub tells its markets settled, won bets pay their returns, lost ones count against the loss limits. */
    fun settle(user: User, betId: Int, won: Boolean) = synchronized(this) {
        val bet = user.openBets.firstOrNull { it.id == betId } ?: return@synchronized
        bet.won = won
        user.openBets -= bet
        user.closedBets += bet
        bet.items.forEach { cacheChanged(it.market.id.toString(), "MARKETSETTLE") }
        if (won) walletAction(user, "BETWIN", "Bet ${bet.id} won", bet.returns)
        accountChanged(user, "FundsChanged")
        // what settled bets placed in a loss limit's period lost, net of what won ones paid
        if (!won) limitSteps(user, "lossLimits", bet.amount) { since ->
            user.closedBets.filter { it.won != null && it.placedAt >= since }.sumOf { if (it.won == true) it.amount - it.returns else it.amount }
        }.takeIf { it.isNotEmpty() }?.let { accountChanged(user, "LossLimitsReached", mapOf("Limits" to it)) }
    }

    /** A deposit the user made on the site's deposit page: its amount joins the funds and counts against the deposit limits. */
    fun deposit(user: User, amount: Double) = synchronized(this) {
        walletAction(user, "DEPOSIT", "Deposit", amount)
        user.hasDeposited = true
        accountChanged(user, "FundsChanged")
        limitSteps(user, "depositLimits", amount) { since -> user.wallet.filter { it.type == "DEPOSIT" && it.at >= since }.sumOf { it.amount } }
            .forEach { accountChanged(user, "DepositLimitsReached", it) }
    }

    /**
     * The step (100 or 80 %) of each period of the user's [kind] limits that its last [amount] reached, as the account
     * hub tells it (`ReachedStep`, `LimitPeriod`); [spent] is what counts against the limit since a time, that amount included.
     */
    private fun limitSteps(user: User, kind: String, amount: Double, spent: (Long) -> Double) = user.limits[kind].orEmpty().mapNotNull { (period, limit) ->
        val now = spent(System.currentTimeMillis() - periodDays.getValue(period) * 86_400_000L)
        listOf(100, 80).firstOrNull { now >= limit * it / 100.0 && now - amount < limit * it / 100.0 }
            ?.let { mapOf("ReachedStep" to it.toDouble(), "LimitPeriod" to period) }
    }

    /** A round the user played on the casino site: its cost leaves the funds, its returns come back. */
    fun addCasinoRound(user: User, game: String, cost: Double, returns: Double) = synchronized(this) {
        user.casinoRounds += CasinoRound(ids.incrementAndGet(), game, cost, returns, System.currentTimeMillis())
        walletAction(user, "CASINO", game, returns - cost)
        accountChanged(user, "FundsChanged")
    }

    private fun walletAction(user: User, type: String, description: String, amount: Double) {
        user.funds += amount
        user.wallet += WalletAction(ids.incrementAndGet(), type, description, amount, System.currentTimeMillis())
    }

    /** A single the user placed earlier (on the site or another device): its amount leaves the funds. */
    fun addBet(user: User, selection: Selection, amount: Double): Bet = synchronized(this) {
        Bet(ids.incrementAndGet(), listOf(selection), amount, System.currentTimeMillis()).also {
            user.openBets += it
            walletAction(user, "BET", "Bet ${it.id}", -amount)
        }
    }

    /** A match of the NoviLeague round that players predict (1, X or 2) while it is open. */
    fun addLeagueQuestion(group: String, home: String, away: String, date: LocalDate): LeagueQuestion = synchronized(this) {
        LeagueQuestion(ids.incrementAndGet(), group, home, away, date, listOf("1", "X", "2").map { ids.incrementAndGet() to it })
            .also { leagueQuestions += it }
    }

    /** A message the site's back office sends to a user's inbox. */
    fun addMessage(user: User, text: String) = synchronized(this) {
        user.inbox += Message(ids.incrementAndGet().toLong(), text, false, "2026-12-12T12:00:00Z")
        accountChanged(user, "InboxMessageActivation")
    }

    /** A complaint the user filed with support on the site; it stays "Open" until support answers. */
    fun addComplaint(user: User, subject: String, category: String, description: String) = synchronized(this) {
        user.complaints += Complaint(subject, category, description, "Open", iso(System.currentTimeMillis()))
    }

    /** A withdrawal the user asked for on the site's withdraw page; its amount leaves the funds until it is cancelled. */
    fun addWithdrawal(user: User, method: String, amount: Double) = synchronized(this) {
        walletAction(user, "WITHDRAW", method, -amount)
        user.withdrawals += Withdrawal(ids.incrementAndGet(), method, amount, System.currentTimeMillis() / 1000)
        accountChanged(user, "FundsChanged")
    }

    /** The site ends the user's sessions (a session limit, or its back office): each is signed out and its app told on the account hub. */
    fun systemLogout(user: User) = synchronized(this) {
        autoLoginTokens.values.removeAll { it === user }
        sessions.values.filter { it.user === user }.forEach {
            it.user = null
            signal("accountNotifications", it.id, "PlayerLogout", mapOf("SessionId" to it.id, "Type" to "PlayerLogout", "SystemLogout" to true))
        }
    }

    /** Whether an app holding a session of [user] listens on the account hub for [type]. */
    fun listening(user: User, type: String): Boolean = synchronized(this) {
        sessions.values.filter { it.user === user }.any { s -> hubClients.values.any { "accountnotifications/${s.id}/$type" in it.groups } }
    }

    /** Whether an app listens on the cache hub for [type] changes of [key]. */
    fun watching(key: String, type: String): Boolean = synchronized(this) { hubClients.values.any { "cachenotifications/$key/$type" in it.groups } }

    /** Changes a live event's score, as a feed would: the views that show it and the event's live data (`C{id}`) are told. */
    fun setScore(eventId: Int, home: Int, away: Int) = synchronized(this) {
        val e = events.firstOrNull { it.id == eventId } ?: return@synchronized
        e.score = home to away
        version++
        cacheChanged("$liveInPlayGroupId-${e.competition.sport.id}", "LIVE_EVENTS_IN_PLAY")
        cacheChanged("event-${e.id}", "EVENT")
        cacheChanged("C${e.id}", "EVENT")
    }

    /** Changes a selection's price, as a feed would; the next read of that view carries it. */
    fun setPrice(selectionId: Int, price: Double) = synchronized(this) {
        val s = selection(selectionId.toString()) ?: return@synchronized
        s.price = price
        version++
        val e = s.market.event
        if (e.isLive) cacheChanged("$liveInPlayGroupId-${e.competition.sport.id}", "LIVE_EVENTS_IN_PLAY") else cacheChanged("$topBetsGroupId", "HIGHLIGHTS")
        cacheChanged("event-${e.id}", "EVENT")
        cacheChanged(s.market.id.toString(), "MARKET")
    }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val url = request.requestUrl!!
        val segments = url.pathSegments
        val base = segments.firstOrNull()
        val path = segments.drop(1).joinToString("/")
        this.url = url
        appVersion = request.getHeader("User-agent")?.substringAfter("Sportsbook/", "")?.substringBefore(",")
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
        val json = body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

        gate(request)?.let { return it }
        if (base == "api" && path == "app/android.apk") return MockResponse().setBody(okio.Buffer().write(latestApk))

        val session = request.getHeader("Cookie")?.split(";")?.map { it.trim().split("=", limit = 2) }
            ?.firstOrNull { it[0] == "srv_id" }?.getOrNull(1)?.let { sessions[it] }
            ?: Session(UUID.randomUUID().toString()).also { sessions[it.id] = it }

        oddsType = url.queryParameter("oddsR")?.toIntOrNull() ?: session.user?.oddsRepresentation ?: 1

        if (segments.getOrNull(1) == "signalr" && (base == "sb" || base == "api")) {
            if (hubsDown) return error(503, 503, "Hubs down")
            return hub(segments.getOrNull(2), url.queryParameter("connectionToken"), session)
        }

        val reply = try {
            // a locked or self-excluded user can still log out
            if (path != "useraccount/logout") session.user?.let { userGate(it) }
            if (base == "sb") sportsbook(request.method!!, path, json, body?.takeIf { it.isJsonArray }?.asJsonArray)
            else if (base == "api") account(request.method!!, path, session, json, body?.takeIf { it.isJsonArray }?.asJsonArray)
            else null
        } catch (e: ServerError) {
            return error(e.status, e.code, e.message)
        } ?: return error(404, 404, "No such endpoint: ${request.method} ${url.encodedPath}")
        MockResponse().setResponseCode(200)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .addHeader("Set-Cookie", "srv_id=${session.id}; Path=/")
            .setBody(gson.toJson(pascal(reply)))
    }

    private class ServerError(val status: Int, val code: Int, override val message: String) : Exception(message)

    private fun error(status: Int, code: Int, message: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(mapOf("Code" to code, "Message" to message)))

    private fun gate(request: RecordedRequest): MockResponse? {
        if (maintenance) return error(503, 5030, "Maintenance")
        if (bannedCountry != null && request.getHeader("x-gw-country-sysname") == bannedCountry) {
            return error(403, 6020, "Banned country")
        }
        if (versionBelow(forceUpdateBelow)) return error(426, 7000, "Update required")
        return null
    }

    /** Whether the app that sent the request being answered is older than [min]. */
    private fun versionBelow(min: String?): Boolean = min != null && appVersion?.let { compareVersions(it, min) < 0 } == true

    private fun userGate(user: User) {
        if (user.locked) throw ServerError(403, 6010, "Account locked")
        if (user.inactive || System.currentTimeMillis() < user.inactiveUntil) throw ServerError(403, 6000, "Account inactive")
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * Turns the first letter of every key to upper case, as the real server sends them. Keys without
     * a value are left out; [Null] goes out as null, for fields the app reads as set unless sent null.
     */
    private fun pascal(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.filter { it.value != null }.associate { (k, v) -> k.toString().replaceFirstChar { it.uppercase() } to pascal(v) }
        is List<*> -> value.map { pascal(it) }
        Null -> null
        else -> value
    }

    private object Null

    private fun loggedIn(session: Session) = session.user ?: throw ServerError(401, 4011, "Not logged in")

    private fun selection(id: String?): Selection? =
        (events + races + competitions.mapNotNull { it.outright }).flatMap { it.markets }.flatMap { it.selections }
            .firstOrNull { it.id.toString() == id || it.compositeId == id }

    // ---------------------------------------------------------------- account, config, bet slip, bets

    private fun account(method: String, path: String, session: Session, json: JsonObject, array: JsonArray?): Any? = when ("$method $path") {
        "GET account-api/get-application-custom-headers" -> mapOf(
            "channel" to "AndroidMobile", "languageSysname" to (session.user?.language ?: "en"), "applicationName" to "Novi",
            "domainKey" to "_GR", "cmsKey" to "_GR", "countrySysname" to "GR", "stateSysname" to "", "currencySysname" to "EUR")
        "GET configuration/account" -> mapOf(
            "navigationLinks" to mapOf("webviewsRelativeLink" to "${baseUrl}web/", "casinoRelativeLink" to "${baseUrl}casino/"),
            "accountPages" to mapOf("deposit" to "${baseUrl}web/deposit", "withdraw" to "${baseUrl}web/withdraw"),
            "infoPages" to infoPages.associateWith { "${baseUrl}web/info/$it" } + mapOf("info" to "${baseUrl}web/info/"),
            "genericSiteFlowsSettings" to mapOf("checkAge" to false, "ixrerexRegFlow" to false, "depositRegFlow" to false))
        "GET configuration/sportsbook" -> mapOf(
            "searchUrl" to "${baseSBUrl}search/", "signalRUrl" to baseSBUrl, "content" to mapOf(
                "contentGroups" to mapOf("sportsContentGroupId" to contentGroupId, "popularContentGroupId" to contentGroupId),
                // groups this server has no view for are 0, which the controllers read as "not configured"
                "liveInPlay" to mapOf("headlinesGroupId" to headlinesGroupId, "liveEventsInPlayGroupId" to liveInPlayGroupId, "matchZeroOddsKeyGroupId" to 0),
                "prelive" to mapOf("headlinesGroupId" to headlinesGroupId, "matchZeroOddsKeyGroupId" to 0, "hotNowGroupId" to 0, "liveScheduleGroupId" to 0,
                    "topLeaguesGroupId" to 0, "matchOfTheDayGroupId" to 0, "topBetsGroupIds" to listOf(topBetsGroupId),
                    "homeLiveInPlayGroupId" to liveInPlayGroupId, "homeLiveScheduledGroupId" to 0),
                "liveSchedule" to mapOf("liveScheduledEventsGroupId" to liveScheduleGroupId),
                "couponOfTheDay" to mapOf("soccerUpcomingGroupId" to upcomingGroupId + 1, "basketballUpcomingGroupId" to upcomingGroupId + 2,
                    "tennisUpcomingGroupId" to 0)),
            "betSlip" to mapOf("maxBetItems" to 20), "pages" to mapOf("virtuals" to "${baseUrl}web/virtuals", "promotions" to "${baseUrl}web/promotions"),
            "sportsBookUrls" to listOf<String>(), "sportsBookApp" to listOf<String>(), "casinoUrls" to listOf<String>(), "casinoApp" to listOf<String>())
        "GET navigationbanners" -> if (versionBelow(softUpdateBelow)) throw ServerError(400, 7010, "Update available") else mapOf("sportsbooklive" to banners.filter { it.live }.map { it.json() },
            "sportsbookprelive" to banners.filter { !it.live }.map { it.json() })
        "GET useraccount/access-token" -> mapOf("accessToken" to loggedIn(session).let { session.accessToken })

        "POST useraccount/login" -> {
            val user = users[json.str("Username") ?: json.str("username")]
            if (user == null || user.password != (json.str("Password") ?: json.str("password"))) {
                session.user = null
                mapOf("success" to false, "message" to "Wrong username or password")
            } else {
                userGate(user)
                if (user.locationNeeded && session.location == null) throw ServerError(403, 6220, "Location not found")
                session.user = user
                val token = UUID.randomUUID().toString().also { autoLoginTokens[it] = user }
                mapOf("success" to true, "autoLoginToken" to token, "userSessionModel" to userJson(session)) + loginPopUps(user)
            }
        }
        "POST useraccount/geoloc" -> {
            val location = (json.double("userLatitude") ?: 0.0) to (json.double("userLongitude") ?: 0.0)
            session.location = location
            mapOf("insideCountryLimits" to (location.first in countryLatitudes && location.second in countryLongitudes))
        }
        "POST useraccount/auto-login" -> {
            val user = autoLoginTokens.remove(json.str("token")) ?: throw ServerError(401, 4012, "Token invalid")
            userGate(user)
            session.user = user
            val token = UUID.randomUUID().toString().also { autoLoginTokens[it] = user }
            mapOf("success" to true, "autoLoginToken" to token, "userSessionModel" to userJson(session)) + loginPopUps(user)
        }
        "GET useraccount/session", "GET useraccount/update-funds", "GET useraccount/update-suspensions" -> userJson(session)
        "GET useraccount/update-limit-session" -> { loggedIn(session); mapOf("success" to true) }   // its limits are the user's
        "POST useraccount/logout", "POST useraccount/system-logout" -> {
            session.user?.let { u -> autoLoginTokens.values.removeAll { it == u } }
            session.user = null
            session.slip.clear()
            mapOf("success" to true)
        }
        "POST useraccount/update-odds-representation" -> {
            loggedIn(session).oddsRepresentation = json.int("oddsRepresentation") ?: json.int("odds") ?: 1
            userJson(session)
        }
        // bet builder: the event whose picks the slip makes one bet of, null turns it off
        "POST useraccount/set-betbuilder-betContextId" -> {
            session.betBuilder = json.int("betBuilderBetContextId")?.let { event(it.toString()) }
            mapOf("betBuilderBetContextId" to session.betBuilder?.id)
        }

        "GET useraccount/user-limits" -> limitsJson(loggedIn(session))
        "POST useraccount/change-user-limits" -> { changeLimits(loggedIn(session), json); limitsJson(loggedIn(session)) + mapOf("success" to true) }
        "GET useraccount/deposit-limits" -> mapOf("depositLimits" to (limitsJson(loggedIn(session))["limits"] as Map<*, *>)["depositLimits"])
        "GET useraccount/account-limits" -> mapOf("success" to true, "limitsModel" to limitsJson(loggedIn(session)))
        "POST useraccount/change-limit" -> {
            val user = passwordChecked(session, json)
            changeLimits(user, json)
            mapOf("success" to true, "limitsModel" to limitsJson(user))
        }
        "POST useraccount/cancel-limit-request" -> {
            val user = loggedIn(session)
            val kind = json.str("limitType")?.replaceFirstChar { it.lowercase() }
            val gone = user.limitRequests.removeAll { it.id == json.int("id") && it.kind == kind }
            mapOf("success" to gone, "message" to if (gone) null else "No such request", "limitsModel" to limitsJson(user))
        }

        "GET useraccount/inbox-messages" -> mapOf("messages" to loggedIn(session).inbox.map {
            mapOf("id" to it.id, "contentText" to it.text, "isRead" to it.isRead, "dateValidFrom" to it.validFrom, "showIndicator" to !it.isRead)
        }, "hasPromoCode" to (loggedIn(session).promoCode != null))
        "GET useraccount/inbox-indicator" -> mapOf("userHasMessages" to loggedIn(session).inbox.any { !it.isRead })
        "POST useraccount/read-inbox-message" -> {
            val user = loggedIn(session)
            val message = user.inbox.firstOrNull { it.id == json.long("messageId") } ?: throw ServerError(404, 404, "No such message")
            message.isRead = true
            mapOf("success" to true)
        }

        "GET useraccount/pending-withdraws" -> loggedIn(session).withdrawals.let { list ->
            mapOf("totalRequestedWithdrawAmount" to list.sumOf { it.amount }, "isCoolOffPeriod" to false, "count" to list.size,
                "pendingWithdraws" to list.map {
                    mapOf("paymentActionLogId" to it.id, "walletActionId" to it.id, "method" to it.method, "amount" to it.amount, "requestDateUnix" to it.requestedAt)
                })
        }
        "POST useraccount/cancel-withdraws" -> {
            val user = loggedIn(session)
            val cancel = json.getAsJsonArray("paymentActionLogIds")?.map { it.asInt }.orEmpty()
            val gone = user.withdrawals.filter { it.id in cancel }
            user.withdrawals.removeAll(gone)
            gone.forEach { walletAction(user, "VOIDWITHDRAW", it.method, it.amount) }
            accountChanged(user, "FundsChanged")
            cancel.map { id -> mapOf("paymentActionLogId" to id, "result" to if (gone.any { it.id == id }) "Cancelled" else "NotFoundOrNotPending") }
        }

        "GET betslip", "POST betslip/updateforchanges", "POST betslip/acceptchanges" -> slipJson(session)   // the slip again, at its prices now, which it takes as seen
        "POST betslip/tryadditem" -> {
            val s = selection(json.str("CompositeId")) ?: throw ServerError(400, 6200, "Selection not found")
            if (!s.available) throw ServerError(400, 6200, "Selection not available")
            if (session.slip.none { session.replaces(s, it) }) session.slip += s
            slipJson(session)
        }
        "POST betslip/toggleitem" -> {
            val s = selection(json.str("CompositeId")) ?: throw ServerError(400, 6200, "Selection not found")
            if (s in session.slip) { session.slip -= s; session.amounts.remove(s.compositeId) }
            else if (!s.available) throw ServerError(400, 6200, "Selection not available")
            else { session.slip.removeAll { session.replaces(s, it) }; session.slip += s }
            slipJson(session)
        }
        "POST betslip/removeitem" -> {
            val id = json.str("CompositeId") ?: json.str("compositeId") ?: json.str("ID")
            session.slip.removeAll { it.compositeId == id || it.id.toString() == id }
            slipJson(session)
        }
        "POST betslip/clear" -> { session.slip.clear(); session.amounts.clear(); slipJson(session) }
        "POST betslip/saveamounts" -> { saveAmounts(session, array); mapOf<String, Any>() }
        "POST betslip/submit" -> { saveAmounts(session, array); submit(session) }
        "POST betslip/querydelayed" -> submit(session, delayed = true)
        "POST betslip/togglekeepselections" -> { session.keepSelections = !session.keepSelections; slipJson(session) }
        "POST betslip/acknowledgereceipt" -> { if (!session.keepSelections) session.slip.clear(); session.keepSelections = false; slipJson(session) }
        "POST betslip/UpdateAcceptOddsChange" -> { session.acceptOddsChange = json.int("acceptOddsChange")?.takeIf { it in 1..2 }; slipJson(session) }
        "POST betslip/toggleitembanker", "POST betslip/toggleitemselection" -> {
            val s = session.slip.firstOrNull { it.compositeId == json.str("compositeId") } ?: throw ServerError(400, 6200, "Selection not in the bet slip")
            val set = if (path.endsWith("banker")) session.bankers else session.leftOut
            if (!set.remove(s)) set += s
            slipJson(session)
        }
        "POST betslip/togglefreebetId" -> {
            val id = json.int("freeBetId")
            val amount = loggedIn(session).freeBets[id]?.first
            if (id == null || id != session.freeBetId && amount == null) slipJson(session, 4, "No such free bet")
            else {
                // the free bet in use takes back the stake it put on; one turned on stakes the bet it pays for (the single of one pick, else the Multiple) while that has none
                session.freeBetStake?.let { session.amounts.remove(it) }
                session.freeBetStake = null
                session.freeBetId = if (id == session.freeBetId) null else id
                val bet = (session.slip - session.leftOut).singleOrNull()?.compositeId ?: "ACCUMULATOR"
                if (session.freeBetId != null && (session.amounts[bet] ?: 0.0) <= 0) { session.amounts[bet] = amount!!; session.freeBetStake = bet }
                slipJson(session)
            }
        }

        "GET openbets", "GET openbets/refresh", "GET openbets/updateforchanges",
        "GET OpenBetsByBetContext/refresh", "GET OpenBetsByBetContext/updateforchanges" -> {
            if (path == "openbets") session.openBetsPage = url?.queryParameter("page")?.toIntOrNull() ?: 0
            openBetsReply(session, path)
        }
        "POST openbets/submitcashout", "POST OpenBetsByBetContext/submitcashout" -> {
            val user = loggedIn(session)
            val bet = user.openBets.firstOrNull { it.id == json.int("openBetsId") && it.cashedOut == null }
                ?: throw ServerError(400, 6200, "Bet not open")
            // cashoutAmount is the money asked for: the partial sheet asks a part of the offer and keeps the rest of
            // the stake running in proportion, the full cash-out button asks with the bet's amount and is paid the offer
            val asked = json.double("cashoutAmount") ?: 0.0
            if (asked <= 0) throw ServerError(400, 6200, "Cash-out amount changed")
            if (bet.cashoutDelay > 0) bet.heldCashout = System.currentTimeMillis() to asked else cashOut(user, bet, asked)
            openBetsReply(session, path)
        }
        "POST openbets/querydelayedcashout", "POST OpenBetsByBetContext/querydelayedcashout" -> {
            val user = loggedIn(session)
            user.openBets.filter { it.heldCashout != null }.forEach { bet ->
                val (at, asked) = bet.heldCashout!!
                if (System.currentTimeMillis() - at < bet.cashoutDelay * 1000L) bet.earlyCashoutQueries++
                else { bet.heldCashout = null; cashOut(user, bet, asked) }
            }
            openBetsReply(session, path)
        }
        "POST OpenBets/SubmitAutoCashoutRules2", "POST OpenBets/CancelAutoCashoutRules",
        "POST OpenBetsByBetContext/SubmitAutoCashoutRules2", "POST OpenBetsByBetContext/CancelAutoCashoutRules" -> {
            val bet = loggedIn(session).openBets.firstOrNull { it.id.toString() == json.str("ticketId") && it.cashedOut == null }
                ?: throw ServerError(400, 6200, "Bet not open")
            if (path.endsWith("CancelAutoCashoutRules")) { bet.autoCashoutUpper = null; bet.autoCashoutLower = null }
            else { bet.autoCashoutUpper = json.double("autoCashoutUpperLimit"); bet.autoCashoutLower = json.double("autoCashoutLowerLimit") }
            mapOf("isSuccessful" to true)
        }
        "POST openbets/acknowledgecashout", "POST OpenBetsByBetContext/acknowledgecashout" -> {
            val user = loggedIn(session)
            user.openBets.filter { it.id == json.int("openBetsId") && it.cashedOut != null }.forEach { user.openBets -= it; user.closedBets += it }
            openBetsReply(session, path)
        }

        // registration: three validated steps, then the account; the new user verifies phone and e-mail
        "GET useraccount/registration-params" -> mapOf("fields" to mapOf(
            "email" to field("email", "E-mail"), "username" to field("username", "Username"), "password" to field("password", "Password"),
            "firstname" to field("firstname", "First name"), "lastname" to field("lastname", "Last name"),
            "countryId" to field("countryId", "Country", countries.map { (id, sys, cap) -> mapOf("sysname" to sys, "caption" to cap, "value" to "$id") }),
            "currencyId" to field("currencyId", "Currency", listOf(mapOf("sysname" to "EUR", "caption" to "Euro", "value" to "1"))),
            "phoneCode" to field("phoneCode", "Code", countries.map { (id, sys, _) ->
                mapOf("sysname" to sys, "caption" to phoneCodes[id], "value" to "$id", "countrySysname" to sys) }),
            "mobileNumber" to field("mobileNumber", "Mobile"), "address" to field("address", "Address"), "streetNumber" to field("streetNumber", "No."),
            "zipCode" to field("zipCode", "Post code"), "city" to field("city", "City"),
            "ageLimit" to mapOf("sysname" to "ageLimit", "preFillValue" to "18")),
            "banner" to registrationBanner())
        "POST useraccount/Registration-PersonalInfo-Validation" -> step(session, 1, json, mapOf(
            "username" to (regCheck(json, "username") ?: "Username is taken".takeIf { users.containsKey(json.str("username")) }),
            "email" to (regCheck(json, "email") ?: "E-mail is in use".takeIf { users.values.any { it.email.equals(json.str("email"), true) } }),
            "password" to regCheck(json, "password")))
        "POST useraccount/Registration-AccountInfo-Validation" -> {
            val dob = json.getAsJsonObject("dateOfBirth")
            val born = runCatching { LocalDate.of(dob.int("year")!!, dob.int("month")!!, dob.int("day")!!) }.getOrNull()
            step(session, 2, json, mapOf("firstname" to regCheck(json, "firstname"), "lastname" to regCheck(json, "lastname"),
                "dateOfBirth" to if (born == null) "Invalid date" else "You must be 18 or older".takeIf { born.plusYears(18).isAfter(LocalDate.now()) },
                "countryId" to "Choose a country".takeIf { countries.none { it.first == json.int("countryId") } },
                "currencyId" to "Choose a currency".takeIf { json.int("currencyId") != 1 }))
        }
        "POST useraccount/Registration-AdditionalPersonalInfo-Validation" -> step(session, 3, json, mapOf(
            "mobileNumber" to regCheck(json, "mobileNumber"), "zipCode" to regCheck(json, "zipCode"), "address" to regCheck(json, "address"),
            "city" to regCheck(json, "city"), "phoneCode" to "Choose a code".takeIf { phoneCodes[json.int("phoneCode") ?: 0] == null }))
        "POST useraccount/Registration-CreateAccount" -> {
            val r = session.registration
            if (!session.steps.containsAll(listOf(1, 2, 3))) fieldErrors(mapOf("genericError" to "Registration steps missing"))
            else if (users.containsKey(r.str("username"))) fieldErrors(mapOf("genericError" to "Username is taken"))
            else {
                val user = User(ids.incrementAndGet(), r.str("username")!!, r.str("password")!!, r.str("firstname")!!, r.str("email")!!, 0.0)
                users[user.username] = user
                val dob = r.getAsJsonObject("dateOfBirth")
                user.details += mapOf("lastName" to r.str("lastname"), "phone" to r.str("mobileNumber"), "city" to r.str("city"),
                    "address" to r.str("address"), "streetNumber" to r.str("streetNumber"), "postCode" to r.str("zipCode"),
                    "country" to countries.first { it.first == r.int("countryId") }.third,
                    "birthDate" to "%04d-%02d-%02d".format(dob.int("year"), dob.int("month"), dob.int("day")))
                user.contact.putAll(r.getAsJsonObject("newsletterPreferences")?.let {
                    mapOf("email" to (it.bool("receiveNews") ?: false), "sms" to (it.bool("receiveSms") ?: false), "phone" to (it.bool("receivePhone") ?: false))
                } ?: mapOf())
                user.smsCode = code(); user.emailCode = code()
                session.user = user
                session.steps.clear()
                mapOf("success" to true, "session" to userJson(session))
            }
        }
        "POST useraccount/post-registration/get-verification-model" -> loggedIn(session).let { u ->
            mapOf("success" to true, "mobileNumber" to u.details["phone"], "mobileVerification" to (u.smsCode != null), "emailVerification" to (u.emailCode != null))
        }
        "GET useraccount/post-registration/send-verification" -> loggedIn(session).let { u ->
            mapOf("success" to (u.smsCode != null || u.emailCode != null), "mobileVerification" to (u.smsCode != null), "emailVerification" to (u.emailCode != null))
        }
        "POST useraccount/post-registration/resend-verification-code" -> loggedIn(session).let { u ->
            when (json.str("codeType")) {
                "mobile" -> if (u.smsCode != null) { u.smsCode = code(); fieldErrors(mapOf()) } else fieldErrors(mapOf("mobile" to "Already verified"))
                "email" -> if (u.emailCode != null) { u.emailCode = code(); fieldErrors(mapOf()) } else fieldErrors(mapOf("email" to "Already verified"))
                else -> fieldErrors(mapOf("genericError" to "Unknown code type"))
            }
        }
        "POST useraccount/post-registration/submit-verification-codes" -> {
            val u = loggedIn(session)
            val sms = json.str("smsCode")?.takeIf { it.isNotBlank() }
            val mail = json.str("emailCode")?.takeIf { it.isNotBlank() }
            val errors = mapOf("genericError" to "Enter a code".takeIf { sms == null && mail == null },
                "mobile" to "Wrong SMS code".takeIf { sms != null && sms != u.smsCode }, "email" to "Wrong e-mail code".takeIf { mail != null && mail != u.emailCode })
            if (sms != null && sms == u.smsCode) u.smsCode = null
            if (mail != null && mail == u.emailCode) u.emailCode = null
            fieldErrors(errors) + mapOf("mobileVerification" to (u.smsCode != null), "emailVerification" to (u.emailCode != null))
        }
        // step five: the new user's favourite team, identity document, limits and offers (the stand-in has no welcome bonuses)
        "POST useraccount/post-registration/get-bonus-model" -> loggedIn(session).let { u ->
            mapOf("bonusSection" to false, "schemes" to listOf<Any>(), "limitsSection" to true, "limits" to limitsJson(u)["limits"],
                "banner" to registrationBanner(), "promoCode" to (u.promoCode ?: ""), "contactSettings" to true,
                "favouriteTeam" to mapOf("options" to teams().mapIndexed { i, team -> mapOf("caption" to team, "value" to "${i + 1}") }),
                "documents" to mapOf("sysname" to "document", "caption" to "Identity document", "regexValidationErrorText" to "Invalid document number",
                    "options" to documentRules.mapIndexed { i, (sys, caption, _) -> mapOf("sysname" to sys, "caption" to caption, "value" to "${i + 1}") },
                    "regexValidation" to documentRules.map { (sys, _, rule) -> mapOf("key" to sys, "value" to rule) }))
        }
        "POST useraccount/post-registration/submit-bonus-model" -> {
            val u = loggedIn(session)
            val document = json.getAsJsonObject("document")
            val rule = documentRules.getOrNull((document?.int("id") ?: 0) - 1)
            val team = teams().getOrNull((json.int("favoriteTeamId") ?: 0) - 1)
            val errors = mapOf("document" to "Invalid document number".takeUnless { rule != null && Regex(rule.third).matches(document?.str("value") ?: "") },
                "favoriteTeamId" to "Choose a team".takeIf { team == null }) + listOfNotNull(limitError(json.getAsJsonObject("limits") ?: JsonObject()))
            if (errors.values.all { it == null }) {
                changeLimits(u, json.getAsJsonObject("limits") ?: JsonObject())
                json.getAsJsonObject("newsletterPreferences")?.let {
                    u.contact.putAll(mapOf("email" to (it.bool("receiveNews") ?: false), "sms" to (it.bool("receiveSms") ?: false), "phone" to (it.bool("receivePhone") ?: false)))
                }
                u.favouriteTeam = team
                u.document = "${rule!!.second} ${document!!.str("value")}"
            }
            fieldErrors(errors)
        }

        // password recovery, reset, security question, self-exclusion
        "POST useraccount/recover-password" -> users[json.str("username")]?.takeIf { it.email.equals(json.str("email"), true) }
            ?.let { it.recoveryMails++; mapOf("success" to true, "message" to "We sent instructions to ${it.email}") }
            ?: mapOf("success" to false, "message" to "Username and e-mail do not match")
        "POST useraccount/recover-security-question" -> users[json.str("username")]?.securityQuestion
            ?.let { mapOf("success" to true, "message" to it) } ?: mapOf("success" to false, "message" to "No security question for this user")
        "GET useraccount/security-questions" -> securityQuestions.mapIndexed { i, q -> mapOf("id" to i + 1, "question" to q) }
        "POST api/user-settings/security-question" -> {
            val user = passwordChecked(session, json)
            val question = json.str("passwordQuestion")
            val answer = json.str("passwordAnswer")
            if (question !in securityQuestions || answer.isNullOrBlank()) mapOf("success" to false, "message" to "Choose a question and give an answer")
            else { user.securityQuestion = question; user.securityAnswer = answer; mapOf("success" to true) }
        }
        "POST useraccount/reset-password" -> {
            val user = loggedIn(session)
            val new = json.str("newPassword") ?: ""
            val message = when {
                json.str("oldPassword") != user.password -> "Wrong password"
                new != json.str("repeatPassword") -> "The passwords differ"
                new == user.password -> "Choose a new password"
                !Regex(regRules.getValue("password")).matches(new) -> "At least 8 characters"
                else -> null
            }
            if (message == null) { user.password = new; user.resetPassword = "NoAction" }
            mapOf("success" to (message == null), "message" to message)
        }
        "GET useraccount/postpone-reset-password" -> loggedIn(session).let { u ->
            if (u.resetPassword == "HardReset") mapOf("success" to false, "message" to "The password must be changed") else mapOf("success" to true)
        }
        "POST useraccount/self-exclusion", "POST useraccount/betting-timeout", "POST useraccount/close-account" -> {
            val user = loggedIn(session)
            // a time-out's or a closed account's period ("7D") ends; a self-exclusion stays
            val period = json.str("option") ?: json.str("selectedDurationSysname")
            val excluded = path.endsWith("self-exclusion")
            if (user.password != json.str("password")) mapOf("success" to false, "message" to "Wrong password")
            else if ((if (excluded) selfExclusionOptions else timeoutOptions).none { it.first == period }) mapOf("success" to false, "message" to "Choose a period")
            else if (excluded) { user.inactive = true; mapOf("success" to true) }
            else { user.inactiveUntil = System.currentTimeMillis() + period!!.removeSuffix("D").toLong() * 86_400_000; mapOf("success" to true) }
        }

        // account details and settings
        "GET useraccount/account-details" -> loggedIn(session).let { u ->
            mapOf("username" to u.username, "firstName" to u.firstName, "email" to u.email, "language" to u.language,
                "securityQuestion" to u.securityQuestion, "realityCheckInterval" to u.realityCheck, "mtRealityCheckInterval" to u.mtRealityCheck) + u.details + mapOf(
                "changeLanguageModel" to mapOf<String, Any>(), "limitsWrapperModel" to limitsJson(u),
                "accountManagementOptions" to mapOf("selfExclusion" to options(selfExclusionOptions), "bettingTimeout" to options(timeoutOptions),
                    "closeAccount" to mapOf("durationOptions" to options(timeoutOptions)["options"], "reasonOptions" to options(listOf("OTHER" to "Other reason"))["options"])),
                "contactSettingsWrapperModel" to mapOf("existingModel" to u.contact), "gdprSettingsWrapperModel" to mapOf("model" to u.gdpr),
                "withdrawSettingsWrapperModel" to mapOf("success" to true,
                    "changeWithdrawSettingsModel" to mapOf("isAbleToCancelWithdraws" to u.cancelWithdraws, "remainingCooloff" to 0)))
        }
        "POST useraccount/update-withdrawals-cancellation-settings" -> loggedIn(session).let { u ->
            json.bool("isAbleToCancelWithdraws")?.let { u.cancelWithdraws = it }
            mapOf("success" to true, "changeWithdrawSettingsModel" to mapOf("isAbleToCancelWithdraws" to u.cancelWithdraws, "remainingCooloff" to 0))
        }
        "POST useraccount/complaint-tickets" -> loggedIn(session).complaints.reversed().let { list ->
            val size = json.int("pageSize")?.takeIf { it > 0 } ?: 20
            mapOf("results" to list.drop((json.int("page") ?: 0) * size).take(size).map {
                mapOf("createdAt" to it.createdAt, "description" to it.description, "complaintCategory" to it.category, "subject" to it.subject, "status" to it.status)
            })
        }
        "GET useraccount/contact-settings" -> mapOf("existingModel" to loggedIn(session).contact)
        "POST useraccount/update-contact-settings" -> loggedIn(session).let { u ->
            listOf("email", "sms", "phone").forEach { k -> json.bool(k)?.let { u.contact[k] = it } }
            mapOf("success" to true, "existingModel" to u.contact)
        }
        "GET useraccount/gdpr-settings" -> mapOf("model" to loggedIn(session).gdpr)
        "POST useraccount/update-gdpr-settings" -> loggedIn(session).let { u ->
            json.bool("profile")?.let { u.gdpr["profileCreation"] = it }
            json.bool("cookies")?.let { u.gdpr["socialCookies"] = it }
            mapOf("success" to true)
        }
        "POST useraccount/change-reality-check-interval", "POST useraccount/change-mt-reality-check-interval" -> {
            val user = loggedIn(session)
            val minutes = json.str("newInterval")?.toIntOrNull()?.takeIf { it > 0 }
            if (minutes != null && path.contains("-mt-")) user.mtRealityCheck = minutes else if (minutes != null) user.realityCheck = minutes
            mapOf("success" to (minutes != null), "message" to if (minutes == null) "Invalid interval" else null)
        }
        "POST useraccount/update-language" -> {
            val language = json.str("language")
            if (language in listOf("el-GR", "en-US")) session.user?.language = language!!
            mapOf("success" to (language in listOf("el-GR", "en-US")))
        }
        // the terms the user has still to accept, newest first
        "GET useraccount/terms-and-conditions" -> mapOf("items" to terms.drop(session.user?.termsAccepted ?: 0).reversed())
        "POST useraccount/accept-terms-and-conditions" -> { loggedIn(session).termsAccepted = terms.size; mapOf("success" to true, "message" to "") }
        "GET useraccount/accept-transition" -> loggedIn(session).let { u ->
            if (!u.transitionPending) mapOf("success" to false, "message" to "No transition pending")
            else { u.transitionPending = false; mapOf("success" to true) }
        }
        "GET useraccount/postpone-transition" -> loggedIn(session).let { u ->
            if (u.transitionPending && u.transitionForced) mapOf("success" to false, "message" to "The transition can not be postponed")
            else mapOf("success" to u.transitionPending, "message" to if (u.transitionPending) null else "No transition pending")
        }
        "POST useraccount/iovation-payment-info" -> {
            val user = loggedIn(session)
            if (json.str("blackBox").isNullOrBlank() || json.str("transactionId").isNullOrBlank()) throw ServerError(400, 400, "Blackbox and transaction required")
            user.paymentChecks += json.str("transactionId")!!
            mapOf<String, Any>()
        }
        // the app reads the reply as plain text
        "POST useraccount/log-warnings" -> loggedIn(session).let { u -> json.str("error")?.let { u.warnings += it }; "Logged" }

        // KYC: document statuses, and verification transactions of the capture SDK
        "GET useraccount/kyc-model" -> loggedIn(session).let { u ->
            mapOf("cardsWrapperModel" to listOfNotNull(mapOf("cardId" to u.profileId, "cardNumber" to "**** %04d".format(u.profileId % 10000),
                "kycStatus" to u.documents["card"]).takeIf { u.hasDeposited }), "documentsVerification" to u.documents - "card")
        }
        "GET useraccount/ixrerex-generic-settings" -> loggedIn(session).let { mapOf("apiToken" to "kyc-${it.profileId}", "apiSecret" to session.accessToken) }
        "GET useraccount/ixrerex-id-settings" -> kycTransaction(session, "id")
        "POST useraccount/ixrerex-card-settings" -> kycTransaction(session, "card")
        "POST useraccount/ixrerex-document-settings" ->
            kycTransaction(session, when (json.str("customDocumentCode")) { "sow" -> "sow"; "otherdocs" -> "otherDocs"; else -> "address" })
        "POST useraccount/ixrerex-id-verification", "POST useraccount/ixrerex-document-verification", "POST useraccount/ixrerex-card-verification" -> loggedIn(session).let { u ->
            val id = json.long("internalReference")
            val doc = u.kycTransactions[id]?.takeIf { (it == "id") == path.endsWith("-id-verification") }
                ?: throw ServerError(400, 400, "Unknown verification transaction")
            u.kycTransactions.remove(id)
            // a scan taken goes to review; a failed or cancelled one leaves the document as it was
            val scanned = json.str("transactionStatus") == "SUCCESS" && !json.str("scanReference").isNullOrBlank()
            if (scanned) u.documents[doc] = 3
            mapOf("transactionId" to id, "success" to scanned)
        }

        // histories
        // money moves only: bets, wins, cash-outs and casino rounds have histories of their own
        "POST useraccount/wallet-history-search" -> loggedIn(session).wallet.filter { inRange(json, it.at) && it.type !in setOf("BET", "BETWIN", "CASHOUT", "CASINO") }.sortedByDescending { it.at }.let { list ->
            mapOf("items" to page(json, list).map { mapOf("id" to it.id, "description" to it.description, "amount" to it.amount,
                "placementDate" to iso(it.at), "userWalletActionType" to it.type) },
                "startIndex" to (json.int("StartIndex") ?: 0), "count" to list.size, "totalAmount" to list.sumOf { it.amount }, "durationSearchExceeded" to false)
        }
        "POST useraccount/casino-history-search" -> loggedIn(session).casinoRounds.filter { inRange(json, it.at) }.sortedByDescending { it.at }.let { list ->
            val month = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1)
            fun points(from: LocalDate, to: LocalDate) = loggedIn(session).casinoRounds.filter { day(it.at) >= from && day(it.at) < to }.sumOf { it.cost / 10 }.let(::cents)
            mapOf("items" to page(json, list).map { mapOf("id" to it.id, "captionEN" to it.game, "placementDate" to iso(it.at), "cost" to it.cost,
                "returns" to it.returns, "points" to cents(it.cost / 10), "roundId" to it.id) },
                "startIndex" to (json.int("StartIndex") ?: 0), "count" to list.size, "durationSearchExceeded" to false,
                "monthpoints" to points(month, month.plusMonths(1)), "previousMonthPoints" to points(month.minusMonths(1), month),
                "totalPoints" to cents(loggedIn(session).casinoRounds.sumOf { it.cost / 10 }))
        }
        // a bet's goal and result alerts: its open bets send them back as isPushNotificationSubscribed
        "POST useraccount/bet-notifications-subscribe", "POST useraccount/bet-notifications-unsubscribe" -> {
            val ids = json.getAsJsonArray("betIds")?.map { it.asInt }.orEmpty()
            loggedIn(session).openBets.filter { it.id in ids }.forEach { it.alerts = path.endsWith("-subscribe") }
            mapOf("success" to true)
        }
        "POST useraccount/bet-history-search" -> loggedIn(session).closedBets.filter { b -> inRange(json, b.placedAt) && when (json.int("Status")) {
            0 -> b.won == true; 1 -> b.won == false; 2 -> b.cashedOut != null; else -> true } }.sortedByDescending { it.placedAt }.let { list ->
            mapOf("startIndex" to (json.int("StartIndex") ?: 0), "count" to list.size, "items" to page(json, list).map { b ->
                val returns = b.cashedOut ?: if (b.won == true) b.returns else 0.0
                // the rows take a bet with cash-out returns for one cashed out (in part, if it was settled after)
                val cashedOut = b.cashedOut ?: b.partlyCashedOut.takeIf { it > 0 }
                mapOf("id" to b.id, "amount" to b.staked, "cost" to b.staked, "betReturns" to returns, "netBetReturns" to returns,
                    "possibleBetReturns" to b.returns, "settleStatus" to if (b.cashedOut != null) 5 else 1, "placementDate" to iso(b.placedAt),
                    "cashoutAmount" to b.cashedOut, "cashoutReturns" to (cashedOut ?: 0.0), "netCashoutReturns" to (cashedOut ?: Null),
                    "cashoutDate" to b.cashedOutAt?.let { iso(it) }, "userBetType" to if (b.items.size == 1) "SINGLE" else "MULTIPLE${b.items.size}",
                    "userBetTypeCaption" to if (b.items.size == 1) "Single" else "Multiple", "betDefinitions" to b.items.mapIndexed { i, s ->
                        mapOf("price" to b.placedPrices[i], "priceText" to odds(b.placedPrices[i]), "betContextCaption" to caption(s.market.event),
                            "competitionContextCaption" to s.market.event.competition.caption, "betTypeCaption" to s.market.caption,
                            "predictionCaption" to s.caption, "result" to when (b.won) { true -> 1; false -> 0; null -> 2 })
                    })
            })
        }

        // sportsbook extras served on baseUrl
        "GET BetSearch/api/search/event" -> url?.queryParameter("word")?.trim()?.takeIf { it.length >= 2 }?.let { word ->
            events.filter { e -> listOf(e.home, e.away, e.competition.caption).any { it.contains(word, true) } }.map { e ->
                mapOf("betContextId" to e.id, "caption" to caption(e), "dateTime" to e.startTime, "path" to path(e), "sportSysname" to e.competition.sport.sysname,
                    "isLive" to e.isLive)
            }
        } ?: listOf<Any>()
        "POST betslip/share" -> {
            val picked = json.getAsJsonArray("selections")?.map { selection(it.asJsonObject.str("compositeId")) ?: throw ServerError(400, 6200, "Selection not found") }
            if (picked.isNullOrEmpty()) throw ServerError(400, 6200, "Nothing to share")
            val id = ids.incrementAndGet().toLong()
            sharedSlips[id] = picked to (json.bool("isBetBuilder") ?: false)
            mapOf("betslipId" to id)
        }
        "GET api-promotions/gala" -> mapOf("iframeUrl" to promotionUrl(session, "gala"))
        "POST api-promotions/gala/competition" -> {
            if (loggedIn(session).username != json.str("username")) throw ServerError(403, 403, "Not your username")
            galaEntries += json.str("username")!!
            mapOf("iframeUrl" to promotionUrl(session, "gala"))
        }
        // NoviLeague, the native game: the round's questions and the player's picks
        "GET api-promotions/novileague/challenge" -> mapOf("isOpen" to leagueQuestions.any { it.open })
        "GET api-promotions/novileague/secondary-info" -> mapOf("title" to leagueTitle, "description" to "Predict the round's matches",
            "awards" to leaguePrizes.map { (place, prize) -> mapOf("position" to place, "prize" to prize) },
            "termsAndConditions" to terms.firstOrNull(), "howItWorks" to "<p>One point for each correct prediction.</p>")
        "GET api-promotions/novileague/champ/active-questions" -> loggedIn(session).let { user ->
            mapOf("questions" to leagueQuestions.map { q ->
                mapOf("question" to mapOf("challengeId" to q.id, "caption" to "${q.home} - ${q.away}", "playerPredictionId" to q.picks[user.username],
                    "isValid" to q.open, "date" to mapOf("day" to q.date.dayOfMonth, "month" to q.date.monthValue, "year" to q.date.year),
                    "opponents" to listOf(mapOf("caption" to q.home), mapOf("caption" to q.away)),
                    "predictions" to q.outcomes.map { (id, name) -> mapOf("id" to id, "name" to name, "caption" to name, "code" to name) }),
                    "group" to mapOf("caption" to q.group))
            }, "secondaryQuestions" to listOf<Any>())
        }
        "POST api-promotions/novileague-euro/submit-prediction" -> {
            val user = loggedIn(session)
            val q = leagueQuestions.firstOrNull { it.id == json.int("challengeId") } ?: throw ServerError(404, 404, "No such question")
            if (!q.open) throw ServerError(400, 6300, "The question is closed")
            val pick = q.outcomes.firstOrNull { it.first == json.int("predictionId") } ?: throw ServerError(400, 6301, "No such prediction")
            q.picks[user.username] = pick.first
            mapOf<String, Any>()
        }
        // the player's results: per group, on the leader boards (this week's and overall) and per week of play
        "GET api-promotions/novileague/totals" -> loggedIn(session).let { user ->
            val next = leagueQuestions.filter { it.open }.minByOrNull { it.date }
            mapOf("totalsInformativeText" to next?.let { mapOf("day" to it.date.dayOfMonth, "month" to it.date.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "title" to leagueTitle, "subtitle" to "${leagueQuestions.count { it.open }} matches to predict") },
                "groups" to leagueQuestions.groupBy { it.group }.entries.mapIndexed { i, (group, list) ->
                    mapOf("id" to i + 1, "sysname" to group.uppercase(), "caption" to group, "publishedQuestionsCount" to list.count { it.result != null },
                        "totalQuestionsCount" to list.size, "player" to mapOf("correctPredictions" to correctPicks(list, user.username)))
                }, "totalPlayer" to mapOf("correctPredictions" to correctPicks(leagueQuestions, user.username)))
        }
        "GET api-promotions/novileague-euro/top-players" -> {
            val monday = LocalDate.now(ZoneOffset.UTC).with(DayOfWeek.MONDAY)
            fun board(list: List<LeagueQuestion>) = list.flatMap { it.picks.keys }.distinct().map { it to correctPicks(list, it) }
                .sortedWith(compareBy({ -it.second }, { it.first })).mapIndexed { i, (name, score) -> mapOf("position" to i + 1, "username" to name, "correctPredictions" to score) }
            val total = board(leagueQuestions)
            mapOf("weekly" to board(leagueQuestions.filter { it.date.with(DayOfWeek.MONDAY) == monday }), "total" to total,
                "userPosition" to session.user?.let { u -> total.firstOrNull { it["username"] == u.username } })
        }
        "GET api-promotions/novileague-euro/player-history" -> loggedIn(session).let { user ->
            fun name(q: LeagueQuestion, id: Int?) = q.outcomes.firstOrNull { it.first == id }?.second
            mapOf("periods" to leagueQuestions.filter { user.username in it.picks }.groupBy { it.date.with(DayOfWeek.MONDAY) }.toSortedMap(reverseOrder()).map { (monday, list) ->
                mapOf("date" to mapOf("fromDay" to monday.dayOfMonth, "fromMonth" to monday.monthValue, "toDay" to monday.plusDays(6).dayOfMonth, "toMonth" to monday.plusDays(6).monthValue),
                    "correctPredictions" to correctPicks(list, user.username), "totalQuestions" to list.size,
                    "games" to list.map { q -> mapOf("home" to q.home, "away" to q.away, "predictionName" to name(q, q.picks[user.username]), "correctPredictionName" to name(q, q.result)) })
            })
        }
        "GET api-promotions/betRadio" -> mapOf("streamingURL" to "${baseUrl}radio/stream", "zendeskChannel" to "betradio",
            "playingNowURL" to "${baseUrl}api-promotions/betRadio/playing-now", "playingNowPollingFrequencyInSec" to 30,
            "schedule" to radioSchedule.groupBy { it.day }.map { (day, shows) -> mapOf("day" to day.name.lowercase(), "items" to shows.sortedBy { it.time }.map {
                mapOf("time" to it.time.toString(), "title" to it.title, "description" to it.description) }) })
        "GET api-promotions/betRadio/playing-now" -> java.time.LocalDateTime.now(ZoneOffset.UTC).let { now ->
            mapOf("data" to listOfNotNull(radioSchedule.filter { it.day == now.dayOfWeek && it.time <= now.toLocalTime() }.maxByOrNull { it.time }
                ?.let { mapOf("title" to it.title, "song" to it.description) }))
        }
        else -> path.split("/").let { p -> when {
            method == "GET" && p.size == 3 && p[0] == "betslip" && p[1] == "shared" -> {
                val (picked, builder) = sharedSlips[p[2].toLongOrNull()] ?: throw ServerError(404, 404, "No such bet slip")
                mapOf("id" to p[2].toLong(), "isBetBuilder" to builder, "selections" to picked.map {
                    mapOf("betContextId" to it.market.event.id, "betContextTypeSysname" to contextType(it.market.event), "betInstanceId" to it.id.toString())
                })
            }
            method == "GET" && p.size == 3 && p[0] == "api-promotions" && (p[1] == "giftwheel" || p[1] == "noviboard") ->
                loggedIn(session).let { mapOf("iframeUrl" to promotionUrl(session, "${p[1]}/${p[2]}")) }
            // the poker lobby's game, opened as the casino's games are: the web page with the session's token
            method == "GET" && p.size == 4 && p[0] == "casino-api" && p[1] == "poker" && p[2] == "game" ->
                loggedIn(session).let { mapOf("launchUrl" to "${baseUrl}web/poker/${p[3]}?tokenId=${session.accessToken}") }
            // the event page asks the open bets of its event, which the session looks at from then on
            method == "GET" && p.size == 2 && p[0] == "OpenBetsByBetContext" && p[1].toIntOrNull() != null -> {
                session.betContext = p[1].toInt()
                openBetsReply(session, path)
            }
            else -> null
        } }
    }

    /** The site's info pages (`web/info/…`) that configuration/account names; `info` is their folder. */
    private val infoPages = listOf("termsAndConditions", "privacyPolicy", "responsibleGambling", "promotionsTermsAndConditions", "support")

    private val countries = listOf(Triple(1, "GR", "Greece"), Triple(2, "CY", "Cyprus"))
    private val phoneCodes = mapOf(1 to "+30", 2 to "+357")
    /** How many of [list] the player predicted right. */
    private fun correctPicks(list: List<LeagueQuestion>, username: String) = list.count { it.result != null && it.picks[username] == it.result }
    /** Identity documents a new user may give at step five: sysname, caption and the number's rule. */
    private val documentRules = listOf(Triple("passport", "Passport", "[A-Z]{2}[0-9]{7}"), Triple("idCard", "Identity card", "[\u0391-\u03a9]{1,2}[0-9]{6}"))
    /** The teams of the events served, which a new user may pick as favourite (numbered from 1 in this order). */
    private fun teams() = events.flatMap { listOf(it.home, it.away) }.distinct().sorted()
    private fun registrationBanner() =
        mapOf("source" to "${baseUrl}web/banners/registration.png", "actionButtons" to mapOf("actionName" to "navigate", "actionLink" to "register"))
    /** The smallest limit and the largest daily one, by kind: euros for deposits and losses, hours for time. */
    private val limitMin = mapOf("depositLimits" to 10, "lossLimits" to 10, "timeLimits" to 1)
    private val limitMax = mapOf("depositLimits" to 1000, "lossLimits" to 1000, "timeLimits" to 24)
    private val periodDays = mapOf("daily" to 1, "weekly" to 7, "monthly" to 30)
    private val selfExclusionOptions = listOf("6M" to "6 months", "1Y" to "1 year", "5Y" to "5 years")
    private val timeoutOptions = listOf("1D" to "24 hours", "7D" to "7 days", "30D" to "30 days")
    private fun options(list: List<Pair<String, String>>) = mapOf("options" to list.map { (v, c) -> mapOf("caption" to c, "value" to v, "sysname" to v) })

    /** What the registration steps accept; `registration-params` hands them out as each field's `regexValidation`. */
    private val regRules = mapOf("username" to "[A-Za-z0-9_]{4,20}", "password" to ".{8,}", "email" to "[^@\\s]+@[^@\\s]+\\.[^@\\s]+",
        "firstname" to "\\p{L}[\\p{L} '-]*", "lastname" to "\\p{L}[\\p{L} '-]*", "mobileNumber" to "[0-9]{10}", "zipCode" to "[0-9]{5}",
        "address" to ".*\\S.*", "city" to ".*\\S.*")
    private fun regCheck(json: JsonObject, key: String) = "Invalid $key".takeUnless { Regex(regRules.getValue(key)).matches(json.str(key) ?: "") }
    private fun field(key: String, caption: String, options: List<Map<String, Any?>> = listOf()) =
        mapOf("sysname" to key, "key" to key, "caption" to caption, "options" to options, "regexValidationErrorText" to regRules[key]?.let { "Invalid ${caption.lowercase()}" },
            "regexValidation" to regRules[key]?.let { listOf(mapOf("key" to "default", "value" to it)) })

    /** Reply of a validated form: success, or the fields in error (`key`, `message`). */
    private fun fieldErrors(errors: Map<String, String?>) = errors.filterValues { it != null }.let { e ->
        mapOf("success" to e.isEmpty(), "errors" to mapOf("fields" to e.map { (k, v) -> mapOf("key" to k, "message" to v) }))
    }

    /** A registration step: its fields are kept in the session once they pass. */
    private fun step(session: Session, n: Int, json: JsonObject, checks: Map<String, String?>) = fieldErrors(checks).also {
        if (it["success"] == true) { json.entrySet().forEach { (k, v) -> session.registration.add(k, v) }; session.steps += n }
    }

    /** A verification code: four digits, as the app's code boxes and SMS reader take. */
    private fun code() = (1000..9999).random().toString()

    /** Opens a verification transaction for one of the user's documents, with what the capture SDK is set up with. */
    private fun kycTransaction(session: Session, doc: String) = loggedIn(session).let { u ->
        val id = ids.incrementAndGet().toLong().also { u.kycTransactions[it] = doc }
        mapOf("ixrerexResult" to mapOf("transactionId" to id, "success" to true), "accessToken" to session.accessToken,
            "userSettings" to mapOf("country" to "GR", "userProfileId" to u.profileId))
    }

    private fun passwordChecked(session: Session, json: JsonObject) =
        loggedIn(session).also { if (it.password != json.str("password")) throw ServerError(400, 4013, "Wrong password") }

    /** The limits in `{depositLimits: {dailyLimit: …}}` (account details send the kind capitalised), as kind, period and value. */
    private fun limitValues(json: JsonObject) = listOf("depositLimits", "lossLimits", "timeLimits").flatMap { kind ->
        (json.getAsJsonObject(kind) ?: json.getAsJsonObject(kind.replaceFirstChar { it.uppercase() }))?.entrySet().orEmpty()
            .filter { it.value.isJsonPrimitive }.map { (key, v) -> Triple(kind, key.removeSuffix("Limit"), v.asInt) }
    }

    /** The site's refusal (kind to message) of the first limit outside the min..max that [limitsJson] sends for its period; null if none. */
    private fun limitError(json: JsonObject) = limitValues(json).firstNotNullOfOrNull { (kind, period, value) ->
        val range = limitMin.getValue(kind)..limitMax.getValue(kind) * periodDays.getValue(period)
        (kind to "The $period ${kind.removeSuffix("Limits")} limit must be between ${range.first} and ${range.last}.").takeIf { value !in range }
    }

    /** Sets limits, all or none: a lower or first limit applies at once, a higher one waits a day. */
    private fun changeLimits(user: User, json: JsonObject) {
        limitError(json)?.let { throw ServerError(400, 400, it.second) }
        for ((kind, period, value) in limitValues(json)) {
            val current = user.limits[kind]?.get(period)
            user.limitRequests.removeAll { it.kind == kind && it.period == period }
            if (current == null || value <= current) user.limits.getOrPut(kind) { mutableMapOf() }[period] = value
            else user.limitRequests += LimitRequest(ids.incrementAndGet(), kind, period, value, System.currentTimeMillis())
        }
    }

    private fun promotionUrl(session: Session, page: String) = "${baseUrl}web/promotions/$page" + (session.user?.let { "?token=${session.accessToken}" } ?: "")

    private fun caption(e: Event) = if (e.away.isEmpty()) e.home else "${e.home} - ${e.away}"
    private fun path(e: Event) = "${e.competition.sport.caption}/${e.competition.region}/${e.competition.caption}"
    private fun contextType(e: Event) = if (e.isOutright) "COMPETITION" else "EVENT"

    private val isoFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    private fun iso(millis: Long) = isoFormat.format(Instant.ofEpochMilli(millis))
    private fun day(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
    private fun JsonObject.date(key: String) = getAsJsonObject(key)?.let { LocalDate.of(it.int("Year") ?: 1970, it.int("Month") ?: 1, it.int("Day") ?: 1) }
    /** Searches send `DateFrom`/`DateTo` as {Day, Month, Year}, both days included. */
    private fun inRange(json: JsonObject, millis: Long) = day(millis).let { d ->
        json.date("DateFrom")?.let { !d.isBefore(it) } != false && json.date("DateTo")?.let { !d.isAfter(it) } != false
    }
    private fun <T> page(json: JsonObject, list: List<T>) = list.drop(json.int("StartIndex") ?: 0).take(json.int("MaxRows") ?: 20)

    /** What a login reply asks the app to show the user after logging in: terms not yet accepted come with the page that asks for them. */
    private fun loginPopUps(user: User) = mapOf("showNoDepositors" to !user.hasDeposited, "showTransition" to user.transitionPending,
        "showPasswordReset" to (user.resetPassword != "NoAction"), "showLimits" to user.limitsAsked,
        "checkUserStatusUrl" to "${baseUrl}web/user-status".takeIf { user.termsAccepted < terms.size })

    private fun userJson(session: Session): Map<String, Any?> {
        val u = session.user
        return mapOf(
            "isAuthenticated" to (u != null), "profileId" to (u?.profileId ?: 0), "username" to (u?.username ?: ""),
            "firstName" to (u?.firstName ?: ""), "email" to (u?.email ?: ""), "funds" to (u?.funds ?: 0.0),
            "languageSysname" to (u?.language ?: "en-US"), "currencySysname" to "EUR", "currencySymbol" to "€",
            "oddsRepresentation" to (u?.oddsRepresentation ?: 1), "userGroupSysname" to "DEFAULT", "timeZone" to "UTC",
            "countrySysname" to "GR", "pendingWithdraws" to (u?.withdrawals?.isNotEmpty() ?: false),
            "showInboxIndicator" to (u?.inbox?.any { !it.isRead } ?: false), "resetPassword" to (u?.resetPassword ?: "NoAction"),
            "forcedTransition" to (u?.transitionPending == true && u.transitionForced),
            "walletDetails" to u?.let { mapOf("funds" to it.funds, "withdrawableFunds" to it.funds) },
            "bettingGenericAppSettings" to u?.let { mapOf("bettingAllowed" to it.bettingAllowed) },
            "sessionId" to session.id, "virtualSessionId" to session.virtualId, "betBuilderBetContextId" to session.betBuilder?.id)
    }

    /**
     * Each period of each limit offers amounts up to its maximum (the daily maximum of [limitMax] times the
     * period's days), the second of them as the default; a period the user set carries its current limit.
     */
    private fun limitsJson(user: User): Map<String, Any?> {
        fun option(value: Int) = mapOf("value" to value, "caption" to value.toString())
        fun limit(kind: String, period: String): Map<String, Any?> {
            val max = limitMax.getValue(kind) * periodDays.getValue(period)
            val options = listOf(20, 10, 4, 2).map { max / it }
            val current = user.limits[kind]?.get(period)
            return mapOf("currentLimit" to current?.let { option(it) }, "applicableValue" to current, "min" to limitMin.getValue(kind), "max" to max,
                "defaultValue" to options[1], "options" to options.map { option(it) })
        }
        fun kind(kind: String) = mapOf("dailyLimit" to limit(kind, "daily"), "weeklyLimit" to limit(kind, "weekly"), "monthlyLimit" to limit(kind, "monthly"))
        fun requests(kind: String) = user.limitRequests.filter { it.kind == kind }.map {
            mapOf("id" to it.id, "subtype" to listOf("daily", "weekly", "monthly").indexOf(it.period) + 1, "limit" to it.value, "limitRaw" to it.value.toString(),
                "created" to iso(it.created), "actionDate" to iso(it.created + 86_400_000))
        }
        val limits = mapOf("depositLimits" to kind("depositLimits"), "lossLimits" to kind("lossLimits"), "timeLimits" to kind("timeLimits"))
        return mapOf("limits" to limits, "enforcedLimits" to limits, "userRequests" to mapOf("depositLimitsRequests" to requests("depositLimits"),
            "lossLimitsRequests" to requests("lossLimits"), "timeLimitsRequests" to requests("timeLimits")))
    }

    /**
     * The slip; bets are placed on its selections not left out (the multiple of all of them, the systems of three or more), a free bet in use
     * pays its amount of the stakes. The new prices of [refused] selections are not taken as seen: those carry the site's refusal.
     */
    private fun slipJson(session: Session, errorType: Int = 0, message: String? = null, refused: List<Selection> = listOf()): Map<String, Any?> {
        session.bankers.retainAll(session.slip)
        session.leftOut.retainAll(session.slip)
        session.sentPrices.keys.retainAll(session.slip)
        val picked = session.slip - session.leftOut
        // what the free bet in use pays of each bet, in the order submit places them
        var token = session.freeBetId?.let { session.user?.freeBets?.get(it)?.first } ?: 0.0
        fun free(cost: Double) = minOf(cost, token).also { token -= it }.takeIf { it > 0 }
        val items = session.slip.map { s ->
            val e = s.market.event
            mapOf("id" to s.id.toString(), "compositeId" to s.compositeId, "amount" to (session.amounts[s.compositeId] ?: 0.0), "price" to s.price,
                "priceText" to odds(s.price), "betContextId" to e.id, "betInstanceId" to s.id.toString(), "betContextTypeSysname" to contextType(e),
                "betContextCaption" to caption(e), "betTypeCaption" to s.market.caption, "outcomeCaption" to s.caption,
                "competitionContextSysname" to e.competition.sport.sysname, "marketId" to s.market.id, "marketInstanceId" to s.market.id,
                "isLive" to e.isLive, "isSelected" to (s in picked), "isBanker" to (s in session.bankers), "isSuspended" to !s.available,
                "isBetBuilder" to (e == session.betBuilder),
                "freeBetAmount" to free(session.amounts[s.compositeId]?.takeIf { s in picked } ?: 0.0),
                "rejectionMessage" to if (s in refused) "The price changed from ${odds(session.sentPrices.getValue(s))} to ${odds(s.price)}" else null,
                // 1 higher, 0 lower than the price last sent; none (null) when it did not move, or when refused: the message tells it and it stays unseen
                "priceChange" to (if (s in refused) null else session.sentPrices.put(s, s.price))?.takeIf { it != s.price }?.let { if (s.price > it) 1 else 0 })
        }
        val multiples = if (picked.size < 2) emptyList() else listOf(mapOf("userBetTypeSysname" to "ACCUMULATOR",
            "caption" to "Multiple", "isBetBuilder" to (session.betBuilder != null), "amount" to (session.amounts["ACCUMULATOR"] ?: 0.0), "multiplier" to 1,
            "price" to picked.fold(1.0) { p, s -> p * s.price }, "priceText" to odds(picked.fold(1.0) { p, s -> p * s.price }),
            // the boost has no limit of its own (null), and a bet-builder bet none at all; the returns have the site's
            "bonusFactor" to if (session.betBuilder != null) 1.0 else boost(picked.size), "maxBonus" to Null, "maxBetReturns" to MAX_BET_RETURNS, "freeBetAmount" to free(session.amounts["ACCUMULATOR"] ?: 0.0))) +
            systems(session).map { (type, combos) ->
                // what a stake on each combination returns if all win, boosts included: the app reads a system's returns as stake × price
                val price = combos.sumOf { c -> c.fold(1.0) { p, s -> p * s.price } * boost(c.size) }
                val amount = session.amounts[type] ?: 0.0
                mapOf("userBetTypeSysname" to type, "caption" to "System ${combos[0].size}/${picked.size}", "isBetBuilder" to false, "amount" to amount,
                    "multiplier" to combos.size, "price" to price, "priceText" to odds(price), "bonusFactor" to 1.0,
                    "maxBetReturns" to MAX_BET_RETURNS * combos.size, "freeBetAmount" to free(amount * combos.size))
            }
        val freeBets = session.user?.freeBets.orEmpty().map { (id, bet) ->
            mapOf("id" to id, "amount" to bet.first, "amountMessage" to "%.2f €".format(bet.first), "useToken" to (id == session.freeBetId), "expiryDate" to bet.second)
        }
        return mapOf("mode" to if (items.isEmpty()) 1 else 2, "message" to message, "errorType" to errorType,
            "selections" to mapOf("items" to items, "multiplesItems" to multiples, "totalCost" to (items + multiples).sumOf { (it["amount"] as Double) * (it["multiplier"] as? Int ?: 1) },
                "totalBonus" to multiples.sumOf { (it["amount"] as Double) * (it["price"] as Double) * ((it["bonusFactor"] as Double) - 1) },
                "totalReturns" to items.sumOf { (it["amount"] as Double) * (it["price"] as Double) } + multiples.sumOf { (it["amount"] as Double) * (it["price"] as Double) * (it["bonusFactor"] as Double) }),
            "acceptOddsChange" to session.acceptOddsChange,
            "freeBets" to freeBets, "freeBet" to freeBets.firstOrNull { it["useToken"] == true },
            "userBalance" to (session.user?.funds ?: 0.0), "newFunds" to (session.user?.funds ?: 0.0))
    }

    /** The bet slip sends every amount (`[{ID, Amount}]`, singles by id, multiples by bet type). */
    private fun saveAmounts(session: Session, array: JsonArray?) = array?.forEach { e ->
        val o = e.asJsonObject
        // a selection's amount comes under its bet item id or its composite id, a multiple's under its type
        session.amounts[selection(o.str("ID"))?.compositeId ?: o.str("ID") ?: ""] = o.double("Amount") ?: 0.0
    }

    /**
     * Places one single per selection with an amount, the multiple if it has one, and one bet per combination of each system with one. Refuses,
     * placing nothing, while a pick's price moved since the slip last sent it in a way the odds-change setting doesn't take. Bets on a live
     * event wait the site's delay first: the app asks again (`querydelayed`, [delayed]) after the `retryDelay`.
     */
    private fun submit(session: Session, delayed: Boolean = false): Map<String, Any?> {
        val user = loggedIn(session)
        val picked = session.slip - session.leftOut
        val bets = picked.mapNotNull { s -> session.amounts[s.compositeId]?.takeIf { it > 0 }?.let { listOf(s) to it } } +
            listOfNotNull(session.amounts["ACCUMULATOR"]?.takeIf { it > 0 && picked.size > 1 }?.let { picked to it }) +
            systems(session).flatMap { (type, combos) -> session.amounts[type]?.takeIf { it > 0 }?.let { a -> combos.map { it to a } }.orEmpty() }
        val total = bets.sumOf { it.second }
        var token = session.freeBetId?.let { user.freeBets[it]?.first } ?: 0.0
        if (bets.isEmpty()) return slipJson(session, 4, "No amount")
        if (total - token > user.funds) return slipJson(session, 1, "Not enough funds")
        user.limits["lossLimits"]?.get("daily")?.let { if (total > it) return slipJson(session, 3, "Loss limit") }
        val moved = picked.filter { s -> session.sentPrices[s]?.let { it != s.price && session.acceptOddsChange != 2 && !(session.acceptOddsChange == 1 && s.price > it) } == true }
        if (moved.isNotEmpty()) return slipJson(session, 2, "Prices changed", moved)
        if (!delayed && bets.any { (items) -> items.any { it.market.event.isLive } }) return slipJson(session) + mapOf("mode" to 4, "retryDelay" to "00:00:02")
        // the receipt's itemKeyTicketIdMap: each bet's id by its key on the slip (a single's item id, the Multiple's
        // "accumulator", a system's combination its item ids); a JsonObject, as its keys are data and go out as they are
        val tickets = JsonObject()
        bets.forEach { (items, amount) ->
            val bet = Bet(ids.incrementAndGet(), items, amount, System.currentTimeMillis(), session.betBuilder != null && items == picked).also { user.openBets += it }
            tickets.addProperty(if (items.size == 1) items[0].id.toString() else if (items == picked) "accumulator" else items.joinToString("-") { it.id.toString() }, bet.id)
            val free = minOf(amount, token).also { token -= it }
            walletAction(user, "BET", "Bet ${bet.id}", free - amount)
        }
        session.freeBetId?.let { user.freeBets.remove(it) }
        session.freeBetId = null
        session.freeBetStake = null
        val receipt = slipJson(session, 0, "Bet placed") + mapOf("mode" to 3, "itemKeyTicketIdMap" to tickets)
        session.amounts.clear()
        accountChanged(user, "FundsChanged")
        return receipt
    }

    /** The systems k/n (2 ≤ k < n) of the n selections picked, by type: each its combinations of k that hold every banker picked. */
    private fun systems(session: Session) = (session.slip - session.leftOut).let { picked ->
        (2 until picked.size).associate { k -> "SYSTEM_${k}_${picked.size}" to combinations(picked, k).filter { it.containsAll(session.bankers.intersect(picked)) } }
            .filterValues { it.isNotEmpty() }
    }

    /** Every choice of [k] of [list], in its order. */
    private fun combinations(list: List<Selection>, k: Int): List<List<Selection>> =
        if (k == 0) listOf(listOf()) else list.indices.flatMap { i -> combinations(list.drop(i + 1), k - 1).map { listOf(list[i]) + it } }

    /** Cashes out the part of [bet] that [asked] is of its offer, or all of it at the offer. */
    private fun cashOut(user: User, bet: Bet, asked: Double) {
        val offer = cashoutOffer(bet)
        val partial = asked < offer - 0.005 && Math.abs(asked - bet.amount) >= 0.005
        if (partial) { bet.amount = Math.round(bet.amount * (1 - asked / offer) * 100) / 100.0; bet.partlyCashedOut += asked } else bet.cashedOut = offer
        bet.cashedOutAt = System.currentTimeMillis()
        walletAction(user, "CASHOUT", "Bet ${bet.id} cashed out", if (partial) asked else offer)
        accountChanged(user, "FundsChanged")
    }

    /** The whole seconds left before [bet]'s held cash-out is carried out, at least 1 while it is held; 0 when none is held. */
    private fun heldFor(bet: Bet): Long = bet.heldCashout?.let { (at, _) -> maxOf(1, (at + bet.cashoutDelay * 1000L - System.currentTimeMillis() + 999) / 1000) } ?: 0

    /** What a bet is worth now: stake times the ratio of placed to current price, less 5%. */
    private fun cashoutOffer(bet: Bet): Double {
        val now = bet.items.fold(1.0) { p, s -> p * s.price }
        return Math.round(bet.amount * bet.price / now * 0.95 * 100) / 100.0
    }

    /** The user's open bets a reply to [path] lists: on `OpenBetsByBetContext/…` only those with a leg on the event the session looks at, else the page asked last. */
    private fun openBetsReply(session: Session, path: String) = loggedIn(session).let { user ->
        if (!path.startsWith("OpenBetsByBetContext/")) openBetsJson(user, session.openBetsPage)
        else openBetsJson(user, 0, user.openBets.filter { b -> b.items.any { it.market.event.id == session.betContext } })
    }

    /** The [page] of [bets], the user's open bets by default, [OPEN_BETS_PAGE] a page, pages counted from 0. */
    private fun openBetsJson(user: User, page: Int, bets: List<Bet> = user.openBets) = mapOf("fundsFloored" to user.funds, "openBets" to mapOf(
        "totalCount" to bets.size, "currentPage" to page, "lastPage" to maxOf(bets.size - 1, 0) / OPEN_BETS_PAGE,
        // the seconds left of the held cash-outs, as a time text
        "delayedCashoutRetryDelay" to (bets.maxOfOrNull { heldFor(it) } ?: 0).let { "%02d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) },
        "items" to bets.drop(page * OPEN_BETS_PAGE).take(OPEN_BETS_PAGE).map { b ->
            mapOf("id" to b.id, "userBetTypeSysname" to if (b.items.size == 1) "SINGLE" else "ACCUMULATOR",
                "userBetTypeCaption" to if (b.items.size == 1) "Single" else "Multiple", "betAmount" to b.amount, "betCost" to b.amount,
                "placementDate" to iso(b.placedAt),
                "betReturns" to b.returns, "currentBetReturns" to b.returns, "settleStatus" to if (b.cashedOut != null) 5 else 0,
                "currentLiability" to mapOf("price" to b.price, "totalReturns" to b.returns),
                "mode" to if (b.cashedOut != null) "CashoutReceipt" else if (b.heldCashout != null) "CashoutDelay" else "View", "isPushNotificationSubscribed" to b.alerts,
                "cashoutRetryDelayInSeconds" to heldFor(b),
                "cashoutAmount" to (b.cashedOut ?: cashoutOffer(b)), "cashoutReturns" to (b.cashedOut ?: cashoutOffer(b)),
                // a bet cashed out in full carries its receipt (the event page knows it by its type) and what was paid
                "currentCashout" to b.cashedOut?.let { mapOf("type" to "CashoutReceipt") }, "cashoutNetReturns" to b.cashedOut,
                "cashoutable" to (b.cashedOut == null), "cashouted" to (b.cashedOut != null), "cashoutButtonIsEnabled" to (b.cashedOut == null),
                "cashoutPayoutFactor" to if (b.cashedOut == null) cashoutOffer(b) / b.amount else 0.0,
                "isPartialAvailable" to (b.cashedOut == null), "partialCashoutEnabled" to (b.cashedOut == null), "autoCashoutEnabled" to (b.cashedOut == null),
                "autoCashoutUpperLimit" to b.autoCashoutUpper, "autoCashoutLowerLimit" to b.autoCashoutLower,
                // a saved rule is an order the site keeps for the bet until it triggers; the app counts a rule only with it
                "orderStatus" to if (b.autoCashoutUpper != null || b.autoCashoutLower != null) "Initialized" else null,
                "betDefinitions" to b.items.mapIndexed { i, s ->
                    mapOf("betContextId" to s.market.event.id, "betContextTypeSysname" to contextType(s.market.event), "marketId" to s.market.id,
                        "marketInstanceId" to s.market.id, "betInstanceId" to s.id.toString(), "placementPrice" to b.placedPrices[i], "placementPriceText" to odds(b.placedPrices[i]),
                        "betContextCaption" to caption(s.market.event), "betTypeCaption" to s.market.caption,
                        "predictionCaption" to s.caption, "competitionContextSysname" to s.market.event.competition.sport.sysname,
                        // an open leg has no result yet
                        "result" to Null, "currentIsLive" to s.market.event.isLive)
                })
        }))

    // ---------------------------------------------------------------- sportsbook read models (baseSBUrl)

    private fun sportsbook(method: String, path: String, json: JsonObject, array: JsonArray?): Any? {
        val p = path.split("/")
        return when {
            method == "POST" && path == "marketviews/findtimestamps" ->
                listOf(mapOf("contentKey" to json.str("contentKey"), "contentType" to json.str("contentType"), "timestamp" to version.toString()))
            method == "POST" && path == "notifications/subscribe" -> {
                pushTokens[json.str("deviceId") ?: ""] = json.str("token") ?: throw ServerError(400, 400, "No token")
                mapOf<String, Any>()
            }
            method == "GET" && p.size >= 3 && p[0] == "navigation" && p[1] == "menu" -> mapOf("items" to sports.map {
                mapOf("marketViewGroupId" to it.id, "sysname" to it.sysname, "caption" to it.caption, "imageId" to it.id, "tags" to listOf<String>())
            })
            // the coupon menu: a sport's leagues, then the chosen leagues with their tabs (one per league) and related leagues
            method == "GET" && p.size == 5 && p[0] == "navigation" && p[1] == "coupon" && p[2] == "v2" ->
                mapOf("items" to competitions.filter { it.sport.id.toString() == p[4] }.map { couponLeague(it) })
            method == "GET" && p.size == 6 && p[0] == "navigation" && p[1] == "coupon" && p[2] == "v2" ->
                mapOf("items" to p[5].split(",").mapNotNull { id -> competitions.firstOrNull { it.id.toString() == id } }.map { c ->
                    couponLeague(c) + mapOf("sports" to listOf(couponLeague(c) + mapOf("marketViewGroupName" to "Matches")),
                        "regions" to competitions.filter { it.sport == c.sport && it != c }.map { couponLeague(it) })
                })
            method == "GET" && p.size == 4 && p[0] == "marketviews" && p[1] == "location" -> location(p[2], p[3])
            method == "GET" && p.size == 5 && p[0] == "marketviews" && p[1] == "location" && p[2] == "v2" -> location(p[3], p[4])
            method == "GET" && p.size in 4..5 && p[0] == "marketviews" && p[1] == "event" -> eventView(event(p[3]), p.getOrNull(4))
            method == "GET" && p.size == 3 && p[0] == "marketviews" && p[1] == "event-info" -> event(p[2]).info
            // a coupon's market views, one for each id asked: a league's is its events (an event page asks its own league's)
            method == "GET" && p.size == 5 && p[0] == "marketviews" && p[1] == "coupon" ->
                mapOf("marketViews" to p[4].split(",").flatMap { location(p[2], it) as List<*> })
            // the live data of the events bets are placed on, each once
            method == "POST" && path == "marketviews/event-livedata" -> events.filter { e -> array?.any { it.asInt == e.id } == true }.map { eventLiveData(it) }
            method == "GET" && p.size == 3 && p[0] == "marketviews" && p[1] == "event-livedata" -> eventLiveData(event(p[2]))
            // what an open bet's tap needs of its event or outright: the caption and how many markets it has
            method == "GET" && p.size == 4 && p[0] == "marketviews" && (p[1] == "eventheader" || p[1] == "competitionheader") -> {
                val e = (events + competitions.mapNotNull { it.outright }).firstOrNull { it.id.toString() == p[3] && p[2] == contentGroupId.toString() }
                    ?: throw ServerError(404, 6210, "Market view not found")
                mapOf("caption" to caption(e), "numMarkets" to e.markets.size)
            }
            method == "GET" && p.size == 4 && p[0] == "marketviews" && p[1] == "competition" -> {
                val c = competitions.firstOrNull { it.id.toString() == p[3] || it.outright?.id?.toString() == p[3] } ?: throw ServerError(404, 6210, "Market view not found")
                mapOf("betContextId" to (c.outright?.id ?: c.id), "marketViewId" to c.id, "path" to "${c.sport.caption}/${c.region}/${c.caption}",
                    "pathLocations" to listOf(mapOf("caption" to c.sport.caption, "marketViewGroupId" to c.sport.id),
                        mapOf("caption" to c.caption, "marketViewGroupId" to c.id)),
                    "betViews" to (c.outright?.let { markets(it) } ?: listOf()))
            }
            method == "GET" && p.size == 4 && p[0] == "marketviews" && p[1] == "horse-racing-race2" -> race(races.firstOrNull { it.id.toString() == p[3] }
                ?: throw ServerError(404, 6210, "Market view not found"))
            method == "GET" && p.size == 4 && p[0] == "marketviews" && p[1] == "horse-racing-overview2" -> mapOf("days" to
                races.filter { it.competition.sport.id.toString() == p[3] }.groupBy { it.startTime.take(10) }.map { (date, list) ->
                    mapOf("dateStr" to dayFormat.format(LocalDate.parse(date)), "countries" to list.groupBy { it.competition.region }.map { (region, inRegion) ->
                        mapOf("caption" to region, "meetings" to inRegion.groupBy { it.competition }.map { (c, rs) ->
                            mapOf("marketViewGroupId" to c.id, "marketViewKey" to "meeting-${c.id}", "marketViewType" to "HORSE_RACING_MEETING",
                                "caption" to c.caption, "dateStr" to dayFormat.format(LocalDate.parse(date)), "races" to rs.map { r ->
                                    mapOf("betContextId" to r.id, "timeStr" to r.startTime.substring(11, 16), "runnersCount" to r.markets.first().selections.size)
                                })
                        })
                    })
                })
            method == "GET" && p.size == 4 && p[0] == "notifications" && p[1] == "topics" -> {
                val chosen = alertTopics["${url?.queryParameter("deviceId")}/${p[3]}"].orEmpty()
                alertsOf(event(p[3])).map { (sys, text) -> mapOf("text" to text, "isSelected" to (sys in chosen), "sysName" to sys) }
            }
            method == "POST" && path == "notifications/submit" -> {
                val e = event(json.str("betContextId"))
                val topics = json.getAsJsonArray("topics")?.map { it.asString }.orEmpty()
                val error = when {
                    json.str("deviceId") == null || pushTokens[json.str("deviceId")] != json.str("token") -> "This device is not subscribed"
                    topics.any { t -> alertsOf(e).none { it.first == t } } -> "Unknown topic"
                    else -> null
                }
                if (error == null) alertTopics["${json.str("deviceId")}/${e.id}"] = topics.toMutableSet()
                val chosen = alertTopics["${json.str("deviceId")}/${e.id}"].orEmpty()
                mapOf("success" to (error == null), "error" to error?.let { mapOf("code" to 400, "message" to it) },
                    "alerts" to alertsOf(e).map { (sys, text) -> mapOf("text" to text, "isSelected" to (sys in chosen), "sysName" to sys) })
            }
            else -> null
        }
    }

    private fun event(id: String?) = events.firstOrNull { it.id.toString() == id } ?: throw ServerError(404, 6210, "Market view not found")

    /** Alert topics a live event offers, by sport. */
    private fun alertsOf(e: Event) = (if (e.competition.sport.sysname == "SOCCER") listOf("GOAL" to "Goals", "CARD" to "Cards", "HALFTIME" to "Half time")
        else listOf()) + listOf("FULLTIME" to "Full time")

    private fun captions(e: Event) = mapOf("competitor1" to e.home, "competitor2" to e.away)

    private fun markets(e: Event) = e.markets.map { m ->
        mapOf("marketId" to m.id, "caption" to m.caption, "betItems" to m.selections.map { s ->
            mapOf("id" to s.id.toString(), "code" to s.code, "caption" to s.caption, "price" to s.price, "oddsText" to odds(s.price), "isAvailable" to s.available)
        })
    }

    private fun location(contentGroup: String, group: String): Any {
        if (contentGroup != contentGroupId.toString()) throw ServerError(404, 6210, "Market view not found")
        return when (group) {
            liveInPlayGroupId.toString() -> events.filter { it.isLive }.groupBy { it.competition.sport }.map { (sport, list) ->
                mapOf("marketViewKey" to "$liveInPlayGroupId-${sport.id}", "marketViewType" to "LIVE_EVENTS_IN_PLAY", "betViews" to listOf(mapOf(
                    "betViewKey" to sport.eventSysname, "competitionContextCaption" to sport.caption, "totalCount" to list.size,
                    "competitions" to list.groupBy { it.competition }.map { (c, es) ->
                        mapOf("betContextId" to c.id, "caption" to c.caption, "regionCaption" to c.region, "regionImageId" to c.id,
                            "events" to es.map { e ->
                                mapOf("betContextId" to e.id, "eventSysname" to sport.eventSysname, "isLive" to true, "hasBetContextInfo" to false,
                                    "markets" to markets(e), "additionalCaptions" to captions(e), "liveData" to liveData(e))
                            })
                    })))
            }
            topBetsGroupId.toString() -> listOf(mapOf("marketViewKey" to "$topBetsGroupId", "marketViewType" to "HIGHLIGHTS", "caption" to "Top bets", "betViews" to
                events.filter { !it.isLive }.groupBy { it.competition.sport }.map { (sport, list) ->
                    mapOf("betViewKey" to sport.sysname, "items" to list.map { upcoming(it) })
                }))
            headlinesGroupId.toString() -> listOf(mapOf("marketViewKey" to "$headlinesGroupId", "marketViewType" to "HEADLINES", "title" to "Headlines", "betViews" to
                promotions.map { mapOf("modelType" to "Promotion", "title" to it.title, "text" to it.text, "url" to it.url) }))
            liveScheduleGroupId.toString() -> listOf(mapOf("marketViewKey" to "$liveScheduleGroupId", "marketViewType" to "LIVE_SCHEDULE", "betViews" to
                events.filter { !it.isLive }.groupBy { it.competition.sport }.map { (sport, list) ->
                    mapOf("betViewKey" to sport.sysname, "competitionContextCaption" to sport.caption, "events" to list.map { e ->
                        mapOf("betContextId" to e.id, "startTime" to timeOfDay(e), "startDateTime" to e.startTime, "startDateTimeUnix" to unix(e), "competitionCaption" to e.competition.caption,
                            "regionCaption" to e.competition.region, "path" to path(e), "isLive" to false, "hasBetContextInfo" to e.info.isNotEmpty(),
                            "additionalCaptions" to captions(e), "markets" to markets(e))
                    })
                }))
            // a coupon tab: the pre-live events of one league
            else -> competitions.firstOrNull { group == it.id.toString() }?.let { c ->
                listOf(mapOf("marketViewType" to "COMPETITION_EVENTS", "betContextId" to c.id, "marketViewId" to c.id, "caption" to c.caption,
                    "path" to "${c.sport.caption}/${c.region}/${c.caption}", "eventBetViews" to listOf(mapOf("betViewKey" to c.sport.sysname,
                        "items" to events.filter { !it.isLive && it.competition == c }.map { upcoming(it) }))))
            } ?: sports.firstOrNull { group == "${upcomingGroupId + it.id}" }?.let { sport ->
                listOf(mapOf("marketViewKey" to group, "marketViewType" to "UPCOMING_EVENTS", "caption" to sport.caption, "betViews" to listOf(mapOf(
                    "betViewKey" to sport.sysname, "items" to events.filter { !it.isLive && it.competition.sport == sport }.map { upcoming(it) }))))
            } ?: throw ServerError(404, 6210, "Market view not found")
        }
    }

    /** The start of [e] in seconds since the epoch, as the coupon lists sort and filter by it. */
    private fun unix(e: Event) = Instant.parse(e.startTime).epochSecond

    /**
     * The start of [e] as the app shows it: `StartTime` is the local time of day (the site's time is UTC), after the
     * day for an event on another day than today ("Sun 13/12 18:30"); dates are ISO.
     */
    private fun timeOfDay(e: Event): String {
        val start = Instant.parse(e.startTime).atOffset(ZoneOffset.UTC)
        return (if (start.toLocalDate() == LocalDate.now(ZoneOffset.UTC)) "" else dayFormat.format(start) + " ") + e.startTime.substring(11, 16)
    }

    /** A day as the site writes it for a person ("Sun 13/12"). */
    private val dayFormat = DateTimeFormatter.ofPattern("EEE dd/MM", Locale.ENGLISH)

    /** A price as the user reads it, to the cent, in the request's [oddsType]: decimal "2.10", fractional "11/10" or american "+110" / "-150". */
    private fun odds(price: Double): String {
        val win = Math.round(price * 100) - 100   // what a stake of 100 wins
        return when (oddsType) {
            2 -> gcd(win, 100).let { "${win / it}/${100 / it}" }
            3 -> if (win >= 100) "+$win" else "-${Math.round(10000.0 / win)}"
            else -> "%.2f".format(Locale.ROOT, price)
        }
    }

    private tailrec fun gcd(a: Long, b: Long): Long = if (b == 0L) a else gcd(b, a % b)

    /** An amount rounded to the cent, as money is. */
    private fun cents(amount: Double) = Math.round(amount * 100) / 100.0

    /** A league as the coupon menu lists it. */
    private fun couponLeague(c: Competition) = mapOf("id" to c.id, "marketViewGroupName" to c.caption, "marketViewGroupSysname" to c.caption.uppercase(),
        "regionName" to c.region, "regionId" to c.id, "image" to c.id, "mainSport" to false, "path" to "${c.sport.caption}/${c.region}/${c.caption}")

    /** An event as the top-bets and upcoming lists show it. */
    private fun upcoming(e: Event) = mapOf("eventBetContextId" to e.id, "startTime" to timeOfDay(e), "startDate" to e.startTime, "startDateTime" to e.startTime, "startDateTimeUnix" to unix(e), "isLive" to false,
        "hasBetContextInfo" to e.info.isNotEmpty(), "additionalCaptions" to captions(e), "competitionCaption" to e.competition.caption,
        "competitionMarketViewId" to e.competition.id, "regionCaption" to e.competition.region, "regionImageId" to e.competition.id, "markets" to markets(e))

    private fun eventView(e: Event, alias: String? = null) = mapOf(
        "marketViewId" to e.competition.id, "marketViewKey" to "event-${e.id}", "marketViewType" to "EVENT", "betContextId" to e.id, "eventSysname" to e.competition.sport.eventSysname,
        "startTime" to timeOfDay(e), "startTimeUTC" to e.startTime, "isLive" to e.isLive, "timestamp" to version,
        "path" to path(e), "pathLocations" to listOf(mapOf("caption" to e.competition.sport.caption, "marketViewGroupId" to e.competition.sport.id),
            mapOf("caption" to e.competition.caption, "marketViewGroupId" to e.competition.id)),
        "fullLocationPath" to mapOf("locationPathItems" to listOf(mapOf("level" to "Region", "caption" to e.competition.region),
            mapOf("level" to "Competition", "caption" to e.competition.caption))),
        "additionalCaptions" to captions(e), "liveData" to liveData(e), "betContextInfos" to e.info, "hasNotificationList" to e.isLive,
        "betBuilderSupported" to e.betBuilderSupported,
        "filters" to listOf(mapOf("alias" to "MAIN", "caption" to "Main", "isCurrent" to (alias == null || alias == "MAIN"))),
        "marketCategories" to if (alias != null && alias != "MAIN") listOf() else categories(e))

    /** Every market of [e] in one "MAIN" category, each market an item of its own (GroupType "Single") titled with its caption. */
    private fun categories(e: Event) = listOf(mapOf("sysname" to "MAIN", "caption" to "Main", "items" to e.markets.map { m ->
        mapOf("id" to m.id, "type" to "Single", "sysname" to m.sysname, "caption" to m.caption, "betViews" to listOf(
            mapOf("marketId" to m.id, "marketSysname" to m.sysname, "caption" to m.caption, "isAvailable" to true, "betBuilderSupported" to e.betBuilderSupported,
                "numColumns" to m.selections.size, "betItems" to (markets(e).first { it["marketId"] == m.id }["betItems"]))))
    }))

    /** The score of a live event in the shape of its type's live data: goals for soccer (no cards or corners are kept), points for basketball. */
    private fun liveData(e: Event) = if (!e.isLive) null else mapOf("isLive" to true) + when (e.competition.sport.eventSysname) {
        "SOCCER_MATCH" -> mapOf("homeGoals" to e.score.first, "awayGoals" to e.score.second, "homeCorners" to 0, "awayCorners" to 0,
            "homeYellowCards" to 0, "awayYellowCards" to 0)
        else -> mapOf("homePoints" to e.score.first, "awayPoints" to e.score.second)
    }

    private fun eventLiveData(e: Event) = mapOf("betContextId" to e.id, "eventSysname" to e.competition.sport.eventSysname, "liveData" to liveData(e))

    private fun race(r: Event) = mapOf("betContextId" to r.id, "caption" to r.home, "marketViewKey" to "race-${r.id}", "marketViewType" to "HORSE_RACING_RACE",
        "startDate" to r.startTime.take(10), "startTime" to timeOfDay(r), "startDateTime" to r.startTime, "runners" to r.markets.first().selections.size,
        "pathLocations" to listOf(mapOf("caption" to r.competition.sport.caption, "marketViewGroupId" to r.competition.sport.id),
            mapOf("caption" to r.competition.caption, "marketViewGroupId" to r.competition.id)),
        "marketCategories" to categories(r), "horses" to r.markets.first().selections.mapIndexed { i, s ->
            mapOf("teamBetCode" to s.code, "horseName" to s.caption, "horseNumber" to i + 1, "stall" to i + 1) })

    // ---------------------------------------------------------------- SignalR hubs (classic 2.x protocol)

    /**
     * One negotiated connection. Groups are "hub/key/type" as joined by `join(key, type)`; on the
     * account hub a session may join only its own profile or session id.
     */
    inner class HubClient(val token: String, val session: Session) {
        val groups = mutableSetOf<String>()
        var socket: WebSocket? = null
        private var messageId = 0

        fun send(hub: String, payload: Map<String, Any?>) {
            socket?.send(gson.toJson(mapOf("C" to "m-${++messageId}", "M" to listOf(mapOf("H" to hub, "M" to "sendChange", "A" to listOf(payload))))))
        }

        val listener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(this@BackendStandIn) { socket = webSocket }
                webSocket.send(gson.toJson(mapOf("C" to "m-0", "S" to 1, "M" to listOf<Any>())))
            }

            override fun onMessage(webSocket: WebSocket, text: String): Unit = synchronized(this@BackendStandIn) {
                val call = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
                val hub = call.str("H")?.lowercase() ?: return
                val args = call.getAsJsonArray("A")?.map { it.asString }.orEmpty()
                val group = "$hub/${args.getOrNull(0)}/${args.getOrNull(1)}"
                val own = session.user?.let { listOf(it.profileId.toString(), session.id, session.virtualId.toString()) }.orEmpty()
                val reply = when {
                    args.size != 2 -> mapOf("I" to call.str("I"), "E" to "join and leave take a key and a type")
                    hub == "accountnotifications" && call.str("M") == "join" && args[0] !in own -> mapOf("I" to call.str("I"), "E" to "Not your account")
                    call.str("M") == "join" -> { groups += group; mapOf("I" to call.str("I")) }
                    call.str("M") == "leave" -> { groups -= group; mapOf("I" to call.str("I")) }
                    else -> mapOf("I" to call.str("I"), "E" to "Unknown hub method ${call.str("M")}")
                }
                webSocket.send(gson.toJson(reply))
                Unit
            }

            /** Answers the app's close frame, or the socket's task would wait for it past the server's shutdown. */
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)
            private fun closed(webSocket: WebSocket) = synchronized(this@BackendStandIn) { if (socket === webSocket) socket = null }
        }
    }

    private val hubClients = mutableMapOf<String, HubClient>()

    /** While set, the hubs are out (their push service alone fails): their sockets close and every hub request is refused. */
    @Volatile var hubsDown = false
        set(value) = synchronized(this) {
            field = value
            if (value) hubClients.values.forEach { it.socket?.close(1001, null) }
        }

    private fun hub(action: String?, token: String?, session: Session): MockResponse {
        val client = token?.let { hubClients[it] }
        return when (action) {
            "negotiate" -> {
                val c = HubClient(UUID.randomUUID().toString(), session).also { hubClients[it.token] = it }
                MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(mapOf(
                    "Url" to "/signalr", "ConnectionToken" to c.token, "ConnectionId" to c.token.take(8), "KeepAliveTimeout" to 20.0,
                    "DisconnectTimeout" to 30.0, "TryWebSockets" to true, "ProtocolVersion" to "1.5")))
            }
            "connect", "reconnect" -> client?.let { MockResponse().withWebSocketUpgrade(it.listener) } ?: error(400, 400, "Unknown connection")
            "start" -> client?.let { MockResponse().setHeader("Content-Type", "application/json").setBody("{\"Response\":\"started\"}") }
                ?: error(400, 400, "Unknown connection")
            "abort" -> { client?.socket?.close(1000, null); token?.let { hubClients.remove(it) }; MockResponse() }
            else -> error(404, 404, "No such hub action: $action")
        }
    }

    /** Sends `sendChange` to every connection joined to key/type on the hub. */
    private fun signal(hub: String, key: String, type: String, payload: Map<String, Any?>) {
        val group = "${hub.lowercase()}/$key/$type"
        hubClients.values.filter { group in it.groups }.forEach { it.send(hub, payload) }
    }

    /** A sportsbook view, a market or a bet context changed: cache hubs tell who joined it. */
    private fun cacheChanged(key: String, type: String) =
        signal("cacheNotifications", key, type, mapOf("Key" to key, "Type" to type, "Timestamp" to version.toString()))

    /** An account event (e.g. "FundsChanged", "InboxMessageActivation") for the user's profile, with the [data] its type carries. */
    private fun accountChanged(user: User, type: String, data: Map<String, Any?> = mapOf()) =
        signal("accountNotifications", user.profileId.toString(), type, mapOf("ProfileId" to user.profileId.toString(), "Type" to type) + data)

    private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.bool(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean
    private fun JsonObject.int(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asInt
    private fun JsonObject.long(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asLong
    private fun JsonObject.double(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asDouble

    companion object {
        /** The most a bet returns, boost included (the site's limit). */
        const val MAX_BET_RETURNS = 100_000.0
        /** How many open bets a page of them holds. */
        const val OPEN_BETS_PAGE = 10

        /** The site's accumulator boost, a factor of the returns: 5% for each selection past the first (a single has none). */
        fun boost(selections: Int) = (100 + 5 * (selections - 1)) / 100.0
    }
}
