package standin

import com.google.gson.Gson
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
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * A stand-in for the app's own backend, for tests and local runs only: a plain in-memory server on
 * OkHttp's MockWebServer that answers the REST paths the library calls. It is not that backend and
 * holds no data of it. `baseUrl` is [baseUrl] (account, bet slip, open bets, config) and
 * `baseSBUrl` is [baseSBUrl] (`marketviews/…`, `navigation/…`).
 *
 * Everything it answers comes from its state: users and sessions, the sports, competitions, events
 * and markets of [seed], bet slips, placed bets and cash-outs, limits, inbox messages and
 * withdrawals. Keys go out in PascalCase as the client lower-cases the first letter of each key.
 * Errors are non-200 replies with a `{Code, Message}` body; unknown paths answer 404 with one.
 * Gatekeeping is state a test sets: [maintenance], [bannedCountry], [forceUpdateBelow], and per user
 * [User.locked] and [User.inactive].
 *
 * It also serves the SignalR hubs (`cacheNotifications`, `accountNotifications`) in the classic
 * protocol: `signalr/negotiate`, a WebSocket on `signalr/connect`/`reconnect`, `signalr/start`,
 * `signalr/abort`; clients `join`/`leave` key and type, and get `sendChange` when that state changes.
 */
class BackendStandIn : Dispatcher() {

    class User(val profileId: Int, val username: String, val password: String, val firstName: String, val email: String, var funds: Double) {
        val limits = mutableMapOf<String, MutableMap<String, Int>>()   // "depositLimits" -> "daily" -> value
        val inbox = mutableListOf<Message>()
        val withdrawals = mutableListOf<Withdrawal>()
        val openBets = mutableListOf<Bet>()
        /** Gatekeeping per user, set by a test: a locked account (6010) or an inactive, self-excluded one (6000). */
        @Volatile var locked = false
        @Volatile var inactive = false
        var oddsRepresentation = 1
        var language = "el"
    }

    class Message(val id: Long, val text: String, var isRead: Boolean, val validFrom: String)
    class Withdrawal(val id: Int, val method: String, val amount: Double, val requestedAt: Long)
    class Bet(val id: Int, val items: List<Selection>, val amount: Double, val placedAt: Long) {
        /** Prices when placed; the selections' prices move on. */
        val placedPrices = items.map { it.price }
        val price = placedPrices.fold(1.0) { p, q -> p * q }
        var cashedOut: Double? = null
    }

    class Banner(val title: String, val live: Boolean, val color: String, val link: String) {
        fun json() = mapOf("title" to title, "backgroundColor" to color, "backgroundOpacity" to "1",
            "actionButtons" to mapOf("native" to mapOf("actionName" to "navigate", "actionLink" to link)))
    }

    class Sport(val id: Int, val sysname: String, val caption: String)
    class Competition(val id: Int, val sport: Sport, val caption: String, val region: String)
    class Event(val id: Int, val competition: Competition, val home: String, val away: String, val startTime: String, var isLive: Boolean) {
        val markets = mutableListOf<Market>()
    }
    class Market(val id: Int, val event: Event, val sysname: String, val caption: String) {
        val selections = mutableListOf<Selection>()
    }
    class Selection(val id: Int, val market: Market, val code: String, val caption: String, var price: Double, var available: Boolean = true) {
        val compositeId get() = "e${market.event.id}-$id"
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
        val virtualId get() = id.hashCode().toLong().let { if (it < 0) -it else it }
    }

    // gatekeeping a test may set
    @Volatile var maintenance = false
    @Volatile var bannedCountry: String? = null
    /** Versions below this (compared by their dot-separated numbers) are told to update. */
    @Volatile var forceUpdateBelow: String? = null

    val users = mutableMapOf<String, User>()
    val banners = mutableListOf<Banner>()
    /** Push tokens sent by `notifications/subscribe`, by device id. */
    val pushTokens = mutableMapOf<String, String>()
    val sessions = mutableMapOf<String, Session>()
    private val autoLoginTokens = mutableMapOf<String, User>()
    val sports = mutableListOf<Sport>()
    val competitions = mutableListOf<Competition>()
    val events = mutableListOf<Event>()
    private val ids = AtomicInteger(1000)
    private var version = 1L

