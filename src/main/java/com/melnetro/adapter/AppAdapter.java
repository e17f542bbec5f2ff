/*
 * Lists the device's applications for a list view, grouped under header rows, with a selected
 * indicator per app whose state is stored through Utils. The constructor starts LoaderClass, whose
 * worker thread fills the elements set via loadApps. Its onPostExecute copies the set into
 * displayedItems, saves a copy in backupItems and sorts with aToZSort. filter rebuilds
 * displayedItems from backupItems, and restoreSnapshot brings the full list back. toggleSelection
 * flips an app, saves or removes its record, and reports through OnEventListener whether the sort
 * order would now differ.
 */
package com.melnetro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetro.R;
import com.melnetro.fragment.AppsFragment;
import com.melnetro.util.Utils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

// this class holds and loads list of all applications present on user's device
// provides UI to show titles and checkmarks
//
public class AppAdapter extends BaseAdapter{
    // currently loaded data
    List<AppListElement> displayedItems;

    // list "snapshot" backup
    public ArrayList<AppListElement> backupItems = new ArrayList<AppListElement>();

    // adapter internal set of all elements
    final Set<AppListElement> elements;
    /**
     * Set in LoaderClass.onPostExecute, and only when a listener is registered by then.
     */
    boolean loaded;

    // other application internal objects
    private final LayoutInflater inflater;
    private final Context context;
    final PackageManager packageManager;

