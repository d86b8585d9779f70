package app.diffusion

/** What the image generation screen reports once: a refused prompt, or how saving an image ended. */
enum class ImageGenEvent { NEW_PROMPT_FAILED, IMAGE_SAVE_FAILED, IMAGE_SAVE_SUCCESS }
