/*
 * Shows every state with its village count; at level STATE the null parent is never compared, and
 * DistrictAdapter's taps carry the chosen state on to the district screen.
 */
package heli.appzone.villagemap.allvillagemapwithdistrict.Activity;

import android.app.Activity;
import android.os.Bundle;

import app.village.adapter.DistrictAdapter;
import app.village.model.VillageData;

/**
 * The launcher: the states, each tap opening VillageMap_DistrictActivity.
 */
public class VillageMap_MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(VillageData.listView(this,
                new DistrictAdapter(this, VillageData.items(this, VillageData.STATE, null))));
    }
}
