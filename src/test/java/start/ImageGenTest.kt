package start

import ai.zalvilix.wire.MainActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.diffusion.DeleteDiffusionJobCoroutine
import app.diffusion.ImageGenEvent
import app.diffusion.ImageGenViewModel
import app.enums.JobStatus
import app.session2.UserSession
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AI image generation's rules under the prompt screen (the model's job list, delete, a refused
 * prompt); the prompt from the editor to an attached image is PostImagesTest's.
 */
@RunWith(RobolectricTestRunner::class)
class ImageGenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun AppDriver.model(): ImageGenViewModel {
        UserSession.instances.clear()
        launch()
        signInByPhone("+16505550110")
        settle(10000) { runCatching { current() is MainActivity }.getOrDefault(false) }
        val main = current() as MainActivity
        return ImageGenViewModel(main.applicationContext, main.userSession)
    }

    @Test
    fun aPromptBecomesAnImageThatCanBeDeleted() {
        val app = AppDriver(compose)
        try {
            val model = app.model()
            model.screenModelScope.launch { model.generateImage("a lighthouse at dusk", null) }
            // the tracker polls the new job until the server has made its image
            app.settle(10000) { model.state.any { it.state == JobStatus.COMPLETED } }
            val job = model.state.single()
            assertEquals("a lighthouse at dusk", job.prompt)
            assertTrue(job.image!!.url.endsWith("/diffusion/jobs/${job.id}/image.png"))
            // the job list (first page) has it too
            model.feedData.pendingJobIds.clear()
            model.screenModelScope.launch { model.feedData.loadInitialPage() }
            app.settle(10000) { model.feedData.getCurrentItems().isNotEmpty() }
            assertEquals(listOf(job.id), model.feedData.getCurrentItems())
            model.screenModelScope.launch { DeleteDiffusionJobCoroutine(model, job.id).run() }
            app.settle(10000) { app.server.store.get("diffusion_jobs", job.id) == null }
            assertNull(app.server.store.get("diffusion_jobs", job.id))
        } finally {
            app.close()
        }
    }

    /** The job list's next page goes below the jobs already shown (the stand-in pages 20 jobs, newest first). */
    @Test
    fun theNextPageOfJobsGoesBelowTheFirst() {
        val app = AppDriver(compose)
        try {
            val ids = (1..21).map {
                app.server.store.put("diffusion_jobs", mutableMapOf("id" to app.server.store.newId(), "user_id" to "1",
                    "type" to "TEXT_TO_IMAGE", "prompt" to "job $it", "state" to "COMPLETED", "created_at" to "2026-03-01T10:00:00.000Z"))["id"]
            }
            val model = app.model()
            app.settle(10000) { model.feedData.getCurrentItems().size == 20 }
            model.screenModelScope.launch { model.feedData.loadNextPage() }
            app.settle(10000) { model.feedData.getCurrentItems().size == 21 }
            assertEquals(ids.reversed(), model.feedData.getCurrentItems())
        } finally {
            app.close()
        }
    }

    /** A blank prompt is refused by the server: the model reports it once and tracks no job. */
    @Test
    fun aRefusedPromptIsReported() {
        val app = AppDriver(compose)
        try {
            val model = app.model()
            model.screenModelScope.launch { model.generateImage("   ", null) }
            app.settle(10000) { !model.events.isEmpty }
            assertEquals(ImageGenEvent.NEW_PROMPT_FAILED, model.events.tryReceive().getOrNull())
            assertTrue(model.feedData.pendingJobIds.isEmpty())
        } finally {
            app.close()
        }
    }
}
