/*
 * A list of text spans that can be converted to JSON and written to a Parcel; writeToParcel writes
 * the span count first, then lets each span write itself in list order.
 */
package ai.zalvilix.wire.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass as m_2
import unnamed.ParcelCreator

@m_2(generateAdapter = true)
data class TextBuilder(val spans: List<TextSpan>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(spans.size)
        for (span in spans) {
            span.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextBuilder> = ParcelCreator(21)
    }
}
