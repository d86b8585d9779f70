/*
 * Groups the callbacks for selecting, retrying, enhancing, downloading, deleting and copying
 * prompts. Only onRetry suspends.
 */
package app.diffusion

class ImageActions(
    val onSelect: (DiffusionImage) -> Unit,
    val onRetry: suspend (DiffusionPromptJob) -> Unit,
    val onEnhance: (DiffusionPromptJob) -> Unit,
    val onDownload: (DiffusionPromptJob, DiffusionImage) -> Unit,
    val onDelete: (DiffusionImage) -> Unit,
    val onCopyPrompt: (DiffusionPromptJob) -> Unit,
)
