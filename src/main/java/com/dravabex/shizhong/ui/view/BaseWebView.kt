/*
 * WebView preset for in-app pages: cookies, third-party ones included, are accepted, JavaScript
 * and DOM storage are on, zoom and scrollbars are off, and pages load at overview width.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(sdkContext(context), attrs) {

	/**
	 * 配置 Cookie 与 WebView 设置
	 */
	private fun init() {
		CookieManager.getInstance().setAcceptCookie(true)
		CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
		this.isHorizontalScrollBarEnabled = false
		this.isVerticalScrollBarEnabled = false
		val settings = this.settings
		settings.javaScriptEnabled = true
		// Uses any cached copy even if expired and goes to the network only when nothing is
		// cached.
		settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
		settings.domStorageEnabled = true
		settings.useWideViewPort = true
		settings.loadWithOverviewMode = true
		settings.setSupportZoom(false)
		settings.loadsImagesAutomatically = true
	}

	init {
		init()
	}

	companion object {
		/**
		 * Runs before the instance exists, hence a companion function; below API 23 the WebView
		 * gets a context built from an empty Configuration.
		 */
		private fun sdkContext(context: Context): Context {
			return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				context.createConfigurationContext(Configuration())
			} else {
				context
			}
		}
	}
}
