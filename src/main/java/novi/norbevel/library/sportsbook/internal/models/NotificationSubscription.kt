package novi.norbevel.library.sportsbook.internal.models

/**
 * Answer to registering the push token; callers only wait for it to arrive.
 */
class NotificationSubscription
