package com.library.common.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Process;

import com.library.common.manager.ActivityManager;

/**
 * The application, for code that has no context at hand. The application class calls init first
 * thing in onCreate.
 */
public class AppUtils {

    private static Application sApplication;

    public static void init(Application application) {
        if (sApplication != application) {
            sApplication = application;
            application.registerActivityLifecycleCallbacks(ActivityManager.get());
        }
    }

    public static Application getInstance() {
        return sApplication;
    }

    /**
     * A debuggable build (android:debuggable), which offers the developer settings.
     */
    public static boolean isDebug() {
        return (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void exit() {
        ActivityManager.get().finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
