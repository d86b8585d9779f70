// Branches of DispatchLambda that no code creates yet; they wait here until their classes exist.
// Moved unchanged from src/main/java/app/navigation/DispatchLambda.kt: kinds 4, 9, 13, 14, 26 and the
// old else branch (KeyHandlerNode); only kinds 3, 10 and 16 of app.navigation.DispatchLambda are created. Their classes
// (TapHandler, PlatformObserver, DisposeAction, FloatAnimation, IndexSelection, EventSink, KeyHandlerNode) exist nowhere.
package app.navigation

import anim.FloatAnimation
import events.EventSink
import gestures.TapHandler
import input.KeyHandlerNode
import picker.IndexSelection
import platform.PlatformObserver
import screens.DisposeAction
import uicore.KeyEventValue
import androidx.compose.ui.geometry.Offset as OffsetValue
import androidx.compose.runtime.DisposableEffectScope as DisposableEffectHost
import androidx.compose.ui.graphics.drawscope.DrawScope as DrawingScope
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlin.jvm.internal.Lambda as LambdaBase

// --- branches of DispatchLambda.invoke ---

        4 -> {
            // This cast only checks the argument type. The tap offset itself is not used.
            p1 as OffsetValue
            (target as TapHandler).onTap.invoke()
            Unit
        }

        9 -> {
            p1 as DisposableEffectHost
            DisposeAction(8, target as PlatformObserver)
        }

        13 -> {
            p1 as FloatAnimation
            // The one animated value is passed as the first three components, with 1.0f as the
            // fourth.
            val level = (target as FloatAnimation).currentValue()
            val color = androidx.compose.ui.graphics.Color(level, level, level, 1.0f, ColorSpaces.Srgb)
            color
        }

        14 -> {
            val index = (p1 as Number).toInt()
            (target as IndexSelection).selectedIndex.setIntValue(index)
            Unit
        }

        26 -> {
            p1 as DrawingScope
            val sink = target as EventSink
            sink.emit(Unit)
            Unit
        }

        else -> (target as KeyHandlerNode).onKeyEvent.invoke(p1 as KeyEventValue) as Boolean