    // content and market-view group ids this server hands out in configuration/sportsbook
    val contentGroupId = 1
    val liveInPlayGroupId = 11
    val topBetsGroupId = 21

    private val server = MockWebServer()
    private val gson = Gson()

    val baseUrl: String get() = server.url("/api/").toString()
    val baseSBUrl: String get() = server.url("/sb/").toString()
    /** The `signalRendPoint` of the `cache` and `account` hubs; `cacheSB` uses [baseSBUrl]. */
    val signalREndpoint: String get() = baseUrl

    fun start(port: Int = 0): BackendStandIn {
        server.dispatcher = this
        server.start(port)
        return this
    }

    fun stop() {
        synchronized(this) { hubClients.values.forEach { it.socket?.close(1001, "server stops") } }
        server.shutdown()
    }

    fun addUser(username: String, password: String, firstName: String, funds: Double): User = synchronized(this) {
        User(ids.incrementAndGet(), username, password, firstName, "$username@mail.test", funds).also { users[username] = it }
    }

    /** A handful of events to serve: two sports, three competitions, live and pre-live. */
    fun seed(): BackendStandIn = synchronized(this) {
        val soccer = Sport(1, "FOOT", "Soccer").also { sports += it }
        val basket = Sport(2, "BASK", "Basketball").also { sports += it }
        val league = Competition(101, soccer, "First Division", "Greece").also { competitions += it }
        val cup = Competition(102, soccer, "Cup", "England").also { competitions += it }
        val hoops = Competition(201, basket, "Basket Division", "Greece").also { competitions += it }
        banners += Banner("Live now", true, "#0A3D62", "live")
        fun event(c: Competition, home: String, away: String, start: String, live: Boolean, odds: List<Double>) {
            val e = Event(ids.incrementAndGet(), c, home, away, start, live).also { events += it }
            val m = Market(ids.incrementAndGet(), e, if (odds.size == 3) "SOCCER_MATCH_RESULT" else "BASKETBALL_MATCH_RESULT", "Match result")
            val codes = if (odds.size == 3) listOf("1", "X", "2") else listOf("1", "2")
            codes.forEachIndexed { i, code ->
                m.selections += Selection(ids.incrementAndGet(), m, code, if (code == "X") "Draw" else if (code == "1") home else away, odds[i])
            }
            e.markets += m
        }
        event(league, "Athens", "Piraeus", "2026-12-12T20:00:00Z", true, listOf(2.10, 3.20, 3.40))
        event(league, "Salonica", "Larissa", "2026-12-13T17:00:00Z", false, listOf(1.75, 3.50, 4.80))
        event(cup, "North Town", "South City", "2026-12-13T15:00:00Z", false, listOf(2.60, 3.10, 2.75))
        event(cup, "River Side", "Hill Park", "2026-12-12T19:30:00Z", true, listOf(1.95, 3.30, 3.90))
        event(hoops, "Harbour", "Mountain", "2026-12-13T19:00:00Z", false, listOf(1.55, 2.35))
        this
    }

    /** A message the site's back office sends to a user's inbox. */
    fun addMessage(user: User, text: String) = synchronized(this) {
        user.inbox += Message(ids.incrementAndGet().toLong(), text, false, "2026-12-12T12:00:00Z")
        accountChanged(user, "InboxMessageActivation")
    }

