/*
 * Small lambdas that pull the cursor and job ids from a jobs response, read a holder's job id, or
 * ignore their argument and return a fixed value.
 */
package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob
import ai.zalvilix.wire.models.responses.DiffusionJobsResponse
import app.common.DefaultValue

internal val NEXT_CURSOR = { response: DiffusionJobsResponse -> response.cursor }

internal val JOB_IDS = { response: DiffusionJobsResponse -> response.jobs.map { it.id } }

internal val STRING_KEY = {
    _: String -> DefaultValue
}

internal val JOB_UNIT = {
    _: DiffusionJob -> Unit
}

internal val JOB_ID = {
    holder: DiffusionJobHolder -> holder.job.id
}

internal val HOLDER_ZERO = {
    _: DiffusionJobHolder -> 0
}
