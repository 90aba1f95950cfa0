/*
 * Shows the ringtones of one category. newInstance packs the category name and the start and end
 * numbers into an Intent, and onCreate reads them back, sets the name as the title and hosts a
 * RingtoneFragment for that range.
 */
package com.vallatra.ringtonetemplateoffline.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.vallatra.ringtonetemplateoffline.fragments.RingtoneFragment;

public class RingtoneActivity extends FragmentActivity {

    public static Intent newInstance(Context context, String categoryName, int start, int end) {
        return new Intent(context, RingtoneActivity.class)
                .putExtra("categoryName", categoryName)
                .putExtra("start", start)
                .putExtra("end", end);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("categoryName"));
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a second copy.
        if (savedInstanceState == null) {
            // A missing start or end extra reads as 0; if both are missing, the list is empty.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, RingtoneFragment.newInstance(intent.getIntExtra("start", 0), intent.getIntExtra("end", 0)))
                    .commit();
        }
    }
}
