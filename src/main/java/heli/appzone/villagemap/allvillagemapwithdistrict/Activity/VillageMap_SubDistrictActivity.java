/*
 * Shows the sub-districts of the district carried in the "stateName" extra, counting only rows
 * whose column 1 equals it, and hands their taps to CityAdapter for the village screen.
 */
package heli.appzone.villagemap.allvillagemapwithdistrict.Activity;

import android.app.Activity;
import android.os.Bundle;

import app.village.adapter.CityAdapter;
import app.village.model.VillageData;

/**
 * The sub-districts of the district that SubDistrictAdapter sends under "stateName".
 */
public class VillageMap_SubDistrictActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String district = getIntent().getStringExtra("stateName");
        setContentView(VillageData.listView(this,
                new CityAdapter(this, VillageData.items(this, VillageData.SUB_DISTRICT, district))));
    }
}
