package app.main

import ai.zalvilix.wire.R
import ai.zalvilix.wire.game.card.GameCardPopup
import ai.zalvilix.wire.gamestats.ReadingLevelProgressSheet
import ai.zalvilix.wire.highlights.CreateHighlightBottomSheet
import ai.zalvilix.wire.models.CategoryGroup
import ai.zalvilix.wire.models.responses.CardSection
import ai.zalvilix.wire.profile.selreto.AddEmailFragment
import ai.zalvilix.wire.search.AnnouncementSheet
import ai.zalvilix.wire.social.articlecomments.CommentActivityDetailsFragment
import ai.zalvilix.wire.social.articlecomments.reputation.ReputationEducationFragment
import ai.zalvilix.wire.threads.ThreadFragment
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet
import ai.zalvilix.wire.usercontent.links.detail.AiImageDetailBottomSheet
import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import android.content.Context
import android.content.res.Resources
import app.ui.content.w7_2
import h5.m_2
import h5.y_2

/**
 * Composable lambdas shared by several screens; [caseId] selects the body and
 * [payload] is the value the lambda captured.
 */
class ComposeContent(
    val caseId: Int,
    val payload: Any?
) : dl.m_2(3), cl.l_2 {

  /**
   * Dispatches on caseId. Each branch casts its arguments and payload to fixed types, so a caseId
   * paired with the wrong payload throws ClassCastException. Branches 20, 27, 28 and the default
   * return a value; all others return Unit.
   */
  override fun I(first: Any?, second: Any?, third: Any?): Any? {
    val modifierCompanion = s5.n_2.c
    val payload = this.payload
    return when (caseId) {
      0 -> {
        rowContent(first as p4.b1_2, second as m_2, (third as Number).toInt())
        Unit
      }
      1 -> {
        rowContent(first as p4.b1_2, second as m_2, (third as Number).toInt())
        Unit
      }
      2 -> {
        rowContent(first as p4.b1_2, second as m_2, (third as Number).toInt())
        Unit
      }
      3 -> {
        sheetContent(first as p4.t_2, second as m_2, (third as Number).toInt())
        Unit
      }
      4 -> {
        sheetContent(first as p4.t_2, second as m_2, (third as Number).toInt())
        Unit
      }
      5 -> {
        sheetContent(first as p4.t_2, second as m_2, (third as Number).toInt())
        Unit
      }
      6 -> {
        itemContent(first as androidx.compose.foundation.lazy.b_2, second as m_2, (third as Number).toInt())
        Unit
      }
      7 -> {
        // Tab indicator that follows the pager position
        val tabPositions = first as List<*>
        val composer = second as m_2
        val tabRowDefaults = b5.s6_2.a
        val pagerState = payload as ee.y_2
        val pageIndexMapping = ee.m_2.x
        val indicatorOffset = ee.a0_2(pagerState)
        tabRowDefaults.b(0.0f, 0, 6, 0L, composer,
            androidx.compose.ui.layout.a_2.l(modifierCompanion, a.i_2(tabPositions, pageIndexMapping, indicatorOffset, 23)))
        Unit
      }
      8 -> {
        sheetContent(first as p4.t_2, second as m_2, (third as Number).toInt())
        Unit
      }
      9 -> {
        val composer = second as m_2
        val changed = (third as Number).toInt()
        // The U() branch is taken only when the flags masked with 0x51 equal exactly 16 and B()
        // returns true; it then emits nothing else. Any other bit pattern always runs the body.
        // Every branch in this class that tests 0x51 follows the same rule.
        if ((changed and 0x51) == 16 && (composer as y_2).B()) {
          (composer as y_2).U()
        } else {
          val alignment = s5.a_2.F
          val modifier = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0f, 12f, 1)
          val tab = payload as i1.r0_2
          val composerImpl = composer as y_2
          // Row layout node
          composerImpl.a0(693286680)
          val measurePolicy = p4.a1_2.a(p4.l_2.a, alignment, composerImpl)
          composerImpl.a0(-1323940314)
          val keyHash = pd.c_2.y1(composerImpl)
          val localMap = composerImpl.o()
          val factory = m6.l_2.b
          val content = androidx.compose.ui.layout.a_2.o(modifier)
          // When composerImpl.a is not an h5.e_2, this calls pd.c_2.W1() and then throws
          // NullPointerException, so nothing in the row is emitted.
          if (composerImpl.a !is h5.e_2) {
            pd.c_2.W1()
            throw NullPointerException()
          }
          composerImpl.d0()
          // With M set, the node is created through factory; otherwise n0() is called instead.
          if (composerImpl.M) {
            composerImpl.n(factory)
          } else {
            composerImpl.n0()
          }
          pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
          pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
          val setKeyHash = m6.l_2.i
          // keyHash is written only when M is set or E() differs from it, so an unchanged value is
          // not written again.
          if (composerImpl.M || composerImpl.E() != keyHash) {
            unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
          }
          unnamed.a_2.w(0, content, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
          val text = h6.v_2.y0(tab.a(), composerImpl)
          (composerImpl.l(j2.e_2.c) as j2.i_2)
          w7_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j2.i_2.g,
              composerImpl, 0, 0, 65534)
          unnamed.a_2.y(composerImpl, false, true, false, false)
        }
        Unit
      }
      10 -> {
        sheetContent(first as p4.t_2, second as m_2, (third as Number).toInt())
        Unit
      }
      11 -> {
        itemContent(first as androidx.compose.foundation.lazy.b_2, second as m_2, (third as Number).toInt())
        Unit
      }
      12 -> {
        itemContent(first as androidx.compose.foundation.lazy.b_2, second as m_2, (third as Number).toInt())
        Unit
      }
      13 -> {
        rowContent(first as p4.b1_2, second as m_2, (third as Number).toInt())
        Unit
      }
      14 -> {
        itemContent(first as androidx.compose.foundation.lazy.b_2, second as m_2, (third as Number).toInt())
        Unit
      }
      15 -> {
        val composer = second as m_2
        val text = h6.v_2.y0(R.string.cancel, composer)
        val color = h6.v_2.w(R.color.text, composer)
        w7_2.b(text,
            mf.a_2.F2(androidx.compose.foundation.layout.a_2.v(modifierCompanion, 16f, 0.0f, 0.0f, 0.0f, 14), 0.0f,
                null, null, r1.j_2(payload as v5.e_2, 0), 119), color, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 0, 0, 131064)
        Unit
      }
      16 -> {
        sheetContent(first as p4.t_2, second as m_2, (third as Number).toInt())
        Unit
      }
      17 -> {
        sheetContent(first as p4.t_2, second as m_2, (third as Number).toInt())
        Unit
      }
      18 -> {
        rowContent(first as p4.b1_2, second as m_2, (third as Number).toInt())
        Unit
      }
      19 -> {
        val composer = second as m_2
        if (((third as Number).toInt() and 0x51) == 16 && (composer as y_2).B()) {
          (composer as y_2).U()
        } else {
          val fragmentLocal = r.o_2.a
          val fragment = payload as ThreadFragment
          // Supplies the fragment through fragmentLocal to the content built from it.
          val providedValues = arrayOf<h5.z1_2>(fragmentLocal.b(r.o_2.b(fragment)))
          t1.f_2.u(providedValues, t1.f_2.h1(composer, 1931249890, w1.m0_2(fragment, 1)), composer, 56)
        }
        Unit
      }
      20 -> {
        // Animated width and offset of the indicator
        val modifier = first as s5.q_2
        val composerImpl = second as y_2
        // a0(779416246) is paired with t(false) below, and both must run on every path. An early
        // return between them would leave the group open.
        composerImpl.a0(779416246)
        val indicator = payload as d2.i1_2
        val width = indicator.b
        val easing = k4.a0_2.a
        // Width and offset use the same 250 duration and the same easing, so the indicator's size
        // and position change in step.
        val animatedWidth = k4.g_2.a(width, kh.b_2.i2(250, 0, easing, 2), null, composerImpl, 0, 12)
        val animatedOffset = k4.g_2.a(indicator.a, kh.b_2.i2(250, 0, easing, 2), null, composerImpl, 0, 12)
        val result = androidx.compose.foundation.layout.d_2.s(
            androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.d_2.u(
                    androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), s5.a_2.B, 2),
                (animatedOffset.value as g7.d_2).v, 0.0f, 2),
            (animatedWidth.value as g7.d_2).v)
        composerImpl.t(false)
        result
      }
      21 -> {
        @Suppress("UNCHECKED_CAST")
        val innerTextField = first as Function2<m_2, Int, Unit>
        val composer = second as m_2
        var changed = (third as Number).toInt()
        // When bits 0xe of the flags are all clear, they are filled from h(innerTextField): 4 if
        // it returns true, 2 otherwise. This must run before the 0x5b test below, because that
        // test and the value passed to innerTextField both read these bits. Example: changed = 0
        // with h false becomes 2.
        if ((changed and 0xe) == 0) {
          changed = changed or (if ((composer as y_2).h(innerTextField)) 4 else 2)
        }
        // The result equals 18 only when the 2 bit and the 16 bit are set and bits 1, 8 and 64 are
        // clear. The 4 bit is outside 0x5b, so when the fill above chose 4 the test fails and the
        // body always runs.
        if ((changed and 0x5b) == 18 && (composer as y_2).B()) {
          (composer as y_2).U()
        } else {
          val composerImpl = composer as y_2
          // This group closes at t(false) before innerTextField runs, so only the placeholder is
          // inside it.
          composerImpl.a0(-903775630)
          // Placeholder while the body is empty
          if ((payload as a7.f0_2).a.v.length == 0) {
            w7_2.b(h6.v_2.y0(R.string.create_post_screen_body_placeholder, composerImpl), null,
                (composerImpl.l(j2.e_2.a) as j2.g_2).e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composerImpl, 0, 0, 131066)
          }
          composerImpl.t(false)
          // This call follows t(false), so the field sits outside the a0 group. It runs whether or
          // not the placeholder was drawn, and only bits 0xe of the flags are forwarded.
          innerTextField.invoke(composerImpl, changed and 0xe)
        }
        Unit
      }
      22 -> {
        rowContent(first as p4.b1_2, second as m_2, (third as Number).toInt())
        Unit
      }
      23 -> {
        sheetContent(first as p4.t_2, second as m_2, (third as Number).toInt())
        Unit
      }
      24 -> {
        @Suppress("UNCHECKED_CAST")
        loadMoreContent(first as Function0<Unit>, second as m_2, (third as Number).toInt())
        Unit
      }
      25 -> {
        @Suppress("UNCHECKED_CAST")
        loadMoreContent(first as Function0<Unit>, second as m_2, (third as Number).toInt())
        Unit
      }
      26 -> {
        sheetContent(first as p4.t_2, second as m_2, (third as Number).toInt())
        Unit
      }
      // Case 27 and the default both go to measureLayout, which checks caseId again. The layout
      // result becomes the return value instead of Unit.
      27 -> measureLayout(first as k6.n0_2, second as k6.j0_2, (third as g7.a_2).a)
      28 -> {
        val composerImpl = second as y_2
        composerImpl.a0(438406499)
        val spec = payload as k4.b0_2
        // Returns payload unchanged. The a0/t(false) pair around it wraps no other work.
        composerImpl.t(false)
        spec
      }
      else -> measureLayout(first as k6.n0_2, second as k6.j0_2, (third as g7.a_2).a)
    }
  }

  /**
   * Lazy-item bodies for caseId 6, 11 and 12. Any other caseId expects payload to be Resources.
   */
  fun itemContent(scope: androidx.compose.foundation.lazy.b_2, composer: m_2, changed: Int) {
    val modifierCompanion = s5.n_2.c
    val rectangleShape = x5.j0_2.a
    when (caseId) {
      6 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        mf.a_2.I0(payload as u0.m0_2,
            androidx.compose.foundation.layout.a_2.v(kh.b_2.W1(modifierCompanion, 0.0f, 0f, 1), 0.0f, 12f, 0.0f, 6f, 5),
            composer, 0, 0)
        return
      }
      11 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        val alignment = s5.a_2.F
        val background = androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
            h6.v_2.w(R.color.background, composer), rectangleShape)
        // The same 8 serves as the row's vertical padding and as the spacer width between icon and
        // title.
        val spacing = 8f
        val modifier = kh.b_2.W1(background, 0.0f, spacing, 1)
        val header = payload as m1.h_2
        val composerImpl = composer as y_2
        // Row layout node
        composerImpl.a0(693286680)
        val measurePolicy = p4.a1_2.a(p4.l_2.a, alignment, composer)
        composerImpl.a0(-1323940314)
        val keyHash = pd.c_2.y1(composer)
        val localMap = composerImpl.o()
        val factory = m6.l_2.b
        val content = androidx.compose.ui.layout.a_2.o(modifier)
        if (composerImpl.a !is h5.e_2) {
          pd.c_2.W1()
          throw NullPointerException()
        }
        composerImpl.d0()
        if (composerImpl.M) {
          composerImpl.n(factory)
        } else {
          composerImpl.n0()
        }
        pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
        pd.c_2.i3(composer, localMap, m6.l_2.e)
        val setKeyHash = m6.l_2.i
        if (composerImpl.M || composerImpl.E() != keyHash) {
          unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
        }
        content.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
        composerImpl.a0(2058660585)
        // The icon and the title below both read from header.a, so both follow the same
        // CategoryGroup.
        val group: CategoryGroup = header.a
        wo.a_2.h(group.b, group.d, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 24f), d2.g_2.SMALL,
            composer, 3456, 0)
        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifierCompanion, spacing), composer, 6)
        val title = header.a.b
        (composerImpl.l(j2.e_2.c) as j2.i_2)
        val style = j2.i_2.l
        w7_2.b(title, androidx.compose.foundation.layout.a_2.r(modifierCompanion, 4f), 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
        unnamed.a_2.y(composerImpl, false, true, false, false)
        return
      }
      12 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        val modifier = kh.b_2.W1(androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.d_2.e(modifierCompanion,
            1.0f), h6.v_2.w(R.color.extra_light_background_elevated, composer), rectangleShape), 0.0f, 0f, 1)
        val header = payload as m1.l_2
        val composerImpl = composer as y_2
        // Row layout node
        composerImpl.a0(693286680)
        val measurePolicy = p4.a1_2.a(p4.l_2.a, s5.a_2.E, composer)
        composerImpl.a0(-1323940314)
        val keyHash = pd.c_2.y1(composer)
        val localMap = composerImpl.o()
        val factory = m6.l_2.b
        val content = androidx.compose.ui.layout.a_2.o(modifier)
        if (composerImpl.a !is h5.e_2) {
          pd.c_2.W1()
          throw NullPointerException()
        }
        composerImpl.d0()
        if (composerImpl.M) {
          composerImpl.n(factory)
        } else {
          composerImpl.n0()
        }
        pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
        pd.c_2.i3(composer, localMap, m6.l_2.e)
        val setKeyHash = m6.l_2.i
        if (composerImpl.M || composerImpl.E() != keyHash) {
          unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
        }
        content.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
        composerImpl.a0(2058660585)
        // The same 4 serves as the leading spacer width and as the title's padding.
        val spacing = 4f
        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.s(modifierCompanion, spacing), composer, 6)
        val title = header.a
        val color = h6.v_2.w(R.color.text, composer)
        w7_2.b(title, androidx.compose.foundation.layout.a_2.r(modifierCompanion, spacing), color, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
        unnamed.a_2.y(composerImpl, false, true, false, false)
        return
      }
      else -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        // The title is looked up from Resources each time this body runs, so it follows the
        // current configuration.
        val title = (payload as Resources).getString(R.string.search_recent_searches)
        mf.a_2.S0(title, null, composer, 0, 2)
        return
      }
    }
  }

  /**
   * caseId 24 expects a q4.a0_2 payload; any other caseId expects t4.h0_2.
   */
  fun loadMoreContent(onLoadMore: Function0<Unit>, composer: m_2, changed: Int) {
    var changedFlags = changed
    when (caseId) {
      24 -> {
        if ((changedFlags and 0xe) == 0) {
          changedFlags = changedFlags or (if ((composer as y_2).h(onLoadMore)) 4 else 2)
        }
        // As in the text-field case, 18 under mask 0x5b needs the 2 bit. When h(onLoadMore) was
        // true and set 4, the body always runs.
        if ((changedFlags and 0x5b) == 18) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        // Shifting the flags left by 6 and masking with 0x380 keeps only bits 1 to 3, moved to
        // bits 7 to 9. Example: 4 becomes 256 (0x100), and 2 becomes 128.
        kh.b_2.y(payload as q4.a0_2, 0, onLoadMore, composer, (changedFlags shl 6) and 0x380, 2)
        return
      }
      else -> {
        if ((changedFlags and 0xe) == 0) {
          changedFlags = changedFlags or (if ((composer as y_2).h(onLoadMore)) 4 else 2)
        }
        if ((changedFlags and 0x5b) == 18) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        val items = payload as t4.h0_2
        // This uses the same shift as case 24, with 8 ORed in as a fixed flag. Example:
        // changedFlags 2 gives 128 or 8 = 136.
        kh.b_2.z(items, 0, onLoadMore, composer, 8 or ((changedFlags shl 6) and 0x380), 2)
        return
      }
    }
  }

  /**
   * Sheet bodies chosen by caseId. The default expects payload to be a ClaimWriterFlowFragment.
   */
  fun sheetContent(scope: p4.t_2, composer: m_2, changed: Int) {
    when (caseId) {
      3 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        j2.e_2.a(true, null, false, t1.f_2.h1(composer, 2125716340, i0.c_2(payload as GameCardPopup, 1)), composer, 3078,
            6)
        return
      }
      4 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        j2.e_2.a(false, null, false, t1.f_2.h1(composer, 695712734, j0.m_2(payload as ReadingLevelProgressSheet, 1)),
            composer, 3072, 7)
        return
      }
      5 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        j2.e_2.a(false, null, false,
            t1.f_2.h1(composer, -1102244662, k0.f_2(payload as CreateHighlightBottomSheet, 1)), composer, 3072, 7)
        return
      }
      8 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        vh.b_2.h(0, 2, composer, null, h1.b_2(payload as AddEmailFragment, 5))
        return
      }
      10 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        j2.e_2.a(false, null, false, t1.f_2.h1(composer, 1347351010, m1.b_2(payload as AnnouncementSheet, 0)), composer,
            3072, 7)
        return
      }
      16 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        j2.e_2.a(false, null, false,
            t1.f_2.h1(composer, -567474864, s1.q0(payload as CommentActivityDetailsFragment, 1)), composer, 3072, 7)
        return
      }
      17 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        val composerImpl = composer as y_2
        composerImpl.a0(1918469292)
        val fragment = payload as ReputationEducationFragment
        val fragmentChanged = composerImpl.f(fragment)
        // Remembered dismiss callback, recreated when the fragment changes
        var remembered = composerImpl.E()
        // The callback is rebuilt and stored with l0 when f(fragment) returns true or the slot
        // still holds the h5.l_2.v marker. Otherwise the object read by E() is reused. E() must be
        // read before l0 overwrites the slot.
        if (fragmentChanged || remembered === h5.l_2.v) {
          remembered = u1.a_2(fragment, 1)
          composerImpl.l0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClose = remembered as Function0<Unit>
        composerImpl.t(false)
        vh.b_2.h(0, 2, composerImpl, null, onClose)
        return
      }
      23 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        vh.b_2.h(0, 2, composer, null, a3.a_2(payload as AiImageDetailBottomSheet, 1))
        return
      }
      else -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        j2.e_2.a(false, null, false, t1.f_2.h1(composer, -2144997129, m3.i_2(payload as ClaimWriterFlowFragment, 1)),
            composer, 3072, 7)
        return
      }
    }
  }

  /**
   * Row bodies chosen by caseId. The default expects payload to be a PostCreationNuxBottomSheet.
   */
  fun rowContent(scope: p4.b1_2, composer: m_2, changed: Int) {
    when (caseId) {
      0 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        val count = payload as Number
        // Counts up to 9, including 0 and negatives, print as the number. Anything above 9 prints
        // "9+". Example: 12 shows "9+", 9 shows "9".
        w7_2.b(if (count.toInt() <= 9) count.toInt().toString() else "9+", null, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        return
      }
      1 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        val cardState = payload as c0.a0_2
        val section: CardSection = cardState.a
        // section.h is used only when it is non-null and cardState.b is true. Otherwise section.c
        // is shown. Example: a non-null h with b false still falls back to c.
        var label = section.h
        if (label != null) {
          if (!cardState.b) {
            label = null
          }
          if (label == null) {
            label = section.c
          }
        } else {
          label = section.c
        }
        val typographyLocal = j2.e_2.c
        ((composer as y_2).l(typographyLocal) as j2.i_2)
        w7_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j2.i_2.l, composer, 0,
            0, 65534)
        return
      }
      2 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        w7_2.b((payload as c0.c6_2).a.d, null, 0L, mf.a_2.c2(15), null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 3072, 0, 131062)
        return
      }
      13 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        val label = (payload as Context).getString(R.string.cancel)
        w7_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            u6.f0_2(h6.v_2.w(R.color.text, composer), 0L, null, null, 0L, null, 0L, null, null, 16777214),
            composer, 0, 0, 65534)
        return
      }
      18 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        w7_2.b((payload as w1.b0_2).i.toString(), androidx.compose.foundation.layout.a_2.r(s5.n_2.c, 2f),
            h6.v_2.w(R.color.white, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 48, 0, 131064)
        return
      }
      else -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.B()) {
            composerImpl.U()
            return
          }
        }
        wo.a_2.N(w2.e_2(payload as PostCreationNuxBottomSheet, 0), null, false, null, null, null, w2.b_2.a, composer,
            1572864, 62)
        return
      }
    }
  }

  /**
   * Case 27 measures with the incoming constraints unchanged. The default derives the constraints
   * from a packed size.
   */
  fun measureLayout(scope: k6.n0_2, measurable: k6.j0_2, constraints: Long): k6.l0_2 {
    when (caseId) {
      27 -> {
        val placeable = measurable.a(constraints)
        // The layout is sized to exactly placeable.v by placeable.w, and payload is handed to the
        // placement lambda.
        return jh.a_2.y(scope, placeable.v, placeable.w, j4.n_2(placeable, 1, payload as j4.x_2))
      }
      else -> {
        androidx.compose.foundation.layout.d_2.b(s5.n_2.c, 0.0f, 0.0f, 3)
        // Packed size: width in the high 32 bits, height in the low 32 bits
        val size = (payload as y4.x1_2).f
        val placeable = measurable.a(g7.a_2.b(constraints,
            (size shr 32).toInt().coerceIn(g7.a_2.k(constraints), g7.a_2.i(constraints)), 0,
            (size and 0xffffffffL).toInt().coerceIn(g7.a_2.j(constraints), g7.a_2.h(constraints)), 0, 10))
        return jh.a_2.y(scope, placeable.v, placeable.w, t.c_2(placeable, 11))
      }
    }
  }
}
