/*
 * Shows six fixed categories as a two-column image grid and opens RingtoneActivity for the tapped
 * one. When its view is created, the fragment registers itself on the RingtoneApplication
 * singleton, and it clears that field in onDestroy, so the application refers to it only during
 * that span. onCreateView has to run first, because it finds the RecyclerView that onViewCreated
 * configures and setAdapter fills. Each setAdapter call builds a new list and a new adapter. The
 * adapter's click handler maps the item position to a title and two fixed numbers, logs analytics
 * events, then starts the activity.
 */
package com.vallatra.ringtonetemplateoffline.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.RingtoneApplication;
import com.vallatra.ringtonetemplateoffline.activities.RingtoneActivity;
import com.vallatra.ringtonetemplateoffline.models.CategoryInfo;
import com.vallatra.ringtonetemplateoffline.utils.FirebaseLogs;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment {
    RecyclerView recyclerView;

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so the application holds no reference to this instance
        // once it is destroyed.
        RingtoneApplication.getInstance().categoriesFragment = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View frag = inflater.inflate(R.layout.fragment, container, false);
        recyclerView = frag.findViewById(R.id.recyclerView);

        return frag;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here rather than in onCreate, so any caller reaching the fragment through the
        // application finds its RecyclerView already looked up.
        RingtoneApplication.getInstance().categoriesFragment = this;

        // Two spans, so the six categories fill three rows of two.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        setAdapter();

    }

    // For Adding Categories
    public void setAdapter() {
        // The order of this list must match the switch in onBindViewHolder, which chooses the
        // title and numbers by position, not by name: index 0 is the first entry here and index 5
        // the last.
        ArrayList<CategoryInfo> categoryInfoArrayList = new ArrayList<>();
        categoryInfoArrayList.add(new CategoryInfo("Bholenath", "https://i.imgur.com/xUTT2d4.png"));
        categoryInfoArrayList.add(new CategoryInfo("Shri Ram", "https://i.imgur.com/RA3H1dG.png"));
        categoryInfoArrayList.add(new CategoryInfo("Devotional", "https://i.imgur.com/rt683kp.png"));
        categoryInfoArrayList.add(new CategoryInfo("Krishna All", "https://i.imgur.com/E7lsTMh.png"));
        categoryInfoArrayList.add(new CategoryInfo("Radha Krishna", "https://i.imgur.com/DDgBcgU.png"));
        categoryInfoArrayList.add(new CategoryInfo("Krishna Flute", "https://i.imgur.com/hvxoEK7.png"));
        // The activity passed here is the Context later used to build the RingtoneActivity intent.
        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(getActivity(), categoryInfoArrayList);
        recyclerView.setAdapter(categoriesAdapter);
    }

    public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoriesViewHolder> {
        private ArrayList<CategoryInfo> categoryInfoArrayList;
        private Context context;

        public CategoriesAdapter(Context context, ArrayList<CategoryInfo> categoryInfoArrayList) {
            this.categoryInfoArrayList = categoryInfoArrayList;
            this.context = context;
        }

        @Override
        public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories, parent, false);
            return new CategoriesViewHolder(v);
        }

        @Override
        public void onBindViewHolder(CategoriesViewHolder holder, final int position) {

            // The image is requested by URL on every bind; Picasso cancels any earlier load into
            // the same recycled ImageView.
            Picasso.get().load(categoryInfoArrayList.get(position).getImageUrl()).into(holder.imageView);

            // Each rebind of a recycled holder replaces its listener, so a click uses the position
            // of the latest bind.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FirebaseLogs.logPlainEvent(view.getContext(), "Category Clicked");

                    Intent intent = null;
                    // This default name survives only for a position outside 0 to 5; the intent
                    // then stays null and no activity starts, but both events are still logged.
                    String categoryName = "iRingTone All";
                    switch (position) {
                        case 0:
                            categoryName = "Bholenath Ringtone";
                            intent = RingtoneActivity.newInstance(context, categoryName, 46, 85);
                            break;

                        case 1:
                            categoryName = "Shri Ram Ringtones";
                            intent = RingtoneActivity.newInstance(context, categoryName, 99, 107);
                            break;

                        case 2:
                            categoryName = "Devotional Ringtones";
                            intent = RingtoneActivity.newInstance(context, categoryName, 13, 27);
                            break;

                        case 3:
                            categoryName = "Krishna All";
                            intent = RingtoneActivity.newInstance(context, categoryName, 2, 47);
                            break;

                        case 4:
                            categoryName = "Radha Krishna";
                            intent = RingtoneActivity.newInstance(context, categoryName, 15, 35);
                            break;

                        case 5:
                            categoryName = "Krishna Flute";
                            intent = RingtoneActivity.newInstance(context, categoryName, 85, 99);
                            break;
                    }

                    // Example: "Krishna Flute" becomes "category_selectedkrishna_flute"; each
                    // space turns into an underscore.
                    FirebaseLogs.logPlainEvent(view.getContext(), "category_selected" + categoryName.toLowerCase().replace(" ", "_"));
                    // Sends the same normalised name as the value of a named event, for example
                    // "bholenath_ringtone" for position 0.
                    FirebaseLogs.logEvents(view.getContext(), "ringtone_category_selected", categoryName.toLowerCase().replace(" ", "_"));
                    // Null only when the position has no case in the switch.
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always six here, the size of the list built in setAdapter.
            return categoryInfoArrayList.size();
        }

        class CategoriesViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView titleView;
            RelativeLayout relativeLayout;

            CategoriesViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageview);

                // Clips the drawn image to the view's outline, so it follows the shape given by
                // its background instead of a plain rectangle.
                imageView.setClipToOutline(true);
                relativeLayout = itemView.findViewById(R.id.relativeLayout);
                itemView.setTag(itemView);

            }
        }
    }
}
