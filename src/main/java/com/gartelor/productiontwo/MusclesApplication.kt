package com.gartelor.productiontwo

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MusclesApplication : Application()
