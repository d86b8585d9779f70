/*
 * Packs several unrelated roles into one class: five untyped slots whose meaning is set by kind
 * and filled by one constructor per role, such as a change-set queue, a display listener holder, a
 * DSN parser, a tabs connection, a type resolution context and a state bundle. Methods cast the
 * slots back to the types their role stored, so calling one on an instance built for another role
 * fails with a cast error. sendEvent builds a separate kind 5 holder as its request record, and
 * addAndNotify depends on the three sets made by the ApplyChangesListener constructor.
 */
package app.runtime

import accounts.AccountRequest
import android.accounts.Account
import android.content.ComponentName
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import androidx.compose.runtime.mutableStateOf
import app.runtime.EventBuilder
import changes.ApplyChangesListener
import com.google.android.filament.Renderer
import core.ScheduleTask
import descriptors.TypeQualifiers
import display.RefreshInfo
import events.EventPriority
import events.PayloadEncoding
import events.TransportEvent
import invalidation.PendingInvalidation
import io.sentry.r3_2
import java.net.URI
import java.util.LinkedHashSet
import java.util.UUID
import resolution.ResolverComponents
import resolution.TypeParameterResolver
import scheduling.EventScheduler
import scopes.ScopeSet
import shared.Checks
import signin.SignInConfig
import states.StateOwner
import states.StateTracker
import storage.ModuleHandle
import tabcallbacks.TabsCallback
import tabs.TabsService
import time.TimeSource
import transform.PayloadTransformer
import transform.ScheduleListener
import transport.EncodedBody
import transport.TransportRunner
import transport.TransportSink
import transport.TransportTarget
import typesystem.RawTypeSubstitution

class CallbackHolder {
    // Selects which of the roles below this instance plays.
    @JvmField
    var kind: Int = 0
    /**
     * The slots change meaning per role; in kind 11, for example, owner holds the project id and
     * listener the API URI.
     */
    @JvmField
    var owner: Any? = null
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var listener: Any? = null
    
    /**
     * Stores every argument directly, with no check that the slots match the chosen kind.
     */
    constructor(owner: Any?, first: Any?, second: Any?, third: Any?, listener: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.first = first
        this.second = second
        this.third = third
        this.listener = listener
    }
    
    /**
     * Needs the slots to hold an Account, ScopeSet, two strings and a SignInConfig in that order;
     * null slots pass through as nulls.
     */
    fun toAccountRequest(): AccountRequest {
        return AccountRequest(this.owner as Account?, this.first as ScopeSet?, this.second as String?, this.third as String?, this.listener as SignInConfig?)
    }
    
    /**
     * Both getters need owner to be the ResolverComponents stored by the kind 13 constructor.
     */
    fun getTypeQualifiers(): TypeQualifiers {
        return (this.owner as ResolverComponents).typeQualifiers
    }
    
    fun getModuleDescriptor(): ModuleHandle {
        return (this.owner as ResolverComponents).moduleHandle
    }
    
    /**
     * A duplicate value changes nothing. Otherwise the sizes of first, second and third are
     * summed, and a total of exactly 1 invokes owner with listener: adding to three empty sets
     * gives 1+0+0 = 1 and notifies, while a second add gives 2 and does not.
     */
    fun addAndNotify(`set`: MutableSet<Any?>, value: Any?) {
        if (`set`.add(value)) {
            // Only the first queued entry schedules the pending work.
            val count = (this.first as Set<*>).size + (this.second as Set<*>).size + (this.third as Set<*>).size
            if (count == 1) {
                val notifier = this.owner as Function1<Function0<*>, Unit>
                notifier.invoke(this.listener as Function0<*>)
            }
        }
    }
    
