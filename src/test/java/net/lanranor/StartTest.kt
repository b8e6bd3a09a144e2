package net.lanranor

import net.lanranor.appgrade.MainActivity
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {

    @Test
    fun launcherFillsContentAndSyncsBlacklist() {
        logIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val tables = listOf("config", "menu", "company", "ongoing", "webview", "person", "entry", "product",
                "place", "category", "advertisement", "subevent", "hyperlink", "question")
        await { tables.all { rows(it) == 2L } && rows("blacklist", where = "ralf_id = 1 AND sync = 1") == 1L }
    }
}
