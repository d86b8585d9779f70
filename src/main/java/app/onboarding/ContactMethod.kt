package app.onboarding

/** How the user chose to verify a contact during social onboarding. */
enum class ContactMethod { PHONE, EMAIL }
