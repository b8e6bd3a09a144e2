package net.lanranor

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import net.lanranor.database.AppgradeDatabase

class AppgradeApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        AppgradeDatabase.open(this)
    }

    companion object {

        private lateinit var context: Context

        fun getContext(): Context = context

        /**
         * The app's settings: the user, the sync date and each content type's last_update.
         */
        fun getPreferences(): SharedPreferences = context.getSharedPreferences("appgrade", Context.MODE_PRIVATE)
    }
}
