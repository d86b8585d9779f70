/*
 * Bundles a kind code, a target, an Int and a payload so that one action can run later. The kind
 * decides what target and payload are cast to and how the Int is used. Kinds 0 to 4 call a
 * callback or state holder. Kind 5 is handled only in invoke and returns a reflected Type
 * argument, using streamId as the index. Any other kind cancels stream streamId on a connection. A
 * target or payload of the wrong type for its kind throws ClassCastException.
 */
package app.feed3

import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.social.ReactersListFragment
import appstate.ApplicationState
import interactions.InteractionEvent
import reacters.SettingsScreen
import settings.SettingsRowClickable

import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ActionTask : () -> Any? {

    val kind: Int
    val target: Any
    val streamId: Int
    val payload: Any?

    constructor(target: Any, streamId: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.streamId = streamId
        this.payload = payload
    }

    /**
     * Takes payload before streamId but fills the same fields, so both constructors build equal
     * tasks.
     */
    constructor(target: Any, payload: Any?, streamId: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.streamId = streamId
    }

    /**
     * Kind 5 is not listed here, so calling perform directly with it falls into the last branch.
     */
    fun perform() {
        when (kind) {
            0 -> (target as StateUpdater).update(UiState.copyWith(payload as UiState, streamId.toLong(), null, 11))
            1 -> (target as (UserContentPost, Int) -> Unit).invoke(payload as UserContentPost, this.streamId)
            2 -> pd.c_2.f2(
                target as sn.d0_2,
                null,
                0,
                SettingsRowClickable(payload as ApplicationState, streamId, null),
                3
            )
            3 -> pd.c_2.f2(
                target as sn.d0_2,
                null,
                0,
                SettingsScreen(payload as ReactersListFragment, streamId, null),
                3
            )
            // Passes streamId first, the reverse of the kind 1 argument order.
            4 -> (target as (Int, InteractionEvent) -> Unit).invoke(
                streamId,
                payload as InteractionEvent
            )
            else -> {
                val http2Connection = target as lo.t_2
                try {
                    // The map entry is removed only after w returns. If w throws IOException, the
                    // removal is skipped and the exception is dropped.
                    http2Connection.T.w(streamId, lo.b_2.CANCEL)
                    synchronized(http2Connection) {
                        http2Connection.V.remove(streamId)
                    }
                } catch (e: IOException) {
                    // Failures while cancelling the pushed stream are ignored.
                }
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                val typeImpl = target as nl.s1_2
                val javaTypeProvider = typeImpl.w
                // With no provider, reflectType is null, reaches the last branch and throws the
                // non-generic error.
                val reflectType: Type? = if (javaTypeProvider != null) javaTypeProvider.invoke() as Type? else null
                val componentType: Type
                if (reflectType is Class<*>) {
                    componentType = if (reflectType.isArray) reflectType.componentType else Any::class.java
                } else if (reflectType is GenericArrayType) {
                    if (streamId != 0) {
                        throw nl.v1_2("Array type has been queried for a non-0th argument: $typeImpl")
                    }
                    componentType = reflectType.genericComponentType
                } else {
                    if (reflectType !is ParameterizedType) {
                        throw nl.v1_2("Non-generic type has been queried for arguments: $typeImpl")
                    }
                    // streamId indexes the payload's argument list, so index 2 on a two-argument
                    // type throws IndexOutOfBoundsException.
                    var argument = ((payload as pk.f_2).value as List<*>)[streamId] as Type
                    if (argument is WildcardType) {
                        val wildcard = argument
                        // A wildcard becomes s of its lower bounds, falling back to r of its upper
                        // bounds only when s returns null.
                        argument = qk.x_2.s(wildcard.lowerBounds) as Type?
                            ?: qk.x_2.r(wildcard.upperBounds) as Type
                    }
                    componentType = argument
                }
                return componentType
            }
            else -> {
                perform()
                return Unit
            }
        }
    }
}
