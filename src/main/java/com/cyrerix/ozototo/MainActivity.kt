/*
 * Loads the home URL from resources into the web view, wires the home button and link handling,
 * and sends every back press to a callback over the binding.
 */
package com.cyrerix.ozototo

import activity.BackCallback
import android.app.Activity
import android.os.Bundle
import app.main.BackPressCallback
import app.main.ExternalUrlWebViewClient
import app.main.HomeButtonListener
import binding.ActivityBinding

/** The site in a web view, with a home button. */
class MainActivity : Activity() {

    lateinit var homeUrl: String
    private lateinit var backCallback: BackCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeUrl = getString(R.string.home_url)
        val binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.webViewClient = ExternalUrlWebViewClient()
        binding.webView.loadUrl(homeUrl)
        binding.homeButton.setOnClickListener(HomeButtonListener(binding, this))
        backCallback = BackCallback(BackPressCallback(binding))
    }

    /**
     * super is never called, so a back press does not finish the activity; BackPressCallback
     * decides what happens.
     */
    @Deprecated("Back presses go to the web view's history.")
    override fun onBackPressed() = backCallback.handleOnBackPressed()
}
