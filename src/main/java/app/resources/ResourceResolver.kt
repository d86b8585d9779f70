package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource as composeColorResource
import androidx.compose.ui.res.painterResource as composePainterResource
import androidx.compose.ui.res.pluralStringResource as composePluralStringResource
import androidx.compose.ui.res.stringResource as composeStringResource
import androidx.compose.ui.unit.Density
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.compat.composeValue

/** The app's resource look-ups: Compose resources for callers that hold an explicit Composer, and plain Android ones. */
object ResourceResolver {
    /** The string resource id, resolved in composition. */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = composer.composeValue { composeStringResource(id) }

    /** The drawable resource id as a Painter, resolved in composition. */
    @JvmStatic fun painterResource(id: Int, composer: Composer): Painter = composer.composeValue { composePainterResource(id) }

    /** The colour resource id as a packed Color value (Color.value as Long), resolved in composition. */
    @JvmStatic fun colorResource(id: Int, composer: Composer): Long = composer.composeValue { composeColorResource(id) }.value.toLong()

    /** The plural resource id for count, formatted with args, resolved in composition. */
    @JvmStatic fun pluralStringResource(id: Int, count: Int, args: Array<Any>, composer: Composer): String = composer.composeValue { composePluralStringResource(id, count, *args) }

    /** stringResource for decompiled-style Kotlin callers. */
    @JvmStatic fun string(id: Int, composer: Composer): String = stringResource(id, composer)

    /** painterResource for decompiled-style Kotlin callers. */
    @JvmStatic fun painter(id: Int, composer: Composer): Painter = painterResource(id, composer)

    /** The string resource id inside a @Composable. */
    @Composable fun string(id: Int): String = composeStringResource(id)

    /** The drawable resource id as a Painter inside a @Composable. */
    @Composable fun painter(id: Int): Painter = composePainterResource(id)

    /** The drawable resource id from the context's theme (ContextCompat.getDrawable). */
    @JvmStatic fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /** The context's screen density as a Compose Density. */
    @JvmStatic fun from(context: Context): Density = Density(context)

    /** Hands result to the activity's FragmentManager under requestKey (the same from a tab and from a sheet). */
    @JvmStatic fun sendResult(result: Bundle, fragment: Fragment, requestKey: String) = fragment.requireActivity().supportFragmentManager.setFragmentResult(requestKey, result)

    /** The Parcelable stored under key, typed as clazz (BundleCompat.getParcelable). */
    @JvmStatic fun <T : Parcelable> readParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(bundle, key, clazz)

    /** Packs (x, y) as one Long: x in the high 32 bits, y in the low 32 bits. */
    @JvmStatic fun packVector(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

    /** Packs (width, height) as one Long: width in the high 32 bits, height in the low 32 bits. */
    @JvmStatic fun packDuration(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
