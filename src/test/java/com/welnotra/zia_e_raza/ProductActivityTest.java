/*
 * Runs ProductActivity against the API's answers for two categories. The books library is checked
 * for paging, its item rows and the link a tapped row opens; the other category is checked for
 * image rows.
 */
package com.welnotra.zia_e_raza;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.zia_e_raza.Activites.ProductActivity;
import com.welnotra.zia_e_raza.Adapters.ProductPaginatedAdapter;
import com.welnotra.zia_e_raza.GlobalCalls.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ProductActivityTest extends AppTestBase {
    /**
     * Starts the activity with the name and slug extras it reads and returns its product list.
     */
    private static RecyclerView open(String name, String slug) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("name", name).putExtra("slug", slug);
        return Robolectric.buildActivity(ProductActivity.class, intent).setup().get().findViewById(R.id.list);
    }

    @Test
    public void booksLibraryShowsItemRowsPageByPageAndOpensAProduct() throws InterruptedException {
        RecyclerView list = open("کتب لائبریری", "books-library");
        waitFor(() -> list.getChildCount() > 0);
        // The first page holds PER_PAGE = 6 rows, and the item row's R2 view is visible.
        assertEquals(6, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("حدائق بخشش", ((TextView) row.findViewById(R.id.t_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.R2).getVisibility());
        // The tap reaches onProductClick, which opens the product's big link as an ACTION_VIEW
        // intent.
        row.performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Constants.BASE_URL + "read/hadaiq-e-bakhshish", view.getDataString());

        // Bringing position 5, the last row, into view fires onScrolled, which requests page 2; 6
        // + 3 gives the 9 rows awaited.
        list.scrollToPosition(5);
        waitFor(() -> list.getAdapter().getItemCount() == 9);
    }

    @Test
    public void otherCategoriesShowImageRows() throws InterruptedException {
        RecyclerView list = open("بیانات", "bayanat");
        // This category answers with 2 products, shown as image rows that have an image view and
        // no t_name.
        waitFor(() -> list.getChildCount() == 2);
        assertNotNull(list.getChildAt(0).findViewById(R.id.image));
        assertNull(list.getChildAt(0).findViewById(R.id.t_name));
        // An image row binds while the books library is the category named.
        ProductActivity.parameterName = "کتب لائبریری";
        ((ProductPaginatedAdapter) list.getAdapter()).onBindViewHolder(
                (ProductPaginatedAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0), 0);
    }
}
