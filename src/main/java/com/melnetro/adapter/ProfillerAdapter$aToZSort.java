package com.melnetro.adapter;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

   /**
    * Orders by group letter, then selected before unselected, then by title.
    */
   class ProfillerAdapter$aToZSort
           implements Comparator
   {
   	final ProfillerAdapter adapter;

   	ProfillerAdapter$aToZSort(ProfillerAdapter adapter)
       {
           this.adapter = adapter;
       }

       public int compareElements(AppListElement o1, AppListElement o2)
       {
           // Strength 0 is Collator.PRIMARY under Turkish rules. Case and accent differences count
           // as equal.
           Collator collator = Collator.getInstance(new Locale("tr", "TR"));
           collator.setStrength(0);
           int i = 0;        	
           try{
	            // Group letters give "A" < "B" < "C" < "D", so each header sorts above its own
	            // entries.
	            i = collator.compare(o1.getGroup().toUpperCase(), o2.getGroup().toUpperCase());
	            if(i == 0)
	            {
	                boolean flag1 = o1.selected;
	                int k = flag1 ? 1 : 0;
	                boolean flag2 = o2.selected;
	                int l = flag2 ? 1 : 0;
	                if(k == l)
	                    i = 0;
	                else
	                    i = 1;
	                // If o1 is selected and o2 is not, then k=1 and l=0, giving -1, so o1 comes
	                // first.
	                if(l < k)
	                    i = -1;
	                if(i == 0)
	                {
	                    i = collator.compare(o1.getTitle(adapter.packageManager).toUpperCase(), o2.getTitle(adapter.packageManager).toUpperCase());
	                    if(i == 0)
	                        i = 0;
	                }
	            }
           }catch(Exception e){
           	// A failure to read a title or group makes the pair compare as equal.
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
