package app.notifications2

/** Where a notification leads: a user's profile ([UserDestination]) or an article ([WebViewDestination]). */
interface Destination
