/*
 * Shows short toasts from anywhere through two static subjects, one for text and one for string
 * resource ids, both consumed on the Android main thread. Messages sent before start, or after
 * stop, are dropped because the show methods first check for a subscription. The context passed to
 * start is kept by both subscriptions for building the toasts.
 */
package com.valnovel.support;

import rx.android.schedulers.AndroidSchedulers;

import rx.subjects.PublishSubject;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public final class UserToastNotifier {

    private static PublishSubject<String> messages = PublishSubject.create();
    private static Subscription subscription;

    private static PublishSubject<Integer> intMessages = PublishSubject.create();
    private static Subscription intSubscription;


    /**
     * The id is resolved with context.getText when the toast is shown, not when it is sent.
     */
    public static void show(int message) {
        if (intSubscription == null)
            return;

        intMessages.onNext(message);
    }

    public static void show(String message) {
        if (subscription == null)
            return;

        messages.onNext(message);
    }

    public static void show(String format, Object... args) {
        show(String.format(format, args));
    }

    public static void start(Context context) {
        // Calling start again drops the old subscriptions, so later toasts use the newest context.
        if (subscription != null)
            subscription.unsubscribe();

        if (intSubscription != null)
            intSubscription.unsubscribe();

        Subscription s = messages.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        str -> {
                            // Null, empty and whitespace-only strings show nothing.
                            if (str == null || str.isEmpty() || str.trim().length() == 0)
                                return;

                            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                        }
                );

        // Debounce shows only the last id of a burst: ids sent 50 ms apart produce one toast, 100
        // ms after the last of them.
        Subscription intS = intMessages
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> Toast.makeText(context, context.getText(x), Toast.LENGTH_SHORT).show());

        subscription = s;
        intSubscription = intS;
    }

    public static void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;

            if (intSubscription != null) {
                intSubscription.unsubscribe();
                intSubscription = null;
            }
        }
    }
}
