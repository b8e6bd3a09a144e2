package net.lanranor.contentmanager.callback

/**
 * Told when a sync step's request has been answered, so the sync goes on to its next step.
 */
interface SyncManagerCallback {

    fun finishPost()

    fun finishDelete()
}
