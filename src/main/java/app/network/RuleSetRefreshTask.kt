package app.network

import ai.zalvilix.wire.R
import ai.zalvilix.wire.emoji.EmojiDefinition
import ai.zalvilix.wire.models.ImpressionPayload
import ai.zalvilix.wire.models.responses.RulesResponse
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.social.EmojiPickerFragment
import ai.zalvilix.wire.webview.CachedRulesSet
import analytics.AnalyticsDispatcher
import analytics.EventInvoker
import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ProcessLifecycleOwner
import api.Requests
import arrays.CompactSet
import arrays.CompactSetIterator
import callbacks.CallbackTask
import capture.CaptureCompat
import chat.DrawerView
import chat.MessageRowView
import controls.ToggleController
import app.support.AppGlobals
import countdown.CountdownTask
import delivery.PendingDelivery
import delivery.ResultSink
import footer.FooterView
import fragments.BaseFragment
import fragments.TransitionViews
import impressions.ImpressionTask
import impressions.ImpressionTracker
import io.sentry.f2_2
import keyboard.KeyboardHost
import layout.LayoutSync
import logging.Logger
import lookup.PropertyLookup
import observers.ObserverTask
import platform.ComposeHostView
import platform.ScrollScope
import platform.ScrollScopes
import platform.SemanticsAccessibilityDelegate
import platform.SemanticsSnapshot
import recreation.RecreateReflection
import recreation.RecreationWatcher
import rulemodel.RulesetType
import rulesets.RuleSetManager
import screens.BaseActivity
import screens.RunnableHolder
import screens.ViewUpdater
import semantics.Actions
import semantics.AxisRange
import semantics.LabeledAction
import semantics.Properties
import semantics.RoleValue
import semantics.SemanticsNodeInfo
import streams.StreamCloser
import tasks.TargetTask
import text.SelectionRange
import text.StyledText
import textinput.KeyboardCommand
import textinput.TextInputController
import touch.CompositeTouchDelegate
import video.VideoSurfaceView
import widgets.ButtonRowView
import java.util.zip.ZipInputStream

