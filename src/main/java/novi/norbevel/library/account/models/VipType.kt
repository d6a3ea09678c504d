package novi.norbevel.library.account.models

/**
 * The VIP level the server sends with the session; it is kept with the user and not read further.
 */
class VipType
