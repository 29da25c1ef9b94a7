/*
 * One shared list of live activities, in creation order, kept by onActivityCreated and
 * onActivityDestroyed, lets finishAllActivities close every screen except the kept classes.
 */
package com.sq.juzibao.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the open activities (MyActivity registers in onCreate and leaves in onDestroy).
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
        mActivities.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 销毁除了这些类型以外的所有 Activity
     */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... keep) {
        List<Class<? extends Activity>> keepList = Arrays.asList(keep);
        // Loops over a copy, so removals from mActivities during the loop do not disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // The class must match exactly, so a subclass of a kept class is still finished; with
            // no arguments, every activity is finished.
            if (!keepList.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }
}
