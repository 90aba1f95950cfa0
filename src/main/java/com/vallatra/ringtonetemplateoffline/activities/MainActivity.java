/*
 * Builds the home screen in code as a ViewPager2 with three pages supplied by PagerAdapter, then
 * makes that pager the whole content view.
 */
package com.vallatra.ringtonetemplateoffline.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.adapters.PagerAdapter;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager2 viewPager = new ViewPager2(this);
        // Views without an id do not save their state, and the id also lets
        // findViewById(R.id.viewPager) locate the pager.
        viewPager.setId(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), getLifecycle(), 3));
        setContentView(viewPager);
    }
}
