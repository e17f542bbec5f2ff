/*
 * Builds the app list for a lock profile and lets the user select apps and save those selections
 * as lock records through Utils. The constructor starts a background load: loadApps fills the
 * elements set and detailList off the UI thread, then finishLoad copies the set into items, keeps
 * a copy in fullList and sorts. Rows are ordered by group, then selected before unselected, then
 * title. filter rebuilds items from fullList, and restoreBackup copies fullList back in.
 * applyLockSettings compares the current selections with the locked state recorded in detailList
 * at load time, so it needs the load to have finished.
 */
package com.melnetro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.active.ProfillerDetay;
import com.melnetro.applock.R;
import com.melnetro.data.Profil_header_detail;
import com.melnetro.util.Utils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ProfillerAdapter extends BaseAdapter {
    /**
     * The list that the ListView actually shows. filter clears it and refills it, and
     * restoreBackup replaces it.
     */
    List items;
    /**
     * A snapshot of all loaded rows taken by saveBackup, which filter searches and restoreBackup
     * copies back.
     */
    public ArrayList fullList = new ArrayList();
    /**
     * One entry per loaded element, recording whether its package had a record in the selected
     * profile when loading ran. applyLockSettings uses it to tell new locks from existing ones.
     */
    private ArrayList<Profil_header_detail> detailList = new ArrayList<Profil_header_detail>();
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Filled on the worker thread by loadApps. Because it is a set, an element equal to one
     * already added is not added twice.
     */
    final Set elements;    
	final PackageManager packageManager;
    /**
     * Becomes true only if a listener is set when loading finishes.
     */
    boolean loaded;
    /**
     * The last state passed to the listener. setLoadingState notifies only when this changes.
     */
    private boolean loadingState;
    
    public ProfillerAdapter(Context context) {
    	this.context = context;
    	this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	this.packageManager = context.getPackageManager();
    	this.elements = new HashSet();
    	this.items = new ArrayList();
    	detailList = new ArrayList<Profil_header_detail>();
    	
    	// Loading runs on a worker thread. Until onPostExecute runs, items and fullList stay
    	// empty.
    	LoaderClass loaderClass = new LoaderClass(this);
        loaderClass.execute((Void[])null);
		Collections.sort(items, new aToZSort(this));
     }
    OnEventListener listener;
    /**
     * Set the listener before the load completes, or onDataReady is never sent and loaded stays
     * false.
     */
    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }
    
    /**
     * Runs in doInBackground. Entries are gathered into the set; onPostExecute then replaces items
     * by a list of the set and snapshots it, on the UI thread that the list view reads items on.
     */
    void loadApps() {
    	// The installed-application pass adds the group "B" system rows and the section headers.
    	// The launcher pass below then adds the group "D" user apps.
    	this.addInstalledApps(this.elements);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Returns one ResolveInfo per launcher activity, so an app with two launcher activities
        // yields two entries.
        Iterator iterator = this.packageManager.queryIntentActivities(intent, 0).iterator();

       
    	while(iterator.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
            String description;
            // Skips this app's own package and one package that addInstalledApps already adds
            // under group "B" through protectedApps.
            if(!this.context.getPackageName().equals(resolveInfo.activityInfo.packageName) && !resolveInfo.activityInfo.packageName.equals("com.sec.android.app.samsungapps")) {
                // Preinstalled apps get the system description.
                if((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    description = this.context.getResources().getString(R.string.userapp_system_description);
                }else {
                    description = this.context.getResources().getString(R.string.userapp_description_free);
                }
                // Launcher apps go into group "D", which filter treats as the user-app group.
                AppListElement element = new AppListElement(resolveInfo.loadLabel(this.packageManager).toString(), resolveInfo.activityInfo, 1, description,"D");
                elements.add(element);
            }
        }
    	// Runs for every element, headers included. With selectedProfileId 3, a package that has a
    	// record in profile 3 becomes selected and is noted as locked. With selectedProfileId -1,
    	// nothing is selected.
    	for (Object el : this.elements) {
			Profil_header_detail detail = new Profil_header_detail();
			detail.setPackageName(((AppListElement) el).packageName);
			if( ProfillerDetay.selectedProfileId > -1){
				((AppListElement) el).selected = Utils.hasRecord(ProfillerDetay.selectedProfileId, ((AppListElement) el).packageName);
				detail.setLocked(((AppListElement) el).selected);
			}else{
				((AppListElement) el).selected = false;
				detail.setLocked(false);
			}
			this.detailList.add(detail);
		}
    }
    /**
     * Adds group "B" rows for the package installer, the protected packages and the in-call
     * package. It also adds header rows: "C" for user apps and, once a non-dialer "B" row has been
     * seen, "A" for system apps. Sorting by group then gives the order A, B, C, D, so each header
     * sits above its apps.
     */
    private void addInstalledApps(Collection listToInflate) {
        List protectedApps = Arrays.asList("com.android.vending", "com.android.settings", "com.sec.android.app.samsungapps");
        List dialerApps;
        // The in-call screen lives in a separate package from Lollipop. Before that it is part of
        // com.android.phone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialerApps = Arrays.asList("com.android.incallui");
        } else {
            dialerApps = Arrays.asList("com.android.phone");
        }

        // Once this is true it stays true for the rest of the loop. Dialer entries never set it.
        boolean hasSystemApps = false;     
        PackageManager packageManager = this.context.getPackageManager();
        Iterator iterator = packageManager.getInstalledApplications(0).iterator();

    	while(iterator.hasNext()) {
            ApplicationInfo applicationInfo = (ApplicationInfo)iterator.next();
            AppListElement entry;
            if("com.android.packageinstaller".equals(applicationInfo.packageName)) {
                entry = new AppListElement(context.getString(R.string.settings_ui_item), applicationInfo, 6, this.context.getResources().getString(R.string.infinite_loop_description),"B");
                listToInflate.add(entry);
                hasSystemApps = true;
            }

            String packageName = applicationInfo.packageName;
            if(protectedApps.contains(packageName)) {
               entry = new AppListElement(applicationInfo.loadLabel(packageManager).toString(), applicationInfo, 6, this.context.getResources().getString(R.string.google_apps_description),"B");
                listToInflate.add(entry);
                hasSystemApps = true;
            }

            if(dialerApps.contains(applicationInfo.packageName)) {
                entry = new AppListElement(this.context.getResources().getString(R.string.phone_dialer_title), applicationInfo, 6, this.context.getResources().getString(R.string.phone_dialer_description),"B");
                listToInflate.add(entry);
            }
            listToInflate.add(new AppListElement(this.context.getString(R.string.userapp_header), 3,"","C"));
            if(hasSystemApps) {
                listToInflate.add(new AppListElement(this.context.getString(R.string.sysapp_header), 7,"","A"));
            }
    	}
    }
    /**
     * Sorts items, redraws, and reports that loading has ended.
     */
    public void sortAndRefresh() {
		Collections.sort(this.items, new aToZSort(this));
    	this.notifyDataSetChanged();
        this.setLoadingState(false);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 marks app rows and type 1 marks header rows. This matches getView's branch, so
        // the list only hands back a recycled view of the same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return ((AppListElement)this.items.get(position)).hasPackage()?0:1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppListElement element = (AppListElement)this.items.get(position);
        return element.hasPackage()?this.getAppView(position, convertView, parent):this.getSectionView(position, convertView, parent);
    }

    private View getSectionView(int position, View convertView, ViewGroup parent) {
        AppListElement element = (AppListElement)this.items.get(position);
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.userapp_list_section, parent, false);
        }

        ((TextView)convertView.findViewById(R.id.item_title)).setText(element.title);
        return convertView;
    }

    private View getAppView(int position, View convertView, ViewGroup parent) {
        AppListElement element = (AppListElement)this.items.get(position);
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.userapp_list_item, parent, false);
        }

		ImageView lockImage = (ImageView) convertView.findViewById(R.id.searchEngineImage);
		// The lock image shows whether the app is currently selected for locking, not whether it
		// was locked when loading ran.
		if (element.selected) {
			lockImage.setImageDrawable(this.context.getResources().getDrawable(
					R.drawable.lockble));
		} else {
			lockImage.setImageDrawable(this.context.getResources().getDrawable(
					R.drawable.unlock));
		}
        ((TextView)convertView.findViewById(R.id.item_title)).setText(element.getTitle(this.packageManager));
        ((TextView)convertView.findViewById(R.id.item_description)).setText(element.getDescription());
        ImageView iconView = (ImageView) convertView.findViewById(R.id.item_icon);
        // The icon is set as the view's background, not as its image. A row without an icon hides
        // the view with GONE, so the text moves over.
        Drawable icon = element.loadIcon(this.packageManager);
        if(icon == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            this.setItemBackground(iconView, icon);
        }
        return convertView;
    }

    public void saveBackup() {
        // Copies only the list. The elements are shared, so selection changes made through items
        // also show in fullList.
        this.fullList = new ArrayList(this.items);
    }

    public void restoreBackup() {
        // Copies fullList rather than using it directly, so a later filter that clears items
        // leaves the snapshot intact.
        this.items = new ArrayList(this.fullList);
        this.sortAndRefresh();
        this.notifyDataSetChanged();
    }

    /**
     * Header rows are left alone. Every app package name is passed to updateSelection in one call
     * with the new state.
     */
    public void selectAll(boolean isActive) {
    	ArrayList selectedApps = new ArrayList();
    	Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            AppListElement item = (AppListElement)iterator.next();
            if(item.hasPackage()) {
                item.selected = isActive;
                selectedApps.add(item.packageName);
            }
        }

        this.updateSelection(isActive, (String[])selectedApps.toArray(new String[selectedApps.size()]));
        this.sortAndRefresh();
        this.onSelectionChanged();
    }

    /**
     * Stops at the first selected row and returns false for an empty list.
     */
    public boolean hasSelected() {
        Iterator iterator = this.items.iterator();

        AppListElement element;
        do {
            if(!iterator.hasNext()) {
                return false;
            }

            element = (AppListElement)iterator.next();
        } while(!element.selected);

        return true;
    }
    public boolean hasUnselectedApps() {
        Iterator iterator = this.items.iterator();

        AppListElement element;
        do {
            if(!iterator.hasNext()) {
                return false;
            }

            element = (AppListElement)iterator.next();
        } while(element.selected || TextUtils.isEmpty(element.packageName));

        return true;
    }
	public boolean applyLockSettings(boolean saveNew, boolean existLocked, int oldid,String title, int lockType,
			String message) {
		// Saves use recordId, which is the id returned by insertRecord when saveNew is true.
		// Removals always use oldid.
		int recordId = oldid;
		if (saveNew) { // sifre tekrar kaydediliyorsa
			recordId = Utils.insertRecord(oldid, title, lockType, message);
		}
		Iterator iterator = this.items.iterator();
		while (iterator.hasNext()) {
			boolean exist = false;
			AppListElement element = (AppListElement) iterator.next();
			// For each row, every detailList entry with the same package is checked. If the row is
			// now deselected and the package was locked, its record is removed, and the continue
			// moves on to the next detail entry. If the row is still selected and was locked,
			// exist blocks a duplicate save. For example, a package locked at load and still
			// selected gets no call, while a package unlocked at load and now selected gets
			// saveRecord.
			if (existLocked) {
				for(int i =0;i<this.detailList.size();i++){
					if (element.packageName.equals(this.detailList.get(i).getPackageName())) {
						if(!element.selected){ // onceden kilitli ve yeniden silinen varsa
							// The app was locked at load time but is now deselected, so
							// removeRecord is called with the old id.
							if(this.detailList.get(i).isLocked()){
								Utils.removeRecord(oldid, this.detailList.get(i).getPackageName());
							}
							continue;
						}
							if(this.detailList.get(i).isLocked()){
								exist = true;
							}
					}
				}
				
			}
			// Once eklenmis olanlar disinda oluyor kilit
			if (element.selected && !exist) { // secilmis mi ?

				Utils.saveRecord(recordId, element.packageName);
			}
		}
		return false;
	}
    private void setLoadingState(boolean loadingState) {
        // Notifies only on a real change, so repeated calls with the same state stay silent.
        if(this.loadingState != loadingState) {
            this.loadingState = loadingState;
            if(this.listener != null) {
                this.listener.onStateChanged(loadingState);
            }
        }

    }
    /**
     * Only app rows flip their selection. The list is not re-sorted here. Instead, loadingState
     * goes true when sorting would move a row, which happens because selected rows sort ahead of
     * unselected ones, and sortAndRefresh later sets it back to false.
     */
    public void toggleItem(AppListElement toggled_item) {
        if(toggled_item.hasPackage()) {
            toggled_item.selected = !toggled_item.selected;
            this.updateSelection(toggled_item.selected, toggled_item.packageName);
            this.onSelectionChanged();
        }

        List sortedItems = new ArrayList(this.items);
    	
        Collections.sort(sortedItems, new aToZSort(this));
        this.setLoadingState(!sortedItems.equals(this.items));
    }
    void updateSelection(boolean selected, String ... packageNames) {
    }

    void onSelectionChanged() {
    }

    @SuppressLint("NewApi") private void setItemBackground(View view, Drawable drawable) {
        // setBackground exists only from API 16 (Jelly Bean). Older devices use
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }

    }
    public void filter(String query) {
    	// With nothing loaded yet, search is switched off, so the call falls through to
    	// restoreBackup.
    	if(this.fullList.size() == 0){
    		ProfillerDetay.searchActive = false;
    	}
    	try {
	        
	        // items and fullList are separate lists after loading, so clearing items leaves the
	        // snapshot untouched.
	        this.items.clear();
	        if(ProfillerDetay.searchActive){
	        	 // Matching is a case-insensitive substring test on the trimmed query. With " ma
	        	 // ", the title "Maps" in group "D" matches, so the user header is added once and
	        	 // then the row.
	        	 if(query.length() > 0) {
	                 Iterator iterator = this.fullList.iterator();
	                 boolean hasUserFound = false;
	                 boolean hasSysFound = false;
	                 while(iterator.hasNext()) {
	                     AppListElement element = (AppListElement)iterator.next();

	                     // the section header is added once, before the first matching app of its group
	                     if(!hasSysFound && element.getTitle(this.packageManager).toUpperCase().contains(query.trim().toUpperCase()) && element.group.equals("B")) {
	                         Iterator headers = this.fullList.iterator();
	                         while(headers.hasNext()) {
	                             AppListElement headerElement = (AppListElement)headers.next();
	                             if(headerElement.getTitle(this.packageManager).toUpperCase().equals(this.context.getString(R.string.sysapp_header).toUpperCase())) {
	                                 this.items.add(headerElement);
	                                 hasSysFound = true;
	                                 break;
	                             }
	                         }
	                     }

	                     if(!hasUserFound && element.getTitle(this.packageManager).toUpperCase().contains(query.trim().toUpperCase()) && element.group.equals("D")) {
	                         Iterator headers = this.fullList.iterator();
	                         while(headers.hasNext()) {
	                             AppListElement headerElement = (AppListElement)headers.next();
	                             if(headerElement.getTitle(this.packageManager).toUpperCase().equals(this.context.getString(R.string.userapp_header).toUpperCase())) {
	                                 this.items.add(headerElement);
	                                 hasUserFound = true;
	                                 break;
	                             }
	                         }
	                     }

	                     // Only group "B" and "D" rows can match, and headers come in only through
	                     // the loops above.
	                     if(element.getTitle(this.packageManager).toUpperCase().contains(query.trim().toUpperCase()) && (element.group.equals("D") || element.group.equals("B"))) {
	                         this.items.add(element);
	                     }
	                 }

	                 this.sortAndRefresh();
	                 this.notifyDataSetChanged();
	        	}else {
 	               this.restoreBackup();
 	           }
	        	 // The flag is cleared after each search, so the caller must set
	        	 // ProfillerDetay.searchActive again before the next filter call is treated as a
	        	 // search.
	        	 ProfillerDetay.searchActive = false;
	        }
	        else{
	        	this.restoreBackup();
	        }
    	} catch (Exception e) {
    		ProfillerDetay.searchActive = false;
		}
    	
        
    }

    public interface OnEventListener {
        /**
         * Sent once from finishLoad after the first load has been sorted.
         */
        void onDataReady();

        /**
         * Carries each change of loadingState made by setLoadingState.
         */
        void onStateChanged(boolean loading);
    }

    /**
     * Loads apps off the UI thread, then lists, sorts and notifies on the UI thread.
     */
    static class LoaderClass extends AsyncTask {
        /**
         * A strong reference to the adapter, which is written to on the UI thread when loading
         * finishes.
         */
        final ProfillerAdapter owner;
        LoaderClass(ProfillerAdapter adapter) {
            this.owner = adapter;
        }
        protected Void loadInBackground(Void ... params) {
            this.owner.loadApps();
            return null;
        }

        protected void finishLoad(Void result) {
            // The set has no order, so items starts unsorted. The saveBackup below copies that
            // order, and sortAndRefresh sorts only items.
            this.owner.items = new ArrayList(this.owner.elements);
            this.owner.saveBackup();
            this.owner.sortAndRefresh();
            if(this.owner.listener != null) {
                this.owner.loaded = true;
                this.owner.listener.onDataReady();
            }

        }

        @Override
        protected Object doInBackground(Object... params) {
            // The framework calls these two generic overrides. They cast and delegate to the typed
            // methods above, the first on the worker thread and the second on the UI thread.
            return this.loadInBackground((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            this.finishLoad((Void) result);
        }

    }

    /**
     * Orders rows by group letter, then selected before unselected, then title. A new Turkish
     * collator is built for every comparison.
     */
    static class aToZSort
            implements Comparator
    {
        final ProfillerAdapter adapter;

        aToZSort(ProfillerAdapter adapter)
        {
            this.adapter = adapter;
        }

        public int compareElements(AppListElement o1, AppListElement o2)
        {
            // Primary strength under Turkish rules: case and accent differences count as equal.
            Collator collator = Collator.getInstance(new Locale("tr", "TR"));
            collator.setStrength(Collator.PRIMARY);
            int i = 0;
            try{
                i = collator.compare(o1.getGroup().toUpperCase(), o2.getGroup().toUpperCase());
                if(i == 0)
                {
                    // If only o1 is selected, k is 1 and l is 0, so i becomes 1 and then -1, which
                    // puts o1 first. If only o2 is selected, i stays 1. If both match, the titles
                    // decide.
                    int k = o1.selected ? 1 : 0;
                    int l = o2.selected ? 1 : 0;
                    if(k == l)
                        i = 0;
                    else
                        i = 1;
                    if(l < k)
                        i = -1;
                    if(i == 0)
                    {
                        i = collator.compare(o1.getTitle(adapter.packageManager).toUpperCase(), o2.getTitle(adapter.packageManager).toUpperCase());
                    }
                }
            }catch(Exception e){
                // Any failure makes the two rows compare as equal, so they keep their relative
                // order in the sort.
                i = 0;
            }

            return i;
        }

        @Override
        public int compare(Object obj, Object obj1)
        {
            return compareElements((AppListElement)obj, (AppListElement)obj1);
        }
    }
}
