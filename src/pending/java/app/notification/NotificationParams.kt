/*
 * Wraps one untyped value and gives it several unrelated roles, with each method casting `value`
 * to the type that role needs. A Bundle serves the notification readers, an ArrayList serves as
 * the stack for JSON reading, a ChainingViewModel receives list-change forwarding, and other
 * holders serve connection results, Uri-permission checks, pattern matching and future completion.
 * The constructor decides what `value` holds, so calling a method meant for another role throws on
 * the cast. All Bundle readers go through getStringValue, which falls back from the "gcm.n." key
 * prefix to "gcm.notification.". readJson keeps its whole state on the stack list and uses peek,
 * popStack, addValue and endContainer to fold each finished value into its parent.
 */
package app.notification

import android.content.ContentProvider
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import app.article2.QueueNode
import app.callbacks2.MultiCallback
import com.google.gson.stream.JsonToken
import connection.ConnectionReportCallback
import definition.Definition
import diffutil.ChainingViewModel
import diffutil.SendPath
import futures.BaseFuture
import futures.FutureFailure
import io.sentry.a1_2
import io.sentry.android.core.y_2
import io.sentry.b1_2
import io.sentry.c1_2
import io.sentry.d1_2
import io.sentry.e1_2
import io.sentry.n1_2
import io.sentry.w0_2
import io.sentry.y0_2
import io.sentry.z0_2
import linkedlist.LinkedListNode
import listener.ConnectionFailureListener
import misc.IndexedAction
import patterns.NumberPattern
import provider.ValueProvider
import registry.DefinitionRegistry
import result.PendingResult
import status.ConnectionStatus
import java.util.Arrays
import java.util.MissingFormatArgumentException
import org.json.JSONArray
import org.json.JSONException

class NotificationParams : SendPath, ConnectionReportCallback, ValueProvider {
    /**
     * Shared by every method; it stays null after the no-argument constructor or after selectors 4
     * and 9.
     */
    @JvmField
    var value: Any? = null

    constructor()

    constructor(obj: Any?) {
        value = obj
    }

    // The selector decides what kind of value this instance wraps.
    constructor(i: Int) {
        // For example, 6 starts the empty stack that readJson needs, and any unlisted selector
        // such as 7 falls through to FeedDelegate(100, 6).
        when (i) {
            4 -> {}
            5 -> value = DefinitionRegistry()
            6 -> value = ArrayList<Any?>()
            8 -> value = y_2(n1_2.v)
            9 -> value = null
            10 -> value = HashSet<Any?>()
            else -> value = FeedDelegate(100, 6)
        }
    }

    /**
     * These four callbacks only forward their arguments unchanged to the wrapped
     * ChainingViewModel's callback.
     */
    override fun insertItem(i: Int, i2: Any?, j: Int) {
        (value as ChainingViewModel).callback.notifyInserted(i, i2, j)
    }

    override fun removeItems(i: Int, i2: Int) {
        (value as ChainingViewModel).callback.notifyRemoved(i, i2)
    }

    override fun moveItems(i: Int, i2: Int) {
        (value as ChainingViewModel).callback.notifyMoved(i, i2)
    }

    override fun changeItems(i: Int, i2: Int) {
        (value as ChainingViewModel).callback.notifyChanged(i, i2)
    }

    fun getBoolean(str: String): Boolean {
        val s = getStringValue(str)
        // Accepts "1" or any case of "true"; a missing key gives null, which parseBoolean turns
        // into false.
        return "1" == s || java.lang.Boolean.parseBoolean(s)
    }

    override fun onComplete(status: ConnectionStatus) {
        // A status code of 0 takes the first branch; any other code reaches the failure listener
        // only when `o` is non-null, and otherwise nothing happens.
        val i = if (status.code == 0) 1 else 0
        val obj = value
        if (i != 0) {
            (obj as com.google.android.gms.common.internal.a_2).c(
                null,
                (obj as com.google.android.gms.common.internal.a_2).x
            )
            return
        }
        (obj as com.google.android.gms.common.internal.a_2).o?.let {
            (it.value as ConnectionFailureListener).onFailed(
                status
            )
        }
    }

