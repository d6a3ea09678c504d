package norbevel.novi.sportsbook.models.local

/**
 * The error state a screen takes when the server reports an internal error.
 */
class InternalServerError : Exception()
