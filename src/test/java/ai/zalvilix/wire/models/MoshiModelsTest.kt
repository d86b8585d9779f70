/*
 * Checks that the app's shared Moshi instance parses and writes the responses used at app start:
 * nested user objects, ISO-8601 dates with offsets and fractions, lists of enums, and numbered
 * enums. Each test builds JSON from the user template and the confirm helper, then parses it
 * through an adapter for one response class. It then checks the fields, the written text or the
 * JsonDataException raised. The user string is embedded verbatim in every confirm body, so
 * changing it affects every test that calls confirm.
 */
package ai.zalvilix.wire.models

import ai.zalvilix.wire.application.WireApplication
import ai.zalvilix.wire.models.responses.ConfirmPhoneResponse
import ai.zalvilix.wire.models.responses.ConfirmWriterResponse
import ai.zalvilix.wire.models.responses.SelfResponse
import app.enums.ConfirmError
import app.enums.OnboardingStep
import app.support.AppGlobals
import com.squareup.moshi.JsonDataException
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Responses of the app's start parsed and written through AppGlobals.moshi, the instance the app
 * builds. Robolectric because AppGlobals holds the main-thread Handler and the WireApplication.
 */
@RunWith(RobolectricTestRunner::class)
class MoshiModelsTest {
    /**
     * Taken from AppGlobals, so the adapters and date handling under test are the ones the app
     * itself registers.
     */
    private val moshi = AppGlobals.moshi

    /**
     * One user object reused inside every confirm body. join_date carries a +02:00 offset and
     * milliseconds, birthday has no fraction, and invited_by is a nested partial user. One parse
     * therefore covers offset conversion, missing fractions and nesting.
     */
    private val user = """{"id":"u1","full_name":"Maya Ortiz","birthday":"1990-05-01T00:00:00Z",
        "is_admin":false,"is_test_user":false,"follower_count":3,"following_count":4,"like_count":5,
        "join_date":"2026-03-02T07:30:00.250+02:00","invited_by":{"id":"u2","username":"tom"}}"""

    /**
     * token defaults to a complete field with its trailing comma, so passing an empty string
     * removes the field and the JSON stays valid. extra is spliced in before the closing brace, so
     * it must begin with a comma.
     */
    private fun confirm(extra: String = "", token: String = "\"token\":\"t0k\",") =
        """{"user":$user,$token"new_user":true,"nux_steps_needed":["interests","push"]$extra}"""

    @Test
    fun theApplicationHandsItselfToAppGlobals() {
        // Fails unless the context AppGlobals holds is an instance of the app's own application
        // class under Robolectric.
        assertTrue(AppGlobals.appContext is WireApplication)
    }

    @Test
    fun nestedResponseWithDatesRoundTrips() {
        val adapter = moshi.adapter(ConfirmPhoneResponse::class.java)
        val parsed = adapter.fromJson(confirm())!!
        assertEquals("Maya Ortiz", parsed.user.fullName)
        assertEquals("tom", parsed.user.invitedBy?.username)
        assertEquals(listOf(OnboardingStep.INTERESTS, OnboardingStep.PUSH), parsed.nuxStepsNeeded)
        // 07:30:00.250 at +02:00 is 05:30:00.250 UTC
        assertEquals(Date.from(java.time.Instant.parse("2026-03-02T05:30:00.250Z")), parsed.user.joinDate)

        // Written dates are normalised to UTC with three fractional digits. The offset time comes
        // out with Z, and the birthday, which had no fraction, gains .000. The contains checks
        // therefore match this exact text rather than the input text.
        val written = adapter.toJson(parsed)
        assertTrue(written, written.contains("\"join_date\":\"2026-03-02T05:30:00.250Z\""))
        assertTrue(written, written.contains("\"birthday\":\"1990-05-01T00:00:00.000Z\""))
        assertTrue(written, written.contains("\"nux_steps_needed\":[\"interests\",\"push\"]"))
        // assertEquals compares with equals, so this passes only if the response types compare by
        // value after a write and a re-read.
        assertEquals(parsed, adapter.fromJson(written))
    }

    @Test
    fun missingRequiredFieldNamesTheField() {
        try {
            // With token passed as an empty string the field is absent. The adapter must throw,
            // and its message must name the missing field.
            moshi.adapter(ConfirmPhoneResponse::class.java).fromJson(confirm(token = ""))
            fail("token is required")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("token"))
        }
    }

    @Test
    fun unknownFieldsAreSkippedAndDefaultsKept() {
        val parsed = moshi.adapter(ConfirmPhoneResponse::class.java)
            .fromJson(confirm(extra = ""","server_only":{"a":[1,2,{"b":null}]}"""))!!
        assertEquals("t0k", parsed.token)
        // experiments is absent: its default
        assertNull(parsed.experiments)
        // Unknown key extra is ignored. Optional fields that are absent come back null, including
        // the user's username, which the shared user never sets.
        val self = moshi.adapter(SelfResponse::class.java).fromJson("""{"user":$user,"extra":1}""")!!
        assertNull(self.profileCompletion)
        assertNull(self.user.username)
    }

    @Test
    fun enumsGoByTheirWireValuesAndUnknownValuesFail() {
        val writer = moshi.adapter(ConfirmWriterResponse::class.java)
        // a numbered enum (@IntValue) reads and writes its number
        assertEquals(ConfirmError.INVALID_TOKEN, writer.fromJson("""{"failure_reason":2}""")!!.failureReason)
        // The written form is the @IntValue number, not the constant name or its ordinal.
        assertEquals("""{"failure_reason":3}""", writer.toJson(ConfirmWriterResponse(ConfirmError.ALREADY_CONFIRMED)))
        // A JSON null gives a null property instead of an error.
        assertNull(writer.fromJson("""{"failure_reason":null}""")!!.failureReason)
        // an unknown value does not fall back to some constant: it fails and says where
        for (json in listOf(confirm().replace("\"push\"", "\"teleport\""), confirm().replace("\"push\"", "\"PUSH\""))) {
            try {
                moshi.adapter(ConfirmPhoneResponse::class.java).fromJson(json)
                fail("$json should not parse")
            } catch (e: JsonDataException) {
                assertTrue(e.message, e.message!!.contains("nux_steps_needed[1]"))
            }
        }
        try {
            // A number that no constant carries is rejected as well, and the error names the
            // field.
            writer.fromJson("""{"failure_reason":9}""")
            fail("9 is no ConfirmError")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("failure_reason"))
        }
    }
}
