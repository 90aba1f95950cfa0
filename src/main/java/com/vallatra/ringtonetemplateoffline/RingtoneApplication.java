/*
 * Keeps a process-wide handle to the running application, set in onCreate, plus a public slot for
 * the current categories page.
 */
package com.vallatra.ringtonetemplateoffline;

import android.app.Application;

import com.vallatra.ringtonetemplateoffline.fragments.CategoriesFragment;

public class RingtoneApplication extends Application {
    private static RingtoneApplication instance;
    public CategoriesFragment categoriesFragment;

    /**
     * Returns null until onCreate has run.
     */
    public static RingtoneApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
