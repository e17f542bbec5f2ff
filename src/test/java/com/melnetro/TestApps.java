/*
 * Sets up a fake device for the app's Robolectric tests and drives the real screens. install
 * registers the fake apps with the shadow package manager, each as a package and as a launcher
 * entry, and makes AsyncTasks run at once. The start and open helpers move from one screen to the
 * next: each takes the intent the current screen started and builds the next activity from it,
 * going AppLock, then Menu_Giris, then Profiller or Ayarlar. install must run before
 * startFromAppLock so the app lists see the fake apps, and the open helpers need the Menu_Giris
 * that startFromAppLock returned.
 */
package com.melnetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;

import com.melnetro.active.AppLock;
import com.melnetro.active.Ayarlar;
import com.melnetro.active.Profiller;
import com.melnetro.applock.Menu_Giris;
import com.melnetro.applock.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Installs apps into Robolectric's package manager and runs the app's AsyncTasks in place.
 */
public final class TestApps {
    /**
     * Tests also pass these package names to Utils.saveRecord and hasRecord. SETTINGS is the only
     * one installed with FLAG_SYSTEM, which is why the editor lists it under a separate "System"
     * header.
     */
    public static final String CLOCK = "com.example.clock";
    public static final String CAMERA = "com.example.camera";
    public static final String MAPS = "com.example.maps";
    public static final String SETTINGS = "com.android.settings";

    private TestApps() {
    }

    /** Three launcher apps and the system settings app; AsyncTasks run on the calling thread. */
    public static void install() {
        // This override is static: each AsyncTask's background work then runs at once on the
        // thread that calls execute, so loading is finished before a helper returns. A test can
        // override it again to hold the work back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install(CLOCK, "Clock", 0);
        install(CAMERA, "Camera", 0);
        install(MAPS, "Maps", 0);
        install(SETTINGS, "Settings", ApplicationInfo.FLAG_SYSTEM);
    }

    /**
     * The label is set on ApplicationInfo, ActivityInfo and ResolveInfo, so loadLabel returns it
     * whichever object the app reads. For example, "com.example.clock" gets the activity
     * "com.example.clock.Main" labelled "Clock".
     */
    static void install(String packageName, String label, int flags) {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.flags = flags;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        // The PackageInfo lets package lookups by name find the app, with its flags.
        shadowOf(context.getPackageManager()).installPackage(info);

        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.applicationInfo = app;
        activity.nonLocalizedLabel = label;
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = activity;
        resolveInfo.nonLocalizedLabel = label;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Each call adds another match for the same MAIN/LAUNCHER intent, so after install() a
        // launcher query returns the four apps in the order they were installed.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, resolveInfo);
    }

    /** Starts the app at AppLock and opens the main screen that it starts. */
    public static ActivityController<Menu_Giris> startFromAppLock() {
        // setup() runs create, start and resume. AppLock is expected to have started the main
        // screen by then, and getNextStartedActivity takes that intent, so its extras reach
        // Menu_Giris.
        Activity appLock = Robolectric.buildActivity(AppLock.class).setup().get();
        Intent next = shadowOf(appLock).getNextStartedActivity();
        ActivityController<Menu_Giris> main = Robolectric.buildActivity(Menu_Giris.class, next).setup().visible();
        idle();
        return main;
    }

    /** Opens Profiles from the main screen's drawer. */
    public static ActivityController<Profiller> openProfiles(Menu_Giris main) {
        // Drawer row 0 starts Profiller. The click only records the intent, and the activity is
        // built from it here.
        shadowOf((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<Profiller> profiles = Robolectric.buildActivity(Profiller.class, intent).setup().visible();
        idle();
        return profiles;
    }

    /** Opens Settings from the main screen's drawer. */
    public static ActivityController<Ayarlar> openSettings(Menu_Giris main) {
        // Drawer row 1 starts Ayarlar, built from the intent the click recorded.
        shadowOf((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(1);
        ActivityController<Ayarlar> settings = Robolectric.buildActivity(Ayarlar.class, shadowOf(main).getNextStartedActivity()).setup().visible();
        idle();
        return settings;
    }

    /**
     * Each helper ends here, so tests read views only after posted results have been delivered.
     */
    public static void idle() {
        // a frame passes too, so that views laid out anew show their rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
