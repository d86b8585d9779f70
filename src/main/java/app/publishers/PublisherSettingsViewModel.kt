package app.publishers

import androidx.lifecycle.ViewModel
import app.session2.UserSession

/** View model of the publisher settings screen, made for a session by its view-model factory. */
class PublisherSettingsViewModel(val session: UserSession) : ViewModel()
