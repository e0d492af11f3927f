/*
 * Handles uncaught exceptions by logging the throwable, finishing the activity if one was given,
 * and then ending the process with exit status 2. The two constructors fill different fields, so
 * for a given instance at most one of the activity or context branches runs.
 */
package de.selvivo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AppExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final String LOG_TAG = AppExceptionHandler.class.getSimpleName();
    private Activity activity;
    private Context context;
    private Class<?> appClass;

    public AppExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    public AppExceptionHandler(final Context context, final Class<?> appClass) {
        this.context = context;
        this.appClass = appClass;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable exception) {
        final StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));
        Log.e(LOG_TAG, "", exception);

        if (context != null) {
            Intent intent = new Intent(context, appClass);
            intent.putExtra("uncaughtException", "Exception is: " + stackTrace.toString());
            intent.putExtra("stacktrace", stackTrace.toString());
        }
        if(activity != null) {
            activity.finish();
        }
        // Exiting ends the whole process, so no thread keeps running after an uncaught exception
        // reaches this handler.
        System.exit(2);
    }
}
