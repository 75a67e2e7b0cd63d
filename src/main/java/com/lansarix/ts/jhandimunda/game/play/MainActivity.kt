/*
 * Sets up the single activity that hosts app navigation. It installs the splash screen and asks
 * for a sticky immersive window that draws edge to edge. Only then does it run the base creation,
 * create analytics, inflate the layout and attach two destination listeners to the controller of
 * the navigation host fragment. The splash and window setup come before super.onCreate so that
 * they are in place before the base activity and the content view are created.
 */
package com.lansarix.ts.jhandimunda.game.play

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.NavHostFragment

import app.di.HomeDestinationListener
import app.di.InjectableActivity
import app.di.ScreenTrackingListener

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.lansarix.ts.jhandimunda.game.play.databinding.ActivityMainBinding

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import androidx.core.view.WindowCompat

import androidx.navigation.NavController

class MainActivity : InjectableActivity() {

  /**
   * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var analytics: FirebaseAnalytics
  private lateinit var navController: NavController

  @Suppress("DEPRECATION")
  override fun onCreate(savedInstanceState: Bundle?) {
    installSplashScreen()
    // These visibility flags are deprecated, which is why onCreate carries @Suppress; they hide
    // the navigation bar until the user swipes it back in.
    window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      WindowCompat.setDecorFitsSystemWindows(window, false)
    } else {
      WindowCompat.setDecorFitsSystemWindows(window, false)
    }
    super.onCreate(savedInstanceState)
    analytics = FirebaseAnalytics.getInstance(this)

    val binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)

    FirebaseMessaging.getInstance()
    val navHostFragment =
      (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
    navController = navHostFragment.navController
    navController.addOnDestinationChangedListener(HomeDestinationListener())
    navController.addOnDestinationChangedListener(ScreenTrackingListener(this))
  }

  override fun onDestroy() {
    super.onDestroy()
  }
}
