/*
 * Hilt application entry point; its onCreate only calls super, adding no startup work.
 */
package com.briralin

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class JptApplication : Hilt_JptApplication() {

    override fun onCreate() {
        super.onCreate()
    }
}
