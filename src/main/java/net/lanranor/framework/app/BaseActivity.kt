package net.lanranor.framework.app

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    /**
     * Shows the fragment in the content view and puts it on the back stack, so popping it returns
     * to what was there.
     */
    fun switchContent(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit()
    }
}
