/*
 * Application class that starts Hilt dependency injection for the whole app.
 */
package com.gartelor.productiontwo

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MusclesApplication : Hilt_MusclesApplication()
