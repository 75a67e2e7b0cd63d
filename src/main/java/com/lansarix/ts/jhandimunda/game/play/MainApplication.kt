package com.lansarix.ts.jhandimunda.game.play

import android.app.Application

import app.di.MainApplicationInjector

import dagger.hilt.android.internal.managers.g_2

import q4.h_2

import v7.a_2
import v7.c_2
import v7.d_2

import w6.b_2

class MainApplication : Application(), b_2 {

  val componentManager = g_2(h_2(this as Any))

  private var injected = false

  private fun injectIfNeeded() {
    // The flag makes injection run only once; super.onCreate is called from here.
    if (!injected) {
      injected = true
      (d() as MainApplicationInjector).injectMainApplication(this)
    }
    super.onCreate()
  }

  override fun d(): Any = componentManager.d()

  override fun onCreate() {
    injectIfNeeded()
    // Plant the debug logging tree
    val tree: c_2 = a_2()
    require(tree !== d_2.a) { "Cannot plant Timber into itself." }
    val trees = d_2.b
    synchronized(trees) {
      trees.add(tree)
      // Rebuilds the array snapshot under the same lock as the list change.
      d_2.c = trees.toArray(arrayOfNulls<c_2>(0))
    }
  }
}
