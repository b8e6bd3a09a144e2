/*
 * Checks BlacklistManager.syncBlacklist() against the server for user 7 in "demo". Local blocks
 * without a server id are posted, unblocks of synced rows are sent as deletions, and the server's
 * list is then stored, ending with the finish broadcast.
 */
package net.lanranor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import net.lanranor.contentmanager.BlacklistManager
import net.lanranor.contentmanager.callback.get.BlacklistCallback
import net.lanranor.database.AppgradeDatabase
import net.lanranor.model.Blacklist
import net.lanranor.model.Entity
import org.junit.Assert.assertEquals
import org.junit.Test

class BlacklistManagerTest : AppTest() {

    /**
     * ralfId 0 marks a block that is not yet on the server; fromPerson 42 matches the participant
     * that logIn() sets.
     */
    private fun save(link: String, ralfId: Long, active: Int) = AppgradeDatabase.getInstance().createBlacklist(Blacklist().apply {
        mode = "person"; this.link = link; this.ralfId = ralfId; this.active = active; fromPerson = 42
    }, "demo")

    /**
     * The receiver is registered before the sync starts, so the finish broadcast cannot be missed.
     */
    private fun syncFinished(): () -> Boolean {
        var finished = false
        LocalBroadcastManager.getInstance(AppgradeApplication.getContext()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finished = true
            }
        }, IntentFilter(BlacklistCallback.BLACKLIST_UPDATE_FINISHED))
        return { finished }
    }

    @Test
    fun syncPostsCreationsSendsDeletionsAndStoresTheServersList() {
        logIn()
        // Link 9 is new locally; link 8 has server id 1 and active 0, so it must be deleted on the
        // server.
        save("9", 0, 1)
        save("8", 1, 0)
        val finished = syncFinished()
        server.put("demo/user/7/blacklist", item(2, "mode" to "person", "link" to "10", "from_person" to 42))

        BlacklistManager.init("demo").syncBlacklist()
        await(finished)
        // The server hands out ids from 1000 up, so the posted block got its id back.
        assertEquals(1, rows("blacklist", where = "link = '9' AND sync = 1 AND ralf_id >= 1000"))
        assertEquals(0, rows("blacklist", where = "ralf_id = 1"))
        assertEquals(1, rows("blacklist", where = "link = '10' AND ralf_id = 2 AND from_person = 42"))
        val onServer = server.items["demo/user/7/blacklist"]!!.associate { it["link"].asString to it["active"].asInt }
        assertEquals(mapOf("8" to 0, "10" to 1, "9" to 1), onServer)
    }

    @Test
    fun syncWithNoServerIdToDeleteStillFetchesAndUnblockingASyncedEntryDeletesIt() {
        logIn()
        // This row is inactive and has no server id, so there is nothing to delete, yet the fetch
        // still brings in link 8 as id 1.
        save("9", 0, 0)
        val finished = syncFinished()
        BlacklistManager.init("demo").syncBlacklist()
        await(finished)
        assertEquals(1, rows("blacklist", where = "link = '8' AND ralf_id = 1"))

        BlacklistManager.saveActionAsync(Entity("person").apply { eventSlug = "demo" }, "person", "8", 0)
        await { rows("blacklist", where = "link = '8'") == 0L }
        assertEquals(0, server.items["demo/user/7/blacklist"]!!.single { it["link"].asString == "8" }["active"].asInt)
    }
}
