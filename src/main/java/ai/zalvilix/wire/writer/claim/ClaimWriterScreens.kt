package ai.zalvilix.wire.writer.claim

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.navigation.findBottomSheetHostFragment
import ai.zalvilix.wire.models.Author
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import app.claim.flow.ClaimStartAction
import kotlinx.coroutines.launch
import app.callbacks3.createNavigator
import app.enums.ConfirmError

/** Description under the confirm-email text of the claim flow. */
@Composable
fun contentStyle(): String = stringResource(R.string.claim_writer_confirm_email_description)

/** A submit button that shows a small spinner instead of its label while [isLoading]. */
@Composable
private fun LoadingButton(label: String, isLoading: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled && !isLoading, modifier = Modifier.fillMaxWidth()) {
        if (isLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(label)
    }
}

/**
 * Claim step for one writer: shows the writer and the user's name, and submits the entered value
 * with [onSubmit]. [hasPhone] tells whether the account already has a phone number.
 */
@Composable
fun ClaimAuthorContent(
    author: Author,
    name: String,
    hasPhone: Boolean,
    isLoading: Boolean,
    onSubmit: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    var value by remember { mutableStateOf(name) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.claim_writer_author_title, author.name))
        author.description?.let { Text(it) }
        TextField(value, { value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.claim_writer_author_input_label)) })
        if (!hasPhone) Text(stringResource(R.string.save_profile_input_phone_description))
        LoadingButton(stringResource(R.string.submit), isLoading, value.isNotBlank()) { onSubmit(value) }
    }
}

/**
 * Asks for the writer's work email: the part before the @ and one of [domains]; [onSubmit] gets
 * the whole address.
 */
@Composable
fun EmailDomainPicker(domains: List<String>, isLoading: Boolean, onSubmit: (String) -> Unit) {
    var localPart by remember { mutableStateOf("") }
    var domain by remember(domains) { mutableStateOf(domains.firstOrNull()) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.claim_writer_email_domain_title))
        TextField(localPart, { localPart = it.trim() }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.email)) })
        domains.forEach { option ->
            Row(Modifier.fillMaxWidth().clickable { domain = option }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = option == domain, onClick = { domain = option })
                Text("@$option")
            }
        }
        val selected = domain
        LoadingButton(stringResource(R.string.submit), isLoading, localPart.isNotEmpty() && selected != null) {
            if (selected != null) onSubmit("$localPart@$selected")
        }
    }
}

/** Header of the claim flow's sheet: its title and a close button that dismisses the flow. */
@Composable
fun ClaimWriterSheetHeader(fragment: ClaimWriterFlowFragment) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.claim_writer_sheet_title), Modifier.weight(1f))
        TextButton(onClick = { fragment.dismiss() }) { Text(stringResource(R.string.close)) }
    }
}

/**
 * The promo shown once [ClaimWriterPromoFragment.promoVisible] turns true: claiming starts the claim
 * ([ClaimStartAction]), which opens [ClaimWriterFlowFragment] for the same writers and source; "not now" closes the sheet.
 */
@Composable
fun ClaimWriterPromoContent(fragment: ClaimWriterPromoFragment) {
    AnimatedVisibility(fragment.promoVisible.value) {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.claim_writer_promo_title))
            Text(stringResource(R.string.claim_writer_promo_description))
            val scope = rememberCoroutineScope()
            Button(onClick = { scope.launch { ClaimStartAction(fragment) } }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.claim_writer_promo_button))
            }
            TextButton(onClick = { fragment.findBottomSheetHostFragment()?.dismiss() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.claim_writer_promo_dismiss))
            }
        }
    }
}

/** Result of confirming a writer email: a spinner while loading, then the error or success text. */
@Composable
fun WriterEmailConfirmationScreen(fragment: WriterEmailConfirmationFragment) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        when {
            fragment.hasError -> Text(
                stringResource(
                    when (fragment.error) {
                        ConfirmError.USER_MISMATCH -> R.string.writer_email_confirmation_user_mismatch
                        ConfirmError.INVALID_TOKEN -> R.string.writer_email_confirmation_invalid_token
                        ConfirmError.ALREADY_CONFIRMED -> R.string.writer_email_confirmation_already_confirmed
                        null -> R.string.generic_error_message
                    }
                )
            )
            fragment.isLoading -> CircularProgressIndicator()
            else -> Text(stringResource(R.string.writer_email_confirmation_success))
        }
        Spacer(Modifier.height(16.dp))
        Button(onClick = { createNavigator(fragment).goBack() }, enabled = fragment.hasError || !fragment.isLoading) {
            Text(stringResource(R.string.done))
        }
    }
}
