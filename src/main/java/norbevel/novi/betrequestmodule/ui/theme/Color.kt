/*
 * colorForText tints labels; colorLightCyan tints the loading spinner.
 */
package norbevel.novi.betrequestmodule.ui.theme

import androidx.compose.ui.graphics.Color

val colorLightCyan = Color(0xFF00BCD4)
val colorForSearch = Color(0xFFF2F2F2)
val colorForText = Color(0xFF333333)
