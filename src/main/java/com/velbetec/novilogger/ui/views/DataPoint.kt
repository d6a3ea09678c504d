/*
 * Wraps one float amount, using data-class equality and copy.
 */
package com.velbetec.novilogger.ui.views

data class DataPoint(val amount:Float)
