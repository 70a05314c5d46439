/*
 * Application subclass whose onCreate only runs the base class, adding no start-up work.
 */
package com.quatafen.augustphotoframe;

import android.app.Application;

public class ImagesAp_august extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