    fun checkGrantUriPermission(contentProvider: ContentProvider) {
        (value as y_2).javaClass
        // The calling-package check runs only on API levels 26 through 28 inclusive; other levels
        // return without checking.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 28) {
            return
        }
        val callingPackage = contentProvider.callingPackage
        val packageName = contentProvider.context!!.packageName
        // A null calling package is rejected as well as a foreign one.
        if (callingPackage == null || callingPackage != packageName) {
            throw SecurityException("Provider does not allow for granting of Uri permissions")
        }
    }

    fun getInteger(str: String): Int? {
        val s = getStringValue(str)
        // Missing or empty values give null without logging; "12" gives 12, while "1.5" logs a
        // warning and gives null.
        if (!TextUtils.isEmpty(s)) {
            return try {
                Integer.parseInt(s)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + s + ") into an int"
                )
                null
            }
        }
        return null
    }

    override fun get(): Any? {
        return value
    }

    fun peek(): z0_2? {
        // The top of the stack is the last list element; an empty stack gives null instead of
        // throwing.
        if ((value as ArrayList<Any?>).isEmpty()) {
            return null
        }
        return (value as ArrayList<Any?>)[(value as ArrayList<Any?>).size - 1] as z0_2?
    }

    fun getJsonArray(str: String): JSONArray? {
        val s = getStringValue(str)
        if (!TextUtils.isEmpty(s)) {
            return try {
                JSONArray(s)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + s + ", falling back to default"
                )
                null
            }
        }
        return null
    }

    /**
     * str is the package searched for the resource and str2 is the key. A literal value under the
     * key wins; otherwise the "_loc_key" entry names a string resource, which is formatted with
     * the "_loc_args" entries. Any failure returns null so the caller uses its default.
     */
    fun getLocalizedString(resources: Resources, str: String, str2: String): String? {
        val s = getStringValue(str2)
        if (!TextUtils.isEmpty(s)) {
            return s
        }
        val s2 = getStringValue(str2 + "_loc_key")
        if (TextUtils.isEmpty(s2)) {
            return null
        }
        // getIdentifier returns 0 when no string of that name exists in the package.
        val identifier = resources.getIdentifier(s2, "string", str)
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                stripNotificationPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used."
            )
            return null
        }
        // A missing or malformed args array leaves strArr null, so the resource is returned
        // unformatted. Otherwise each JSON element becomes its string form, e.g. [5,"x"] gives "5"
        // and "x".
        val jsonArray = getJsonArray(str2 + "_loc_args")
        var strArr: Array<String?>? = null
        if (jsonArray == null) {
            strArr = null
        } else {
            val length = jsonArray.length()
            val strArr2 = arrayOfNulls<String>(length)
            for (i in 0 until length) {
                strArr2[i] = jsonArray.optString(i)
            }
            strArr = strArr2
        }
        if (strArr == null) {
            return resources.getString(identifier)
        }
        // Too few arguments for the format's placeholders throws MissingFormatArgumentException,
        // which is caught below.
        try {
            return resources.getString(identifier, *strArr)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(
                    strArr
                ) + " Default value will be used.",
                e
            )
            return null
        }
    }

    fun getStringValue(str: String): String? {
        val bundle = value as Bundle
        var str2 = str
        // The long alias is used only when the short key is absent and the alias exists. For
        // example, "gcm.n.title" reads "gcm.notification.title" when only that key is present.
        if (!bundle.containsKey(str) && str2.startsWith("gcm.n.")) {
            val replace = str2.replace("gcm.n.", "gcm.notification.")
            if ((this.value as Bundle).containsKey(replace)) {
                str2 = replace
            }
        }
        return bundle.getString(str2)
    }

    fun endContainer(): Boolean {
        // A stack of one means the root container has just closed; it stays on the stack and true
        // tells readJson to stop.
        if ((value as ArrayList<Any?>).size == 1) {
            return true
        }
        val peek = peek()
        popStack()
        val peek2 = peek()
        // A name entry below the finished container means it was an object member. The name is
        // popped, and the value is stored in the b1_2 beneath under that name.
        if (peek2 is c1_2) {
            val peek3 = peek() as c1_2
            popStack()
            val b2 = peek() as b1_2?
            if (peek3 != null && peek != null && b2 != null) {
                b2.a[peek3.a] = peek.getValue()
            }
        } else if (peek2 is a1_2) {
            val a2 = peek() as a1_2
            if (peek != null && a2 != null) {
                a2.a.add(peek.getValue())
            }
        }
        return false
    }

    fun addValue(next: y0_2): Boolean {
        val j = next.j()
        // A scalar with an empty stack is a bare top-level value; it is pushed as the result and
        // reading stops.
        if (peek() == null && j != null) {
            (value as ArrayList<Any?>).add(d1_2(j))
            return true
        }
        val peek = peek()
        // Inside an object, the pending name is consumed here, so each NAME pushed by readJson is
        // popped by exactly one value.
        if (peek is c1_2) {
            val peek2 = peek() as c1_2
            popStack()
            (peek() as b1_2).a[peek2.a] = j
        } else if (peek is a1_2) {
            peek.a.add(j)
        }
        return false
    }

    fun matchesPattern(charSequence: CharSequence, desc: NumberPattern): Boolean {
        val pattern = desc.pattern
        if (pattern.length == 0) {
            return false
        }
        val matcher = (value as FeedDelegate).patternFor(pattern).matcher(charSequence)
        // matches() requires the whole input to match, so a prefix match alone is not enough. For
        // example, pattern \d{3} on "1234" passes lookingAt but fails matches, giving false.
        return if (matcher.lookingAt()) matcher.matches() else false
    }

    fun filterBundle(): Bundle {
        val bundle = Bundle(
            value as Bundle
        )
        // Iterating the original's keys while removing from the copy avoids modifying the set
        // being iterated. Only "from" and keys starting with "google.c.a." survive.
        for (str in (value as Bundle).keySet()) {
            if (!str.startsWith("google.c.a.") && str != "from") {
                bundle.remove(str)
            }
        }
        return bundle
    }

    fun readJson(reader: e1_2) {
        val m: Boolean
        // Each call handles one token and then calls itself, so reading proceeds one stack frame
        // per token until END_DOCUMENT or until a helper returns true. Container starts and names
        // are pushed and read on without folding; closes and scalars are folded by endContainer or
        // addValue.
        when (reader.t0()) {
            JsonToken.BEGIN_ARRAY -> {
                reader.a()
                (value as ArrayList<Any?>).add(a1_2())
                readJson(reader)
                return
            }
            JsonToken.END_ARRAY -> {
                reader.u()
                m = endContainer()
            }
            JsonToken.BEGIN_OBJECT -> {
                reader.b()
                (value as ArrayList<Any?>).add(b1_2())
                readJson(reader)
                return
            }
            JsonToken.END_OBJECT -> {
                reader.w()
                m = endContainer()
            }
            JsonToken.NAME -> {
                (value as ArrayList<Any?>).add(c1_2(reader.j0()))
                readJson(reader)
                return
            }
            JsonToken.STRING -> {
                m = addValue(w0_2(reader, 0))
            }
            JsonToken.NUMBER -> {
                m = addValue(MultiCallback(this, 26, reader))
            }
            JsonToken.BOOLEAN -> {
                m = addValue(w0_2(reader, 1))
            }
            JsonToken.NULL -> {
                reader.l0()
                m = addValue(IndexedAction(13))
            }
            JsonToken.END_DOCUMENT -> {
                return
            }
            else -> {
                readJson(reader)
                return
            }
        }
        // True means the top-level value is complete and sits alone on the stack.
        if (m) {
            return
        }
        readJson(reader)
    }

    fun popStack() {
        // Popping an empty stack is a no-op, which lets endContainer and addValue pop without
        // checking size first.
        if ((value as ArrayList<Any?>).isEmpty()) {
            return
        }
        (value as ArrayList<Any?>).removeAt((value as ArrayList<Any?>).size - 1)
    }

    fun removeFromQueue(definition: Definition) {
        val node: LinkedListNode? = (value as DefinitionRegistry).lookup(definition) as QueueNode?
        if (node != null) {
            // Walks from the node's successor until the list comes back round to the node.
            var current = node.rawNext() as LinkedListNode
            while (current != node) {
                current = current.nextNode()
            }
        }
    }

    fun completeExceptionally(e: Exception) {
        val future = value as PendingResult
        val i = PendingResult.STATE
        future.javaClass
        // The failure is installed only if no value is set yet, so only the first completion wins;
        // listeners are run only by the call that succeeded.
        if (BaseFuture.atomicHelper.compareAndSetValue(
                future,
                null,
                FutureFailure(e)
            )
        ) {
            BaseFuture.complete(future)
        }
    }

    companion object {

        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            // Unlike getStringValue, this checks both spellings directly, so either "gcm.n.e" or
            // "gcm.notification.e" set to "1" counts.
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(
                "gcm.n.e".replace(
                    "gcm.n.",
                    "gcm.notification."
                )
            )
        }

        @JvmStatic
        fun obtainCollectionInfo(i: Int, i2: Int, i3: Int): NotificationParams {
            // The arguments are the row count, column count and selection mode, and the info is
            // always built as non-hierarchical.
            return NotificationParams(
                AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, false,
                    i3
                )
            )
        }

        @JvmStatic
        fun stripNotificationPrefix(str: String): String {
            // Removes the six-character prefix for log messages, e.g. "gcm.n.title" becomes
            // "title"; other keys are returned unchanged.
            return if (str.startsWith("gcm.n.")) str.substring(6) else str
        }
    }
}
