/*
 * Lists names as cards and, on a tap, asks Google Maps to search for that name. The list is held
 * by reference and each element is cast to VillageItem when bound; the holder keeps the bound item
 * so a click reads the name shown on that card. No screen of this app is started and no ad is
 * loaded.
 */
package app.village.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.village.model.VillageItem;

import heli.appzone.villagemap.allvillagemapwithdistrict.R;

import java.util.List;

public class MapVillageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Kept by reference, not copied, so getItemCount() reports the caller's current list size.
     */
    private final List<Object> items;

    public MapVillageAdapter(Context context, List<Object> list) {
        this.context = context;
        this.items = list;
    }

    public class MapVillageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private TextView countText;
        private CardView card;
        VillageItem item;

        MapVillageHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.name);
            this.countText = (TextView) itemView.findViewById(R.id.count);
            this.card = (CardView) itemView.findViewById(R.id.country_card);
        }

        @SuppressLint("SetTextI18n")
        public void bind(VillageItem item) {
            this.item = item;
            this.nameText.setText(item.getName());
            // The count view is hidden, so only the name shows on these cards even though its text
            // is still set.
            this.countText.setVisibility(View.GONE);
            this.countText.setText(this.item.getCount());
            this.card.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.country_card) {

                // Uri.parse does not encode, so the name goes into the q parameter exactly as
                // stored; for a name Rampur the query part becomes q=Rampur.
                String addressName = this.item.getName();

                // open the place in the Google Maps app
                Intent navigation = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.co.in/maps?q=" + addressName));
                // The explicit class name sends the intent straight to that Maps activity instead
                // of letting the system choose a handler; if that package is absent, startActivity
                // throws ActivityNotFoundException.
                navigation.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");

                MapVillageAdapter.this.context.startActivity(navigation);


            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new MapVillageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.villagemap_carditem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MapVillageHolder mapVillageHolder = (MapVillageHolder) holder;
        mapVillageHolder.bind((VillageItem) this.items.get(position));
    }
}
