/*
 * Application subclass that calls setVisible(false) after the base App setup.
 */
package com.zenmenix.android

import app.App

/**
 * Application 实现类
 */
class CxApplicationImpl : App() {
    override fun onCreate() {
        super.onCreate()
        setVisible(false)
    }
}
