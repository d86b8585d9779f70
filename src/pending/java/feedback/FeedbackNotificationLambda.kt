package feedback

import ai.zalvilix.wire.R
import ai.zalvilix.wire.rageshake.RageShakeActivity
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import app.devsettings.ui.ProfileListItems
import app.feed.LazyItemsBuilder
import app.main.ComposeContent
import app.main.SectionItemContent
import app.search.NullFunction1
import app.search.SearchHeaderItem
import app.carousel.layout.h_2
import app.carousel.layout.u_2
import x7.r0_2
import x7.w_2
import kotlin.collections.IndexedValue

/**
 * Two unrelated bodies share this class. Kind 0 posts the retry notification, and any other kind
 * fills a lazy list. The constructor fields are cast to different types in each branch, so callers
 * must fill them to match the kind.
 */
class FeedbackNotificationLambda(
    val context: Any,
    val secondaryItems: Any,
    val groupedItems: Any,
    val resources: Any,
    val onClick: Any,
    val onCancel: Any,
    val onRetry: Any,
    val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                // In kind 0, context and secondaryItems hold the activity. resources holds the
                // feedback text. groupedItems, onClick, onCancel and onRetry hold the screenshot,
                // logcat, app state and view paths. A null in any of them fails its String cast.
                val activity = this.context as RageShakeActivity
                val intent =
                    Intent(
                        activity,
                        RageShakeActivity::class.java,
                    )
                val feedback = this.resources as String
                val screenshotPath = this.groupedItems as String
                val logcatPath = this.onClick as String
                val appStatePath = this.onCancel as String
                val viewPath = this.onRetry as String
                // CLEAR_TASK only takes effect together with NEW_TASK. The activity restarts in a
                // fresh task with nothing stacked above it.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
                )
                intent.putExtra("feedback", feedback)
                intent.putExtra("screenshot", screenshotPath)
                intent.putExtra("logcat", logcatPath)
                intent.putExtra("app_state", appStatePath)
                intent.putExtra("view", viewPath)
                // FLAG_IMMUTABLE keeps the receiver of this PendingIntent from changing the intent
                // or its extras.
                val pendingIntent =
                    PendingIntent.getActivity(
                        activity,
                        0,
                        intent,
                        PendingIntent
                            .FLAG_IMMUTABLE,
                    )
                val notifyingActivity = this.secondaryItems as RageShakeActivity
                val notificationBuilder =
                    w_2(notifyingActivity, "feedbacks")
                notificationBuilder.u.icon =
                    R.drawable.alert_circle
                notificationBuilder.f =
                    w_2.b("Failed to send your feedback. Tap here to retry.")
                notificationBuilder.j = 0
                notificationBuilder.g = pendingIntent
                notificationBuilder.c(true)
                // From Android 13 on, notifications need the runtime permission
                if (Build.VERSION.SDK_INT >= 33 &&
                    y7.g_2.a(
                        notifyingActivity,
                        "android.permission.POST_NOTIFICATIONS",
                    ) !=
                    0
                ) {
                    // Without the permission, the notification is built but never posted, so the
                    // user sees nothing.
                    return
                }
                val notificationManager = r0_2(notifyingActivity)
                // The id comes from the screenshot path, so a repeat failure for the same path
                // replaces the earlier notification instead of stacking a second one.
                notificationManager.a(
                    screenshotPath?.hashCode() ?: 0,
                    notificationBuilder.a(),
                )
            }

            else -> {
                val scope = it as u_2
                // In this branch, context, secondaryItems and groupedItems are lists. onClick
                // receives item clicks, and onCancel and onRetry back the two headers.
                val list = this.context as List<*>
                // An empty first list drops both its header and its items. The two
                // SearchHeaderItem headers below are always emitted.
                if (list.isNotEmpty()) {
                    jh.a_2.w(
                        scope,
                        null,
                        null,
                        t1.f_2.i1(
                            ComposeContent(
                                14,
                                resources as Resources,
                            ),
                            true,
                            -1724072956,
                        ),
                        3,
                    )
                    val function = this.onClick as Function1<Any?, Unit>
                    val itemKey = NullFunction1.TWO
                    val size = list.size
                    // Keys and item content both read the same list, so indices stay aligned with
                    // size.
                    val itemKeys = LazyItemsBuilder(28, list, itemKey)
                    val itemContent =
                        t1.f_2.i1(
                            ProfileListItems(1, list, function),
                            true,
                            -632812321,
                        )
                    (scope as h_2).Z0(size, null, itemKeys, itemContent)
                }
                // Header variant 0 is tied to onCancel, and header variant 1 below is tied to
                // onRetry.
                jh.a_2.w(
                    scope,
                    null,
                    null,
                    t1.f_2.i1(
                        SearchHeaderItem(
                            resources as Resources,
                            this.onCancel as () -> Unit,
                            0,
                        ),
                        true,
                        110956863,
                    ),
                    3,
                )
                val secondaryList = this.secondaryItems as List<*>
                if (secondaryList.isNotEmpty()) {
                    jh.a_2.w(
                        scope,
                        null,
                        null,
                        t1.f_2.i1(
                            SectionItemContent(
                                secondaryList,
                                14,
                                this.onClick as Function1<Any?, Unit>,
                            ),
                            true,
                            499007021,
                        ),
                        3,
                    )
                }
                jh.a_2.w(
                    scope,
                    null,
                    null,
                    t1.f_2.i1(
                        SearchHeaderItem(
                            resources as Resources,
                            this.onRetry as () -> Unit,
                            1,
                        ),
                        true,
                        -1268895576,
                    ),
                    3,
                )
                val groupedList = this.groupedItems as List<*>
                if (groupedList.isNotEmpty()) {
                    val indexed = groupedList.withIndex()
                    // Group the items into rows of four
                    val rows =
                        java.util.LinkedHashMap<Int, java.util.ArrayList<Any?>>()
                    for (value in indexed) {
                        val indexedValue = value
                        // Integer division puts indices 0-3 in row 0 and 4-7 in row 1. For
                        // example, seven items give rows of 4 and 3.
                        val rowIndex =
                            (indexedValue as IndexedValue<*>)
                                .index /
                                4
                        var row = rows[rowIndex] as java.util.ArrayList<Any?>?
                        if (row == null) {
                            row = java.util.ArrayList()
                            rows[rowIndex] = row
                        }
                        // The IndexedValue is stored rather than the bare item, so each row entry
                        // keeps its position in the whole list.
                        row.add(indexedValue)
                    }
                    // LinkedHashMap iterates in insertion order, so rows are emitted by ascending
                    // row index.
                    val entrySet = rows.entries
                    for (entry in entrySet) {
                        jh.a_2.w(
                            scope,
                            null,
                            null,
                            t1.f_2.i1(
                                SectionItemContent(
                                    entry,
                                    15,
                                    this.onClick as Function1<Any?, Unit>,
                                ),
                                true,
                                1856430250,
                            ),
                            3,
                        )
                    }
                }
            }
        }
        return Unit
    }
}
