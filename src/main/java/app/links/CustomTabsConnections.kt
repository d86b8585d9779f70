@file:JvmName("CustomTabsConnections")

package app.links

import app.session2.UserSession
import java.util.WeakHashMap

private val connections = WeakHashMap<UserSession, CustomTabsConnection>()

/** The Custom Tabs connection of [session], made on first use and kept while the session lives. */
fun customTabsConnection(session: UserSession): CustomTabsConnection =
    synchronized(connections) { connections.getOrPut(session) { CustomTabsConnection() } }
