/*
 * Maps a filter position to a status group, following declaration order: 3 gives code400, and
 * anything outside 0–5 gives null.
 */
package com.velbetec.novilogger.ui.viewModel

enum class NetworkStatus {
    codeAll,
    code200,
    code300,
    code400,
    code500,
    codeNot200;

    companion object {

        fun findCodePerPosition(position: Int): NetworkStatus? = when (position) {
            0 -> codeAll
            1 -> code200
            2 -> code300
            3 -> code400
            4 -> code500
            5 -> codeNot200
            else -> null
        }
    }
}
