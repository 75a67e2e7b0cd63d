package com.lansarix.ts.jhandimunda.game.play

import android.app.Application

import app.di.MainApplicationInjector

import dagger.hilt.android.internal.managers.ApplicationComponentManager as g_2

import q4.h_2

import timber.log.Timber.DebugTree as a_2
import timber.log.Timber.Tree as c_2
import timber.log.Timber

import dagger.hilt.internal.GeneratedComponentManager

class MainApplication : Application(), GeneratedComponentManager<Any> {

  val componentManager = g_2(h_2(this as Any))

  private var injected = false

  private fun injectIfNeeded() {
    // The flag makes injection run only once; super.onCreate is called from here.
    if (!injected) {
      injected = true
      (generatedComponent() as MainApplicationInjector).injectMainApplication(this)
    }
    super.onCreate()
  }

  override fun generatedComponent(): Any = componentManager.generatedComponent()

  override fun onCreate() {
    injectIfNeeded()
    // Plant the debug logging tree
    val tree: c_2 = a_2()
    Timber.plant(tree)
  }
}
