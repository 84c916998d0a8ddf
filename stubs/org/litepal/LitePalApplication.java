// Replacement of the LitePal library (org.litepal): the Application base that hands the ORM its
// Context.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /** The running LitePalApplication, set in onCreate; null before. */
    public static Context getContext() {
        return context;
    }
}
