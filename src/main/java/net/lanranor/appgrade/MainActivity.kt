package net.lanranor.appgrade

import android.os.Bundle

import net.lanranor.R
import net.lanranor.contentmanager.ContentManager
import net.lanranor.framework.app.BaseActivity

/**
 * The launcher: downloads the configured event's content when created.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContentManager(getString(R.string.event_slug)).update()
    }
}
