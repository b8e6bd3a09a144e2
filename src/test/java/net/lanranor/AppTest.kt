/*
 * Base for the Robolectric tests: a fresh ContentServer runs during each test, and helpers log in,
 * build JSON items, count rows per event and wait on the main looper.
 */
package net.lanranor

import android.database.DatabaseUtils
import android.os.Looper
import com.google.gson.JsonObject
import net.lanranor.database.AppgradeDatabase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedLooper
import stubs.ContentServer

/**
 * Runs each test against its own stand-in server from stubs/.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: ContentServer

    /** The 14 content types that ContentManager.update() asks for, each stored in its own table. */
    val contentTypes = listOf("config", "menu", "company", "ongoing", "webview", "person", "entry", "product",
            "place", "category", "advertisement", "subevent", "hyperlink", "question")

    @Before
    fun startServer() {
        server = ContentServer()
        // This is set before the app sends anything, so this test's requests go to this server's
        // port.
        System.setProperty("ralf.origin", server.origin)
    }

    @After
    fun stopServer() = server.stop()

    fun logIn() {
        // commit() stores the values at once; user 7 and participant 42 in "demo" are the ids the
        // tests later expect on the server.
        AppgradeApplication.getPreferences().edit().putLong("user_id", 7).putLong("participant_demo", 42).commit()
    }

    fun item(id: Long, vararg fields: Pair<String, Any>) = JsonObject().apply {
        addProperty("id", id)
        for ((name, value) in fields) if (value is Number) addProperty(name, value) else addProperty(name, value.toString())
    }

    /**
     * where is put into the SQL as written, so string values need their own quotes; the default
     * "1" counts every row of the event.
     */
    fun rows(table: String, slug: String = "demo", where: String = "1") =
            DatabaseUtils.queryNumEntries(AppgradeDatabase.mSqliteDatabase, table, "event_slug = ? AND $where", arrayOf(slug))

    /** Runs the main looper, where the server's answers arrive, until condition holds. */
    fun await(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // poll waits up to 100 ms for posted work, and idle then runs it on this thread.
            looper.poll(100)
            looper.idle()
        }
    }
}
