/*
 * Renders a ShareSheet in one of five wrappers chosen by kind: bare; inside a nested-scroll
 * Surface; that Surface under two extra composition locals; the body centered in a Box; or that
 * Box under the same locals. Kinds 0 to 2 draw renderSheet, while kind 3 and any other kind draw
 * renderBody instead.
 */
package app.share

import ai.zalvilix.wire.sharing.ShareSheet
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.ui2.rememberViewWrapper

internal class ShareSheetContent2(private val sheet: ShareSheet, private val kind: Int) {

    @Composable
    fun renderContent() {
        when (kind) {
            0 -> sheet.renderSheet()
            // nestedScroll with the remembered connection lets scrolling inside the sheet take
            // part in the enclosing nested-scroll chain.
            1 -> Surface(
                modifier = Modifier.nestedScroll(rememberViewWrapper()),
                color = x5.s_2.h,
                content = { sheet.renderSheet() },
            )
            // Both provided values are computed from this sheet, so content below reads values
            // tied to it.
            2 ->
                CompositionLocalProvider(
                    r.o_2.a provides r.o_2.b(sheet),
                    q.w_2.a provides q.w_2.a(sheet),
                ) {
                    Surface(
                        modifier = Modifier.nestedScroll(rememberViewWrapper()),
                        color = x5.s_2.h,
                        content = { sheet.renderSheet() },
                    )
                }
            3 ->
                Box(
                    contentAlignment = s5.a_2.C,
                    content = { sheet.renderBody() },
                )
            else ->
                CompositionLocalProvider(
                    r.o_2.a provides r.o_2.b(sheet),
                    q.w_2.a provides q.w_2.a(sheet),
                ) {
                    Box(
                        contentAlignment = s5.a_2.C,
                        content = { sheet.renderBody() },
                    )
                }
        }
    }
}
