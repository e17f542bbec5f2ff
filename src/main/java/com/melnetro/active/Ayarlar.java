/*
 * Hosts the app's settings screen and offers static helpers that read those settings. onCreate
 * colors the status bar, replaces its layout with an empty FrameLayout and fills static fields
 * (package name, PackageManager, Utils); then it places SettingsFragment in that frame. The
 * fragment loads the preference XML for the API level and wires listeners. A language choice
 * switches the locale and restarts the activity through the static activity reference. The hide
 * switch toggles the AppLock launcher component and its shortcut. The password entry opens a
 * context menu leading to the pattern or PIN screens.
 */
package com.melnetro.active;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.melnetro.applock.Menu_Giris;
import com.melnetro.applock.R;
import com.melnetro.service.AppCheckServices;
import com.melnetro.util.PreferenceCompatFragment;
import com.melnetro.util.Utils;

import java.util.Locale;

public class Ayarlar extends ActionBarActivity {
	/**
	 * Set by SettingsFragment.onCreate; updateLanguageSummary writes to languagePreference, so it
	 * must run after that lookup.
	 */
	static Preference languagePreference, securityPreference;
	/**
	 * Holds the fragment's host activity. restartActivity casts it to Activity, and the static
	 * listeners pass it to Utils and AppCheckServices.
	 */
	public static Context activity;


	static Utils utils;


	/**
	 * packageName and packageManager are filled in Ayarlar.onCreate and read by the static
	 * shortcut helpers, so setAppLockHidden(true) needs this activity to have been created first.
	 */
	static String packageName;
	static PackageManager packageManager;



	/**
	 * Keys into the default shared preferences, shared by the fragment and the static getters.
	 */
	static String exitKey = "cikis";
	static String performanceKey = "performans";
	static String backgroundKey = "background";
	static String securityKey = "guvenlik_ayarlar";

