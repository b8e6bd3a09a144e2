/*
 * Reads string resources through the application context, so callers need no context.
 */
package net.lanranor.util

import net.lanranor.AppgradeApplication

object ResourceManager {

    fun getString(id: Int): String = AppgradeApplication.getContext().getString(id)
}
