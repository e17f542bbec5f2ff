package com.melnetro.adapter;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders by group, then selected before unselected, then title. Turkish collation at primary
 * strength ignores case and accent differences.
 */
class AppAdapter$aToZSort implements Comparator<AppListElement> {
        final AppAdapter adapter;

        AppAdapter$aToZSort(AppAdapter proma) {
            adapter = proma;
        }

        @Override
        public int compare(AppListElement lhs, AppListElement rhs) {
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
        			// If only lhs is selected the result is -1. If only rhs is selected it is 1.
        			result = lfl==rfl?0:1;
        			if(rfl<lfl)
        				result=-1;
        		if (result==0){
        				result = tr_TR.compare(lhs.getTitle(adapter.packageManager).toUpperCase(), rhs.getTitle(adapter.packageManager).toUpperCase());
                    	if (result==0)
                    		result=0;
        			}
        		}
        	}
			catch(Exception e){
				// Any exception during comparison makes the pair compare equal.
				result=0;
			}
            return result;
        } 
    }
