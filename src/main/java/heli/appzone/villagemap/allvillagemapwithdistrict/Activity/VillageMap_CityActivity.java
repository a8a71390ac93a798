/*
 * Lists the villages of the sub-district named in the "cityName" extra, re-reading the CSV on
 * every onCreate; a missing extra passes null, which matches no row, so the list is empty.
 */
package heli.appzone.villagemap.allvillagemapwithdistrict.Activity;

import android.app.Activity;
import android.os.Bundle;

import app.village.adapter.MapVillageAdapter;
import app.village.model.VillageData;

/**
 * The villages of the sub-district that CityAdapter sends under "cityName"; a tap opens Maps.
 */
public class VillageMap_CityActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String subDistrict = getIntent().getStringExtra("cityName");
        setContentView(VillageData.listView(this,
                new MapVillageAdapter(this, VillageData.items(this, VillageData.VILLAGE, subDistrict))));
    }
}