    /**
     * The inflater, package manager and empty collections must exist before LoaderClass starts,
     * because loadApps and onPostExecute use them.
     */
    public AppAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);

        this.packageManager = context.getPackageManager();
        this.elements = new HashSet<AppListElement>();
        this.displayedItems = new ArrayList<AppListElement>();

        // do background load of all elements
        (new LoaderClass(this)).execute((Void[]) null);
        // displayedItems is still the empty list here. The loaded and sorted data arrives later
        // from LoaderClass.onPostExecute on the UI thread.
        Collections.sort(displayedItems, new aToZSort(this));
    }

    // receives loading events
    OnEventListener eventListener;
    /**
     * Must be set before the loader finishes in order to receive onLoaded. Loading changes are
     * reported whenever a listener is present.
     */
    public void setOnEventListener(OnEventListener l) {
        this.eventListener = l;
    }

    // load {elements}
    // remember selection states from our local database
    void loadApps() {
        // query elements from device
        addInstalledApps(elements);

        // add launchable apps
        {
            // Collects every activity that appears in the launcher, to be added in group D with
            // type 1. This app's own package and the store package are skipped below.
            Intent appsQuery = new Intent(Intent.ACTION_MAIN);
            appsQuery.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> launchableApps = packageManager
                .queryIntentActivities(appsQuery, 0);

            for (ResolveInfo each : launchableApps) {
                if (context.getPackageName()
                        .equals(each.activityInfo.packageName)
                        || each.activityInfo.packageName
                        .equals("com.sec.android.app.samsungapps")) {
                    // don't add our own or the Samsung store
                    continue;
                }
                
                 String appType;

				// FLAG_SYSTEM picks the description: the system-app string for preinstalled apps,
				// and the installed-app string otherwise.
				if ((each.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
					appType = context.getResources().getString(R.string.profileruygulamasistem);
				else
					appType = context.getResources().getString(R.string.profileruygulamayuklenen);
                // elements is a HashSet and AppListElement equality is by package name. An app
                // already added in group B by addInstalledApps therefore keeps its B entry, and
                // this add is ignored. An app with several launcher activities also ends up with
                // one entry.
                elements.add(new AppListElement(
                        each.loadLabel(packageManager).toString(),
                        each.activityInfo, 1,
                        appType, "D"));
            }
        }


        // Runs on the worker thread. Each element's selected flag, headers included, comes from
        // whether Utils has a saved record for its package name.
        for (AppListElement each : elements) {
            // selection state based on the package name
            //
            each.selected = Utils.hasRecordForProfile(each.packageName);
        }
        // displayedItems and the snapshot take the set in the loader's onPostExecute, on the UI
        // thread that the list view reads them on.
    }

    /**
     * Adds the group B entries (package installer, store and settings apps, dialer) and the header
     * rows for groups A, C and F to target.
     */
    private void addInstalledApps(Collection target) {
        // store and settings apps, listed in group "B"
        //
        List safeApps = Arrays.asList(
            "com.android.vending", "com.android.settings",
            "com.sec.android.app.samsungapps");

        // the dialer package depends on the Android version
        //
        List dialerComps = Arrays.asList("com.android.phone");
        // Chooses the package whose entry becomes the dialer row: com.android.incallui from API 21
        // on, com.android.phone before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialerComps = Arrays.asList("com.android.incallui");
        } else {
            dialerComps = Arrays.asList("com.android.phone");
        }
        
        // Becomes true once any group B entry other than the dialer is added, and stays true. From
        // then on, every loop pass also adds the group A header.
        boolean disineEk = false;
        

        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo each : pm.getInstalledApplications(0)) {
            // package installer
            if ("com.android.packageinstaller".equals(each.packageName)) {
                // The installer gets a fixed title and description from resources rather than its
                // own label.
                target.add(new AppListElement(
                       context.getString(R.string.profileruygulamakurulum),
                       each, 
                        6, context.getResources().getString(R.string.profileruygulamainceleme), "B"));
                disineEk = true;
            }

            // store and settings apps
            //
            if (safeApps.contains(each.packageName)) {
                target.add(new AppListElement(
                        each.loadLabel(pm).toString(), each, 6,
                        context.getResources().getString(R.string.profileruygulamailgi),"B"));
                disineEk = true;
            }

            // dialer
            //
            if (dialerComps.contains(each.packageName)) {
                target.add(new AppListElement(
                        context.getResources().getString(R.string.profileruygulamatelefon),
                        each, 6, context.getResources().getString(R.string.profileruygulamatelefonaciklama), "B"));
            }
            // Headers have no package, so equality is by title. Repeated adds on each loop pass
            // leave a single C header in the set, and the same holds for the A and F headers.
            target.add(new AppListElement(
                       context.getString(R.string.profileruygulamadigerler),
                       3, "", "C"));
            if (disineEk)
            	target.add(new AppListElement(
        		   context.getString(R.string.profileruygulamadisinda),
        		   7, "", "A"));  
            // This element is the group F row. getHeaderView draws it with an image background and
            // no text.
            target.add(new AppListElement(
                    "\u00bd", 8, "", "F"));
        }
    }

    // resort {displayedItems}
    public void resortItems() {
        // resortItems also ends the loading state, so listeners get onLoadingChanged(false) if
        // loading was on.
        Collections.sort(this.displayedItems, new aToZSort(this));

        notifyDataSetChanged();
        setLoading(false);
    }

    @Override
    public int getCount() {
        return this.displayedItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.displayedItems.get (position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2; // app rows and headers
    }

    /**
     * Rows with a package use the app layout and rows without one use the header layout. The two
     * view types keep recycled views from being handed to the wrong kind of row.
     */
    @Override
    public int getItemViewType(int position) {
        // app rows are type 0, headers type 1
        return
            (this.displayedItems.get(position)
                    .hasPackage() ? 0 : 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return this.displayedItems.get(position)
                .hasPackage()?
            getAppRowView(position, convertView, parent) :
            getHeaderView(position, convertView, parent);
    }

    // gets header view
    private View getHeaderView(
            int position, View convertView, ViewGroup parent) {
        AppListElement element =
                this.displayedItems.get(position);

        // build/reuse view
        if (convertView == null) {
            convertView = this.inflater.inflate(
                    R.layout.melnetro_list_item_category,
                    parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.text1);
        RelativeLayout rl=(RelativeLayout)convertView.findViewById(R.id.altgrup);
        // The group F row gets its own background and empty text. Every other header shows its
        // title at the small group size.
        if (this.displayedItems.get(position).group.equals("F")){
        	rl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.profileruzaffergrup));
        	tv.setTextSize((int) (40 * Resources.getSystem().getDisplayMetrics().density)); 
        	// This pixel size from the dimension resource replaces the size set on the line above.
        	tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.profillersayfatutlugrup));
        	tv.setText("");
        }
        else{
        	rl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.profileruygulamagrup));
        	tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.profillerkucukgrup));
        	tv.setText(element.title);
        }

        return convertView;
    }

    // gets app row view
    private View getAppRowView(
            int position, View convertView, ViewGroup parent) {
        AppListElement element =
                this.displayedItems.get(position);

        // build/reuse view
        if (convertView == null) {
            convertView = this.inflater.inflate(
                    R.layout.melnetro_list_item_multi_choice,
                    parent, false);
        }
        
        ImageView rimageView =
                (ImageView) convertView.findViewById(R.id.indicator);
        // The indicator drawable follows element.selected: one image for selected, another for not
        // selected.
        if (element.selected) {
        	rimageView.setImageDrawable(
                    context.getResources()
                        .getDrawable(R.drawable.melnetro_xuseridi_yesil));
        } else {
        	rimageView.setImageDrawable(
                    context.getResources()
                        .getDrawable(R.drawable.melnetro_xuseridi_siyah));
        }
        // set title and description
        TextView text = (TextView) convertView.findViewById(R.id.text1);
        text.setText(element.getTitle(this.packageManager));
        text = (TextView) convertView.findViewById(R.id.text2);
        text.setText(element.getDescription());

        // set icon (if any)
        final ImageView imageView =
                (ImageView) convertView.findViewById(R.id.icon);
        // loadIcon caches the icon in the element. A null icon hides the ImageView so that a
        // recycled row doesn't keep an old icon visible.
        final Drawable iconDrawable = element.loadIcon(this.packageManager);
        if (iconDrawable == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // The icon is set as the view's background, not as its image.
            setBackgroundCompat(imageView, iconDrawable);
        }

        return convertView;
    }

    // snapshot list of current entries
    public void snapshot() {
        // backupItems is the full list that filter searches and restoreSnapshot restores. It is a
        // new list, so a later clear() on displayedItems leaves it intact.
        backupItems = new ArrayList<AppListElement>(displayedItems);
    }

    // restore snapshot to list of current entries
    public void restoreSnapshot() {
        // Copies backupItems so that edits to displayedItems don't reach the snapshot.
        this.displayedItems = new ArrayList<AppListElement>(backupItems);
        resortItems();
        notifyDataSetChanged();
    }

    private boolean loading;

    // listen for switching to/from the loading state changes
    private void setLoading(boolean loading) {
        // Fires onLoadingChanged only on a real change, so repeated calls with the same value are
        // silent.
        if (this.loading != loading) {
            this.loading = loading;
            if (this.eventListener != null) {
            	this.eventListener.onLoadingChanged(loading);
            }
        }
    }

    // check/uncheck the given element and report whether
    // the sort order has changed
    //
    public void toggleSelection(AppListElement element) {
        // Header rows are not toggled or saved, but the sort check below still runs for them.
        if (element.hasPackage()) {
            element.selected = !element.selected;
            applyFlags(element.selected, element.packageName);
            onSelectionChanged();
        }

        // The order is checked on a copy; displayedItems itself is not reordered here. Selecting a
        // group D app moves it above the unselected D apps, so resorted becomes true and the
        // loading state stays on until resortItems runs.
        List<AppListElement> newDisplayedItems = new ArrayList<AppListElement>(this.displayedItems);
        Collections.sort(newDisplayedItems, new aToZSort(this));

        boolean resorted = !newDisplayedItems.equals(this.displayedItems);
        setLoading(resorted);
    }

    // listen for selection changes
    void onSelectionChanged() {}

    // save or remove the records for the given packages
    void applyFlags(boolean flag, String... keys) {
        // Every key gets the same action: saved when flag is true, passed to removeRecord(-1, key)
        // otherwise.
        for (String each: keys) {
            if (flag) {
                // add new record
                Utils.saveRecordForProfile(each);
            } else {
                // remove record
                Utils.removeRecord(-1, each);
            }
        }
    }

    @SuppressLint("NewApi")
    private void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground exists from API 16 on; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }


	
	/**
	 * Searches only while AppsFragment.searching is true, and clears that flag afterwards, so the
	 * flag must be set again before each search call. With an empty backupItems the flag is
	 * dropped and the snapshot path runs instead.
	 */
	public void filter(String charText) {
		if (backupItems.size()==0)
			AppsFragment.searching=false;
		try {
		// displayedItems is rebuilt from backupItems on each call.
		displayedItems.clear();
		
		if(AppsFragment.searching) {
			if (charText.length() > 0) {
				boolean b_eklendi = false;
				boolean d_eklendi = false;
				boolean f_eklendi = false;
				for(AppListElement theElement: backupItems) {
					// A matching group B app pulls in the group A header once. The header is found
					// by comparing titles with the resource string in upper case.
					if (!b_eklendi &&(theElement.getTitle(packageManager).toUpperCase().contains(charText.trim().toUpperCase())&&theElement.getGroup().equals("B"))) {
						for(AppListElement theElementi: backupItems) {
							if(theElementi.getTitle(packageManager).toUpperCase().equals(context.getString(R.string.profileruygulamadisinda).toUpperCase())) {
								displayedItems.add(theElementi);										
								b_eklendi = true;
								break;
							}
						}
					}
					// In the same way, a matching group D app pulls in the group C header once.
					if (!d_eklendi &&(theElement.getTitle(packageManager).toUpperCase().contains(charText.trim().toUpperCase())&&theElement.getGroup().equals("D"))) {
						for(AppListElement theElementi: backupItems) {
							if(theElementi.getTitle(packageManager).toUpperCase().equals(context.getString(R.string.profileruygulamadigerler).toUpperCase())) {
								displayedItems.add(theElementi);										
								d_eklendi = true;
								break;
							}
						}
					}
					// Any matching title, headers included, adds the group F row once.
					if (!f_eklendi &&(theElement.getTitle(packageManager).toUpperCase().contains(charText.trim().toUpperCase()))) {
						for(AppListElement theElementi : backupItems) {
							if(theElementi.getGroup().equals("F")) {
								displayedItems.add(theElementi);										
								f_eklendi = true;
								break;
							}
						}
					}
					// Only app rows from groups B and D are added here; matching headers come in
					// only through the checks above. For example, the text " no " is trimmed to
					// "NO", so a group D title "Notes" adds the C header, the F row and itself,
					// and sorting puts them in C, D, F order.
					if((theElement.getTitle(packageManager).toUpperCase().contains(charText.trim().toUpperCase()))&&(theElement.getGroup().equals("D")||(theElement.getGroup().equals("B")))){	
							displayedItems.add(theElement);
					}
					
				}
				resortItems();
				notifyDataSetChanged();
			}
			else {
				// An empty search text shows the full list again.
				restoreSnapshot();
			}
			AppsFragment.searching=false;
		}
		else{
			restoreSnapshot();
		}
		}
		catch (Exception e) {
			// Any exception here only clears the search flag.
			AppsFragment.searching=false;
		}
	}

    // this interface can be used to handle events from
    // {AppAdapter}
    //
    public interface OnEventListener {
        public void onLoadingChanged(boolean loading);

        public void onLoaded();
    }

    /**
     * Runs loadApps on a worker thread, then lists, sorts and notifies on the UI thread.
     */
    static class LoaderClass extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the adapter explicitly because the nested class is static.
         */
        final AppAdapter adapter;

        LoaderClass(AppAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Worker thread: fills adapter.elements and the selection flags without touching any
            // list the view reads.
            adapter.loadApps();
            return null;
        }

        @Override
        protected void onPostExecute(Void data) {
            // UI thread: the set becomes the displayed list and is copied to backupItems. It is
            // then sorted, which notifies the view and ends the loading state.
            adapter.displayedItems = new ArrayList<AppListElement>(adapter.elements);
            adapter.snapshot();
            adapter.resortItems();
            if (adapter.eventListener != null) {
                adapter.loaded = true;
                adapter.eventListener.onLoaded();
            }
        }
    }

    /**
     * Orders by group letter, then selected before unselected, then title. All comparisons use a
     * Turkish collator at PRIMARY strength, so case and accents don't separate titles. The
     * resulting order is the A header, B apps, C header, D apps, then the F row.
     */
    static class aToZSort implements Comparator<AppListElement> {
        final AppAdapter adapter;

        aToZSort(AppAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int compare(AppListElement lhs, AppListElement rhs) {
            // A new collator is created on each comparison.
            Collator tr_TR = Collator.getInstance(new Locale("tr", "TR"));
            tr_TR.setStrength(Collator.PRIMARY);
            int result = 0;
            try{
                result = tr_TR.compare(lhs.getGroup().toUpperCase(), rhs.getGroup().toUpperCase());
                if (result==0){
                    int lfl=0;
                    int rfl=0;
                    if(lhs.selected)
                        lfl=1;
                    if(rhs.selected)
                        rfl=1;
                    // If lhs is selected and rhs is not, lfl 1 and rfl 0 give 1, then rfl < lfl
                    // turns it into -1, so lhs sorts first. The reverse case gives 1.
                    result = lfl==rfl?0:1;
                    if(rfl<lfl)
                        result=-1;
                    if (result==0){
                        result = tr_TR.compare(lhs.getTitle(adapter.packageManager).toUpperCase(), rhs.getTitle(adapter.packageManager).toUpperCase());
                    }
                }
            }
            catch(Exception e){
                // Any exception makes the pair compare as equal.
                result=0;
            }
            return result;
        }
    }
}
