package app.ui.motion

import ai.zalvilix.wire.R
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.ui.content.g5_2
import app.ui.content.q6_2
import app.ui.content.s6_2
import app.ui.content.w7_2
import app.main.i_2
import cl.l_2
import app.ui.widgets.i1_2
import app.ui.widgets.k1_2
import app.reading.ui.m_2
import h5.d0_2
import h5.y2_2
import h5.y_2
import h5.z_2
import k4.a0_2
import k4.b0_2
import k4.g1_2
import k4.v0_2
import app.core2.r_2
import p4.b1_2
import p4.v_2
import qk.u_2
import s5.n_2
import x5.t_2

class TabRowContent(
  val count: Int,
  val kind: Int
) : m_2<Any?>(3), l_2<Any?, Any?, Any?, Any?> {
  override fun I(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (kind) {
    0, 1 -> {
      return tabAnimationSpec(p1 as g1_2, p2 as h5.m_2)
    }
    2 -> {
        val scope = p1 as v_2
      val composer = p2 as h5.m_2
      val changed = (p3 as Number).toInt()
      // When the 0xe bits of changed are already set, changed is used as it is. With changed = 0
      // and f(scope) false, dirty becomes 2, and 2 and 0x5b is 2, not 18, so the icon is drawn.
      val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as y_2).f(scope)) 4 else 2) else changed
      if ((dirty and 0x5b) == 18 && (composer as y_2).B()) {
        (composer as y_2).U()
      } else {
        val painter = h6.v_2.m0(count, composer)
        val tint = h6.v_2.w(R.color.text, composer)
        // Both branches build the filter from the same tint and the value 5: SDK 29 and above take
        // the x5.l_2 path, and older builds use a PorterDuffColorFilter.
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
          x5.l_2.a.a(tint, 5)
        } else {
          PorterDuffColorFilter(
            androidx.compose.ui.graphics.a_2.s(tint),
            androidx.compose.ui.graphics.a_2.u(5)
          )
        }
        val colorFilter = t_2(filter)
        androidx.compose.foundation.a_2.c(
          painter,
          "Category Icon",
          androidx.compose.ui.draw.a_2.i((scope as androidx.compose.foundation.layout.c_2).c(n_2.c), 0.5f),
          null, null, 0.0f, colorFilter, composer, 56, 56
        )
      }
      
    }
    3, 4, 8 -> {
      animateIndicator(p1 as List<*>, p2 as h5.m_2)
      
    }
    5, 7 -> {
      drawBadgeContent(p1 as b1_2, p2 as h5.m_2, (p3 as Number).toInt())
      
    }
    6 -> {
        val composer = p2 as h5.m_2
      val changed = (p3 as Number).toInt()
      // Only U() runs when changed masked by 0x51 equals 16 (for example changed = 16) and B() is
      // true; changed = 17 fails the mask. A count of zero or below draws nothing.
      if ((changed and 0x51) == 16 && (composer as y_2).B()) {
        (composer as y_2).U()
      } else if (count > 0) {
        wo.a_2.V(count, androidx.compose.foundation.layout.a_2.p(n_2.c, -8f, 0.0f, 2), composer, 48, 0)
      }
      
    }
    else -> {
      moveGroup(p1 as h5.e_2, p2 as y2_2, p3 as d0_2)
      
    }
    }
    return Unit
  }

  fun tabAnimationSpec(segment: g1_2, composer: h5.m_2): b0_2 = when (kind) {
    0 -> {
        val composerImpl = composer as y_2
      var result: b0_2
      // Each branch opens two groups with a0 and closes both with t(false) before returning, so
      // the calls stay paired. With count = 100, this kind passes 400 and 480 to h2 when
      // segment.b(false, true) holds, and returns v0_2(0) otherwise.
      composerImpl.a0(-506179326)
      
      composerImpl.a0(1923246886)
      if (segment.b(false, true)) {
        
        result = kh.b_2.h2(400, count + 380, a0_2.c)
      } else {
        result = v0_2(0)
      }
      composerImpl.t(false)
      
      composerImpl.t(false)
      result
    }
    else -> {
        val composerImpl = composer as y_2
      var result: b0_2
      composerImpl.a0(-1033394922)
      
      composerImpl.a0(-807972004)
      if (segment.b(false, true)) {
        
        // Here count is passed unchanged, so count = 100 gives 300 and 100.
        result = kh.b_2.h2(300, count, a0_2.b)
      } else {
        result = v0_2(0)
      }
      composerImpl.t(false)
      
      composerImpl.t(false)
      result
    }
  }

  fun moveGroup(applier: h5.e_2, slots: y2_2, rememberManager: d0_2) {
    when (kind) {
    9 -> {
      slots.a(count)
      
    }
    10 -> {
      // Kind 10 calls applier.i() count times, so a count of zero or less never calls it.
      for (i in 0 until count) {
        applier.i()
      }
      
    }
    else -> {
      if (slots.m != 0) {
        z_2.b("Cannot move a group while inserting")
      }
      if (!(count >= 0)) {
        
        z_2.b("Parameter offset is out of bounds")
      }
      if (count != 0) {
        val current = slots.r
        val parent = slots.s
        val currentEnd = slots.g
        // Step over `count` sibling groups to find the group to move.
        var groupToMove = current
        var remaining = count
        while (remaining > 0) {
          // With count = 2, current = 10, and J giving 3 for group 10 and 4 for group 13,
          // groupToMove ends at 17. Passing currentEnd at any step is reported.
          groupToMove += pd.c_2.J(slots.b, slots.p(groupToMove))
          if (groupToMove > currentEnd) {
            z_2.b("Parameter offset is out of bounds")
          }
          remaining--
        }
        val groupSize = pd.c_2.J(slots.b, slots.p(groupToMove))
        val destinationSlot = slots.h
        val dataStart = slots.g(slots.b, slots.p(groupToMove))
        val groups = slots.b
        val nextGroup = groupToMove + groupSize
        val dataEnd = slots.g(groups, slots.p(nextGroup))
        val moveDataLen = dataEnd - dataStart
        // Open room for the group and its slots at the current position.
        slots.t(moveDataLen, Math.max(slots.r - 1, 0))
        slots.s(groupSize)
        val newGroups = slots.b
        // Group records are five ints wide: the copy covers groupSize × 5 ints taken from
        // nextGroup's address, which is groupSize past groupToMove, and writes them at current's
        // address.
        val moveLocation = slots.p(nextGroup) * 5
        u_2.d(slots.p(current) * 5, moveLocation, groupSize * 5 + moveLocation, newGroups, newGroups)
        if (moveDataLen > 0) {
          val slotArray = slots.c
          u_2.e(destinationSlot, slots.h(dataStart + moveDataLen), slots.h(dataEnd + moveDataLen), slotArray, slotArray)
        }
        val dataMoveStart = dataStart + moveDataLen
        // dataStart = 40, moveDataLen = 6 and destinationSlot = 20 give dataIndexDiff = 26. A
        // moved group whose data index read 46 is therefore rebased to 20 in field 4 of its
        // record.
        val dataIndexDiff = dataMoveStart - destinationSlot
        val slotsGapStart = slots.j
        val slotsGapLen = slots.k
        val slotsCapacity = slots.c.size
        val slotsGapOwner = slots.l
        val movedEnd = current + groupSize
        // Rebase the data anchors of the moved groups.
        for (group in current until movedEnd) {
          val address = slots.p(group)
          newGroups[address * 5 + 4] = y2_2.i(
            y2_2.i(
              slots.g(newGroups, address) - dataIndexDiff,
              if (slotsGapOwner < address) 0 else slotsGapStart,
              slotsGapLen,
              slotsCapacity
            ),
            slots.j,
            slots.k,
            slots.c.size
          )
        }
        val movedGroupEnd = nextGroup + groupSize
        val groupCount = slots.o()
        var anchorIndex = pd.c_2.N(slots.d, nextGroup, groupCount)
        val removedAnchors = ArrayList<h5.d_2>()
        // A negative index from N leaves nothing to lift. anchorIndex is not advanced, because
        // removeAt shifts the next anchor into that index, and the loop stops at the first anchor
        // outside [nextGroup, movedGroupEnd).
        if (anchorIndex >= 0) {
          while (anchorIndex < slots.d.size) {
            val anchor = slots.d[anchorIndex] as h5.d_2
            val location = slots.c(anchor)
            if (location < nextGroup || location >= movedGroupEnd) {
              break
            }
            removedAnchors.add(anchor)
            slots.d.removeAt(anchorIndex)
          }
        }
        // Re-insert the anchors of the moved group at their new location.
        val moveDelta = current - nextGroup
        val anchorCount = removedAnchors.size
        for (i in 0 until anchorCount) {
          val anchor = removedAnchors[i]
          // moveDelta is negative: current = 10 and nextGroup = 20 move an anchor at 22 to 12. A
          // location at or past slots.e is stored counted from the end, so groupCount 50 and
          // location 45 give -5.
          val location = slots.c(anchor) + moveDelta
          if (location >= slots.e) {
            anchor.a = -(groupCount - location)
          } else {
            anchor.a = location
          }
          val insertIndex = pd.c_2.N(slots.d, location, groupCount)
          slots.d.add(insertIndex, anchor)
        }
        // A true result from slots.B over the vacated records is reported, and the trailing data
        // step runs only when moveDataLen is positive.
        if (slots.B(nextGroup, groupSize)) {
          z_2.b("Unexpectedly removed anchors")
        }
        slots.m(parent, slots.g, current)
        if (moveDataLen > 0) {
          slots.C(dataMoveStart, moveDataLen, nextGroup - 1)
        }
      }
      
    }
    }
  }

  fun animateIndicator(tabPositions: List<*>, composer: h5.m_2) {
    when (kind) {
    3, 4 -> {
      // count must be a valid index into tabPositions. Kinds 3 and 4 expect i1_2 entries wrapped
      // in i_2(20, …), and kind 8 expects q6_2 entries wrapped in g5_2(1, …).
      val currentTabPosition = tabPositions[count] as i1_2
      k1_2.a.b(0.0f, 3072, 6, 0L, composer, pd.c_2.k0(n_2.c, r_2.N, i_2(20, currentTabPosition)))
      
    }
    else -> {
      val currentTabPosition = tabPositions[count] as q6_2
      s6_2.a.b(0.0f, 3072, 6, 0L, composer, pd.c_2.k0(n_2.c, r_2.N, g5_2(1, currentTabPosition)))
      
    }
    }
  }

  fun drawBadgeContent(scope: b1_2, composer: h5.m_2, changed: Int) {
    when (kind) {
    5 -> {
        // Text is emitted unless changed masked by 0x51 is 16 and B() holds; in that case only U()
        // runs.
        if ((changed and 0x51) != 16 || !(composer as y_2).B()) {
        val s = count.toString()
        val style = ((composer as y_2).l(j2.e_2.c) as j2.i_2).m
        w7_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
      } else {
        (composer as y_2).U()
        }
      
    }
    else -> {
        if ((changed and 0x51) != 16 || !(composer as y_2).B()) {
        // count is both the plural quantity and the single format argument, so counts of 1 and 3
        // can select different plural forms.
        val s = h6.v_2.o0(R.plurals.streak_x_day, count, arrayOf<Any?>(count), composer)
        val style = ((composer as y_2).l(j2.e_2.c) as j2.i_2).k
        w7_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
      } else {
        (composer as y_2).U()
      }
      
    }
    }
  }
}
