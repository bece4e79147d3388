/*
 * Shows incoming push messages as notifications and starts an upload coroutine whenever the
 * registration token changes. onMessageReceived registers the channel, takes the title and body
 * from the message's notification part or, failing that, from its data map, and passes them to
 * showNotification. onNewToken reads the device id and launches TokenUploadContinuation with the
 * id, the token and this service. firestore is resolved once, when the service object is built.
 */
package com.cyrerix.ozototo

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.util.Log

import app.main.NotificationChannels
import app.main.TokenUploadContinuation

import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirestoreMultiDbComponent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage

import continuation.CoroutineContext
import continuation.DispatcherKey
import continuation.EmptyCoroutineContext

import core.Failure

import coroutine.AbstractCoroutine
import coroutine.CoroutineDispatcher
import coroutine.Dispatchers
import coroutine.StandaloneCoroutine

import guard.Guard

import intrinsics.Cancellable
import intrinsics.Intrinsics

import notification.NotificationBuilder

class FirebaseNotifier: FirebaseMessagingService(){

    // Default Firestore instance, created once per component and cached under "(default)"
    @JvmField
    val firestore: FirebaseFirestore = run {
        val component: FirestoreMultiDbComponent = FirebaseApp.getInstance().get(FirestoreMultiDbComponent::class.java)
        Guard.checkNotNull(component, "Firestore component is not present.")
        // Locking the component means two first lookups cannot both create and store an instance;
        // the later caller finds the one already cached.
        synchronized(component) {
            (component.instances.get("(default)") as FirebaseFirestore?)
                ?: FirebaseFirestore.newInstance(component.databaseId, component.appName, component.dataReader, component.documents, component.executor).also {
                    component.instances.put("(default)", it)
                }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        NotificationChannels.create()

        val channel: NotificationChannel = NotificationChannels.get()
        val manager = getSystemService(NotificationManager::class.java)
        // This runs on every message; Android treats an existing channel id as an update rather
        // than a second channel.
        manager.createNotificationChannel(channel)

        // An existing notification part is kept; it is built from the bundle only when absent and the bundle
        // carries one.
        if (message.notification == null && NotificationParams.isNotification(message.bundle)) {

            message.notification = RemoteMessage.Notification(NotificationParams(message.bundle))
        }
        val notification = message.notification

        // A message with a notification part is shown from it, and its data map is then not used
        // for display.
        if (notification != null) {
            showNotification(
                notification.title,
                notification.body
            )
        }
        Log.d("DEBUG", message.data.toString())
        // Only a message without a notification part is shown from its data; a missing "title" or
        // "body" gives null text.
        if (notification == null) showNotification(message.data.get("title"), message.data.get("body"))

    }

    override fun onNewToken(token: String) {
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        // Launches a coroutine with the device id and token on the default dispatcher
        val context: CoroutineContext = EmptyCoroutineContext.INSTANCE
        val defaultDispatcher: CoroutineDispatcher = Dispatchers.DEFAULT
        val launchContext: CoroutineContext =
            if (context !== defaultDispatcher && context.get(DispatcherKey.INSTANCE) == null) context.plus(defaultDispatcher) else context
        val coroutine: AbstractCoroutine = StandaloneCoroutine(launchContext, true)
        try {
            // The continuation is intercepted before it is resumed with null, so its body starts
            // through the dispatcher in launchContext.
            Cancellable.resumeCancellableWith(Intrinsics.intercepted(TokenUploadContinuation(deviceId, token, this, coroutine)), null)
        } catch (e: Throwable) {
            // If starting fails, the coroutine is completed with that failure and the exception
            // still reaches the caller.
            coroutine.resumeWith(Failure(e))
            throw e
        }
    }

    fun showNotification(title: String?, body: String?) {
        val builder = NotificationBuilder(this, "notifications")
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title)
        builder.contentText = NotificationBuilder.limitCharSequenceLength(body)
        // The small icon is set directly on the notification being built.
        builder.notification.icon = R.drawable.ic_launcher_background

        val notification: Notification = builder.build()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Every call posts under the fixed id 1, so a new message replaces a notification from
        // this service that is still shown instead of adding another.
        notificationManager.notify(1, notification)
    }
}
