/*
 * Checks that ContentManager stores all 14 content types for "e5", fetches all 120 persons, and
 * later asks only for changes.
 */
package net.lanranor

import net.lanranor.contentmanager.ContentManager
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentManagerTest : AppTest() {

    @Test
    fun updateStoresEveryTypeFollowsPagesAndThenAsksOnlyForChanges() {
        for (type in contentTypes) server.put("e5/$type", item(1))
        // 119 more persons make 120, and the await below needs every one of them stored.
        for (id in 2L..120L) server.put("e5/person", item(id))
        val manager = ContentManager("e5")
        assertEquals(14, manager.update())
        await { contentTypes.all { rows(it, "e5") > 0 } && rows("person", "e5") == 120L }

        server.put("e5/company", item(1, "active" to 0))
        server.put("e5/company", item(2), 0)
        manager.updateEntity("company")
        // Item 2 changed before the stored last_update, so a request that sends it never gets it.
        await { rows("company", "e5") == 0L }
    }
}
