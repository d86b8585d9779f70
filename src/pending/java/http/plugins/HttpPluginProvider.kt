/*
 * Builds and installs one of five client plugins, chosen by the integer kind fixed at
 * construction. prepare creates the plugin object, in some branches after letting the caller's
 * block fill a mutable config. install casts that object back to the type for the same kind and
 * adds its interceptors to the scope's request, response, receive or sender stages. key reports
 * the key of the same plugin type, so prepare, install and key must all run on one provider for
 * their types to match.
 */
package http.plugins

import app.attributes.PluginKey
import app.client.ClientInterceptor
import app.client.ClientScope
import app.config.SendSettings
import app.errors.PipelineException
import app.phase.NamedPhase
import app.pipeline.AfterRelation
import app.pipeline.BeforeRelation
import app.pipeline.PhaseEntry
import app.request.Phases
import app.sending.SendInterceptor
import app.transfer.ResponsePhases
import app.transfer.SendPhases
import java.nio.charset.Charset

class HttpPluginProvider(var kind: Int) : ClickHandler {

    // Kinds outside 1..4 fall back to 0; the second argument is not used.
    constructor(kind: Int, marker: Int) : this(if (kind in 1..4) kind else 0) {}

    /**
     * Kinds 1, 2 and 4 build a config, run block on it and copy the result into the plugin; kinds
     * 0 and 3 never call block.
     */
    override fun prepare(block: Function1<Any?, Unit>): Any = when (kind) {
        0 -> SaveObservableContent()
        1 -> {
            val config = ImageRequestHostConfig()
            block.invoke(config)
            ImageRequestHost(qk.j0_2.Y(config.validators), qk.j0_2.Y(config.handlers), config.expectSuccess)
        }
        2 -> {
            val config = com.google.firebase.messaging.q_2(17)
            block.invoke(config)
            ContentConfig(config.v as Set<*>?, config.w as Map<*, *>?, config.x as Charset?, config.y as Charset?)
        }
        3 -> SendPath()
        else -> {
            // maxCount is set to 20 before block runs, so block may override it; a block that
            // leaves it alone yields ModeHolder(20).
            val config = SendSettings(0, 0, 0)
            config.maxCount = 20
            block.invoke(config)
            ModeHolder(config.maxCount)
        }
    }

    /**
     * The plugin must be what prepare returned for this kind; any other type makes the cast throw
     * ClassCastException.
     */
    override fun install(plugin: Any, scope: ClientScope) {
        when (kind) {
            0 -> {
                plugin as SaveObservableContent
                val phase = NamedPhase("ObservableContent", 1)
                val pipeline = scope.requestPipeline
                val reference = Phases.render
                // The phase is inserted only once per pipeline, but the interceptors below are
                // added on every install call.
                if (!pipeline.hasPhase(phase)) {
                    var index = pipeline.findPhaseIndex(reference)
                    if (index == -1) {
                        throw PipelineException("Phase $reference was not registered for this pipeline", 1)
                    }
                    // Place the new phase after any phases already placed after the reference.
                    val phases = pipeline.phases
                    val lastIndex = phases.lastIndex
                    // The scan stops at the first entry that is not a PhaseEntry or has no
                    // relation; each AfterRelation to the reference moves index forward. For
                    // phases [render, A after render, B after render], index goes from 0 to 2 and
                    // the new phase lands at 3.
                    var i = index + 1
                    if (i <= lastIndex) {
                        while (true) {
                            val entry = phases[i] as? PhaseEntry ?: break
                            val relation = entry.relation ?: break
                            val after = relation as? AfterRelation
                            if (after != null) {
                                val relativeTo = after.relativeTo
                                if (relativeTo != null && relativeTo == reference) {
                                    index = i
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    phases.add(index + 1, PhaseEntry(phase, AfterRelation(reference)))
                }
                scope.requestPipeline.intercept(phase, ReceiveLambda(0, null))
                scope.receivePipeline.intercept(ResponsePhases.after, ReceiveLambda(1, null))
            }
            1 -> {
                val config = plugin as ImageRequestHost
                // This kind adds three validation steps with stage numbers 0, 1 and 2: request
                // Phases.before, a new response phase and the sender's interceptor list.
                scope.requestPipeline.intercept(Phases.before, ValidationStep(config, null, 0))
                val phase = NamedPhase("BeforeReceive", 1)
                val reference = SendPhases.receive
                val pipeline = scope.responsePipeline
                if (!pipeline.hasPhase(phase)) {
                    val index = pipeline.findPhaseIndex(reference)
                    if (index == -1) {
                        throw PipelineException("Phase $reference was not registered for this pipeline", 1)
                    }
                    // Inserting at the reference's own index places the new phase directly ahead
                    // of receive.
                    pipeline.phases.add(index, PhaseEntry(phase, BeforeRelation()))
                }
                pipeline.intercept(phase, ValidationStep(config, null, 1))
                val sender = modeHolderOf(scope) as ModeHolder
                sender.interceptors.add(ValidationStep(config, null, 2))
            }
            2 -> {
                val config = plugin as ContentConfig
                // One config serves both the outgoing render phase and the response transform
                // phase; the last argument tells the stages apart.
                scope.requestPipeline.intercept(Phases.render, PreferenceRollbackHandler(config, null, 0))
                scope.responsePipeline.intercept(SendPhases.transform, PreferenceRollbackHandler(config, null, 1))
            }
            3 -> {
                plugin as SendPath
                scope.requestPipeline.intercept(Phases.before, ClientInterceptor(scope, null, 1))
            }
            else -> {
                val config = plugin as ModeHolder
                scope.requestPipeline.intercept(Phases.send, SendInterceptor(config, scope, null, 3))
            }
        }
    }

    override val key: PluginKey
        get() = when (kind) {
            0 -> SaveObservableContent.key
            1 -> ImageRequestHost.key
            2 -> ContentConfig.key
            3 -> SendPath.key
            else -> ModeHolder.key
        }
}
