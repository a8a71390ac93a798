/*
 * Shows the districts of the state carried in the "contactName" extra, keeping only rows whose
 * column 0 equals it; with no extra the parent is null and the list is empty.
 */
package heli.appzone.villagemap.allvillagemapwithdistrict.Activity;

import android.app.Activity;
import android.os.Bundle;

import app.village.adapter.SubDistrictAdapter;
import app.village.model.VillageData;

/**
 * The districts of the state that DistrictAdapter sends under "contactName".
 */
public class VillageMap_DistrictActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String state = getIntent().getStringExtra("contactName");
        setContentView(VillageData.listView(this,
                new SubDistrictAdapter(this, VillageData.items(this, VillageData.DISTRICT, state))));
    }
}
