/*
 * Rebuilds parcelled values for many types from a single Parcelable.Creator, where kind picks the
 * type. createFromParcel reads fields in the exact order the matching writeToParcel wrote them,
 * and newArray allocates an array of that same type. Each type's CREATOR holds an instance with
 * its own kind, as ThreadParams does with 0. Kinds 0 through 28 map to the branches below, and any
 * other kind decodes ArticleCommentsScreenArgs. The result is cast unchecked to T, so a kind that
 * disagrees with T surfaces as a ClassCastException where the caller uses the value.
 */
package unnamed

import ai.zalvilix.wire.models.ContactsSection
import ai.zalvilix.wire.models.FollowSourceMapping
import ai.zalvilix.wire.models.GenericPromptConfig
import ai.zalvilix.wire.models.NamedInviteContact
import ai.zalvilix.wire.models.NuxTopic
import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.StreakDisplayUpdateMessage
import ai.zalvilix.wire.models.TextBuilder
import ai.zalvilix.wire.models.TextSpan
import ai.zalvilix.wire.models.TopicTrainerPopupConfig

import android.os.Parcel
import android.os.Parcelable

import app.comments.ArticleCommentsScreenArgs
import destinations.PrimaryDestination
import destinations.SecondaryDestination
import app.enums.FeedType
import app.enums.ReferrerScreen
import app.feed.ArticleListFilter
import app.feed.CategoryFilter
import app.feed.FeedSectionsEndpoint
import app.feed.HeadlinesFilter
import app.feed.LocalFeedSource
import app.feed.MostDiscussedFilter
import app.feed.PublisherFilter
import app.feed.RegionFilter
import app.host.WireFragmentState
import app.invites.InviteLinkArgs
import invites.InviteVariant
import reactions.ResponseHandler
import app.invites2.ReferralParams
import app.share.ArticleParams
import app.ui.wrappers.AccountCreationMode

