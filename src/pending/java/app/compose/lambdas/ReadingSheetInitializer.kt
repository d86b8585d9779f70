/*
 * Runs one of three reading level sheet actions, chosen by caseIndex. Case 0 sends result code 0
 * with no data to the sheet's result target, and case 1 reads the update message from the sheet's
 * arguments. Any other value builds a factory that creates ReadingGameViewModel through a
 * ViewModelCreator bound to the sheet.
 */
package app.compose.lambdas

import ai.zalvilix.wire.gamestats.ReadingLevelProgressSheet
import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import android.os.Parcelable
import androidsupport.CompatUtils
import app.reading.ui.LambdaBase
import initializers.ViewModelCreator
import navigation.NavigationHelpers
import viewmodels.InitializerEntry
import viewmodels.InitializerFactory

/**
 * Runs one of the reading level sheet's actions, selected by [caseIndex].
 */
class ReadingSheetInitializer(val sheet: ReadingLevelProgressSheet, val caseIndex: Int) : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                NavigationHelpers.resultTargetOf(sheet).send(0, null)
                Unit
            }
            1 -> {
                val bundle = sheet.requireArguments()
                // The non-null assertion below throws when no message is stored under the key.
                val parcelable = CompatUtils.getParcelableCompat(
                    bundle,
                    "arg_key_update_message",
                    ReadingGameUpdateMessage::class.java
                ) as Parcelable?
                parcelable!! as ReadingGameUpdateMessage
            }
            else -> {
                val list = ArrayList<InitializerEntry>()
                val initializer = ViewModelCreator(11, sheet)
                val kClass = ReadingGameViewModel::class
                list.add(
                    element = InitializerEntry(kClass.java, initializer)
                )
                // The factory gets a single entry, which maps ReadingGameViewModel's class to its
                // initializer.
                InitializerFactory(*list.toTypedArray())
            }
        }
    }
}
