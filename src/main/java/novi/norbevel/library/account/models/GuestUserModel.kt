package novi.norbevel.library.account.models

/**
 * The session of a visitor who is not logged in.
 */
class GuestUserModel(data: ServerUserModel) : GenericUserModel(data)