    /**
     * Copies owner, first, third and second into a new kind 5 holder as target, name, transformer
     * and encoding, throwing NullPointerException at the first null one. It then builds an event
     * stamped by the runner's event and uptime clocks, carrying the transformed payload wrapped
     * with the encoding. The event and a copy of the target set to DEFAULT priority go into a
     * ScheduleTask run on the scheduler's executor.
     */
    fun sendEvent(event: TransportEvent?) {
        val callback = ScheduleListener(22)
        val sink = this.listener as TransportSink?
        val request = CallbackHolder(5)
        val target = this.owner as TransportTarget?
        if (target == null) {
            throw NullPointerException("Null transportContext")
        }
        request.owner = target
        request.second = event
        val transportName = this.first as String?
        if (transportName == null) {
            throw NullPointerException("Null transportName")
        }
        request.first = transportName
        val transformer = this.third as PayloadTransformer?
        if (transformer == null) {
            throw NullPointerException("Null transformer")
        }
        request.third = transformer
        val encoding = this.second as PayloadEncoding?
        if (encoding == null) {
            throw NullPointerException("Null encoding")
        }
        request.listener = encoding
        if ("".isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        val requestTarget = request.owner as TransportTarget
        val requestName = request.first as String?
        val requestEvent = request.second as TransportEvent
        val requestTransformer = request.third as PayloadTransformer
        val requestEncoding = request.listener as PayloadEncoding
        // listener must be a TransportRunner, since it supplies both clocks and the scheduler.
        val runner = sink as TransportRunner
        val priority = EventPriority.DEFAULT
        val builder = TransportTarget.builder()
        builder.setBackendName(requestTarget.backendName)
        builder.setPriority(priority)
        builder.extras = requestTarget.extras
        // Keeps the backend name and extras but replaces any priority the target had.
        val prioritizedTarget = builder.build()
        val eventBuilder = EventBuilder(3)
        eventBuilder.metadata = HashMap()
        eventBuilder.eventMillis = (runner.eventClock as TimeSource).now()
        eventBuilder.uptimeMillis = (runner.uptimeClock as TimeSource).now()
        if (requestName == null) {
            throw NullPointerException("Null transportName")
        }
        eventBuilder.transportName = requestName
        // The transformer must return a ByteArray for the payload, which is paired with the
        // encoding.
        eventBuilder.setPayload(EncodedBody(requestEncoding, requestTransformer.apply(requestEvent.payload) as ByteArray))
        eventBuilder.code = null
        val outgoing = eventBuilder.build()
        val scheduler = runner.scheduler as EventScheduler
        val task = ScheduleTask(scheduler, prioritizedTarget, callback, outgoing, 1)
        scheduler.executor.execute(task)
    }
    
    /**
     * Needs third to hold a Renderer and second a Display; when the renderer's b is null a new
     * RefreshInfo is stored there first, then it gets the display's current refresh rate and is
     * passed to f.
     */
    fun applyRefreshRate() {
        val renderer = this.third as Renderer
        val display = this.second as Display
        if (renderer.b == null) {
            renderer.b = RefreshInfo(1)
        }
        var displayInfo = renderer.b
        if (displayInfo == null) {
            displayInfo = RefreshInfo(1)
        }
        displayInfo.refreshRate = display.refreshRate
        renderer.f(displayInfo)
    }
    
    /**
     * Called by the garbage collector; only kind 8 does anything, and clearing listener afterwards
     * means a second call finds null and skips unregistering.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            8 -> {
                val displayListener = this.listener as DisplayManager.DisplayListener?
                if (displayListener != null) {
                    (this.first as DisplayManager).unregisterDisplayListener(displayListener)
                    this.listener = null
                    this.second = null
                    this.third = null
                }
            }
        }
    }
    
    /**
     * Kind 3: three empty insertion-ordered sets feed addAndNotify, and listener holds the
     * PendingInvalidation that owner receives when the first entry arrives.
     */
    constructor(onRequestApplyChangesListener: ApplyChangesListener) {
        this.kind = 3
        this.owner = onRequestApplyChangesListener
        this.first = LinkedHashSet<Any?>()
        this.second = LinkedHashSet<Any?>()
        this.third = LinkedHashSet<Any?>()
        this.listener = PendingInvalidation(27, this)
    }
    
    /**
     * Kind 8: only the DisplayManager is fetched; listener, second and third start null, so
     * finalize does nothing until a listener is stored.
     */
    constructor(context: Context) {
        this.kind = 8
        this.owner = null
        this.first = context.getSystemService("display") as DisplayManager?
    }
    
    /**
     * Kind 11 parses a DSN: third gets the public key from the user info, second the optional text
     * after the colon, first the path prefix, owner the project id, and listener the API URI. A
     * path /a/42/ trims to /a/42, splits after the last slash into prefix /a/ and id 42, and gives
     * an API path /a/api/42. Any failure, including a null input, is rethrown as an
     * IllegalArgumentException wrapping the cause.
     */
    constructor(input: String?) {
        this.kind = 11
        try {
            Checks.requireNonNull(input, "The DSN is required.")
            val uri = URI(input).normalize()
            val scheme = uri.scheme
            if (!"http".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
                throw IllegalArgumentException("Invalid DSN scheme: $scheme")
            }
            val userInfo = uri.userInfo
            if (userInfo == null || userInfo.isEmpty()) {
                throw IllegalArgumentException("Invalid DSN: No public key provided.")
            }
            val userInfoParts = userInfo.split(":")
            this.third = userInfoParts[0]
            if ((this.third as String).isEmpty()) {
                throw IllegalArgumentException("Invalid DSN: No public key provided.")
            }
            this.second = if (userInfoParts.size > 1) userInfoParts[1] else null
            val path = uri.path
            val trimmedPath = if (path.endsWith("/")) path.substring(0, path.length - 1) else path
            val lastSlashIndex = trimmedPath.lastIndexOf("/") + 1
            var pathSegment = trimmedPath.substring(0, lastSlashIndex)
            // A prefix that contains a slash already ends in one, so only an empty prefix gets the
            // slash added; a path /42 gives prefix / and id 42, and an empty path leaves an empty
            // id, which is rejected.
            if (!pathSegment.endsWith("/")) {
                pathSegment += "/"
            }
            this.first = pathSegment
            this.owner = trimmedPath.substring(lastSlashIndex)
            if ((this.owner as String).isEmpty()) {
                throw IllegalArgumentException("Invalid DSN: A Project Id is required.")
            }
            // Rebuilds the URI from scheme, host and port only, dropping the user info; a DSN with
            // no port has -1 here, which this URI constructor treats as no port.
            this.listener = URI(scheme, null as String?, uri.host, uri.port, pathSegment + "api/" + this.owner, null as String?, null as String?)
        } catch (e: Throwable) {
            throw IllegalArgumentException(e)
        }
    }
    
    /**
     * Kind 2: owner gets a fresh plain object, distinct for each instance, and the service,
     * callback and component name fill first, second and third.
     */
    constructor(service: TabsService?, callback: TabsCallback?, componentName: ComponentName?) {
        this.kind = 2
        this.owner = Any()
        this.first = service
        this.second = callback
        this.third = componentName
        this.listener = null
    }
    
    /**
     * Kind 12: params goes into listener and chunked into third, so the slot order differs from
     * the argument order.
     */
    constructor(message: io.sentry.protocol.s_2?, flags: r3_2?, exception: r3_2?, params: io.sentry.c_2?, chunked: Boolean?) {
        this.kind = 12
        this.owner = message
        this.first = flags
        this.second = exception
        this.listener = params
        this.third = chunked
    }
    
    /**
     * Copies a kind 12 holder: a new c_2 is built from the source's a, b, c and d, while the other
     * slot objects are the same references as in the source.
     */
    constructor(source: CallbackHolder) : this(
        source.owner as io.sentry.protocol.s_2?,
        source.first as r3_2?,
        source.second as r3_2?,
        (source.listener as io.sentry.c_2?)?.let { io.sentry.c_2(it.a, it.b, it.c, it.d) },
        source.third as Boolean?
    )
    
    /**
     * Kind 13: second and third hold the same lazy delegate, and listener holds a q_2 whose v
     * points back to this holder, w to typeParameterResolver, x to a new i_2 and y to a
     * RawTypeSubstitution over that i_2.
     */
    constructor(components: ResolverComponents, typeParameterResolver: TypeParameterResolver, delegateForDefaultTypeQualifiers: Lazy<*>) {
        this.kind = 13
        this.owner = components
        this.first = typeParameterResolver
        this.second = delegateForDefaultTypeQualifiers
        this.third = delegateForDefaultTypeQualifiers
        val typeResolver = com.google.firebase.messaging.q_2()
        typeResolver.v = this
        typeResolver.w = typeParameterResolver
        val erasure = io.sentry.hints.i_2()
        typeResolver.x = erasure
        typeResolver.y = RawTypeSubstitution(erasure)
        this.listener = typeResolver
    }
    
    /**
     * Kinds 5, 7 and 10 leave every slot null; 12 gets a new s_2 with a null UUID and a new r3_2;
     * 9 sets only the default SignInConfig. Every other mode, including 3 and 8, gets the state
     * bundle: a StateOwner, three mutable states holding null and a StateTracker.
     */
    constructor(mode: Int) {
        this.kind = mode
        when (mode) {
            5, 7 -> {}
            12 -> {
                this.owner = io.sentry.protocol.s_2(null as UUID?)
                this.first = r3_2()
            }
            9 -> {
                this.listener = SignInConfig.DEFAULT
            }
            10 -> {}
            else -> {
                this.owner = StateOwner()
                this.first = mutableStateOf<Any?>(null)
                this.second = mutableStateOf<Any?>(null)
                this.third = StateTracker()
                this.listener = mutableStateOf<Any?>(null)
            }
        }
    }
}
