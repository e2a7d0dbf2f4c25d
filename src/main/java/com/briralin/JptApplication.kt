package com.briralin

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class JptApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
