/*
 * Robolectric tests that drive the real activities against the bundled villages.csv and the ad
 * classes under com.facebook.ads. Each screen is started from the intent captured when a card on
 * the previous screen was clicked, so a test checks the list contents and the extras, targets and
 * ads that each tap produces. An ad counts as shown only through the log line that
 * InterstitialAd.show() writes, read back through ShadowLog.
 */
package heli.appzone.villagemap.allvillagemapwithdistrict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import heli.appzone.villagemap.allvillagemapwithdistrict.Activity.VillageMap_CityActivity;
import heli.appzone.villagemap.allvillagemapwithdistrict.Activity.VillageMap_DistrictActivity;
import heli.appzone.villagemap.allvillagemapwithdistrict.Activity.VillageMap_MainActivity;
import heli.appzone.villagemap.allvillagemapwithdistrict.Activity.VillageMap_SubDistrictActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Walks the chain of screens as a user does: each screen is started with the intent that the
 * previous screen's tap sent.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageMapTest {

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible; idling
        // the main looper then runs whatever was posted meanwhile, before the test reads the
        // screen.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View card(Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that has not been laid out,
        // so this throws there, and only cards already on screen can be read or tapped.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each card as "name: count", or the name alone where the count is hidden. */
    private static List<String> cards(Activity activity) {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            View card = card(activity, i);
            TextView count = card.findViewById(R.id.count);
            String name = ((TextView) card.findViewById(R.id.name)).getText().toString();
            // The village screen hides its count view, so its cards give the name alone; the "
            // Villages" text on the other screens is added when the card is bound, since getCount
            // gives only the digits.
            cards.add(count.getVisibility() == View.VISIBLE ? name + ": " + count.getText() : name);
        }
        return cards;
    }

    /** Taps a card, checks whether an ad was shown, and returns the intent that the tap sent. */
    private static Intent tap(Activity activity, int position, boolean adShown) {
        // Clearing first makes only this tap's log lines count; the idle lets the posted ad load
        // finish, and only a logged show() for the app's placement id counts as an ad.
        ShadowLog.clear();
        card(activity, position).findViewById(R.id.country_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ad shown", adShown, ShadowLog.getLogsForTag("InterstitialAd").stream()
                .anyMatch(log -> log.msg.contains(activity.getString(R.string.INTRESTITIAL_FB_AD))));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a card twice before the first ad loads: the first ad is let go and only one is shown. */
    private static void assertDoubleTapShowsOneAdAndReleasesTheFirst(Activity activity, int position)
            throws Exception {
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        Field field = adapter.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        View card = card(activity, position).findViewById(R.id.country_card);
        ShadowLog.clear();
        card.performClick();
        // Read between the clicks and before any idle, so this is the first ad, whose load is
        // still pending.
        InterstitialAd first = (InterstitialAd) field.get(adapter);
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both posted loads run at this idle, and a destroyed ad skips its load, so a single log
        // entry means the first ad was destroyed before its load ran.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertFalse("first ad released", first.show());
    }

    private static Activity mainScreen() {
        return start(VillageMap_MainActivity.class, new Intent());
    }

    private static Activity districtScreen() {
        // Position 1 is Maharashtra; the state screen shows an ad on every tap.
        return start(VillageMap_DistrictActivity.class, tap(mainScreen(), 1, true));
    }

    private static Activity subDistrictScreen() {
        // Position 0 of Maharashtra's districts is Pune; a district tap at an even position shows
        // no ad.
        return start(VillageMap_SubDistrictActivity.class, tap(districtScreen(), 0, false));
    }

    @Test
    public void startShowsTheStatesWithTheirVillageCounts() {
        // Counts are the rows of each state, in file order; Maharashtra's 12 reappear below as
        // Pune 8 plus Ahmadnagar 4.
        assertEquals(Arrays.asList("Gujarat: 9 Villages", "Maharashtra: 12 Villages", "Rajasthan: 9 Villages"),
                cards(mainScreen()));
    }

    @Test
    public void stateTapListsItsDistrictsAndShowsAnAdEveryTime() throws Exception {
        Activity main = mainScreen();
        Intent intent = tap(main, 0, true);
        assertEquals(VillageMap_DistrictActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Gujarat", intent.getStringExtra("contactName"));
        tap(main, 1, true);
        assertDoubleTapShowsOneAdAndReleasesTheFirst(main, 2);
        assertEquals(Arrays.asList("Pune: 8 Villages", "Ahmadnagar: 4 Villages"), cards(districtScreen()));
    }

    @Test
    public void districtTapListsItsSubDistrictsWithAnAdAtOddPositionsOnly() throws Exception {
        Activity districts = districtScreen();
        Intent intent = tap(districts, 1, true);
        assertEquals(VillageMap_SubDistrictActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ahmadnagar", intent.getStringExtra("stateName"));
        assertDoubleTapShowsOneAdAndReleasesTheFirst(districts, 1);
        // Pune's 8 villages split as 3 + 3 + 2.
        assertEquals(Arrays.asList("Haveli: 3 Villages", "Mulshi: 3 Villages", "Maval: 2 Villages"),
                cards(subDistrictScreen()));
    }

    @Test
    public void subDistrictTapListsItsVillagesWithAnAdAtEvenPositionsOnly() throws Exception {
        Activity subDistricts = subDistrictScreen();
        // On the sub-district screen an odd position sends its name without an ad, and position 2
        // (Maval) shows one.
        assertEquals("Mulshi", tap(subDistricts, 1, false).getStringExtra("cityName"));
        Intent intent = tap(subDistricts, 2, true);
        assertDoubleTapShowsOneAdAndReleasesTheFirst(subDistricts, 2);
        assertEquals(VillageMap_CityActivity.class.getName(), intent.getComponent().getClassName());
        // Maval's 2 villages, by name only because the village screen hides the count.
        assertEquals(Arrays.asList("Kamshet", "Karla"), cards(start(VillageMap_CityActivity.class, intent)));
    }

    @Test
    public void villageTapSearchesItsNameInMaps() {
        // Position 0 is Haveli, an even position, so it shows an ad; Haveli's third village is
        // Manjari Budruk.
        Activity villages = start(VillageMap_CityActivity.class, tap(subDistrictScreen(), 0, true));
        Intent intent = tap(villages, 2, false);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected URI keeps the space as typed, so the village name goes into the query
        // unencoded.
        assertEquals("http://maps.google.co.in/maps?q=Manjari Budruk", intent.getData().toString());
        assertEquals("com.google.android.apps.maps", intent.getComponent().getPackageName());
        assertEquals("com.google.android.maps.MapsActivity", intent.getComponent().getClassName());
    }

    @Test
    public void aNameThatTheDataLacksGivesAnEmptyList() {
        Intent intent = new Intent().putExtra("cityName", "Atlantis");
        // No row has Atlantis in column 2; the second screen gets no extra, so its null parent
        // matches nothing.
        assertTrue(cards(start(VillageMap_CityActivity.class, intent)).isEmpty());
        assertTrue(cards(start(VillageMap_DistrictActivity.class, new Intent())).isEmpty());
    }
}
