/*
 * Shows a property's brochure as a swipeable sequence of pages, one fragment per brochure row
 * stored for that property. onCreate reads the property id and name from the launching intent and
 * takes the application's DbController. setupViewPager then fetches the rows and asks
 * getFragmentToSet for each page's fragment, which passBrochureIdOnFragment fills with arguments.
 * All fragments are built up front, in row order, and held by the inner adapter, while the circle
 * indicator follows the pager's position.
 */
package ph.com.jalneno.brochure.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.application.JalnenoApp;
import ph.com.jalneno.brochure.database.DbController;
import ph.com.jalneno.brochure.fragments.AboutSeriesFragment;
import ph.com.jalneno.brochure.fragments.BrochureCoverFragment;
import ph.com.jalneno.brochure.fragments.CatalogueFragment;
import ph.com.jalneno.brochure.fragments.HouseModelFragment;
import ph.com.jalneno.brochure.fragments.ImageQuoteFragment;
import ph.com.jalneno.brochure.fragments.SiteDevelopmentFragment;
import ph.com.jalneno.brochure.fragments.VicinityMapFragment;
import ph.com.jalneno.brochure.library.LibraryActivity;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultBrochures;
import ph.com.jalneno.brochure.utils.CustomViewPager;

public class BrochuresViewerActivity extends AppCompatActivity{
    
    private CircleIndicator viewPagerIndicator;
    /**
     * Static, so every instance shares it and each onCreate overwrites it with the newest pager;
     * code elsewhere can reach it as BrochuresViewerActivity.viewPager.
     */
    public static CustomViewPager viewPager;
    private int mPropertyId;
    private String mPropertyName;
    DbController mDbController;

    Context mContext = this;

    /**
     * Each of these holds only the most recent fragment built for its template type; with two
     * catalogue pages, cataFragment ends up pointing at the second.
     */
    BrochureCoverFragment coverFragment;
    SiteDevelopmentFragment siteFragment;
    VicinityMapFragment vicinFragment;
    CatalogueFragment cataFragment;
    AboutSeriesFragment seriesFragment;
    ImageQuoteFragment quotFragment;

    JalnenoApp jalnenoApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_viewer);

        jalnenoApp = (JalnenoApp) getApplication();
        // The controller must be in place before setupViewPager runs, since that method queries it
        // for the brochure rows.
        mDbController = jalnenoApp.getmDbController();


        Intent intent = getIntent();
        // A missing PropertyId extra falls back to 0, which is then used for the database query
        // and passed to every page.
        mPropertyId = intent.getIntExtra("PropertyId", 0);
        mPropertyName = intent.getStringExtra("PropertyName");

        //Flag read by LibraryActivity to delay its data initialization
        LibraryActivity.delayInitData = true;

        // Looked up before setupViewPager, because that method binds the indicator to the pager.
        viewPagerIndicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(pageListener);
        // Keeps up to three pages on each side of the current one alive, so as many as seven
        // fragments can exist at once.
        viewPager.setOffscreenPageLimit(3);
        setupViewPager(viewPager);

    }

    /**
     * Built as a field initializer, so it already exists when onCreate registers it; only page
     * selection does anything, and that just logs.
     */
    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Log.e("Scroll", "onPageSelected");
        }
    };

    /**
     * Adds one page per brochure row, in the order getAllBrochures returns them, titled by its
     * index as a string ("0", "1", ...); an empty list leaves the pager with no pages.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        //Pass the child views  to the page adapter and get its count
        List<ObjGetResultBrochures> brochuresList = mDbController.getAllBrochures(mPropertyId);
        int brochureSize = brochuresList.size();

        for(int i=0;i < brochureSize;i++){
            adapter.addFragment(getFragmentToSet(brochuresList.get(i).getTemplateType(),
                    brochuresList.get(i).getId(), brochuresList.get(i).getPage()),
                    String.valueOf(i));
        }

        // The adapter is filled completely before it is attached, so the pager and indicator see
        // the final page count from the start.
        viewPager.setAdapter(adapter);
        viewPagerIndicator.setViewPager(viewPager);

    }

    /**
     * Maps templateType 1 to 6 onto their own fragment classes; 7 and any other value, such as 0
     * or 9, fall through to HouseModelFragment, and every branch passes the same arguments.
     */
    private Fragment getFragmentToSet(int templateType, int brochureId, int page){
        Fragment ret;
        switch(templateType){
            case 1:
                coverFragment = new BrochureCoverFragment();
                passBrochureIdOnFragment(coverFragment, brochureId, page);
                ret = coverFragment;
                break;
            case 2:
                siteFragment = new SiteDevelopmentFragment();
                passBrochureIdOnFragment(siteFragment, brochureId, page);
                ret = siteFragment;
                break;
            case 3:
                vicinFragment = new VicinityMapFragment();
                passBrochureIdOnFragment(vicinFragment, brochureId, page);
                ret = vicinFragment;
                break;
            case 4:
                cataFragment = new CatalogueFragment();
                passBrochureIdOnFragment(cataFragment, brochureId, page);
                ret = cataFragment;
                break;
            case 5:
                seriesFragment = new  AboutSeriesFragment();
                passBrochureIdOnFragment(seriesFragment, brochureId, page);
                ret = seriesFragment;
                break;
            case 6:
                quotFragment = new ImageQuoteFragment();
                passBrochureIdOnFragment(quotFragment, brochureId,page);
                ret= quotFragment;
                break;
            case 7:
                ret = new HouseModelFragment();
                passBrochureIdOnFragment(ret, brochureId,page);
                break;
            default:
                ret = new HouseModelFragment();
                passBrochureIdOnFragment(ret, brochureId,page);
                break;
        }
        return ret;
    }

    /**
     * Gives each page the shared property id and name plus its own brochure id and page number; it
     * is applied only to newly created fragments, before they reach the adapter.
     */
    private void passBrochureIdOnFragment(Fragment fragment, int brochureId, int page){
        Bundle arguments = new Bundle();
        arguments.putInt("propertyId", mPropertyId);
        arguments.putString("propertyName", mPropertyName);
        arguments.putInt("brochureId", brochureId);
        arguments.putInt("pageNo", page);
        fragment.setArguments(arguments);
    }

    /**
     * Serves the prebuilt fragments by position; FragmentPagerAdapter calls getItem only when the
     * fragment manager holds no fragment yet for that position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together, so a fragment and its title always share the same index.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
