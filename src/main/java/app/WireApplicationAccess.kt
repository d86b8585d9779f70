package app

import android.content.Context
import app.support.AppGlobals

/** The application context. */
fun wireApplication(): Context = AppGlobals.appContext
