/*
 * Tracks live activities through the lifecycle callbacks: each is added when created and removed
 * when destroyed, so the list keeps creation order. finishAllActivity finishes every entry that is
 * not already finishing. The removals happen later, through onActivityDestroyed.
 */
package com.library.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. AppUtils.init registers it with the application, so
 * every activity is listed from onCreate to onDestroy.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * This list is changed only from lifecycle callbacks, which run on the main thread.
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static ActivityManager get() {
        return INSTANCE;
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes the tracking too.
     */
    public List<Activity> getActivityList() {
        return activityList;
    }

    public void finishAllActivity() {
        // A copy: finishing may remove entries while walking.
        for (Activity activity : new ArrayList<>(activityList)) {
            // Skips activities that are already finishing, so finish is not asked for twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityList.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activityList.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
