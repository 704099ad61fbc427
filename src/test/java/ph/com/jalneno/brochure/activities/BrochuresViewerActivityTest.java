/*
 * Opens the Vista Heights project against the files TestCms serves and walks every page of its
 * brochure. For each page it checks the fragment class the adapter returns at that position and
 * the text of one chosen view. Where the page's layout has a page-number view, it also checks that
 * the page numbers itself from 1.
 */
package ph.com.jalneno.brochure.activities;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.TestCms;
import ph.com.jalneno.brochure.fragments.AboutSeriesFragment;
import ph.com.jalneno.brochure.fragments.BrochureCoverFragment;
import ph.com.jalneno.brochure.fragments.CatalogueFragment;
import ph.com.jalneno.brochure.fragments.HouseModelFragment;
import ph.com.jalneno.brochure.fragments.ImageQuoteFragment;
import ph.com.jalneno.brochure.fragments.SiteDevelopmentFragment;
import ph.com.jalneno.brochure.fragments.VicinityMapFragment;
import ph.com.jalneno.brochure.utils.CustomViewPager;

@RunWith(RobolectricTestRunner.class)
public class BrochuresViewerActivityTest {

    @Rule
    public TestCms mCms = new TestCms();

    @Test
    public void aPropertysBrochuresBecomePagesInPageOrderShowingTheirContent() {
        // The project tab is selected before the taps so that the named property is among the
        // visible rows.
        BrochuresViewerActivity viewer = TestCms.openBrochure(R.id.txtv_tab_projects, "Vista Heights");
        CustomViewPager pager = viewer.findViewById(R.id.viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();

        // Page by page: the template's fragment, then a view and the text it shows.
        Object[][] expected = {
                {BrochureCoverFragment.class, R.id.txtv_title_brochure, "Vista Heights"},
                {VicinityMapFragment.class, R.id.txtv_vicinity_title, "Around Vista Heights"},
                {SiteDevelopmentFragment.class, R.id.txtv_title_sdp, "Vista Heights Phase 1"},
                {AboutSeriesFragment.class, R.id.txtv_title, "Adelle Series"},
                {CatalogueFragment.class, R.id.txtv_easy_home, "Easy Homes"},
                {HouseModelFragment.class, R.id.txtv_model_name, "Adelle"},
                {ImageQuoteFragment.class, R.id.txtv_quote, "\"Home is where the view is\""},
        };
        // The count is checked before the loop. An extra or missing page therefore fails here
        // instead of as an index error further on.
        assertEquals(expected.length, pages.getCount());
        for (int i = 0; i < expected.length; i++) {
            // page moves the pager and idles, so the page's view exists before it is searched.
            View view = TestCms.page(i);
            assertEquals(expected[i][0], pages.getItem(i).getClass());
            // The view id is held as an Object in the table and cast back to Integer for the
            // lookup. A page lacking that view makes this line throw rather than fail an
            // assertion.
            assertEquals(expected[i][2], ((TextView) view.findViewById((Integer) expected[i][1])).getText().toString());
            // Pages with no page-number view return null and skip this check. On the others the
            // shown number is the position plus one, so position 0 must read "1".
            TextView pageNo = view.findViewById(R.id.txtv_pageNo);
            if (pageNo != null) {
                assertEquals(String.valueOf(i + 1), pageNo.getText().toString());
            }
        }
    }
}
