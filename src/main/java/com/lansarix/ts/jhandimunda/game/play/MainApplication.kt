/*
 * Application that serves its dependency component from an ApplicationComponentManager and, on
 * creation, injects itself once before planting a debug Timber tree, so logging only starts after
 * injection.
 */
package com.lansarix.ts.jhandimunda.game.play

import android.app.Application

import app.di.MainApplicationInjector

import app.di.SingletonComponentSupplier
import dagger.hilt.android.internal.managers.ApplicationComponentManager

import timber.log.Timber

import dagger.hilt.internal.GeneratedComponentManager

class MainApplication : Application(), GeneratedComponentManager<Any> {

  val componentManager = ApplicationComponentManager(SingletonComponentSupplier(this))

  /**
   * Guards injectIfNeeded so that injectMainApplication runs at most once, however often the
   * method is called.
   */
  private var injected = false

  private fun injectIfNeeded() {
    if (!injected) {
      injected = true
      (generatedComponent() as MainApplicationInjector).injectMainApplication(this)
    }
    // The base onCreate runs here rather than in onCreate, so every call of injectIfNeeded reaches
    // it, even after injection has already happened.
    super.onCreate()
  }

  override fun generatedComponent(): Any = componentManager.generatedComponent()

  override fun onCreate() {
    injectIfNeeded()
    // Plant the debug logging tree
    val tree: Timber.Tree = Timber.DebugTree()
    Timber.plant(tree)
  }
}
