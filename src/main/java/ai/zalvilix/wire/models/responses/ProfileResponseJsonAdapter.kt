/*
 * Converts ProfileResponse objects to and from JSON with Moshi, mapping twelve snake_case keys to
 * constructor parameters. fromJson reads keys in any order into local variables and hands each
 * value to a per-type adapter that is built once in the constructor. It also keeps a bit mask of
 * which default-bearing parameters appeared. After the object closes, it calls the primary
 * constructor if all six of those keys were seen. If any was absent, it calls a synthetic
 * constructor, found by reflection and cached, that fills in the Kotlin defaults. toJson writes
 * all twelve keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.GameStats
import ai.zalvilix.wire.models.NamedInviteContact
import ai.zalvilix.wire.models.ProfileCompletion
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.SelfWriterProfile
import ai.zalvilix.wire.models.Streak

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonReader.Options

@Suppress("REDUNDANT_VISIBILITY_MODIFIER", "unused", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public class ProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileResponse>() {
  /**
   * Index order here must match the when branches in fromJson: selectName returns the position of
   * a matched key, for example 8 for "streak", or -1 for any other key.
   */
  private val options: Options = Options.of("user", "writer_profile", "writer", "invites_used",
      "total_invites", "invite_copy_template", "invitable_contacts", "user_referral_link", "streak",
      "game_stats", "profile_completion", "articles")

  /**
   * Adapters are built once per instance with no qualifier annotations; the trailing string only
   * names the property if Moshi cannot find an adapter for the type.
   */
  private val userAdapter: JsonAdapter<SelfProfile> =
      moshi.adapter<SelfProfile>(SelfProfile::class.java, emptySet(), "user")

  private val writerProfileAdapter: JsonAdapter<SelfWriterProfile?> =
      moshi.adapter<SelfWriterProfile?>(SelfWriterProfile::class.java, emptySet(), "writerProfile")

  private val writerAdapter: JsonAdapter<Author?> =
      moshi.adapter<Author?>(Author::class.java, emptySet(), "writer")

  /**
   * Shared by invites_used and total_invites, since both are non-null Long values, in both
   * fromJson and toJson.
   */
  private val invitesUsedAdapter: JsonAdapter<Long> =
      moshi.adapter<Long>(Long::class.java, emptySet(), "invitesUsed")

  /**
   * Also serves user_referral_link, the other non-null String property.
   */
  private val inviteCopyTemplateAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "inviteCopyTemplate")

  private val invitableContactsAdapter: JsonAdapter<List<NamedInviteContact>> =
      moshi.adapter<List<NamedInviteContact>>(Types.newParameterizedType(List::class.java,
      NamedInviteContact::class.java), emptySet(), "invitableContacts")

  private val streakAdapter: JsonAdapter<Streak?> =
      moshi.adapter<Streak?>(Streak::class.java, emptySet(), "streak")

  private val gameStatsAdapter: JsonAdapter<GameStats?> =
      moshi.adapter<GameStats?>(GameStats::class.java, emptySet(), "gameStats")

  private val profileCompletionAdapter: JsonAdapter<ProfileCompletion?> =
      moshi.adapter<ProfileCompletion?>(ProfileCompletion::class.java, emptySet(),
      "profileCompletion")

  /**
   * articles is nullable, so a JSON null list is accepted here, whereas a null invitable_contacts
   * is rejected in fromJson.
   */
  private val articlesAdapter: JsonAdapter<List<Article>?> =
      moshi.adapter<List<Article>?>(Types.newParameterizedType(List::class.java, Article::class.java),
      emptySet(), "articles")

  /**
   * Volatile so a constructor found on one thread is visible to others; concurrent first calls may
   * each look it up, but they store the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<ProfileResponse>? = null

  override fun fromJson(reader: JsonReader): ProfileResponse {
    var user: SelfProfile? = null
    var writerProfile: SelfWriterProfile? = null
    var writer: Author? = null
    var invitesUsed: Long? = null
    var totalInvites: Long? = null
    var inviteCopyTemplate: String? = null
    var invitableContacts: List<NamedInviteContact>? = null
    var userReferralLink: String? = null
    var streak: Streak? = null
    var gameStats: GameStats? = null
    var profileCompletion: ProfileCompletion? = null
    var articles: List<Article>? = null
    // Starts with every bit set, and reading a key for a default-bearing parameter clears the bit
    // at that parameter's position: writerProfile 1, writer 2, streak 8, gameStats 9,
    // profileCompletion 10, articles 11. A bit still set afterwards tells the synthetic
    // constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key fails here at once, while a key that never
          // appears fails only after the loop via missingProperty; a repeated key simply
          // overwrites the earlier value.
          user = userAdapter.fromJson(reader) ?: throw unexpectedNull("user", "user", reader)
        }
        1 -> {
          writerProfile = writerProfileAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null reaches the
          // constructor instead of the declared default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          writer = writerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          invitesUsed = invitesUsedAdapter.fromJson(reader) ?:
              throw unexpectedNull("invitesUsed", "invites_used", reader)
        }
        4 -> {
          totalInvites = invitesUsedAdapter.fromJson(reader) ?:
              throw unexpectedNull("totalInvites", "total_invites", reader)
        }
        5 -> {
          inviteCopyTemplate = inviteCopyTemplateAdapter.fromJson(reader) ?:
              throw unexpectedNull("inviteCopyTemplate", "invite_copy_template", reader)
        }
        6 -> {
          invitableContacts = invitableContactsAdapter.fromJson(reader) ?:
              throw unexpectedNull("invitableContacts", "invitable_contacts", reader)
        }
        7 -> {
          userReferralLink = inviteCopyTemplateAdapter.fromJson(reader) ?:
              throw unexpectedNull("userReferralLink", "user_referral_link", reader)
        }
        8 -> {
          streak = streakAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          gameStats = gameStatsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          profileCompletion = profileCompletionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          articles = articlesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown keys are consumed, name and value together, so the reader stays positioned at
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff0f9 is the starting mask with bits 1, 2 and 8 to 11 cleared, meaning all six
    // default-bearing keys were present. If articles was absent, mask0 is 0xfffff8f9 with bit 11
    // still set, so the else branch runs.
    if (mask0 == 0xfffff0f9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProfileResponse(
        user = user ?: throw missingProperty("user", "user", reader),
        writerProfile = writerProfile,
        writer = writer,
        invitesUsed = invitesUsed ?: throw missingProperty("invitesUsed", "invites_used", reader),
        totalInvites = totalInvites ?: throw missingProperty("totalInvites", "total_invites",
            reader),
        inviteCopyTemplate = inviteCopyTemplate ?: throw missingProperty("inviteCopyTemplate",
            "invite_copy_template", reader),
        invitableContacts = invitableContacts ?: throw missingProperty("invitableContacts",
            "invitable_contacts", reader),
        userReferralLink = userReferralLink ?: throw missingProperty("userReferralLink",
            "user_referral_link", reader),
        streak = streak,
        gameStats = gameStats,
        profileCompletion = profileCompletion,
        articles = articles
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which fills in the defaults
      // selected by the mask and calls the "real" constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ProfileResponse> = this.cachedConstructor ?:
          ProfileResponse::class.java.getDeclaredConstructor(SelfProfile::class.java,
          SelfWriterProfile::class.java, Author::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java,
          Streak::class.java, GameStats::class.java, ProfileCompletion::class.java, List::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Argument order mirrors the parameter types passed to getDeclaredConstructor, followed by
      // the mask and a null marker; required values are checked first, so a missing one throws
      // before any reflective call.
      return localConstructor.newInstance(
          user ?: throw missingProperty("user", "user", reader),
          writerProfile,
          writer,
          invitesUsed ?: throw missingProperty("invitesUsed", "invites_used", reader),
          totalInvites ?: throw missingProperty("totalInvites", "total_invites", reader),
          inviteCopyTemplate ?: throw missingProperty("inviteCopyTemplate", "invite_copy_template",
              reader),
          invitableContacts ?: throw missingProperty("invitableContacts", "invitable_contacts",
              reader),
          userReferralLink ?: throw missingProperty("userReferralLink", "user_referral_link",
              reader),
          streak,
          gameStats,
          profileCompletion,
          articles,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every key is written, nullable ones included; whether a null value appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ProfileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("writer_profile")
    writerProfileAdapter.toJson(writer, value_.writerProfile)
    writer.name("writer")
    writerAdapter.toJson(writer, value_.writer)
    writer.name("invites_used")
    invitesUsedAdapter.toJson(writer, value_.invitesUsed)
    writer.name("total_invites")
    invitesUsedAdapter.toJson(writer, value_.totalInvites)
    writer.name("invite_copy_template")
    inviteCopyTemplateAdapter.toJson(writer, value_.inviteCopyTemplate)
    writer.name("invitable_contacts")
    invitableContactsAdapter.toJson(writer, value_.invitableContacts)
    writer.name("user_referral_link")
    inviteCopyTemplateAdapter.toJson(writer, value_.userReferralLink)
    writer.name("streak")
    streakAdapter.toJson(writer, value_.streak)
    writer.name("game_stats")
    gameStatsAdapter.toJson(writer, value_.gameStats)
    writer.name("profile_completion")
    profileCompletionAdapter.toJson(writer, value_.profileCompletion)
    writer.name("articles")
    articlesAdapter.toJson(writer, value_.articles)
    writer.endObject()
  }

  /**
   * Capacity 37 equals the length of the finished string: 21 characters of prefix, 15 of class
   * name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProfileResponse").append(')')
    }
}
