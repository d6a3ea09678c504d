/*
 * Tells whether an error is a NoviException carrying the MARKETVIEWNOTFOUND code.
 */
package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.sportsbook.NoviException

fun Throwable.isMarketNotFound(): Boolean =
    this is NoviException && this.code == ExceptionsCode.MARKETVIEWNOTFOUND.code
