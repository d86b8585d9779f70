// Branches of ComposeContent that no code creates yet; they wait here until their classes exist.
// Each block is the unchanged code of one or more branches of app.main.ComposeContent (src/main/java/app/main/ComposeContent.kt),
// grouped by the function whose `when (caseId)` held them.

// ---- invoke
      3 -> {
        // Cases 3, 4, 5, 8, 10, 16, 17, 23 and 26 all forward to sheetContent, which switches on
        // caseId again to pick the sheet.
        sheetContent(first as androidx.compose.foundation.layout.ColumnScope, second as m_2, (third as Number).toInt())
        Unit
      }
      4 -> {
        sheetContent(first as androidx.compose.foundation.layout.ColumnScope, second as m_2, (third as Number).toInt())
        Unit
      }
      5 -> {
        sheetContent(first as androidx.compose.foundation.layout.ColumnScope, second as m_2, (third as Number).toInt())
        Unit
      }
      7 -> {
        // Tab indicator that follows the pager position
        val tabPositions = first as List<*>
        val composer = second as m_2
        val tabRowDefaults = b5.s6_2.a
        val pagerState = payload as ee.y_2
        val pageIndexMapping = ee.m_2.x
        // The pager state, the tab positions and ee.m_2.x all go into the layout modifier.
        // tabRowDefaults.b receives only that modifier and fixed values.
        val indicatorOffset = ee.a0_2(pagerState)
        tabRowDefaults.b(0.0f, 0, 6, 0L, composer,
            modifierCompanion.layout(a.i_2(tabPositions, pageIndexMapping, indicatorOffset, 23)))
        Unit
      }
      8 -> {
        sheetContent(first as androidx.compose.foundation.layout.ColumnScope, second as m_2, (third as Number).toInt())
        Unit
      }
      9 -> {
        val composer = second as m_2
        val changed = (third as Number).toInt()
        // 0x51 keeps bits 0, 4 and 6, and 16 means only bit 4 is set. Only then, and only while
        // the composer is skipping, is the whole row skipped. For example, changed 17 has bit 0
        // set and always composes.
        if ((changed and 0x51) == 16 && (composer as y_2).skipping) {
          (composer as y_2).skipToGroupEnd()
        } else {
          val alignment = Alignment.CenterVertically
          val modifier = modifierCompanion.padding(horizontal = 0.0.dp, vertical = 12.dp)
          val tab = payload as i1.r0_2
          val composerImpl = composer as y_2
          // Row layout node
          composerImpl.startReplaceableGroup(693286680)
          // The measure policy places children from the start and centres them vertically. It is
          // set on the node further down.
          val measurePolicy = composerImpl.composeValue { rowMeasurePolicy(Arrangement.Start, alignment) }
          composerImpl.startReplaceableGroup(-1323940314)
          // The compound key hash and the current composition locals are read before the node
          // starts, so they can be written into it.
          val keyHash = composerImpl.compoundKeyHash
          val localMap = composerImpl.currentCompositionLocalMap
          val factory = ComposeUiNode.Constructor
          val content = materializerOf(modifier) as NodeMaterializer
          // When composerImpl.a is not an h5.e_2, this calls invalidApplier() and then throws
          // NullPointerException, so nothing in the row is emitted.
          if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
          }
          // A node is created from ComposeUiNode.Constructor only while inserting. On later passes
          // the existing node is reused through useNode.
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(factory)
          } else {
            composerImpl.useNode()
          }
          // The measure policy is applied first, then the resolved locals, each through its own
          // Updater.
          Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is written only when the node is new or the remembered hash differs from
          // the current one.
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            GroupHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
          }
          // Unlike itemContent cases 11 and 12, which invoke the materializer and then start group
          // 2058660585 themselves, this case hands both steps to materializeAndStartGroup.
          GroupHelpers.materializeAndStartGroup(0, content, GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
          // The label is the string resource named by tab.a(), resolved through stringRes.
          val text = stringRes(tab.a(), composerImpl)
          (composerImpl.consume(j2.e_2.c) as j2.i_2)
          // Apart from the text, the style j2.i_2.g and the composer, every argument is null, zero
          // or false.
          textWithMask(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j2.i_2.g,
              composerImpl, 0, 0, 65534)
          // No other call in this case ends the groups started above, so endLayout must remain the
          // last step, after the text.
          GroupHelpers.endLayout(composerImpl, false, true, false, false)
        }
        Unit
      }
      10 -> {
        sheetContent(first as androidx.compose.foundation.layout.ColumnScope, second as m_2, (third as Number).toInt())
        Unit
      }
      11 -> {
        itemContent(first as androidx.compose.foundation.lazy.LazyItemScope, second as m_2, (third as Number).toInt())
        Unit
      }
      12 -> {
        itemContent(first as androidx.compose.foundation.lazy.LazyItemScope, second as m_2, (third as Number).toInt())
        Unit
      }
      15 -> {
        val composer = second as m_2
        // The cancel label uses the text colour resource and a 16 dp start padding. The padded
        // modifier goes through mf.a_2.F2, together with r1.j_2 built from the focus manager in
        // payload.
        val text = stringRes(R.string.cancel, composer)
        val color = colorRes(R.color.text, composer)
        textWithMask(text,
            mf.a_2.F2(modifierCompanion.padding(16.dp, 0.0.dp, 0.0.dp, 0.0.dp), 0.0f,
                null, null, r1.j_2(payload as androidx.compose.ui.focus.FocusManager, 0), 119), color, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 0, 0, 131064)
        Unit
      }
      16 -> {
        sheetContent(first as androidx.compose.foundation.layout.ColumnScope, second as m_2, (third as Number).toInt())
        Unit
      }
      17 -> {
        sheetContent(first as androidx.compose.foundation.layout.ColumnScope, second as m_2, (third as Number).toInt())
        Unit
      }
      19 -> {
        val composer = second as m_2
        // This is the same 0x51 skip rule as case 9, applied to third.
        if (((third as Number).toInt() and 0x51) == 16 && (composer as y_2).skipping) {
          (composer as y_2).skipToGroupEnd()
        } else {
          val fragmentLocal = r.o_2.a
          val fragment = payload as ThreadFragment
          // One provided value is built from the fragment, and the content lambda created next
          // runs with that value provided.
          val providedValues = arrayOf<androidx.compose.runtime.ProvidedValue<*>>(fragmentLocal.b(r.o_2.b(fragment)))
          provideLocals(providedValues, composableLambda(composer, 1931249890, true, w1.m0_2(fragment, 1)), composer, 56)
        }
        Unit
      }
      20 -> {
        // Animated width and offset of the indicator
        val modifier = first as Modifier
        val composerImpl = second as y_2
        // Unlike the other cases, this one yields the Modifier it builds, not Unit. The group is
        // ended before the value is returned.
        composerImpl.startReplaceableGroup(779416246)
        val indicator = payload as d2.i1_2
        val width = indicator.b
        val easing = androidx.compose.animation.core.FastOutSlowInEasing
        // Width and offset animate separately, each over 250 ms with no delay and
        // FastOutSlowInEasing, toward indicator.b and indicator.a.
        val animatedWidth = composerImpl.composeValue { animateDpAsState(width, tween<androidx.compose.ui.unit.Dp>(250, 0, easing)) }
        val animatedOffset = composerImpl.composeValue { animateDpAsState(indicator.a, tween<androidx.compose.ui.unit.Dp>(250, 0, easing)) }
        // The indicator fills the width, is pinned to bottom-start, shifted by the animated offset
        // and given the animated width. For example, offset 48 dp and width 96 dp place it from 48
        // dp to 144 dp off the start edge.
        val result = modifier.fillMaxWidth(1.0f).wrapContentSize(Alignment.BottomStart).offset(animatedOffset.value).width(animatedWidth.value)
        composerImpl.endReplaceableGroup()
        result
      }
      21 -> {
        @Suppress("UNCHECKED_CAST")
        val innerTextField = first as Function2<m_2, Int, Unit>
        val composer = second as m_2
        var changed = (third as Number).toInt()
        // When the caller gave no bits for innerTextField, changedInstance fills bits 1-3 with 4
        // (changed) or 2 (same).
        if ((changed and 0xe) == 0) {
          changed = changed or (if ((composer as y_2).changedInstance(innerTextField)) 4 else 2)
        }
        // Skipping needs bits 1 and 4 set and bits 0, 3 and 6 clear. For example, changed 20 (a
        // changed innerTextField plus bit 4) masks to 16 and composes.
        if ((changed and 0x5b) == 18 && (composer as y_2).skipping) {
          (composer as y_2).skipToGroupEnd()
        } else {
          val composerImpl = composer as y_2
          // The replaceable group wraps the optional placeholder, so the groups after it line up
          // whether or not the placeholder is emitted.
          composerImpl.startReplaceableGroup(-903775630)
          // Placeholder while the body is empty
          if ((payload as androidx.compose.ui.text.input.TextFieldValue).text.length == 0) {
            // The placeholder colour comes from the composition local j2.e_2.a rather than a
            // colour resource.
            textWithMask(stringRes(R.string.create_post_screen_body_placeholder, composerImpl), null,
                (composerImpl.consume(j2.e_2.a) as j2.g_2).e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composerImpl, 0, 0, 131066)
          }
          composerImpl.endReplaceableGroup()
          // The text field is always drawn, after the placeholder, and receives only its own bits
          // (changed and 0xe).
          innerTextField.invoke(composerImpl, changed and 0xe)
        }
        Unit
      }
      23 -> {
        sheetContent(first as androidx.compose.foundation.layout.ColumnScope, second as m_2, (third as Number).toInt())
        Unit
      }
      25 -> {
        @Suppress("UNCHECKED_CAST")
        loadMoreContent(first as Function0<Unit>, second as m_2, (third as Number).toInt())
        Unit
      }
      26 -> {
        // sheetContent has no branch for 26, so this case lands in that function's else branch.
        sheetContent(first as androidx.compose.foundation.layout.ColumnScope, second as m_2, (third as Number).toInt())
        Unit
      }
      /**
       * Case 27 and every remaining caseId call measureLayout, which handles 27 itself and sends
       * the rest to its else branch.
       */
      27 -> measureLayout(first as androidx.compose.ui.layout.MeasureScope, second as androidx.compose.ui.layout.Measurable, (third as androidx.compose.ui.unit.Constraints).value)
      else -> measureLayout(first as androidx.compose.ui.layout.MeasureScope, second as androidx.compose.ui.layout.Measurable, (third as androidx.compose.ui.unit.Constraints).value)

