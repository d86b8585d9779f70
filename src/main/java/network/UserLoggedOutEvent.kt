package network

/** Posted on the EventBus when the signed-in user is logged out; MainActivity then returns to login. */
class UserLoggedOutEvent