    /** A withdrawal the user asked for on the site's withdraw page; its amount leaves the funds until it is cancelled. */
    fun addWithdrawal(user: User, method: String, amount: Double) = synchronized(this) {
        user.funds -= amount
        user.withdrawals += Withdrawal(ids.incrementAndGet(), method, amount, System.currentTimeMillis() / 1000)
        accountChanged(user, "FundsChanged")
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
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
        val json = body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

        gate(request)?.let { return it }

        val session = request.getHeader("Cookie")?.split(";")?.map { it.trim().split("=", limit = 2) }
            ?.firstOrNull { it[0] == "srv_id" }?.getOrNull(1)?.let { sessions[it] }
            ?: Session(UUID.randomUUID().toString()).also { sessions[it.id] = it }

        if (segments.getOrNull(1) == "signalr" && (base == "sb" || base == "api")) {
            return hub(segments.getOrNull(2), url.queryParameter("connectionToken"), session)
        }

        val reply = try {
            session.user?.let { userGate(it) }
            if (base == "sb") sportsbook(request.method!!, path, json)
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
        val min = forceUpdateBelow
        val agent = request.getHeader("User-agent")?.substringAfter("Sportsbook/", "")?.substringBefore(",")
        if (min != null && agent != null && compareVersions(agent, min) < 0) return error(426, 7000, "Update required")
        return null
    }

    private fun userGate(user: User) {
        if (user.locked) throw ServerError(403, 6010, "Account locked")
        if (user.inactive) throw ServerError(403, 6000, "Account inactive")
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

    /** Turns the first letter of every key to upper case, as the real server sends them. */
    private fun pascal(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString().replaceFirstChar { it.uppercase() } to pascal(v) }
        is List<*> -> value.map { pascal(it) }
        else -> value
    }

    private fun loggedIn(session: Session) = session.user ?: throw ServerError(401, 4011, "Not logged in")

    private fun selection(id: String?): Selection? =
        events.flatMap { it.markets }.flatMap { it.selections }.firstOrNull { it.id.toString() == id || it.compositeId == id }

    // ---------------------------------------------------------------- account, config, bet slip, bets

    private fun account(method: String, path: String, session: Session, json: JsonObject, array: JsonArray?): Any? = when ("$method $path") {
        "GET account-api/get-application-custom-headers" -> mapOf(
            "channel" to "AndroidMobile", "languageSysname" to (session.user?.language ?: "el"), "applicationName" to "Novi",
            "domainKey" to "_GR", "cmsKey" to "_GR", "countrySysname" to "GR", "stateSysname" to "", "currencySysname" to "EUR")
        "GET configuration/account" -> mapOf(
            "navigationLinks" to mapOf("webviewsRelativeLink" to "${baseUrl}web/", "casinoRelativeLink" to "${baseUrl}casino/"),
            "accountPages" to mapOf("deposit" to "deposit", "withdraw" to "withdraw"),
            "infoPages" to mapOf("termsAndConditions" to "terms", "privacyPolicy" to "privacy", "responsibleGambling" to "rg"),
            "genericSiteFlowsSettings" to mapOf("checkAge" to false, "ixrerexRegFlow" to false, "depositRegFlow" to false))
        "GET configuration/sportsbook" -> mapOf(
            "searchUrl" to "${baseSBUrl}search/", "signalRUrl" to baseSBUrl, "content" to mapOf(
                "contentGroups" to mapOf("sportsContentGroupId" to contentGroupId, "popularContentGroupId" to contentGroupId),
                // groups this server has no view for are 0, which the controllers read as "not configured"
                "liveInPlay" to mapOf("headlinesGroupId" to 0, "liveEventsInPlayGroupId" to liveInPlayGroupId, "matchZeroOddsKeyGroupId" to 0),
                "prelive" to mapOf("headlinesGroupId" to 0, "matchZeroOddsKeyGroupId" to 0, "hotNowGroupId" to 0, "liveScheduleGroupId" to 0,
                    "topLeaguesGroupId" to 0, "matchOfTheDayGroupId" to 0, "topBetsGroupIds" to listOf(topBetsGroupId),
                    "homeLiveInPlayGroupId" to liveInPlayGroupId, "homeLiveScheduledGroupId" to 0),
                "liveSchedule" to mapOf("liveScheduledEventsGroupId" to 0),
                "couponOfTheDay" to mapOf("soccerUpcomingGroupId" to 0, "basketballUpcomingGroupId" to 0, "tennisUpcomingGroupId" to 0)),
            "betSlip" to mapOf("maxBetItems" to 20), "pages" to mapOf<String, String>(),
            "sportsBookUrls" to listOf<String>(), "sportsBookApp" to listOf<String>(), "casinoUrls" to listOf<String>(), "casinoApp" to listOf<String>())
        "GET navigationbanners" -> mapOf("sportsbooklive" to banners.filter { it.live }.map { it.json() },
            "sportsbookprelive" to banners.filter { !it.live }.map { it.json() })
        "GET useraccount/access-token" -> mapOf("accessToken" to loggedIn(session).let { session.accessToken })

        "POST useraccount/login" -> {
            val user = users[json.str("Username") ?: json.str("username")]
            if (user == null || user.password != (json.str("Password") ?: json.str("password"))) {
                session.user = null
                mapOf("success" to false, "message" to "Wrong username or password")
            } else {
                userGate(user)
                session.user = user
                val token = UUID.randomUUID().toString().also { autoLoginTokens[it] = user }
                mapOf("success" to true, "autoLoginToken" to token, "userSessionModel" to userJson(session))
            }
        }
        "POST useraccount/auto-login" -> {
            val user = autoLoginTokens.remove(json.str("token")) ?: throw ServerError(401, 4012, "Token invalid")
            userGate(user)
            session.user = user
            val token = UUID.randomUUID().toString().also { autoLoginTokens[it] = user }
            mapOf("success" to true, "autoLoginToken" to token, "userSessionModel" to userJson(session))
        }
        "GET useraccount/session", "GET useraccount/update-funds", "GET useraccount/update-suspensions" -> userJson(session)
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

        "GET useraccount/user-limits" -> limitsJson(loggedIn(session))
        "POST useraccount/change-user-limits" -> {
            val user = loggedIn(session)
            for (kind in listOf("depositLimits", "lossLimits", "timeLimits")) {
                json.getAsJsonObject(kind)?.entrySet()?.forEach { (period, v) ->
                    if (v.isJsonPrimitive) user.limits.getOrPut(kind) { mutableMapOf() }[period] = v.asInt
                }
            }
            limitsJson(user)
        }

        "GET useraccount/inbox-messages" -> mapOf("messages" to loggedIn(session).inbox.map {
            mapOf("id" to it.id, "contentText" to it.text, "isRead" to it.isRead, "dateValidFrom" to it.validFrom, "showIndicator" to !it.isRead)
        })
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
            user.funds += gone.sumOf { it.amount }
            accountChanged(user, "FundsChanged")
            mapOf("success" to true, "funds" to user.funds)
        }

        "GET betslip" -> slipJson(session)
        "POST betslip/tryadditem" -> {
            val s = selection(json.str("CompositeId")) ?: throw ServerError(400, 6200, "Selection not found")
            if (!s.available) throw ServerError(400, 6200, "Selection not available")
            if (session.slip.none { it.market.event == s.market.event }) session.slip += s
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

        "GET openbets", "GET openbets/refresh", "GET openbets/updateforchanges" -> openBetsJson(loggedIn(session))
        "POST openbets/submitcashout" -> {
            val user = loggedIn(session)
            val bet = user.openBets.firstOrNull { it.id == json.int("openBetsId") && it.cashedOut == null }
                ?: throw ServerError(400, 6200, "Bet not open")
            val offer = cashoutOffer(bet)
            if ((json.double("cashoutAmount") ?: 0.0) > offer) throw ServerError(400, 6200, "Cash-out amount changed")
            bet.cashedOut = offer
            user.funds += offer
            accountChanged(user, "FundsChanged")
            openBetsJson(user)
        }
        "POST openbets/acknowledgecashout" -> {
            val user = loggedIn(session)
            user.openBets.removeAll { it.id == json.int("openBetsId") && it.cashedOut != null }
            openBetsJson(user)
        }
        else -> null
    }

    private fun userJson(session: Session): Map<String, Any?> {
        val u = session.user
        return mapOf(
            "isAuthenticated" to (u != null), "profileId" to (u?.profileId ?: -1), "username" to (u?.username ?: ""),
            "firstName" to (u?.firstName ?: ""), "email" to (u?.email ?: ""), "funds" to (u?.funds ?: 0.0),
            "languageSysname" to (u?.language ?: "el"), "currencySysname" to "EUR", "currencySymbol" to "€",
            "oddsRepresentation" to (u?.oddsRepresentation ?: 1), "userGroupSysname" to "DEFAULT", "timeZone" to "UTC",
            "countrySysname" to "GR", "pendingWithdraws" to (u?.withdrawals?.isNotEmpty() ?: false),
            "showInboxIndicator" to (u?.inbox?.any { !it.isRead } ?: false),
            "walletDetails" to u?.let { mapOf("depositFunds" to it.funds, "withdrawalFunds" to it.funds) },
            "sessionId" to session.id, "virtualSessionId" to session.virtualId)
    }

    private fun limitsJson(user: User): Map<String, Any?> {
        fun limit(kind: String, period: String) = user.limits[kind]?.get(period)?.let {
            mapOf("currentLimit" to mapOf("value" to it, "caption" to it.toString()), "min" to 0, "max" to 100000, "applicableValue" to it)
        }
        fun kind(kind: String) = mapOf("dailyLimit" to limit(kind, "daily"), "weeklyLimit" to limit(kind, "weekly"), "monthlyLimit" to limit(kind, "monthly"))
        return mapOf("limits" to mapOf("depositLimits" to kind("depositLimits"), "lossLimits" to kind("lossLimits"), "timeLimits" to kind("timeLimits")),
            "userRequests" to mapOf("depositLimitsRequests" to listOf<Any>(), "lossLimitsRequests" to listOf<Any>(), "timeLimitsRequests" to listOf<Any>()))
    }

    private fun slipJson(session: Session, errorType: Int = 0, message: String? = null): Map<String, Any?> {
        val items = session.slip.map { s ->
            val e = s.market.event
            mapOf("id" to s.compositeId, "compositeId" to s.compositeId, "amount" to (session.amounts[s.compositeId] ?: 0.0), "price" to s.price,
                "priceText" to "%.2f".format(s.price), "betContextId" to e.id, "betContextTypeSysname" to "EVENT",
                "betContextCaption" to "${e.home} - ${e.away}", "betTypeCaption" to s.market.caption, "outcomeCaption" to s.caption,
                "competitionContextSysname" to e.competition.sport.sysname, "marketId" to s.market.id, "marketInstanceId" to s.market.id,
                "isLive" to e.isLive, "isSelected" to true, "isSuspended" to !s.available)
        }
        val multiples = if (session.slip.size < 2) emptyList() else listOf(mapOf("userBetTypeSysname" to "MULTIPLE${session.slip.size}",
            "caption" to "Multiple", "amount" to (session.amounts["MULTIPLE${session.slip.size}"] ?: 0.0), "multiplier" to 1,
            "priceText" to "%.2f".format(session.slip.fold(1.0) { p, s -> p * s.price })))
        return mapOf("mode" to 1, "message" to message, "errorType" to errorType,
            "selections" to mapOf("items" to items, "multiplesItems" to multiples),
            "userBalance" to (session.user?.funds ?: 0.0), "newFunds" to (session.user?.funds ?: 0.0))
    }

    /** The bet slip sends every amount (`[{ID, Amount}]`, singles by id, multiples by bet type). */
    private fun saveAmounts(session: Session, array: JsonArray?) = array?.forEach { e ->
        val o = e.asJsonObject
        session.amounts[o.str("ID") ?: ""] = o.double("Amount") ?: 0.0
    }

    /** Places one single per selection with an amount, and the multiple if it has one. */
    private fun submit(session: Session): Map<String, Any?> {
        val user = loggedIn(session)
        val bets = session.slip.mapNotNull { s -> session.amounts[s.compositeId]?.takeIf { it > 0 }?.let { listOf(s) to it } } +
            listOfNotNull(session.amounts["MULTIPLE${session.slip.size}"]?.takeIf { it > 0 && session.slip.size > 1 }?.let { session.slip.toList() to it })
        val total = bets.sumOf { it.second }
        if (bets.isEmpty()) return slipJson(session, 4, "No amount")
        if (total > user.funds) return slipJson(session, 1, "Not enough funds")
        user.limits["lossLimits"]?.get("daily")?.let { if (total > it) return slipJson(session, 3, "Loss limit") }
        user.funds -= total
        bets.forEach { (items, amount) -> user.openBets += Bet(ids.incrementAndGet(), items, amount, System.currentTimeMillis()) }
        session.slip.clear(); session.amounts.clear()
        accountChanged(user, "FundsChanged")
        return slipJson(session, 0, "Bet placed") + mapOf("mode" to 3)
    }

    /** What a bet is worth now: stake times the ratio of placed to current price, less 5%. */
    private fun cashoutOffer(bet: Bet): Double {
        val now = bet.items.fold(1.0) { p, s -> p * s.price }
        return Math.round(bet.amount * bet.price / now * 0.95 * 100) / 100.0
    }

    private fun openBetsJson(user: User) = mapOf("fundsFloored" to user.funds, "openBets" to mapOf(
        "totalCount" to user.openBets.size, "currentPage" to 1, "lastPage" to 1, "cashoutRetryDelay" to 0,
        "items" to user.openBets.map { b ->
            mapOf("id" to b.id, "userBetTypeSysname" to if (b.items.size == 1) "SINGLE" else "MULTIPLE${b.items.size}",
                "userBetTypeCaption" to if (b.items.size == 1) "Single" else "Multiple", "betAmount" to b.amount, "betCost" to b.amount,
                "betReturns" to b.amount * b.price, "settleStatus" to if (b.cashedOut != null) 5 else 0,
                "mode" to if (b.cashedOut != null) "CashoutReceipt" else "View",
                "cashoutAmount" to (b.cashedOut ?: cashoutOffer(b)), "cashoutReturns" to (b.cashedOut ?: cashoutOffer(b)),
                "cashoutable" to (b.cashedOut == null), "cashouted" to (b.cashedOut != null), "cashoutButtonIsEnabled" to (b.cashedOut == null),
                "betDefinitions" to b.items.mapIndexed { i, s ->
                    mapOf("betContextId" to s.market.event.id, "betContextTypeSysname" to "EVENT", "marketId" to s.market.id,
                        "marketInstanceId" to s.market.id, "placementPrice" to b.placedPrices[i], "placementPriceText" to "%.2f".format(b.placedPrices[i]),
                        "betContextCaption" to "${s.market.event.home} - ${s.market.event.away}", "betTypeCaption" to s.market.caption,
                        "predictionCaption" to s.caption, "competitionContextSysname" to s.market.event.competition.sport.sysname)
                })
        }))

    // ---------------------------------------------------------------- sportsbook read models (baseSBUrl)

    private fun sportsbook(method: String, path: String, json: JsonObject): Any? {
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
            method == "GET" && p.size == 4 && p[0] == "marketviews" && p[1] == "location" -> location(p[2], p[3])
            method == "GET" && p.size == 5 && p[0] == "marketviews" && p[1] == "location" && p[2] == "v2" -> location(p[3], p[4])
            method == "GET" && p.size == 4 && p[0] == "marketviews" && p[1] == "event" -> {
                val e = events.firstOrNull { it.id.toString() == p[3] } ?: throw ServerError(404, 6210, "Market view not found")
                eventView(e)
            }
            else -> null
        }
    }

