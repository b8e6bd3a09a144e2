/*
 * Forwards makeText to android.widget.Toast.makeText and returns the toast without showing it.
 */
package net.lanranor.views

import android.content.Context

object Toast {

    fun makeText(context: Context?, text: CharSequence, duration: Int): android.widget.Toast =
            android.widget.Toast.makeText(context, text, duration)
}
