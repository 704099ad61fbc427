/*
 * Robolectric tests that open a property's brochure through the TestCms rule and check what single
 * pages show: the end-lot row of house models, the 360 button and downloads row without media,
 * alternating price row colours, and nearby places split by category. Each test reaches a page
 * through openPage, so the page read always belongs to the brochure opened just before it.
 */
package ph.com.jalneno.brochure.fragments;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.TestCms;

@RunWith(RobolectricTestRunner.class)
public class BrochurePagesTest {

    @Rule
    public TestCms mCms = new TestCms();

    /**
     * Opens the brochure chosen by tab and property name, then returns one page view; positions
     * count from zero, so position 5 is the sixth page.
     */
    private static View openPage(int tabId, String propertyName, int position) {
        TestCms.openBrochure(tabId, propertyName);
        return TestCms.page(position);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a RecyclerView, and
     * NullPointerException if no such view is found or no adapter is set.
     */
    private static int itemCount(View page, int recyclerViewId) {
        return ((RecyclerView) page.findViewById(recyclerViewId)).getAdapter().getItemCount();
    }

    @Test
    public void theHouseModelsEndLotRowHidesAtZero() {
        // Vista Heights' sixth page is expected to have an end-lot area of 120 and three house
        // features.
        View withEndLots = openPage(R.id.txtv_tab_projects, "Vista Heights", 5);
        assertEquals(View.VISIBLE, withEndLots.findViewById(R.id.txtv_model_lot_area_end).getVisibility());
        assertEquals("120", ((TextView) withEndLots.findViewById(R.id.txtv_model_lot_area_end)).getText().toString());
        assertEquals(3, itemCount(withEndLots, R.id.recyclerview_housefeatures));

        // The Adelle house model, opened from the house models tab, is expected to have no end-lot
        // value, so all three views of that row must be GONE and take no layout space.
        View withoutEndLots = openPage(R.id.txtv_tab_house_models, "Adelle House Model", 0);
        for (int id : new int[]{R.id.txtv_model_lot_area_end, R.id.txtv_lot_area_end, R.id.txtv_sqm3}) {
            assertEquals(View.GONE, withoutEndLots.findViewById(id).getVisibility());
        }
    }

    @Test
    public void theSitePagesButtonAndDownloadsHideWithoutMedia() {
        View withMedia = openPage(R.id.txtv_tab_projects, "Vista Heights", 2);
        assertEquals(View.VISIBLE, withMedia.findViewById(R.id.btn_view360).getVisibility());
        assertEquals(View.VISIBLE, withMedia.findViewById(R.id.linear_layout_downloads).getVisibility());

        View withoutMedia = openPage(R.id.txtv_tab_projects, "Crown Residences", 1);
        // INVISIBLE rather than GONE: the button and the downloads row keep their space in the
        // layout when there is no media.
        assertEquals(View.INVISIBLE, withoutMedia.findViewById(R.id.btn_view360).getVisibility());
        assertEquals(View.INVISIBLE, withoutMedia.findViewById(R.id.linear_layout_downloads).getVisibility());
    }

    @Test
    public void thePriceRowsAlternateTheirColours() {
        View site = openPage(R.id.txtv_tab_projects, "Vista Heights", 2);
        RecyclerView prices = site.findViewById(R.id.recyclerview_prices);
        RecyclerView.Adapter adapter = prices.getAdapter();
        // Expected colour by row index: 0 is even, 1 is odd and 2 is even again, so the site page
        // must hold exactly three prices.
        int[] colours = {R.color.price_even, R.color.price_odd, R.color.price_even};
        assertEquals(colours.length, adapter.getItemCount());
        for (int i = 0; i < colours.length; i++) {
            // A fresh holder of view type 0 is made for each row and bound to position i, so the
            // colour checked comes only from binding and not from a recycled row.
            RecyclerView.ViewHolder row = adapter.createViewHolder(prices, 0);
            adapter.bindViewHolder(row, i);
            // The row background must be a ColorDrawable, or the cast fails before the colours are
            // compared.
            assertEquals(site.getResources().getColor(colours[i]), ((ColorDrawable) row.itemView.getBackground()).getColor());
        }
    }

    @Test
    public void theNearbyPlacesAreSplitByCategory() {
        View vicinity = openPage(R.id.txtv_tab_projects, "Vista Heights", 1);
        // Pairs of recycler id and expected count: schools expect two, each other category one,
        // nine places in all.
        int[][] counts = {{R.id.recyclerview_places_worship, 1}, {R.id.recyclerview_hospitals, 1},
                {R.id.recyclerview_supermarkets, 1}, {R.id.recyclerview_schools, 2},
                {R.id.recyclerview_transport_terminals, 1}, {R.id.recyclerview_recreations, 1},
                {R.id.recyclerview_government_offices, 1}, {R.id.recyclerview_others, 1}};
        for (int[] count : counts) {
            assertEquals(count[1], itemCount(vicinity, count[0]));
        }
    }
}