    private fun captions(e: Event) = mapOf("competitor1" to e.home, "competitor2" to e.away)

    private fun markets(e: Event) = e.markets.map { m ->
        mapOf("marketId" to m.id, "caption" to m.caption, "betItems" to m.selections.map { s ->
            mapOf("id" to s.id.toString(), "code" to s.code, "caption" to s.caption, "price" to s.price, "oddsText" to "%.2f".format(s.price), "isAvailable" to s.available)
        })
    }

    private fun location(contentGroup: String, group: String): Any {
        if (contentGroup != contentGroupId.toString()) throw ServerError(404, 6210, "Market view not found")
        return when (group) {
            liveInPlayGroupId.toString() -> events.filter { it.isLive }.groupBy { it.competition.sport }.map { (sport, list) ->
                mapOf("marketViewKey" to "$liveInPlayGroupId-${sport.id}", "marketViewType" to "LIVE_EVENTS_IN_PLAY", "betViews" to listOf(mapOf(
                    "betViewKey" to sport.sysname, "competitionContextCaption" to sport.caption, "totalCount" to list.size,
                    "competitions" to list.groupBy { it.competition }.map { (c, es) ->
                        mapOf("betContextId" to c.id, "caption" to c.caption, "regionCaption" to c.region, "regionImageId" to c.id,
                            "events" to es.map { e ->
                                mapOf("betContextId" to e.id, "eventSysname" to sport.sysname, "isLive" to true, "hasBetContextInfo" to false,
                                    "markets" to markets(e), "additionalCaptions" to captions(e))
                            })
                    })))
            }
            topBetsGroupId.toString() -> listOf(mapOf("marketViewKey" to "$topBetsGroupId", "marketViewType" to "HIGHLIGHTS", "betViews" to
                events.filter { !it.isLive }.groupBy { it.competition.sport }.map { (sport, list) ->
                    mapOf("betViewKey" to sport.sysname, "items" to list.map { e ->
                        mapOf("eventBetContextId" to e.id, "startTime" to e.startTime, "isLive" to false, "additionalCaptions" to captions(e),
                            "competitionCaption" to e.competition.caption, "regionCaption" to e.competition.region,
                            "regionImageId" to e.competition.id, "markets" to markets(e))
                    })
                }))
            else -> throw ServerError(404, 6210, "Market view not found")
        }
    }

