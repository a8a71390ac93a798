package app.village.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.village.model.VillageItem;

import heli.appzone.villagemap.allvillagemapwithdistrict.Activity.VillageMap_CityActivity;
import heli.appzone.villagemap.allvillagemapwithdistrict.R;

import java.util.List;

/**
 * Cards of names with village counts. A tap opens VillageMap_CityActivity for that name and,
 * depending on getAdapterPosition(), loads a full-screen ad. Every element must be a VillageItem, or the cast
 * during binding throws.
 */
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Kept by reference, not copied, so getItemCount() reports the caller's current list size.
     */
    private final List<Object> items;

    private InterstitialAd interstitialAd;
    private boolean adShown;

    public CityAdapter(Context context, List<Object> list) {
        this.context = context;
        this.items = list;
    }

    /**
     * Each call destroys the previous ad, puts a new one in the field and starts its load. The ad
     * shows itself in onAdLoaded, after the city screen has already started.
     */
    private void loadInterstitial() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new InterstitialAd(this.context, this.context.getResources().getString(R.string.INTRESTITIAL_FB_AD));
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it arrives. If loading fails, only onError runs and
                // nothing is shown.
                ((InterstitialAd) ad).show();
                CityAdapter.this.adShown = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        this.interstitialAd.loadAd();
    }

    public class CityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private TextView countText;
        private CardView card;
        VillageItem item;

        CityHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.name);
            this.countText = (TextView) itemView.findViewById(R.id.count);
            this.card = (CardView) itemView.findViewById(R.id.country_card);
        }

        private void openCity() {
            Intent intent = new Intent(CityAdapter.this.context, VillageMap_CityActivity.class);
            // The name travels under the key "cityName". A receiver reading any other key gets
            // null.
            intent.putExtra("cityName", this.item.getName());
            CityAdapter.this.context.startActivity(intent);
            // The ad loads for even values of getAdapterPosition(), including 0 and negative evens. This is the
            // opposite parity from the sub-district adapter.
            if(getAdapterPosition()%2 == 0){
                loadInterstitial();
            }

        }

        @SuppressLint("SetTextI18n")
        public void bind(VillageItem item) {
            // Holders are recycled. onClick reads this field, so a tap uses the item last bound to
            // this holder.
            this.item = item;
            this.nameText.setText(item.getName());
            this.countText.setText(this.item.getCount() + " Villages");
            this.card.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is set only on the card, so this check passes for every click it
            // receives.
            if (view.getId() == R.id.country_card) {
                openCity();
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // With attachToRoot false, RecyclerView adds the row itself. The parent is passed only so
        // the row's layout params are resolved.
        return new CityHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.villagemap_carditem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityHolder cityHolder = (CityHolder) holder;
        cityHolder.bind((VillageItem) this.items.get(position));
    }
}
