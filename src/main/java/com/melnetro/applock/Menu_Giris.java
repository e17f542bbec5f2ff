/*
 * Hosts AppsFragment in a frame, next to a navigation drawer with two rows: Profiles at position 0
 * and Settings at position 1. The action bar's home button opens or closes the drawer. Before the
 * layout is set, the activity builds a Utils from itself so that code reading Utils' static
 * context can run. On resume it recreates itself once if Settings has set languageChanged, so
 * strings in the new language are loaded.
 */
package com.melnetro.applock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melnetro.active.Ayarlar;
import com.melnetro.active.Profiller;
import com.melnetro.adapter.NavDrawerListAdapter;
import com.melnetro.fragment.AppsFragment;
import com.melnetro.util.Utils;

import java.util.ArrayList;

/**
 * Main screen: the apps of the active profile, with a drawer to Profiles and Settings.
 */
public class Menu_Giris extends ActionBarActivity {
    /**
     * Set by Settings when the language changes; the screen rebuilds itself once on its return.
     */
    public static boolean languageChanged = false;

    private DrawerLayout drawerLayout;
    private ListView drawerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Profiller and the adapters read Utils' static context.
        new Utils(this);
        setContentView(R.layout.activity_menu_giris);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.list_slidermenu);
        ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
        navDrawerItems.add(new NavDrawerItem(getString(R.string.ustadmobprofiller), R.drawable.ic_menu_profiller));
        navDrawerItems.add(new NavDrawerItem(getString(R.string.menu_settings), R.drawable.ic_menu_ayarlar));
        drawerList.setAdapter(new NavDrawerListAdapter(this, navDrawerItems));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawer(drawerList);
                // Position 0 opens Profiller and any other position opens Ayarlar, so a third
                // drawer row would also open Settings.
                startActivity(new Intent(Menu_Giris.this, position == 0 ? Profiller.class : Ayarlar.class));
            }
        });

        // After a configuration change the fragment manager restores the existing AppsFragment, so
        // adding one only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new AppsFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (languageChanged) {
            // The flag is cleared before recreate(), so the new instance's onResume does not
            // recreate again in a loop.
            languageChanged = false;
            recreate();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START);
            else drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