// kind selects which deferred action runs against target
class RuleSetRefreshTask(val kind: Int, val target: Any?) : Runnable {
    /**
     * Each kind casts target to its own type. A mismatched pair throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> (target as PeriodicWorker).runOnce()
            1 -> {
                val runnable = target as Runnable?
                if (runnable != null) {
                    // Only Exception is caught. It is printed and reported, so one failing
                    // runnable does not escape run(). A null target does nothing.
                    try {
                        runnable.run()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        f2_2.a(e)
                    }
                }
            }
            2 -> {
                val tracker = target as ImpressionTracker
                // The payload is built on the calling thread and sent through workExecutor. An
                // empty pending set sends nothing.
                if (!tracker.pending.isEmpty()) {
                    val payload: ImpressionPayload = tracker.buildPayload()
                    AppGlobals.workExecutor.execute(ImpressionTask(tracker, payload, 0))
                }
            }
            3 -> {
                val row = target as ButtonRowView
                val root = row.binding.root
                val composite = CompositeTouchDelegate(root)
                val binding = row.binding
                binding.root.touchDelegate = composite
                val buttons = listOf<View>(binding.firstButton, binding.secondButton, binding.thirdButton)
                val rect = Rect()
                for (button in buttons) {
                    // Hidden and gone buttons get no enlarged touch area.
                    if (button.visibility != View.VISIBLE) {
                        continue
                    }
                    // The hit rect grows by touchPadding on every side. Example: (10, 10, 50, 40)
                    // with padding 8 becomes (2, 2, 58, 48).
                    button.getHitRect(rect)
                    val padding = row.touchPadding
                    rect.left = rect.left - padding
                    rect.top -= padding
                    rect.right += padding
                    rect.bottom += padding
                    // TouchDelegate keeps the bounds it is given, so each one gets its own copy
                    composite.delegates.add(TouchDelegate(Rect(rect), button))
                }
            }
            4 -> (target as ToggleController).setActive(false)
            5 -> (target as ShareSheet)._showAllSuggestedServices()
            6 -> {
                val fragment: BaseFragment = target as EmojiPickerFragment
                val emojiMapType = io.ktor.utils.io.o_2.L0(Map::class.java, String::class.java,
                        io.ktor.utils.io.o_2.L0(List::class.java, EmojiDefinition::class.java))
                val adapter = AppGlobals.json.adapterFor(emojiMapType)
                val stream = fragment.requireResources().openRawResource(R.raw.emojis)
                val source = Extensions.buffered(Extensions.asSource(stream))
                // The JSON is parsed on the calling thread, and the map is handed to the fragment
                // on the main handler. A null parse result throws here.
                val emojis = adapter.parse(source)!! as Map<*, *>
                source.close()
                AppGlobals.mainHandler.post(TargetTask(fragment, 10, emojis))
            }
            7 -> refreshRuleSets()
            8 -> (target as BaseActivity).invalidateOptionsMenu()
            9 -> {
                val holder = target as RunnableHolder
                val pending = holder.pending
                // The slot is cleared only after the runnable returns. If run() throws, it stays
                // set.
                if (pending != null) {
                    pending.run()
                    holder.pending = null
                }
            }
            10 -> ViewUpdater._updateView(target as ViewUpdater)
            12 -> FooterView._feetOffView(target as FooterView)
            13 -> {
                val hostView = target as ComposeHostView
                // The pending flag is cleared before the check. The stored event must be non-null
                // and still ACTION_HOVER_EXIT, otherwise this throws.
                hostView.hoverExitPending = false
                val event = hostView.lastHoverEvent!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                hostView.dispatchHoverExit(event)
            }
            14 -> {
                val delegate = target as SemanticsAccessibilityDelegate
                // Layout is synced before the semantics tree is read, so the diff sees current
                // bounds.
                LayoutSync.sync(delegate.view)
                val view = delegate.view
                delegate.checkStructureChanges(view.semanticsOwner.rootNode(), delegate.previousRoot)
                delegate.checkContentCaptureChanges(view.semanticsOwner.rootNode(), delegate.previousRoot)
                val newNodes = delegate.currentNodes()
                val scrollScopes = delegate.scrollScopes
                // A copy of the old scopes is kept for lookup before the live list is cleared and
                // refilled.
                val oldScrollScopes = ArrayList(scrollScopes)
                scrollScopes.clear()
                nodes@ for (id in newNodes.keys) {
                    // Nodes with no previous snapshot are skipped here. Newly appearing pane
                    // titles are still handled in the pass at 410.
                    val oldNode = delegate.previousNodes[id] ?: continue@nodes
                    val node = newNodes[id]?.node!!
                    val newConfig = node.unmergedConfig
                    var propertyChanged = false
                    val oldConfig = oldNode.config
                    entries@ for (entry in newConfig) {
                        val horizontalScroll = Properties.horizontalScroll
                        // Scroll scopes are rebuilt on every pass. An existing scope for this id
                        // is reused from the copy, otherwise a new one is created. A newly created
                        // scope forces the entry through even when its value is unchanged.
                        val isNewScope = if (entry.key == horizontalScroll || entry.key == Properties.verticalScroll) {
                            val existing = ScrollScopes.find(id, oldScrollScopes)
                            val scope = existing ?: ScrollScope(id, scrollScopes)
                            scrollScopes.add(scope)
                            existing == null
                        } else {
                            false
                        }
                        // Entries whose value equals the old config's value are skipped, unless
                        // they just opened a new scroll scope.
                        if (!isNewScope && entry.value == PropertyLookup.getOrNull(oldConfig, entry.key)) {
                            continue@entries
                        }
                        val key = entry.key
                        val textKey = Properties.text
                        val nodeId = node.id
                        if (key == textKey) {
                            // Only the first text entry of each list is compared.
                            val oldText = (PropertyLookup.getOrNull(oldConfig, textKey) as List<*>?)?.firstOrNull() as StyledText?
                            val newText = (PropertyLookup.getOrNull(newConfig, textKey) as List<*>?)?.firstOrNull() as StyledText?
                            if (oldText != newText) {
                                val newTextValue = newText.toString()
                                val capture = delegate.contentCapture
                                if (capture != null) {
                                    val sdk = Build.VERSION.SDK_INT
                                    if (sdk >= 29) {
                                        val autofillId = capture.Q(nodeId)
                                                ?: throw IllegalStateException("Invalid content capture ID")
                                        if (sdk >= 29) {
                                            CaptureCompat.notifyTextChanged(capture.w as ContentCaptureSession, autofillId, newTextValue)
                                        }
                                    }
                                }
                            }
                        } else if (key == Properties.paneTitle) {
                            val paneTitle = entry.value as String
                            // A title change is reported only for a node that already had a pane
                            // title. A first title is reported by the loop at 410.
                            if (oldConfig.contains(Properties.paneTitle)) {
                                delegate.sendPaneEvent(id, 8, paneTitle)
                            }
                        } else if (key == Properties.state || key == Properties.toggleState) {
                            delegate.sendEventForVirtualView(delegate.toVirtualId(id), 2048, 64)
                            delegate.sendEventForVirtualView(delegate.toVirtualId(id), 2048, 0)
                        } else if (key == Properties.progress) {
                            delegate.sendEventForVirtualView(delegate.toVirtualId(id), 2048, 64)
                            delegate.sendEventForVirtualView(delegate.toVirtualId(id), 2048, 0)
                        } else {
                            val selectedKey = Properties.selected
                            val layoutNode = node.layoutNode
                            // A selected change on a node whose role does not match 4 is reported
                            // generically. On a matching role, only becoming selected builds an
                            // event that carries the merged description and text, each joined with
                            // ",".
                            if (key == selectedKey) {
                                val role = PropertyLookup.getOrNull(node.config(), Properties.role) as RoleValue?
                                if (role == null || !RoleValue.matches(role.value, 4)) {
                                    delegate.sendEventForVirtualView(delegate.toVirtualId(id), 2048, 64)
                                    delegate.sendEventForVirtualView(delegate.toVirtualId(id), 2048, 0)
                                } else if (PropertyLookup.getOrNull(node.config(), selectedKey) == true) {
                                    val event = delegate.createEvent(delegate.toVirtualId(id), 4)
                                    val modifierNode = node.modifierNode
                                    val merged = SemanticsNodeInfo(modifierNode, true, layoutNode, newConfig)
                                    val descriptions = PropertyLookup.getOrNull(merged.config(), Properties.contentDescription) as List<*>?
                                    val description = if (descriptions != null) Extensions.joinWith(descriptions, ",") else null
                                    val texts = PropertyLookup.getOrNull(merged.config(), textKey) as List<*>?
                                    val joinedText = if (texts != null) Extensions.joinWith(texts, ",") else null
                                    if (description != null) {
                                        event.contentDescription = description
                                    }
                                    if (joinedText != null) {
                                        event.text.add(joinedText)
                                    }
                                    delegate.sendEvent(event)
                                } else {
                                    delegate.sendEventForVirtualView(delegate.toVirtualId(id), 2048, 0)
                                }
                            } else if (key == Properties.contentDescription) {
                                val virtualId = delegate.toVirtualId(id)
                                @Suppress("UNCHECKED_CAST")
                                delegate.sendEventForVirtualView(virtualId, 2048, 4, entry.value as List<String>)
                            } else {
                                val editableKey = Properties.editableText
                                var selectionText = ""
                                if (key == editableKey) {
                                    if (newConfig.contains(Actions.setText)) {
                                        // A missing editable text is treated as empty, so adding a
                                        // first character diffs as one added at index 0.
                                        val oldText: CharSequence = PropertyLookup.getOrNull(oldConfig, editableKey) as StyledText? ?: ""
                                        val newText: CharSequence = PropertyLookup.getOrNull(newConfig, editableKey) as StyledText? ?: ""
                                        val trimmed = SemanticsAccessibilityDelegate.trimText(newText)
                                        val oldLength = oldText.length
                                        val newLength = newText.length
                                        val minLength = if (oldLength > newLength) newLength else oldLength
                                        // common prefix and suffix bound the edited span
                                        var start = 0
                                        // The shared prefix and suffix bound the edited span. The
                                        // suffix scan stops at minLength - start so it never
                                        // overlaps the prefix. Example: old "cat" and new "cart"
                                        // give start 2 and end 1, so removed is 3 - 1 - 2 = 0 and
                                        // added is 4 - 1 - 2 = 1.
                                        while (start < minLength && oldText[start] == newText[start]) {
                                            start++
                                        }
                                        var end = 0
                                        while (end < minLength - start &&
                                                oldText[oldLength - 1 - end] == newText[newLength - 1 - end]) {
                                            end++
                                        }
                                        val removed = oldLength - end - start
                                        val added = newLength - end - start
                                        val oldInfo = oldNode.node
                                        val oldUnmerged = oldInfo.unmergedConfig
                                        val setText = Actions.setText
                                        // A transition counts only when the old node had setText
                                        // and the password flag differs between the old and new
                                        // config. In that case a selection-style event covering
                                        // newLength is sent instead of a text diff.
                                        val becamePassword = oldUnmerged.contains(setText) &&
                                                !oldInfo.config().contains(Properties.password) &&
                                                node.config().contains(Properties.password)
                                        val leftPassword = oldInfo.unmergedConfig.contains(setText) &&
                                                oldInfo.config().contains(Properties.password) &&
                                                !node.config().contains(Properties.password)
                                        val event: AccessibilityEvent
                                        if (!becamePassword && !leftPassword) {
                                            event = delegate.createEvent(delegate.toVirtualId(id), 16)
                                            event.fromIndex = start
                                            event.removedCount = removed
                                            event.addedCount = added
                                            event.beforeText = oldText
                                            event.text.add(trimmed)
                                        } else {
                                            event = delegate.createSelectionEvent(delegate.toVirtualId(id), 0, 0, newLength, trimmed)
                                        }
                                        event.className = "android.widget.EditText"
                                        delegate.sendEvent(event)
                                        // On a password transition the same event object is sent a
                                        // second time, now carrying the selection bounds. Example:
                                        // packed (3 shl 32) or 7 gives fromIndex 3 and toIndex 7.
                                        if (becamePassword || leftPassword) {
                                            // packed range: start in the high 32 bits, end in the low 32 bits
                                            val range = (newConfig.get(Properties.textSelection) as SelectionRange).packed
                                            event.fromIndex = (range shr 32).toInt()
                                            event.toIndex = (range and 0xffffffffL).toInt()
                                            delegate.sendEvent(event)
                                        }
                                    } else {
                                        delegate.sendEventForVirtualView(delegate.toVirtualId(id), 2048, 2)
                                    }
                                } else {
                                    val selectionKey = Properties.textSelection
                                    if (key == selectionKey) {
                                        // The selection event uses the editable text's length. It
                                        // uses "" when the node has none.
                                        val editable = PropertyLookup.getOrNull(newConfig, editableKey) as StyledText?
                                        if (editable != null) {
                                            val plain = editable.text
                                            if (plain != null) {
                                                selectionText = plain
                                            }
                                        }
                                        val range = newConfig.get(selectionKey) as SelectionRange
                                        val virtualId = delegate.toVirtualId(id)
                                        val packed = range.packed
                                        delegate.sendEvent(delegate.createSelectionEvent(virtualId, (packed shr 32).toInt(),
                                                (packed and 0xffffffffL).toInt(), selectionText.length,
                                                SemanticsAccessibilityDelegate.trimText(selectionText)))
                                        delegate.notifySelection(nodeId)
                                    } else if (key == horizontalScroll || key == Properties.verticalScroll) {
                                        delegate.notifyLayoutChanged(layoutNode)
                                        val scope = ScrollScopes.find(id, scrollScopes)!!
                                        scope.horizontal = PropertyLookup.getOrNull(newConfig, horizontalScroll) as AxisRange?
                                        scope.vertical = PropertyLookup.getOrNull(newConfig, Properties.verticalScroll) as AxisRange?
                                        if (scope.allScopes.contains(scope)) {
                                            val snapshotObserver = delegate.view.snapshotObserver
                                            val onScroll = ObserverTask(scope, 21, delegate)
                                            snapshotObserver.observeReads(scope, delegate.scrollCallback, onScroll)
                                        }
                                    } else if (key == Properties.focused) {
                                        val focused = entry.value as Boolean
                                        // A focus event is sent only on gaining focus. The
                                        // content-change event is sent either way.
                                        if (focused) {
                                            delegate.sendEvent(delegate.createEvent(delegate.toVirtualId(nodeId), 8))
                                        }
                                        delegate.sendEventForVirtualView(delegate.toVirtualId(nodeId), 2048, 0)
                                    } else {
                                        val customActionsKey = Actions.customActions
                                        if (key == customActionsKey) {
                                            val newActions = newConfig.get(customActionsKey) as List<*>
                                            val oldActions = PropertyLookup.getOrNull(oldConfig, customActionsKey) as List<*>?
                                            if (oldActions != null) {
                                                val newLabels = LinkedHashSet<Any?>()
                                                if (newActions.size > 0) {
                                                    com.google.android.material.datepicker.f_2.A(newActions[0])
                                                    throw NullPointerException()
                                                }
                                                val oldLabels = LinkedHashSet<Any?>()
                                                if (oldActions.size > 0) {
                                                    com.google.android.material.datepicker.f_2.A(oldActions[0])
                                                    throw NullPointerException()
                                                }
                                                propertyChanged = !(newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels))
                                                continue@entries
                                            }
                                            // With no previous list, an empty new list counts as
                                            // unchanged. A non-empty one falls through and marks
                                            // the node changed.
                                            if (newActions.isEmpty()) {
                                                continue@entries
                                            }
                                        } else if (entry.value is LabeledAction<*>) {
                                            val action = entry.value as LabeledAction<*>
                                            val oldValue = PropertyLookup.getOrNull(oldConfig, entry.key)
                                            // Two actions are the same when they are the same
                                            // reference, or when they have equal labels and their
                                            // callbacks are either both null or both non-null.
                                            val same = if (action !== oldValue) {
                                                if (oldValue is LabeledAction<*>) {
                                                    val oldLabel = oldValue.label
                                                    if (action.label == oldLabel) {
                                                        val oldCallback = oldValue.callback
                                                        val newCallback = action.callback
                                                        (newCallback != null || oldCallback == null) &&
                                                                (newCallback == null || oldCallback != null)
                                                    } else {
                                                        false
                                                    }
                                                } else {
                                                    false
                                                }
                                            } else {
                                                true
                                            }
                                            propertyChanged = !same
                                            continue@entries
                                        }
                                        propertyChanged = true
                                    }
                                }
                            }
                        }
                    }
                    // unchanged unless a property was dropped from the node
                    if (!propertyChanged && oldConfig.all { node.config().contains(it.key) }) {
                        continue@nodes
                    }
                    delegate.sendEventForVirtualView(delegate.toVirtualId(id), 2048, 0)
                }
                val previousNodes = delegate.previousNodes
                val removedPanes = CompactSet<Int>(0)
                val panes = delegate.panes
                val paneIterator = CompactSetIterator(panes)
                // Panes that vanished or lost their title are collected first and removed after
                // iteration, so the set is not modified while it is being walked.
                while (paneIterator.hasNext()) {
                    val paneId = paneIterator.next() as Int
                    val paneNode = delegate.currentNodes()[paneId]?.node
                    if (paneNode != null && paneNode.config().contains(Properties.paneTitle)) {
                        continue
                    }
                    removedPanes.add(paneId)
                    val oldNode = previousNodes[paneId]
                    val oldConfig = oldNode?.config
                    val title = if (oldConfig != null) PropertyLookup.getOrNull(oldConfig, Properties.paneTitle) as String? else null
                    delegate.sendPaneEvent(paneId, 32, title)
                }
                for (i in 0 until removedPanes.size) {
                    panes.remove(removedPanes.elements[i] as Int)
                }
                // The snapshots are rebuilt from the current tree, so the next run diffs against
                // this state.
                previousNodes.clear()
                for (entry in delegate.currentNodes().entries) {
                    val config = entry.value.node.config()
                    val paneTitleKey = Properties.paneTitle
                    // The pane event is sent only when panes.add returns true for this id.
                    if (config.contains(paneTitleKey) && panes.add(entry.key)) {
                        delegate.sendPaneEvent(entry.key, 16, entry.value.node.unmergedConfig.get(paneTitleKey) as String?)
                    }
                    val key = entry.key
                    val node = entry.value.node
                    val currentNodes = delegate.currentNodes()
                    previousNodes[key] = SemanticsSnapshot(node, currentNodes)
                }
                val root = view.semanticsOwner.rootNode()
                val currentNodes = delegate.currentNodes()
                delegate.previousRoot = SemanticsSnapshot(root, currentNodes)
                delegate.checkPending = false
            }
            15 -> {
                val controller = target as TextInputController
                controller.scheduledFlush = null
                val focused = controller.view.isFocused
                val commands = controller.pendingCommands
                // Commands queued while the view is unfocused are dropped, not replayed later. The
                // queue is emptied in both branches.
                if (!focused) {
                    commands.clear()
                } else {
                    val size = commands.size
                    var restartInput: Boolean?
                    var showKeyboard: Boolean?
                    if (size > 0) {
                        val content = commands.content
                        var index = 0
                        restartInput = null
                        showKeyboard = null
                        // In a do-while, continue still reaches the ++index check, so a skipped
                        // command never stalls the loop. Ordinal 0 sets both flags true and
                        // ordinal 1 sets both false. While restartInput is false, later ordinal 2
                        // and 3 commands are ignored until another ordinal 0 arrives.
                        do {
                            val command = content[index] as KeyboardCommand
                            val ordinal = command.ordinal
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2 && ordinal != 3 || restartInput == false) {
                                        continue
                                    }
                                    showKeyboard = command == KeyboardCommand.ShowKeyboard
                                    continue
                                }
                                restartInput = false
                            } else {
                                restartInput = true
                            }
                            showKeyboard = restartInput
                        } while (++index < size)
                    } else {
                        restartInput = null
                        showKeyboard = null
                    }
                    commands.clear()
                    // The order follows restartInput. When it is true, input restarts before the
                    // keyboard is shown or hidden. When it is false, input restarts after. When it
                    // is null, no restart happens.
                    if (restartInput == true) {
                        val bridge = controller.inputMethod
                        (bridge.inputMethodManager.value as InputMethodManager).restartInput(bridge.view)
                    }
                    if (showKeyboard != null) {
                        val show: Boolean = showKeyboard
                        val bridge = controller.inputMethod
                        if (show) {
                            (bridge.softKeyboard.host as KeyboardHost).show()
                        } else {
                            (bridge.softKeyboard.host as KeyboardHost).hide()
                        }
                    }
                    if (restartInput == false) {
                        val bridge = controller.inputMethod
                        (bridge.inputMethodManager.value as InputMethodManager).restartInput(bridge.view)
                    }
                }
            }
            16 -> {
                val activity = target as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // API 28 and above always take the plain path. On 26 and 27 the reflective
                        // relaunch method is required. Below that, recreate() runs between the
                        // watcher callbacks. Either stop method must exist.
                        val relaunchRequired = sdk == 26 || sdk == 27
                        val relaunchMethod = RecreateReflection.requestRelaunchMethod
                        fallback@ run {
                            if ((!relaunchRequired || relaunchMethod != null) &&
                                    (RecreateReflection.stopMethod != null || RecreateReflection.legacyStopMethod != null)) {
                                val token: Any
                                val mainThread: Any
                                val application: Application
                                val watcher: RecreationWatcher
                                try {
                                    // A null field or any reflective failure here leaves run@, and
                                    // the plain recreate at 526 runs.
                                    token = RecreateReflection.tokenField.get(activity) ?: return@run
                                    mainThread = RecreateReflection.mainThreadField.get(activity) ?: return@run
                                    application = activity.application
                                    watcher = RecreationWatcher(activity)
                                    application.registerActivityLifecycleCallbacks(watcher)
                                } catch (e: Throwable) {
                                    return@run
                                }
                                val handler = RecreateReflection.mainHandler
                                try {
                                    handler.post(CallbackTask(watcher, token, 2))
                                    try {
                                        if (!relaunchRequired) {
                                            activity.recreate()
                                        } else {
                                            relaunchMethod!!.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                                        }
                                    } finally {
                                        // The closing callback is posted in finally, so it runs
                                        // even if the recreate or relaunch throws.
                                        handler.post(CallbackTask(application, watcher, 3))
                                    }
                                    // Returning skips the fallback recreate at 526, so the
                                    // activity is recreated once.
                                    return
                                } catch (e: Throwable) {
                                    // falls back to a plain recreate below
                                }
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                TransitionViews.setVisibility(4, target as ArrayList<View>)
            }
            18 -> {
                val fragment = target as BaseFragment
                val owner = fragment.viewOwner
                val state = fragment.savedViewState
                owner.stateController.restore(state)
                fragment.savedViewState = null
            }
            19 -> {
                val owner = target as ProcessLifecycleOwner
                if (owner.w == 0) {
                    owner.x = true
                    owner.A.f(androidx.lifecycle.s_2.ON_PAUSE)
                }
                if (owner.v == 0 && owner.x) {
                    owner.A.f(androidx.lifecycle.s_2.ON_STOP)
                    owner.y = true
                }
            }
            20 -> {
                com.google.android.material.datepicker.f_2.A(target)
                throw NullPointerException()
            }
            21 -> {
                val dispatcher = target as AnalyticsDispatcher
                val eventTime = dispatcher.currentEventTime()
                dispatcher.sendEvent(eventTime, 1028, EventInvoker(eventTime, 1))
                dispatcher.listeners.release()
            }
            22 -> {
                val delivery = target as PendingDelivery
                // The delivered flag makes repeat runs no-ops. The delivery is dropped from its
                // owner even when no listener is set.
                if (!delivery.delivered) {
                    val listener = delivery.listener
                    if (listener != null) {
                        listener.onResult(delivery.result)
                    }
                    delivery.owner.pending.remove(delivery)
                    delivery.delivered = true
                }
            }
            23 -> (target as ResultSink).complete(null)
            24 -> {
                val task = target as CountdownTask
                val lock = task.lock
                synchronized(lock) {
                    // The decrement happens under the task's lock, and a cancelled task is not
                    // touched. Reaching exactly 0 finishes the task. Running more times than the
                    // count drives it below 0, which fails it.
                    if (!task.cancelled) {
                        task.remaining -= 1L
                        val left = task.remaining
                        if (left <= 0L) {
                            if (left < 0L) {
                                task.fail(IllegalStateException())
                            } else {
                                task.finish()
                            }
                        }
                    }
                }
            }
            26 -> {
                val surfaceView = target as VideoSurfaceView
                val surface = surfaceView.surface
                if (surface != null) {
                    // Sinks are detached only when a surface exists. Both fields are nulled
                    // afterwards, so a second run releases nothing twice.
                    for (listener in surfaceView.listeners) {
                        listener.videoSink.attachSurface(null)
                    }
                }
                val texture = surfaceView.surfaceTexture
                texture?.release()
                surface?.release()
                surfaceView.surfaceTexture = null
                surfaceView.surface = null
            }
            27 -> (target as DrawerView)._updateDrawer(false)
            28 -> (target as MessageRowView)._updateSenderWithSlotAndReaction()
            else -> StreamCloser.close(target as ZipInputStream)
        }
    }

    private fun refreshRuleSets() {
        val manager = target as RuleSetManager
        try {
            val session = manager.userSession
            // Cached rules are tried first, and bundled rules are used when the cache is empty.
            // Whatever loads is installed before any network call, so the manager has rules if the
            // fetch fails.
            var cached = session.cache().get(CachedRulesSet::class.java, "content_rules_v0") as CachedRulesSet?
            if (cached == null) {
                cached = RuleSetManager.loadBundledRules()
            }
            val rules = manager.rules
            try {
                if (cached != null) {
                    rules.clear()
                    rules.addAll(cached.rules)
                    val log = Logger.root
                    log.tag("RuleSetManager")
                    log.info("Loaded content rules from cache")
                }
                // The cached init script is loaded as well, so a failed fetch still leaves the
                // last stored one.
                manager.initJs = session.cache().get(String::class.java, "initjs_raw_v0") as String?

                val request = Requests.forSession(session)
                request.method = HttpMethod.GET
                request.path("/config/rulesets")
                request.responseClass = RulesResponse::class.java
                val rulesets = (request.execute().requireBody() as RulesResponse).rulesets
                // Without a "content" ruleset, or when its fetch returns null, the method returns
                // and the cached rules stay installed. A missing "click" ruleset is allowed.
                val content = rulesets.firstOrNull { it.name == "content" } ?: return
                val click = rulesets.firstOrNull { it.name == "click" }

                val contentRules = RuleSetManager.fetchRules(content.url) ?: return
                val clickRules = if (click != null) RuleSetManager.fetchRules(click.url) else null

                // Click rules come first, then content rules. Example: 3 click and 40 content give
                // 43 rules. The cache entry takes its name and version from the content ruleset.
                val allRules = (clickRules ?: emptyList()) + contentRules
                val updated = CachedRulesSet(content.name, content.version, allRules)
                val log = Logger.root
                log.tag("RuleSetManager")
                log.info("Fetched ${contentRules.size} content rules")
                log.tag("RuleSetManager")
                // This logs "null" when no click ruleset was listed.
                log.info("Fetched ${clickRules?.size} click rules")
                val initJsRuleset = rulesets.firstOrNull { it.type == RulesetType.INIT_JS }
                if (initJsRuleset != null) {
                    val remoteUrl = initJsRuleset.url
                    val fetchLog = Logger.root
                    fetchLog.tag("RuleSetManager")
                    fetchLog.info("Fetching initjs from $remoteUrl")
                    val script = RuleSetManager.fetchText(remoteUrl)
                    // A null fetch result clears the in-memory script but leaves the cached copy
                    // untouched.
                    manager.initJs = script
                    if (script != null) {
                        fetchLog.tag("RuleSetManager")
                        fetchLog.info("Completed fetch of initjs from $remoteUrl")
                        session.cache().put(script, "initjs_raw_v0", String::class.java)
                    }
                }
                // The cache is written before the live list is replaced, and only after every
                // fetch above succeeded.
                session.cache().put(updated, "content_rules_v0", CachedRulesSet::class.java)
                rules.clear()
                rules.addAll(allRules)
            } catch (e: ApiException) {
                val log = Logger.root
                log.tag("RuleSetManager")
                log.error(e, "Failed to fetch rule sets")
            }
        } catch (e: ApiException) {
            val log = Logger.root
            log.tag("RuleSetManager")
            log.error(e, "Failed to fetch rule sets")
        }
    }
}
