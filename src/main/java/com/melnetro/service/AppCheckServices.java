package com.melnetro.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service of the lock; Settings restarts it when the performance setting changes.
 */
public class AppCheckServices extends Service {

    public static void restart(Context context) {
        Intent intent = new Intent(context, AppCheckServices.class);
        context.stopService(intent);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
