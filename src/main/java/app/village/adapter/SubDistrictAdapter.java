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

import heli.appzone.villagemap.allvillagemapwithdistrict.Activity.VillageMap_SubDistrictActivity;
import heli.appzone.villagemap.allvillagemapwithdistrict.R;

import java.util.List;

/**
 * Cards of names with village counts. A tap opens VillageMap_SubDistrictActivity for that name
 * and, depending on getAdapterPosition(), loads a full-screen ad. Every element must be a VillageItem.
 */
public class SubDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean adShown;
    private InterstitialAd interstitialAd;

    public final Context context;
    /**
     * Kept by reference, not copied, so getItemCount() reports the caller's current list size.
     */
    private final List<Object> items;

    public SubDistrictAdapter(Context context, List<Object> list) {
        this.context = context;
        this.items = list;
    }

    /**
     * Each call destroys the previous ad, puts a new one in the field and starts its load. The ad
     * shows itself in onAdLoaded, after the new screen has already started.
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
                SubDistrictAdapter.this.adShown = true;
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

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Every row reports type 0, so one layout and one holder class serve all rows. The get call
     * only matters because it throws IndexOutOfBoundsException for a position outside the list.
     */
    @Override
    public int getItemViewType(int position) {
        this.items.get(position);
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new SubDistrictHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.villagemap_carditem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This runs the bounds check from the type lookup above before the cast below.
        getItemViewType(position);
        SubDistrictHolder subDistrictHolder = (SubDistrictHolder) holder;
        subDistrictHolder.bind((VillageItem) this.items.get(position));
    }

    public class SubDistrictHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private TextView countText;
        private CardView card;
        VillageItem item;

        SubDistrictHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.name);
            this.countText = (TextView) itemView.findViewById(R.id.count);
            this.card = (CardView) itemView.findViewById(R.id.country_card);
        }

        private void openSubDistrict() {
            Intent intent = new Intent(SubDistrictAdapter.this.context, VillageMap_SubDistrictActivity.class);
            // The name travels under the key "stateName". A receiver reading any other key gets
            // null.
            intent.putExtra("stateName", this.item.getName());
            SubDistrictAdapter.this.context.startActivity(intent);
            // The ad loads only when getAdapterPosition() is odd. For a negative odd value Java's % gives -1, so no
            // ad loads.
            if (getAdapterPosition()%2 == 1) {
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
                openSubDistrict();
            }
        }
    }
}