// ---- itemContent
      6 -> {
        // The item returns without emitting anything only when changed masked with 0x51 equals 16
        // and the composer is skipping.
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // The second padding call gives 12 dp above and 6 dp below the item.
        mf.a_2.I0(payload as u0.m0_2,
            modifierCompanion.padding(horizontal = 0.0.dp, vertical = 0.dp).padding(0.0.dp, 12.dp, 0.0.dp, 6.dp),
            composer, 0, 0)
        return
      }
      11 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        val alignment = Alignment.CenterVertically
        // The background covers the full width and is applied before padding, so the 8 dp top and
        // bottom padding is painted too.
        val background = modifierCompanion.fillMaxWidth(1.0f).background(colorRes(R.color.background, composer), rectangleShape)
        // spacing sets both the row's vertical padding and the width of the spacer between the
        // icon and the title.
        val spacing = 8f
        val modifier = background.padding(horizontal = 0.0.dp, vertical = (spacing).dp)
        val header = payload as m1.h_2
        val composerImpl = composer as y_2
        // Row layout node
        composerImpl.startReplaceableGroup(693286680)
        val measurePolicy = composer.composeValue { rowMeasurePolicy(Arrangement.Start, alignment) }
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val content = materializerOf(modifier) as NodeMaterializer
        if (composerImpl.applier !is Applier<*>) {
          invalidApplier()
          throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
          GroupHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        // Unlike case 9, the materializer is invoked directly here, and group 2058660585 is
        // started separately afterwards.
        content.invoke(GroupHelpers.skippableUpdater(composer, "composer", composer), composer, 0)
        composerImpl.startReplaceableGroup(2058660585)
        // The icon gets fields b and d of the header's group at a fixed 24 dp; the title below
        // repeats the same b.
        val group: CategoryGroup = header.a
        wo.a_2.h(group.b, group.d, modifierCompanion.size(24.dp), d2.g_2.SMALL,
            composer, 3456, 0)
        composer.composeIn { Spacer(modifierCompanion.width(spacing.dp)) }
        val title = header.a.b
        (composerImpl.consume(j2.e_2.c) as j2.i_2)
        val style = j2.i_2.l
        // The title gets 4 dp padding on every side, on top of the 8 dp spacer, and the style
        // j2.i_2.l.
        textWithMask(title, modifierCompanion.padding(4.dp), 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
        GroupHelpers.endLayout(composerImpl, false, true, false, false)
        return
      }
      12 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // The background uses the extra_light_background_elevated colour over the full width.
        val modifier = modifierCompanion.fillMaxWidth(1.0f).background(colorRes(R.color.extra_light_background_elevated, composer), rectangleShape).padding(horizontal = 0.0.dp, vertical = 0.dp)
        val header = payload as m1.l_2
        val composerImpl = composer as y_2
        // Row layout node
        composerImpl.startReplaceableGroup(693286680)
        // Children are top-aligned here, unlike the vertically centred row of case 11.
        val measurePolicy = composer.composeValue { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val content = materializerOf(modifier) as NodeMaterializer
        if (composerImpl.applier !is Applier<*>) {
          invalidApplier()
          throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
          GroupHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        content.invoke(GroupHelpers.skippableUpdater(composer, "composer", composer), composer, 0)
        composerImpl.startReplaceableGroup(2058660585)
        // 4 dp sets both the leading spacer and the title's padding, so the title text starts 8 dp
        // from the row start.
        val spacing = 4f
        composer.composeIn { Spacer(modifierCompanion.width(spacing.dp)) }
        val title = header.a
        val color = colorRes(R.color.text, composer)
        textWithMask(title, modifierCompanion.padding((spacing).dp), color, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
        GroupHelpers.endLayout(composerImpl, false, true, false, false)
        return
      }

// ---- loadMoreContent
      else -> {
        // When no bits arrived for onLoadMore, changedInstance sets 4 if the callback instance
        // changed and 2 if not.
        if ((changedFlags and 0xe) == 0) {
          changedFlags = changedFlags or (if ((composer as y_2).changedInstance(onLoadMore)) 4 else 2)
        }
        // Skipping needs 18 after masking with 0x5b: bit 1 from an unchanged callback and bit 4
        // from the caller, with bits 0, 3 and 6 clear.
        if ((changedFlags and 0x5b) == 18) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        val items = payload as androidx.compose.foundation.lazy.grid.LazyGridState
        // onLoadMore's bits move from positions 1-3 to 7-9, the third argument's slot, and 8 is
        // added. For example, changedFlags 2 gives 2 shl 6 = 128, so the flags are 8 or 128 = 136.
        kh.b_2.z(items, 0, onLoadMore, composer, 8 or ((changedFlags shl 6) and 0x380), 2)
        return
      }

// ---- sheetContent (whole function)
  fun sheetContent(scope: androidx.compose.foundation.layout.ColumnScope, composer: m_2, changed: Int) {
    // Each branch applies the same 0x51 skip rule, then casts payload to the type that caseId
    // expects. A payload of any other type throws ClassCastException.
    when (caseId) {
      3 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // Only this branch passes true first to wireTheme, with 3078 and 6. The other wireTheme
        // branches pass false, 3072 and 7.
        wireTheme(true, null, false, composableLambda(composer, 2125716340, true, i0.c_2(payload as GameCardPopup, 1)), composer, 3078,
            6)
        return
      }
      4 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        wireTheme(false, null, false, composableLambda(composer, 695712734, true, j0.m_2(payload as ReadingLevelProgressSheet, 1)),
            composer, 3072, 7)
        return
      }
      5 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        wireTheme(false, null, false,
            composableLambda(composer, -1102244662, true, k0.f_2(payload as CreateHighlightBottomSheet, 1)), composer, 3072, 7)
        return
      }
      8 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // Branches 8, 17 and 23 call vh.b_2.h with the same arguments and differ only in the
        // callback passed last.
        vh.b_2.h(0, 2, composer, null, h1.b_2(payload as AddEmailFragment, 5))
        return
      }
      10 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        wireTheme(false, null, false, composableLambda(composer, 1347351010, true, m1.b_2(payload as AnnouncementSheet, 0)), composer,
            3072, 7)
        return
      }
      16 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        wireTheme(false, null, false,
            composableLambda(composer, -567474864, true, s1.q0(payload as CommentActivityDetailsFragment, 1)), composer, 3072, 7)
        return
      }
      17 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        val composerImpl = composer as y_2
        // Group 1918469292 wraps only the remembered-callback logic and is ended before vh.b_2.h
        // is called.
        composerImpl.startReplaceableGroup(1918469292)
        val fragment = payload as ReputationEducationFragment
        val fragmentChanged = composerImpl.changed(fragment)
        // Remembered dismiss callback, recreated when the fragment changes
        var remembered = composerImpl.rememberedValue()
        // The callback is rebuilt and stored with l0 when f(fragment) returns true or the slot
        // still holds the m_2.Empty marker. Otherwise the object read by E() is reused. E() must be
        // read before l0 overwrites the slot.
        if (fragmentChanged || remembered === m_2.Empty) {
          remembered = u1.a_2(fragment, 1)
          composerImpl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClose = remembered as Function0<Unit>
        composerImpl.endReplaceableGroup()
        // The remembered callback is passed on, so while the fragment is unchanged the callee
        // receives the same instance on every pass.
        vh.b_2.h(0, 2, composerImpl, null, onClose)
        return
      }
      23 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        vh.b_2.h(0, 2, composer, null, a3.a_2(payload as AiImageDetailBottomSheet, 1))
        return
      }
      else -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        wireTheme(false, null, false, composableLambda(composer, -2144997129, true, m3.i_2(payload as ClaimWriterFlowFragment, 1)),
            composer, 3072, 7)
        return
      }
    }
  }


