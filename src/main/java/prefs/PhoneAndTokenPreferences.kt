package prefs

import android.content.Context
import android.content.SharedPreferences

/** The stored phone number and phone token of a sign-in that waits on the waitlist. */
class PhoneAndTokenPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("phone_and_token", Context.MODE_PRIVATE)
}
