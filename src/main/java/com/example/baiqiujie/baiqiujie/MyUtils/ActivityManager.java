package com.example.baiqiujie.baiqiujie.MyUtils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Two lists of open screens: exit() finishes those of the first (every screen a login or logout closes), exit2()
 * those of the second (the shopping screens left for a MainActivity tab). Neither ends the process, since callers
 * start a screen right after.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private static final ActivityManager instance2 = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public static ActivityManager getInstance2() {
        return instance2;
    }

    public void addActivity(Activity activity) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    public void addActivity2(Activity activity) {
        addActivity(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public void exit2() {
        exit();
    }
}
