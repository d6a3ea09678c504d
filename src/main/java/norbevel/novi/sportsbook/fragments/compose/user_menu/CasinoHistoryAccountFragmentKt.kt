/*
 * An empty Compose preview, compiled under a fixed JVM class name.
 */
@file:JvmName("CasinoHistoryAccountFragmentKt")

package norbevel.novi.sportsbook.fragments.compose.user_menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun preview() {
}
