/*
 * Checks that manageNote keeps one "note" row per id and event, and that active 0 deletes only
 * that event's row.
 */
package net.lanranor

import net.lanranor.database.InsertionContentManager
import net.lanranor.database.model.ralf.RawNote
import org.junit.Assert.assertEquals
import org.junit.Test

class InsertionContentManagerTest : AppTest() {

    private fun note(active: Int) = InsertionContentManager.createListItem(RawNote().apply { id = 5; this.active = active })

    @Test
    fun rowsAreUpsertedPerEventAndRemovedWhenInactive() {
        InsertionContentManager.manageNote(note(1), "e1")
        // The second call updates the e1 row instead of adding another, while e2 gets its own row.
        InsertionContentManager.manageNote(note(1), "e1")
        InsertionContentManager.manageNote(note(1), "e2")
        assertEquals(1, rows("note", "e1"))
        InsertionContentManager.manageNote(note(0), "e1")
        assertEquals(0, rows("note", "e1"))
        assertEquals(1, rows("note", "e2"))
    }
}
