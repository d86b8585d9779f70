/*
 * Reports a publisher end to end. After sign-in it opens the publisher's feed through the row
 * overlay, opens the toolbar's overflow, picks Report, types a reason into the report sheet and
 * submits. It then requires exactly one user_reports row carrying the publisher id, subject type,
 * reason and typed text. A local views helper walks the current window's tree for the overlay and
 * the toolbar, and the driver is closed in finally.
 */
package start

import ai.zalvilix.wire.R
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A publisher's menu reports it with free text, sent as a multipart user report. */
@RunWith(RobolectricTestRunner::class)
class ReportContentTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun reportingAPublisherFromItsMenuStoresTheReport() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
            fun views(id: Int): List<View> = ArrayList<View>().also { out ->
                fun walk(v: View) {
                    // An id of 0 selects any shown Toolbar; any other id selects shown views with
                    // that id, whatever their type.
                    if (v.isShown && (v.id == id || (id == 0 && v is Toolbar))) out += v
                    if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
                }
                walk(app.current().window.decorView)
            }
            views(R.id.publisher_row_clickable_overlay).first().performClick()
            // This waits for the publisher feed's toolbar to carry the overflow item before the
            // menu is triggered through performIdentifierAction.
            app.settle(10000) { views(0).any { (it as Toolbar).menu.findItem(R.id.overflow_menu_more) != null } }
            views(0).map { it as Toolbar }.first { it.menu.findItem(R.id.overflow_menu_more) != null }
                .menu.performIdentifierAction(R.id.overflow_menu_more, 0)
            assertTrue(app.waitFor(app.context.getString(R.string.report)))
            app.click(app.context.getString(R.string.report))
            app.waitFor(app.context.getString(R.string.submit))
            // the report sheet's field is the last one (the sign-in screens' fields stay in the tree)
            app.type("Their headlines are made up", compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)
            app.click(app.context.getString(R.string.submit))
            app.settle(10000) { app.server.store.all("user_reports").isNotEmpty() }
            val report = app.server.store.all("user_reports").single()
            // The four fields are compared as one list, so a failure shows all of them at once.
            assertEquals(listOf("pub1", "publisher", "something_else", "Their headlines are made up"),
                listOf(report["subject_id"], report["subject_type"], report["reason"], report["freeform_text"]))
        } finally {
            app.close()
        }
    }
}
