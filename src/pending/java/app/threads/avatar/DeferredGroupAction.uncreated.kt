// Branches of DeferredGroupAction that no code creates yet; they wait here until their classes exist.
// Moved unchanged from src/main/java/app/threads/avatar/DeferredGroupAction.kt (its dispose()'s when). Created
// mode: 0 (ThreadManagerFragment's name field). The registries of modes 1, 2 and else (q5.u_2, j4.p_2, p5.h_2,
// vb.c_2) are shrunk library internals that no code names yet.
package app.threads.avatar

import android.os.Bundle

      1 -> {
        (target as q5.u_2).remove(owner)
        (state as j4.p_2).d.remove(owner)
      }
      2 -> {
        val registry = target as p5.h_2
        val entry = owner as p5.j_2
        registry.a(entry.a)
        entry.b.remove(state)
      }
      else -> {
        (target as () -> Unit).invoke()
        // target runs first; the bundle is restored afterwards.
        val holder = owner as vb.c_2
        holder.z.c(state as Bundle)
        // This dispatches exactly D[0] and D[1], in that order.
        for (i in 0 until 2) {
          holder.v.f(vb.c_2.D[i])
        }
      }