	/**
	 * Refreshed in onResume from Utils.getPasswordType; 1 selects the pattern summary, any other
	 * value the PIN summary.
	 */
	static int lockMode = 1;

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Any failure while coloring the status bar is ignored, so the screen still opens.
		try {

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				Window window = getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(getResources().getColor(R.color.dark_blue));
			}

		} catch (Exception e) {

		}

		setTheme(R.style.AppBaseThemeDark);
		setContentView(R.layout.activity_ayarlar);
		// The second setContentView replaces the inflated layout with this bare frame; the
		// fragment transaction below finds it by the preferencefragment id.
		FrameLayout view = new FrameLayout(this);
		view.setId(R.id.preferencefragment);
		setContentView(view);

		// These statics are set before the fragment is committed, so the fragment's onCreate and
		// listeners can already read them.
		packageName = getPackageName();
		packageManager = getPackageManager();
		utils = new Utils(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
		getSupportActionBar().setTitle(getResources().getString(R.string.menu_settings));

		getSupportFragmentManager().beginTransaction().replace(R.id.preferencefragment, new SettingsFragment(), null).commit();

	}

	/**
	 * Preference fragment whose listeners act on the outer class's static fields. Its static
	 * helpers can also be called without an instance.
	 */
	public static class SettingsFragment extends PreferenceCompatFragment {
		private Preference passwordPreference, hidePreference;
		private static String hideKey = "gizle", passwordKey = "sifre";
		private Preference performancePreference;

		@Override
		public void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);

			// Devices below API 16 get settings_eski, the only layout in which the performance
			// preference is looked up below.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				addPreferencesFromResource(R.xml.settings);
			} else {
				addPreferencesFromResource(R.xml.settings_eski);
			}

			activity = getActivity();
			languagePreference = getPreferenceManager().findPreference("dil_secenek");
			hidePreference = getPreferenceManager().findPreference(hideKey);
			passwordPreference = getPreferenceManager().findPreference(passwordKey);
			securityPreference = getPreferenceManager().findPreference(securityKey);

			// performancePreference is only looked up, and given a listener, below API 16; on
			// newer devices it stays null.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				performancePreference = getPreferenceManager().findPreference(performanceKey);
			}


			// The list view does not exist yet during onCreate, so theming it and registering it
			// for the context menu are posted 10 ms later. The password entry's openContextMenu
			// depends on that registration; any exception here is ignored.
			Handler mHandler = new Handler();

			mHandler.postDelayed(new Runnable() {
				public void run() {
					try {
						getActivity().setTheme(R.style.AppBaseThemeDark);
						getListView().setCacheColorHint(0);
						registerForContextMenu(getListView());
					} catch (Exception e) {
					}
				}
			}, 10);


			// The stored value is a number in text form; for example "2" gives locale 2, which
			// applyLocale maps to "en". A non-numeric value would throw NumberFormatException.
			int locale_number = Integer.parseInt(getLanguageSetting(activity));
			applyLocale(locale_number);

			updateLanguageSummary(locale_number);
			// In order: update the summary, switch the locale, flag Menu_Giris to reload, then
			// restart this activity. Returning true lets the new value be stored.
			languagePreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					updateLanguageSummary(Integer.parseInt(newValue.toString()));
					applyLocale(Integer.parseInt(newValue.toString()));
					Menu_Giris.languageChanged = true;
					Ayarlar.restartActivity();
					return true;
				}
			});


			securityPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					Intent guvenlikAyarlari = new Intent(getActivity(), GuvenlikAyarlari.class);
					startActivity(guvenlikAyarlari);
					return true;
				}
			});

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				// The change is stored either way; the check service is only restarted when
				// utils.getStopStart() is true.
				performancePreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
					@Override
					public boolean onPreferenceChange(Preference preference, Object newValue) {
						if (utils.getStopStart())
							AppCheckServices.restart(activity);


						return true;
					}
				});
			}

			hidePreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					// The switch delivers a Boolean, compared here by its text form "true".
					if (newValue.toString().equals("true")) setAppLockHidden(activity, true);
					else setAppLockHidden(activity, false);
					return true;
				}
			});

			passwordPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					// Opens the pattern / PIN / delete menu built in onCreateContextMenu.
					getActivity().openContextMenu(getListView());
					return true;
				}
			});


		}

		// true hides the launcher entry: the AppLock component is disabled and its shortcut removed
		public static void setAppLockHidden(Context context, boolean hidden) {

			// The shortcut is removed before the component is disabled; showing the entry again
			// does not add a shortcut back.
			if (hidden) removeShortcut(context);


			ComponentName componentName = new ComponentName(context.getApplicationContext(), AppLock.class);
			int newState = hidden ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
			// The setting is only written when it differs. DONT_KILL_APP keeps the running process
			// alive.
			if (context.getPackageManager().getComponentEnabledSetting(componentName) != newState)
				context.getPackageManager().setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
		}


		@Override
		public void onResume() {
			super.onResume();
			// Runs again on return from the pattern or PIN screen, so the summary shows the lock
			// type just chosen.
			lockMode = Utils.getPasswordType();
			if (lockMode == 1) passwordPreference.setSummary(activity.getResources().getString(R.string.sifre_desen_anlatim));
			else passwordPreference.setSummary(activity.getResources().getString(R.string.sifre_pin_anlatim));
		}

		/**
		 * Returns false, and sends nothing, when no shortcut intent could be built.
		 */
		public static boolean removeShortcut(Context context) {
			Intent shortcutIntent = createShortcutIntent(context);
			if (shortcutIntent != null) {
				// The uninstall action goes on the outer intent that carries the shortcut extras,
				// not on the launch intent inside it.
				shortcutIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
				context.sendBroadcast(shortcutIntent);
				return true;
			}

			return false;
		}

		/**
		 * Returns null when the icon is unknown (-1) or no launch activity class is found.
		 * Otherwise it returns an intent whose extras describe the shortcut: target, label and
		 * icon.
		 */
		private static Intent createShortcutIntent(Context context) {
			String label = getAppName();
			int iconResource = getAppIconResource();
			Class<?> launchActivityClass = getLaunchActivityClass();

			if ((iconResource == -1) || (launchActivityClass == null)) {return null;}

			Intent shortcutIntent = new Intent(context.getApplicationContext(), launchActivityClass);
			shortcutIntent.setAction(Intent.ACTION_MAIN);

			Intent intentShortcut = new Intent();
			intentShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			intentShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
			intentShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(context, iconResource));

			return intentShortcut;
		}

		/**
		 * "Unknown" is returned when the package's ApplicationInfo cannot be read.
		 */
		private static String getAppName() {
			String appName = "Unknown";

			ApplicationInfo ai = getAppInfo();
			if (ai != null) {appName = (String) packageManager.getApplicationLabel(ai); }

			return appName;
		}

		/**
		 * getLaunchIntentForPackage yields null for a package without a launcher activity; the
		 * NullPointerException catch turns that case, like a missing class, into a null result.
		 */
		private static Class<?> getLaunchActivityClass() {
			Class<?> launchIntent = null;

			try {
				launchIntent = Class.forName(packageManager.getLaunchIntentForPackage(packageName).getComponent()
						.getClassName());

			} catch (ClassNotFoundException e) {
			} catch (NullPointerException e) {}

			return launchIntent;
		}

		private static ApplicationInfo getAppInfo() {
			ApplicationInfo ai = null;

			try {
				ai = packageManager.getApplicationInfo(packageName, 0);
			} catch (final NameNotFoundException e) {}

			return ai;
		}

		/**
		 * -1 means no icon was found, which makes createShortcutIntent give up.
		 */
		private static int getAppIconResource() {
			int iconResource = -1;

			ApplicationInfo ai = getAppInfo();
			if (ai != null) {iconResource = ai.icon;}

			return iconResource;
		}

		/**
		 * Falls back to the default from the defult_language_numbers resource; callers parse the
		 * result as an int.
		 */
		public static String getLanguageSetting(Context context) {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
			String val = sharedPrefs.getString("dil_secenek", context.getResources().getString(R.string.defult_language_numbers));
			return val;
		}

		private void updateLanguageSummary(int i) {
			// Language codes are 1-based: code 1 shows element 0 of the languages array, and 0 or
			// a value past the array's end would throw.
			languagePreference.setSummary(getResources().getStringArray(R.array.languages)[i - 1]);
		}

		/**
		 * Defaults when unset: exit true, hide false, performance "3", background "1" (parsed to
		 * int).
		 */
		public static boolean isExitEnabled(Context context) {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
			return sharedPrefs.getBoolean(exitKey, true);
		}

		public static boolean isHideEnabled(Context context) {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
			return sharedPrefs.getBoolean(hideKey, false);
		}

		public static String getPerformanceSetting(Context context) {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
			return sharedPrefs.getString(performanceKey, "3");
		}

		public static int getBackgroundSetting(Context context) {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
			return Integer.parseInt(sharedPrefs.getString(backgroundKey, "1"));
		}

		private void applyLocale(int locale) {
			try {

				// Codes 1–6 map to tr, en, de, es, fr, it; for example 4 gives "es". Any other
				// code keeps "tr".
				String sLocale = "tr";
				if (locale == 1) sLocale = "tr";
				else if (locale == 2) sLocale = "en";
				else if (locale == 3) sLocale = "de";
				else if (locale == 4) sLocale = "es";
				else if (locale == 5) sLocale = "fr";
				else if (locale == 6) sLocale = "it";

				Locale myLocale = new Locale(sLocale);
				DisplayMetrics dm = getResources().getDisplayMetrics();
				Configuration conf = getResources().getConfiguration();
				// Changes the shared Resources configuration in place; errors are ignored and the
				// locale stays as it was.
				conf.locale = myLocale;
				getResources().updateConfiguration(conf, dm);

			} catch (Exception e) {

			}
		}

		@Override
		public void onCreateContextMenu(ContextMenu menu, View v,

				ContextMenuInfo menuInfo) {
			// Item ids 0, 1 and 2 are matched in onContextItemSelected; each item sits in its own
			// group, in that order.
			menu.setHeaderTitle(getResources().getString(R.string.choose_pass_lock_type));
			int order = 0;
			menu.add(0, 0, order, getResources().getString(R.string.sifre_desen_anlatim));
			menu.add(1, 1, order + 1, getResources().getString(R.string.sifre_pin_anlatim));
			menu.add(2, 2, order + 2, getResources().getString(R.string.menu_delete));
			super.onCreateContextMenu(menu, v, menuInfo);
		}

		@Override
		public boolean onContextItemSelected(MenuItem item) {
			// 0 opens the pattern screen and 1 the PIN screen; 2 is consumed without action; other
			// ids go to the superclass.
			switch (item.getItemId()) {
				case 0:
					Intent lock_pattern = new Intent(getActivity(), Ayarlar_SifreDesen.class);
					startActivity(lock_pattern);
					break;
				case 1:
					Intent lock_pin = new Intent(getActivity(), Ayarlar_SifrePIN.class);
					startActivity(lock_pin);
					break;
				case 2:
					break;
				default:
					return super.onContextItemSelected(item);
			}

			return true;
		}

	}

	/**
	 * Reads the intent before finishing, then starts the same intent again. Any exception (for
	 * example activity still null) is ignored.
	 */
	static void restartActivity() {
		try {
			Intent mIntent = ((Activity) activity).getIntent();
			((Activity) activity).finish();
			activity.startActivity(mIntent);
		} catch (Exception e) {

		}
	}

	/**
	 * The up arrow closes the screen; every item reports as handled.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;

		}
		return true;
	}
}
