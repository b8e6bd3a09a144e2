/*
 * Starting MainActivity while logged in must store two rows of each content type for "demo" and
 * sync blacklist row 1.
 */
package net.lanranor

import net.lanranor.appgrade.MainActivity
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {

    @Test
    fun launcherFillsContentAndSyncsBlacklist() {
        logIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        await { contentTypes.all { rows(it) == 2L } && rows("blacklist", where = "ralf_id = 1 AND sync = 1") == 1L }
    }
}
