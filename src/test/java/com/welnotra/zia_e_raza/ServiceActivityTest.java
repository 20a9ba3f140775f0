/*
 * Runs ServiceActivity against the API's three categories. It checks row names, totals and
 * featured strips, the taps that open a category or a product's link, and the settings icon and
 * search field. open waits for all three rows to be laid out, which the taller screen from @Config
 * allows, and strip returns the featured list inside a given row.
 */
package com.welnotra.zia_e_raza;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.zia_e_raza.Activites.ProductActivity;
import com.welnotra.zia_e_raza.Activites.SearchActivity;
import com.welnotra.zia_e_raza.Activites.ServiceActivity;
import com.welnotra.zia_e_raza.Activites.SettingActivity;
import com.welnotra.zia_e_raza.Adapters.ServiceAdapter;
import com.welnotra.zia_e_raza.GlobalCalls.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

// A screen tall enough for the three category rows.
@Config(qualifiers = "h800dp")
public class ServiceActivityTest extends AppTestBase {
    private ServiceActivity activity;
    private RecyclerView categories;

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        categories = activity.findViewById(R.id.service_list);
        // Only the category list is awaited here; the strips fill later, so tests that use them
        // wait again.
        waitFor(() -> categories.getChildCount() == 3);
    }

    private RecyclerView strip(int row) {
        return categories.getChildAt(row).findViewById(R.id.homelatestrecyclerview);
    }

    @Test
    public void showsEachCategoryWithItsTotalAndFeaturedStrip() throws InterruptedException {
        open();
        View books = categories.getChildAt(0);
        assertEquals("کتب لائبریری", ((TextView) books.findViewById(R.id.service_name)).getText().toString());
        assertEquals("(9)", ((TextView) books.findViewById(R.id.service_counter)).getText().toString());
        assertEquals("(2)", ((TextView) categories.getChildAt(1).findViewById(R.id.service_counter)).getText().toString());
        // The strips hold the scholar's products of their category, six at the most.
        waitFor(() -> strip(0).getAdapter() != null && strip(1).getAdapter() != null && strip(2).getChildCount() == 1);
        assertEquals(6, strip(0).getAdapter().getItemCount());
        assertEquals(2, strip(1).getAdapter().getItemCount());
        assertEquals("ادب و احترام", ((TextView) strip(2).getChildAt(0).findViewById(R.id.product_txt)).getText().toString());
        // A row rebound to a category without products before its earlier category answers shows none.
        ServiceAdapter.ViewHolder row = (ServiceAdapter.ViewHolder) categories.getChildViewHolder(categories.getChildAt(0));
        // Two requests are started back to back on one holder: the first category has products,
        // the second has none.
        row.getHomeData("books-library", "books-library", "کتب لائبریری", "");
        row.getHomeData("none", "none", "none", "");
        // A fixed 50 rounds, about 1 s of sleep plus idling, rather than waitFor, because the
        // expected state of no adapter already holds before any answer arrives.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // If the earlier books-library answer had been applied after the later one, this strip
        // would have an adapter here.
        assertNull(strip(0).getAdapter());
    }

    @Test
    public void rowNameOpensCategoryAndFeaturedProductOpensItsLink() throws InterruptedException {
        open();
        // The category's name view is tapped; the started intent carries that row's name and slug.
        categories.getChildAt(0).findViewById(R.id.service_name).performClick();
        Intent products = nextStarted();
        assertEquals(ProductActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("کتب لائبریری", products.getStringExtra("name"));
        assertEquals("books-library", products.getStringExtra("slug"));

        waitFor(() -> strip(2).getChildCount() == 1);
        // The tap in the third row's strip reaches ServiceActivity.onHomeClick, which opens the
        // product's big link.
        strip(2).getChildAt(0).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Constants.BASE_URL + "read/adab-o-ehtiram", view.getDataString());
    }

    @Test
    public void settingsIconAndSearchFieldOpenTheirScreens() throws InterruptedException {
        open();
        activity.getSupportActionBar().getCustomView().findViewById(R.id.service_icon).performClick();
        assertEquals(SettingActivity.class.getName(), started());

        EditText search = activity.findViewById(R.id.search);
        // With the field empty, the search action starts nothing and only shows the empty_search
        // toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(started());
        assertEquals(activity.getString(R.string.empty_search), ShadowToast.getTextOfLatestToast());
        // Surrounding spaces must be trimmed before the word is handed on.
        search.setText(" نماز ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent found = nextStarted();
        assertEquals(SearchActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("نماز", found.getStringExtra("word"));
    }
}