    private fun eventView(e: Event) = mapOf(
        "marketViewId" to e.id, "marketViewKey" to "event-${e.id}", "marketViewType" to "EVENT", "betContextId" to e.id, "eventSysname" to e.competition.sport.sysname,
        "startTime" to e.startTime, "startTimeUTC" to e.startTime, "isLive" to e.isLive, "timestamp" to version,
        "path" to "${e.competition.sport.caption}/${e.competition.region}/${e.competition.caption}", "additionalCaptions" to captions(e),
        "marketCategories" to listOf(mapOf("sysname" to "MAIN", "caption" to "Main", "items" to listOf(mapOf(
            "id" to 1, "type" to "MARKET", "sysname" to "MAIN", "caption" to "Main", "betViews" to e.markets.map { m ->
                mapOf("marketId" to m.id, "marketSysname" to m.sysname, "caption" to m.caption, "isAvailable" to true,
                    "numColumns" to m.selections.size, "betItems" to (markets(e).first { it["marketId"] == m.id }["betItems"]))
            })))))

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
                    hub == "accountnotifications" && args[0] !in own -> mapOf("I" to call.str("I"), "E" to "Not your account")
                    call.str("M") == "join" -> { groups += group; mapOf("I" to call.str("I")) }
                    call.str("M") == "leave" -> { groups -= group; mapOf("I" to call.str("I")) }
                    else -> mapOf("I" to call.str("I"), "E" to "Unknown hub method ${call.str("M")}")
                }
                webSocket.send(gson.toJson(reply))
                Unit
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)
            private fun closed(webSocket: WebSocket) = synchronized(this@BackendStandIn) { if (socket === webSocket) socket = null }
        }
    }

    private val hubClients = mutableMapOf<String, HubClient>()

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

    /** An account event (e.g. "FundsChanged", "InboxMessageActivation") for the user's profile. */
    private fun accountChanged(user: User, type: String) =
        signal("accountNotifications", user.profileId.toString(), type, mapOf("ProfileId" to user.profileId.toString(), "Type" to type))

    private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.int(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asInt
    private fun JsonObject.long(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asLong
    private fun JsonObject.double(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asDouble
}
