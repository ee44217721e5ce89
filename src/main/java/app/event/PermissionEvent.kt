package app.event

/** Asks the host screen for an action on the EventBus; [type] is the caller's action code. */
class PermissionEvent(val type: Int)
