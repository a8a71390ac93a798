/*
 * Builds the card lists of the four screens from the villages.csv asset. items re-reads the whole
 * file on each call and, for each name in the level's column, counts the rows that pass the parent
 * filter, so every count is the number of village rows under that place. listView wraps a screen's
 * adapter in the RecyclerView that each activity sets as its content.
 */
package app.village.model;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the asset villages.csv, a row per village: state,district,sub-district,village. The four
 * screens share it, each listing one level of that chain.
 */
public final class VillageData {
    /**
     * Each level doubles as a column index: items reads the name at row[level] and the parent at
     * row[level - 1].
     */
    public static final int STATE = 0;
    public static final int DISTRICT = 1;
    public static final int SUB_DISTRICT = 2;
    public static final int VILLAGE = 3;

    private VillageData() {
    }

    /**
     * The places of a level, in the order of the file, each with the number of its villages. Below
     * the states only the rows whose column one level up is the given parent count; a parent that
     * no row names gives an empty list.
     */
    public static List<Object> items(Context context, int level, String parent) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("villages.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] row = line.split(",");
                // For level DISTRICT and parent Maharashtra, only rows with Maharashtra in column
                // 0 count, grouped by column 1; a null parent matches no row, since equals(null)
                // is false.
                if (level == STATE || row[level - 1].equals(parent)) {
                    counts.merge(row[level], 1, Integer::sum);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("villages.csv can't be read", e);
        }
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Integer> place : counts.entrySet()) {
            items.add(new VillageItem(place.getKey(), place.getValue()));
        }
        return items;
    }

    /**
     * A screen's whole content: a vertical list with the given adapter.
     */
    public static RecyclerView listView(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
