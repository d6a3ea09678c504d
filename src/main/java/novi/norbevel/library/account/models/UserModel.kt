package novi.norbevel.library.account.models

/**
 * The session of an authenticated user.
 */
class UserModel(data: ServerUserModel) : GenericUserModel(data)