// ---- rowContent
      1 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // The label prefers section.h only when it is non-null and cardState.b is true; otherwise
        // it is section.c. For example, a non-null h with b false gives section.c.
        val cardState = payload as c0.a0_2
        val section: CardSection = cardState.a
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
        ((composer as y_2).consume(typographyLocal) as j2.i_2)
        textWithMask(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j2.i_2.l, composer, 0,
            0, 65534)
        return
      }
      2 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // Only the text, a 15 sp font size and the composer are set; every other argument is null,
        // zero or false.
        textWithMask((payload as c0.c6_2).a.d, null, 0L, 15.sp, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 3072, 0, 131062)
        return
      }
      18 -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        // The value i is shown through toString, in white, with 2 dp padding on every side.
        textWithMask((payload as w1.b0_2).i.toString(), Modifier.padding(2.dp),
            colorRes(R.color.white, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 48, 0, 131064)
        return
      }
      else -> {
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as y_2
          if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
          }
        }
        wo.a_2.N(w2.e_2(payload as PostCreationNuxBottomSheet, 0), null, false, null, null, null, w2.b_2.a, composer,
            1572864, 62)
        return
      }

// ---- measureLayout (whole function)
  fun measureLayout(scope: androidx.compose.ui.layout.MeasureScope, measurable: androidx.compose.ui.layout.Measurable, constraints: Long): androidx.compose.ui.layout.MeasureResult {
    when (caseId) {
      27 -> {
        // The child is measured with the incoming constraints unchanged, and the layout takes
        // exactly the child's size.
        val placeable = measurable.measure(Constraints(constraints))
        return jh.a_2.y(scope, placeable.width, placeable.height, j4.n_2(placeable, 1, payload as j4.x_2))
      }
      else -> {
        Modifier.defaultMinSize()
        // Packed size: width in the high 32 bits, height in the low 32 bits
        val size = (payload as y4.x1_2).f
        // The packed width and height become the minimums, clamped into the incoming ranges. For
        // example, width 100 and height 40, with a width range of 0 to 80 and a height range of 0
        // to 200, give minWidth 80 and minHeight 40.
        val placeable = measurable.measure(Constraints(constraints).copy(minWidth =
            (size shr 32).toInt().coerceIn(Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
            minHeight = (size and 0xffffffffL).toInt().coerceIn(Constraints(constraints).minHeight, Constraints(constraints).maxHeight)))
        // The layout reports the child's measured size, which meets the clamped minimums.
        return jh.a_2.y(scope, placeable.width, placeable.height, t.c_2(placeable, 11))
      }
    }
  }

