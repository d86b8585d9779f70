/*
 * Builds the reputation education sheet body as a padded column holding a title, a body text and a
 * text button labelled with the community guidelines string, whose click is a
 * ReputationEducationClick built from the fragment and 0.
 */
package app.reputation.education

import ai.zalvilix.wire.R
import ai.zalvilix.wire.social.articlecomments.reputation.ReputationEducationFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Body of the reputation education sheet (kind 1): what reputation is, with a link to the community guidelines. */
class ReputationEducationContent(val kind: Int, val fragment: ReputationEducationFragment) {
    @Composable
    operator fun invoke() {
        // Padding of 16 dp sits inside the full width on every side, and the 8 dp spacer separates
        // only the title from the body.
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(androidx.compose.ui.res.stringResource(R.string.reputation_education_title))
            Spacer(Modifier.height(8.dp))
            Text(androidx.compose.ui.res.stringResource(R.string.reputation_education_body))
            TextButton(onClick = ReputationEducationClick(fragment, 0)) {
                Text(androidx.compose.ui.res.stringResource(R.string.reputation_education_community_guidelines))
            }
        }
    }
}
