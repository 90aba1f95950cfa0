/*
 * Shows a vertical list of numbered ringtone rows for a range held in the fragment's arguments.
 * newInstance stores start and end in a Bundle, and onCreateView inflates the layout and attaches
 * a RingtoneAdapter. The adapter reads the range back from the arguments when it is built.
 */
package com.vallatra.ringtonetemplateoffline.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatra.ringtonetemplateoffline.R;

public class RingtoneFragment extends Fragment {
    RecyclerView recyclerView;

    /**
     * The range goes through setArguments because arguments survive fragment recreation and
     * constructor parameters do not.
     */
    public static RingtoneFragment newInstance(int start, int end) {
        Bundle args = new Bundle();
        args.putInt("start", start);
        args.putInt("end", end);
        RingtoneFragment fragment = new RingtoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View frag = inflater.inflate(R.layout.fragment, container, false);
        recyclerView = frag.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RingtoneAdapter());
        return frag;
    }

    // Lists ringtones start to end - 1, one row each.
    public class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These initialisers call requireArguments, which throws if the fragment was not built
         * with arguments as newInstance does.
         */
        private final int start = requireArguments().getInt("start");
        private final int end = requireArguments().getInt("end");

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        /**
         * Each row shows the ringtone string resource formatted with start + position. With start
         * 99, position 7 shows number 106.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getString(R.string.ringtone, start + position));
        }

        @Override
        public int getItemCount() {
            // With start 33 and end 60 this returns 27 rows, numbered 33 to 59.
            return end - start;
        }
    }
}