/**
 * Both methods switch on the same kind, so adding a type means adding a branch with the same
 * number in each.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    /**
     * Every readString()!! marks a field that must have been written non-null; a null there throws
     * NullPointerException. valueOf on an enum name that no longer exists throws
     * IllegalArgumentException.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (kind) {
            28 -> ResponseHandler.valueOf(parcel.readString()!!)
            // Reads in writer order: an id string, a nested SourceMapping loaded with the class
            // loader of ArticleParams, a required string, an optional string, then two booleans
            // stored as ints where any nonzero value means true.
            27 -> ArticleParams(parcel.readString()!!, parcel.readParcelable<SourceMapping>(ArticleParams::class.java.classLoader)!!, parcel.readString()!!, parcel.readString(), (parcel.readInt()!=0), (parcel.readInt()!=0))
            26 -> AccountCreationMode.valueOf(parcel.readString()!!)
            25 -> {
                // Singleton destinations still consume one int, so the parcel position moves past
                // what was written for them; the value itself is ignored.
                parcel.readInt()
                SecondaryDestination
            }
            24 -> {
                parcel.readInt()
                PrimaryDestination
            }
            // Lists are a count followed by that many elements read in place, so a count of 3
            // reads three NuxTopic records before the trailing long.
            23 -> TopicTrainerPopupConfig(ArrayList<NuxTopic>().apply { repeat(parcel.readInt()) { add(kotlinx.parcelize.parcelableCreator<NuxTopic>().createFromParcel(parcel)) }}, parcel.readLong())
            22 -> TextSpan(parcel.readString()!!, parcel.readLong())
            21 -> TextBuilder(ArrayList<TextSpan>().apply { repeat(parcel.readInt()) { add(kotlinx.parcelize.parcelableCreator<TextSpan>().createFromParcel(parcel)) }})
            20 -> StreakDisplayUpdateMessage(parcel.readLong())
            19 -> SourceMapping(FeedType.valueOf(parcel.readString()!!), parcel.readString())
            // A nullable parcelable or nullable Boolean is preceded by a presence int. For the
            // Boolean, 0 gives null, while 1 then 0 gives false and 1 then 1 gives true.
            18 -> ReadingGameUpdateMessage(parcel.readLong(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else TextBuilder.CREATOR.createFromParcel(parcel), if (parcel.readInt() != 0) parcel.readInt()!=0 else null)
            17 -> NuxTopic(parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString())
            16 -> NamedInviteContact(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readLong())
            15 -> GenericPromptConfig(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            14 -> FollowSourceMapping(ReferrerScreen.valueOf(parcel.readString()!!), parcel.readString())
            13 -> ContactsSection(parcel.readString()!!, parcel.readString()!!, ArrayList<NamedInviteContact>().apply { repeat(parcel.readInt()) { add(kotlinx.parcelize.parcelableCreator<NamedInviteContact>().createFromParcel(parcel)) }}, parcel.readString()!!, parcel.readString()!!, if (parcel.readInt() != 0) parcel.readInt()!=0 else null)
            12 -> ReferralParams(parcel.readString()!!, parcel.readString())
            11 -> InviteVariant.valueOf(parcel.readString()!!)
            // The nested InviteVariant is read inline by its own CREATOR before the two strings,
            // so its encoding must come first in the writer.
            10 -> InviteLinkArgs(InviteVariant.CREATOR.createFromParcel(parcel)!!, parcel.readString()!!, parcel.readString())
            9 -> {
                parcel.readInt()
                MostDiscussedFilter
            }
            8 -> RegionFilter(parcel.readString()!!)
            7 -> PublisherFilter(parcel.readString()!!)
            6 -> {
                parcel.readInt()
                LocalFeedSource
            }
            5 -> {
                parcel.readInt()
                HeadlinesFilter
            }
            4 -> {
                parcel.readInt()
                FeedSectionsEndpoint
            }
            3 -> CategoryFilter(parcel.readLong(), (parcel.readInt()!=0))
            // Five fields: a string list, a required string, an optional string, an Int behind a
            // presence flag, and a FeedType name behind a presence flag. For example, flags 0 and
            // 1 give a null Int and a FeedType.
            2 -> ArticleListFilter(parcel.createStringArrayList()!!, parcel.readString()!!, parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt()!=0) FeedType.valueOf(parcel.readString()!!) else null)
            1 -> WireFragmentState((parcel.readInt()!=0))
            0 -> ThreadParams(parcel.readString()!!)
            else -> ArticleCommentsScreenArgs(parcel.readString()!!, (parcel.readInt()!=0), (parcel.readInt()!=0))
        } as T
    }

    /**
     * Allocates a null-filled array whose component type matches what createFromParcel returns for
     * the same kind; size 0 gives an empty array.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            28 -> arrayOfNulls<ResponseHandler>(size)
            27 -> arrayOfNulls<ArticleParams>(size)
            26 -> arrayOfNulls<AccountCreationMode>(size)
            25 -> arrayOfNulls<SecondaryDestination>(size)
            24 -> arrayOfNulls<PrimaryDestination>(size)
            23 -> arrayOfNulls<TopicTrainerPopupConfig>(size)
            22 -> arrayOfNulls<TextSpan>(size)
            21 -> arrayOfNulls<TextBuilder>(size)
            20 -> arrayOfNulls<StreakDisplayUpdateMessage>(size)
            19 -> arrayOfNulls<SourceMapping>(size)
            18 -> arrayOfNulls<ReadingGameUpdateMessage>(size)
            17 -> arrayOfNulls<NuxTopic>(size)
            16 -> arrayOfNulls<NamedInviteContact>(size)
            15 -> arrayOfNulls<GenericPromptConfig>(size)
            14 -> arrayOfNulls<FollowSourceMapping>(size)
            13 -> arrayOfNulls<ContactsSection>(size)
            12 -> arrayOfNulls<ReferralParams>(size)
            11 -> arrayOfNulls<InviteVariant>(size)
            10 -> arrayOfNulls<InviteLinkArgs>(size)
            9 -> arrayOfNulls<MostDiscussedFilter>(size)
            8 -> arrayOfNulls<RegionFilter>(size)
            7 -> arrayOfNulls<PublisherFilter>(size)
            6 -> arrayOfNulls<LocalFeedSource>(size)
            5 -> arrayOfNulls<HeadlinesFilter>(size)
            4 -> arrayOfNulls<FeedSectionsEndpoint>(size)
            3 -> arrayOfNulls<CategoryFilter>(size)
            2 -> arrayOfNulls<ArticleListFilter>(size)
            1 -> arrayOfNulls<WireFragmentState>(size)
            0 -> arrayOfNulls<ThreadParams>(size)
            else -> arrayOfNulls<ArticleCommentsScreenArgs>(size)
        } as Array<T?>
    }
}
