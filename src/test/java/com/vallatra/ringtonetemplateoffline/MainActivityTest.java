package com.vallatra.ringtonetemplateoffline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.shubhamgupta16.simplewallpaper.fragments.WallsFragment;
import com.squareup.picasso.PicassoProvider;
import com.vallatra.ringtonetemplateoffline.activities.MainActivity;
import com.vallatra.ringtonetemplateoffline.activities.RingtoneActivity;
import com.vallatra.ringtonetemplateoffline.adapters.PagerAdapter;
import com.vallatra.ringtonetemplateoffline.fragments.CategoriesFragment;
import com.vallatra.ringtonetemplateoffline.fragments.RingtoneFragment;
import com.vallatra.ringtonetemplateoffline.models.CategoryInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Robolectric tests drive MainActivity through its pages and check the ringtone list, the
 * categories grid, tap handling and RingtoneActivity. Each test builds a fresh activity. The show
 * helper switches page and drains the main looper so the page's view exists. The row helper reads
 * a list row's text. The analytics helper collects the messages logged under the FirebaseAnalytics
 * tag, which is how the tests see which events were sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    ViewPager2 pager;
    PagerAdapter adapter;

    @Before
    public void start() {
        // Android creates the manifest's providers before the app starts.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() takes the activity through create, start and resume, so the pager and its first
        // page are laid out before each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        pager = controller.get().findViewById(R.id.viewPager);
        adapter = (PagerAdapter) pager.getAdapter();
    }

    private RecyclerView show(int page) {
        pager.setCurrentItem(page, false);
        // Page changes and fragment work are posted to the main looper; without idling, the page's
        // fragment may have no view yet and requireView would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter.getFragment(page).requireView().findViewById(R.id.recyclerView);
    }

    private static String row(RecyclerView list, int index) {
        // getChildAt counts only laid-out children, so the index must point at a row that is
        // currently on screen.
        return ((TextView) list.getChildAt(index)).getText().toString();
    }

    private static List<String> analytics() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startShowsTheRingtoneListThenPagesToCategoriesAndWallpapers() {
        // Before any paging, no fragment exists yet for the last page.
        assertNull(adapter.getFragment(2));
        RecyclerView list = show(0);
        assertTrue(adapter.getFragment(0) instanceof RingtoneFragment);
        // 27 rows starting at 33 means the home list covers ringtones 33 to 59.
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals("Ringtone 33", row(list, 0));
        show(1);
        assertTrue(adapter.getFragment(1) instanceof CategoriesFragment);
        // These are the same steps as show, without the list lookup, since page 2 is checked only
        // for its type.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.getFragment(2) instanceof WallsFragment);
    }

    @Test
    public void gridShowsSixTilesInTwoColumns() {
        RecyclerView grid = show(1);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertNotNull(grid.getChildAt(i).findViewById(R.id.relativeLayout));
            assertNotNull(grid.getChildAt(i).findViewById(R.id.imageview));
        }
        // Equal tops for the first two tiles show they share a row, which confirms the two-column
        // layout.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
    }

    @Test
    public void setAdapterResetsTheGridAndDestroyClearsTheField() {
        RecyclerView grid = show(1);
        CategoriesFragment fragment = RingtoneApplication.getInstance().categoriesFragment;
        assertSame(adapter.getFragment(1), fragment);
        RecyclerView.Adapter<?> before = grid.getAdapter();
        // setAdapter must install a new adapter instance rather than keep the old one.
        fragment.setAdapter();
        assertNotSame(before, grid.getAdapter());
        // Destroying the activity must clear the application's categoriesFragment field.
        controller.destroy();
        assertNull(RingtoneApplication.getInstance().categoriesFragment);
    }

    @Test
    public void tappingShriRamLogsAndOpensItsRingtones() {
        // The tile at index 1 is the Shri Ram category. Tapping it must log three events and start
        // RingtoneActivity for ringtones 99 to 106.
        show(1).getChildAt(1).performClick();
        // The expected messages are a plain event, an event whose name has the category key
        // appended, and an event carrying that key under value.
        assertEquals(List.of("Category Clicked", "category_selectedshri_ram_ringtones",
                "ringtone_category_selected Bundle[{value=shri_ram_ringtones}]"), analytics());
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(RingtoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Shri Ram Ringtones", intent.getStringExtra("categoryName"));
        assertEquals(99, intent.getIntExtra("start", 0));
        assertEquals(107, intent.getIntExtra("end", 0));
    }

    @Test
    public void tappingATileWithNoCaseOnlyLogs() {
        RecyclerView grid = show(1);
        ArrayList<CategoryInfo> categories = new ArrayList<>();
        // Seven categories put one tile past the six default ones. The test expects a tap on
        // position 6 to log the iringtone_all events and start no activity.
        for (int i = 0; i < 7; i++) {
            categories.add(new CategoryInfo("Category " + i, "https://example.invalid/" + i + ".png"));
        }
        grid.setAdapter(((CategoriesFragment) adapter.getFragment(1)).new CategoriesAdapter(controller.get(), categories));
        // Position 6 may lie below the visible grid, so scrolling and idling make its view holder
        // exist before the lookup.
        grid.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(List.of("Category Clicked", "category_selectediringtone_all",
                "ringtone_category_selected Bundle[{value=iringtone_all}]"), analytics());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void ringtoneActivityShowsItsCategoryAndRange() {
        // Builds RingtoneActivity directly from the Intent that newInstance makes, apart from the
        // main pager.
        RingtoneActivity activity = Robolectric.buildActivity(RingtoneActivity.class,
                RingtoneActivity.newInstance(controller.get(), "Shri Ram Ringtones", 99, 107)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("Shri Ram Ringtones", activity.getTitle());
        // The range 99 to 107 gives eight rows, numbered 99 through 106.
        assertEquals(8, list.getChildCount());
        assertEquals("Ringtone 99", row(list, 0));
        assertEquals("Ringtone 106", row(list, 7));
    }
}
