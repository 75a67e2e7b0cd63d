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

import f0.d_2
import f0.e_2

import g4.a_2

import app.view.animation.i1_2
import app.view.animation.j1_2

import z0.e0_2

class MainActivity : InjectableActivity() {

  private lateinit var analytics: FirebaseAnalytics
  private lateinit var navController: e0_2

  @Suppress("DEPRECATION")
  override fun onCreate(savedInstanceState: Bundle?) {
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) d_2(this) else e_2(this)).a()
    // Hides the navigation bar; with the sticky flag a swipe shows it only briefly.
    window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    val window = window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      j1_2.a(window, false)
    } else {
      i1_2.a(window, false)
    }
    super.onCreate(savedInstanceState)
    analytics = a_2.a()

    val inflate = ActivityMainBinding.inflate(layoutInflater)
    setContentView(inflate.root)

    // The result is discarded; only the instance lookup is wanted.
    FirebaseMessaging.getInstance()
    val navHostFragment =
      (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
    navController = navHostFragment.navController
    navController.b(HomeDestinationListener())
    navController.b(ScreenTrackingListener(this))
  }

  override fun onDestroy() {
    super.onDestroy()
  }
}
