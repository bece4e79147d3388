package com.cyrerix.ozototo

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.util.Log

import b4.g_2

import b5.l_2

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessagingService

import e7.q0_2

import f2.t_2

import guard.Guard

import j7.d_2

import k4.h_2

import p6.j_2
import p6.k_2

import t5.u_2

import y.r_2

class FirebaseNotifier: FirebaseMessagingService(){

    // Default Firestore instance, created once per component and cached under "(default)"
    @JvmField
    val firestore: FirebaseFirestore = run {
        val component: l_2 = h_2.c().b(l_2::class.java)
        Guard.checkNotNull(component, "Firestore component is not present.")
        // Lookup and creation share one lock, so concurrent callers get a single "(default)"
        // instance.
        synchronized(component) {
            (component.a.get("(default)") as FirebaseFirestore?)
                ?: FirebaseFirestore.a(component.c, component.b, component.d, component.e, component.f).also {
                    component.a.put("(default)", it)
                }
        }
    }

    override fun onMessageReceived(message: u_2) {
        g_2.o()

        val channel: NotificationChannel = g_2.b()
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(channel)

        // An existing q is kept; it is built from o only when absent and o passes t_2.I.
        if (message.q == null && t_2.I(message.o)) {

            message.q = t5.t_2(t_2(message.o))
        }
        val notification = message.q

        if (notification != null) {
            showNotification(
                notification.a,
                notification.b
            )
        }
        Log.d("DEBUG", message.b().toString())
        // Only a message without a notification part is shown from its data; a missing "title" or
        // "body" gives null text.
        if (notification == null) showNotification(message.b().get("title"), message.b().get("body"))

    }

    override fun onNewToken(token: String) {
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        // Launches a coroutine with the device id and token on the default dispatcher
        val emptyContext = k_2.o
        val context: j_2 = emptyContext
        val copyFirst = false
        val copySecond = false
        if (copyFirst || copySecond) {
            emptyContext.c(context)
        }
        val defaultDispatcher: d_2 = e7.t_2.a
        val launchContext: j_2 =
            if (context !== defaultDispatcher && context.b(p6.f_2.o) == null) context.c(defaultDispatcher) else context
        val coroutine: e7.a_2 = q0_2(launchContext, true)
        try {
            i7.a_2.b(b6.g_2.r(app.main.TokenUploadContinuation(deviceId, token, this, coroutine)), null)
        } catch (e: Throwable) {
            coroutine.resumeWith(core.Failure(e))
            throw e
        }
    }

    fun showNotification(title: String?, body: String?) {
        val builder = r_2(this, "notifications")
        builder.e = r_2.b(title)
        builder.f = r_2.b(body)
        builder.s.icon = R.drawable.ic_launcher_background

        val notification: Notification = builder.a()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1 means each call replaces the notification already shown, so only the
        // latest stays visible.
        notificationManager.notify(1, notification)
    }
}
