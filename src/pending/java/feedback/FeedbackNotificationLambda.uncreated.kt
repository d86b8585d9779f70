// Branch of FeedbackNotificationLambda that no code creates yet; it waits here until its classes exist.
// From feedback.FeedbackNotificationLambda (src/main/java), unchanged: the lazy list of any kind but 0. It names
// app.devsettings.ui.ProfileListItems, app.feed.LazyItemsBuilder, app.main.ComposeContent (their kinds wait in src/pending),
// app.main.SectionItemContent and the shrunk jh.a_2, t1.f_2, app.carousel.layout.h_2/u_2, which exist nowhere or no note maps.
// Imports of the branch: app.devsettings.ui.ProfileListItems; app.feed.LazyItemsBuilder; app.main.ComposeContent;
// app.main.SectionItemContent; app.search.NullFunction1; app.search.SearchHeaderItem; app.carousel.layout.h_2;
// app.carousel.layout.u_2; kotlin.collections.IndexedValue.

// invoke, `when (kind)`:

            else -> {
                // Here the constructor fields hold lists and callbacks instead of kind 0's
                // activities and strings. context, secondaryItems and groupedItems are lists,
                // resources is a Resources, onClick takes an item, and onCancel and onRetry take
                // nothing. A field of the wrong type throws ClassCastException.
                val scope = it as u_2
                val list = this.context as List<*>
                // When the first list is empty, neither the ComposeContent block nor the list's
                // items reach the scope.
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
                    // The item count, the LazyItemsBuilder keys over the list and the
                    // ProfileListItems content built with onClick are handed to Z0 together.
                    val function = this.onClick as Function1<Any?, Unit>
                    val itemKey = NullFunction1.TWO
                    val size = list.size
                    val itemKeys = LazyItemsBuilder(28, list, itemKey)
                    val itemContent =
                        t1.f_2.i1(
                            ProfileListItems(1, list, function),
                            true,
                            -632812321,
                        )
                    (scope as h_2).Z0(size, null, itemKeys, itemContent)
                }
                // The SearchHeaderItem with onCancel and variant 0 goes to jh.a_2.w on every call,
                // even when every list is empty.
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
                // The secondary list goes whole into a single SectionItemContent with the argument
                // 14, and only when it has elements.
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
                // A second SearchHeaderItem, variant 1 with onRetry, always follows. The order is
                // therefore: first list, onCancel header, secondary list, onRetry header, then the
                // rows.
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
                // Example: ten items have indices 0 to 9. Dividing by four puts 0 to 3 in row 0, 4
                // to 7 in row 1 and 8 to 9 in row 2, giving three row entries.
                val groupedList = this.groupedItems as List<*>
                if (groupedList.isNotEmpty()) {
                    val indexed = groupedList.withIndex()
                    // Group the items into rows of four
                    val rows =
                        java.util.LinkedHashMap<Int, java.util.ArrayList<Any?>>()
                    for (value in indexed) {
                        val indexedValue = value
                        val rowIndex =
                            (indexedValue as IndexedValue<*>)
                                .index /
                                4
                        var row = rows[rowIndex] as java.util.ArrayList<Any?>?
                        if (row == null) {
                            row = java.util.ArrayList()
                            rows[rowIndex] = row
                        }
                        // Each row stores the IndexedValue rather than the bare item, so the
                        // item's position in groupedItems travels with it.
                        row.add(indexedValue)
                    }
                    val entrySet = rows.entries
                    for (entry in entrySet) {
                        // Each row's whole map entry, key and items together, goes to its own
                        // SectionItemContent with the argument 15, one call per row.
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
