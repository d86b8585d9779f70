/*
 * Routes each emitted value to one of several handlers chosen by kind, casting value, owner and
 * upstream to the types that handler expects, so a kind paired with the wrong objects throws on
 * the first emit. Some kinds filter or forward the value to a collector held in owner, and others
 * drive impression tracking, offset updates or a one-time START command. Kinds 2 and 4 both call
 * collectInteraction, which switches on kind again, so they share an input type but not behaviour.
 * For kind 4 the active interactions are kept in interactionState2.d, and a new job is launched
 * only when the last entry of d changes.
 */
package app.feed3

import ai.zalvilix.wire.feed.setttings.LocationPickerSheet
import app.reading.ui.ReadingState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Flow collector whose behaviour is selected by [kind]; [owner] and [upstream]
 * hold the objects each kind works on.
 */
class InteractionRouter(
    val owner: Any,
    val kind: Int,
    val upstream: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The Boolean only chooses which list slot gets the cached ids: true passes them
                // as the second list and false as the first, with the other list empty.
                val prev = value as Boolean
                val screen = owner as UserPostsScreen
                val query = (upstream as PostsYouMayLikeItem).section.tracking
                val prevIds = screen.cache
                // When the cache is empty nothing is sent, so updateImpressions is never called
                // with two empty lists.
                if (prevIds.isEmpty()) return
                val ids = prevIds.values.toList()
                val impressionExtra = query.impressionExtra
                if (prev) {
                    screen.impressionTracker.updateImpressions(emptyList(), ids, null, impressionExtra)
                } else {
                    screen.impressionTracker.updateImpressions(ids, emptyList(), null, impressionExtra)
                }
                return
            }

            1 -> {
                // value must be a Pair whose first element is a String; the whole pair is
                // forwarded to owner only when that tag is absent from the sheet's listState, so
                // this kind works as a filter.
                val tag = (value as Pair<*, *>).first
                tag as String
                val sheet = upstream as LocationPickerSheet
                if (tag !in sheet.listState) {
                    (owner as FlowCollector<Any?>).emit(value)
                }
                return
            }

            // The kind check inside collectInteraction sends this case to the branch that reads
            // owner's value.
            2 -> collectInteraction(value as o4.k_2)

            3 -> {
                val position = (value as w5.c_2).a
                val packedOffset = owner as k4.c_2<Any?, *>
                val owner2 = upstream as sn.d0_2
                val currentOffset = packedOffset.d() as w5.c_2
                // Animate only when both offsets are specified and the vertical position changed.
                if (pd.c_2.b2(currentOffset.a) &&
                    pd.c_2.b2(position) &&
                    w5.c_2.e(currentOffset.a) != w5.c_2.e(position)
                ) {
                    // The launched work gets packedOffset and the new position, so the change runs
                    // in owner2's scope instead of being written at once.
                    pd.c_2.f2(owner2, null, 0, a5.v_2(packedOffset, position, null), 3)
                } else {
                    // Otherwise the new position is written straight into packedOffset and nothing
                    // is launched.
                    packedOffset.e(w5.c_2(position))
                }
                return
            }

            4 -> collectInteraction(value as o4.k_2)

            // upstream runs on the value before owner receives it, so its effect is complete
            // before the value moves downstream.
            5 -> {
                (upstream as suspend (Any?) -> Unit)(value)
                (owner as FlowCollector<Any?>).emit(value)
                return
            }

            else -> startOnce((value as Number).toInt())
        }
    }

    /**
     * Emits SharingCommand.START to upstream when a positive number arrives and started is false.
     * Zero, negative values and later values once started is true do nothing. started is set
     * before the emit, so a call made while that emit is suspended already finds it true and
     * cannot send a second START.
     */
    suspend fun startOnce(prevIndex: Int) {
        if (prevIndex <= 0) return
        val owner = owner as ReadingState
        if (!owner.started) {
            owner.started = true
            (upstream as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }

    /**
     * For kind 2 only o4.p_2 matters: it is mapped through the owner's current value with m into
     * an Int for upstream, and a null value drops it.
     */
    suspend fun collectInteraction(interaction: o4.k_2) {
        when (kind) {
            2 -> {
                if (interaction is o4.p_2) {
                    val prev = owner as h5.k1_2<*>
                    val tag = prev.value as u6.c0_2?
                    if (tag != null) {
                        val tag2 = upstream as (Int) -> Unit
                        tag2(tag.m(interaction.a.a))
                    }
                }
                return
            }

            else -> {
                val scope = upstream as sn.d0_2
                // o4.o_2, o4.p_2 and o4.n_2 go to owner's own methods and leave d and e unchanged.
                if (interaction is o4.o_2) {
                    (owner as g5.s_2).e(interaction, scope)
                } else if (interaction is o4.p_2) {
                    (owner as g5.s_2).g(interaction.a)
                } else if (interaction is o4.n_2) {
                    (owner as g5.s_2).g(interaction.a)
                } else {
                    val interactionState = owner as g5.s_2
                    val interactionState2 = interactionState.v
                    // Each start type is appended to d, and its matching end type removes the
                    // interaction it holds in a, so d keeps the open ones in start order.
                    val isHover = interaction is o4.h_2
                    if (isHover) {
                        (interactionState2.d as MutableList<Any?>).add(interaction)
                    } else if (interaction is o4.i_2) {
                        (interactionState2.d as MutableList<Any?>).remove(interaction.a)
                    } else if (interaction is o4.d_2) {
                        (interactionState2.d as MutableList<Any?>).add(interaction)
                    } else if (interaction is o4.e_2) {
                        (interactionState2.d as MutableList<Any?>).remove(interaction.a)
                    } else if (interaction is o4.b_2) {
                        (interactionState2.d as MutableList<Any?>).add(interaction)
                    } else if (interaction is o4.c_2) {
                        (interactionState2.d as MutableList<Any?>).remove(interaction.a)
                    } else {
                        // Any other type returns here without touching d or e.
                        if (interaction !is o4.a_2) return
                        (interactionState2.d as MutableList<Any?>).remove(interaction.a)
                    }
                    // If last still equals e, nothing is launched. For example, with d as [h, d],
                    // ending h leaves last as d, the same as before.
                    val last = (interactionState2.d as List<*>).lastOrNull() as o4.k_2?
                    if ((interactionState2.e as o4.k_2?) == last) return
                    if (last != null) {
                        val indicationValue = interactionState2.b
                        // The target comes from last, the most recent interaction still active in d.
                        val indicationValue2 = if (last is o4.h_2) {
                            ((indicationValue as h5.q3_2<*>).value as g5.g_2).c
                        } else {
                            if (last is o4.d_2) {
                                ((indicationValue as h5.q3_2<*>).value as g5.g_2).b
                            } else if (last is o4.b_2) {
                                ((indicationValue as h5.q3_2<*>).value as g5.g_2).a
                            } else {
                                0.0f
                            }
                        }
                        // Example: with d as [h_2, d_2], last is d_2, so the target is field b and
                        // the spec is k4.n1_2(45, k4.a0_2.d, 2). If that d_2 then ends, last
                        // becomes h_2, which gives field c and g5.t_2.a.
                        val spec = if (last is o4.h_2) {
                            g5.t_2.a
                        } else {
                            if (last is o4.d_2) {
                                k4.n1_2(
                                    45,
                                    k4.a0_2.d,
                                    2
                                )
                            } else if (last is o4.b_2) {
                                k4.n1_2(45, k4.a0_2.d, 2)
                            } else g5.t_2.a
                        }
                        pd.c_2.f2(scope, null, 0, g5.x_2(interactionState2, indicationValue2, spec, null), 3)
                    } else {
                        // d is empty here, so the spec depends on the previous last interaction
                        // held in e: an o4.b_2 gets k4.n1_2(150, k4.a0_2.d, 2), and every other
                        // case gets g5.t_2.a.
                        val prevInteraction = interactionState2.e as o4.k_2?
                        val spec2 = if (prevInteraction is o4.h_2) {
                            g5.t_2.a
                        } else {
                            if (prevInteraction is o4.d_2) {
                                g5.t_2.a
                            } else {
                                if (prevInteraction is o4.b_2) {
                                    k4.n1_2(
                                        150,
                                        k4.a0_2.d,
                                        2
                                    )
                                } else g5.t_2.a
                            }
                        }
                        pd.c_2.f2(scope, null, 0, g5.y_2(interactionState2, spec2, null), 3)
                    }
                    // Storing last in e lets the check above skip later events that leave the end
                    // of d unchanged, and null is stored once d is empty.
                    interactionState2.e = last
                }
                return
            }
        }
    }
}
