/*
 * Builds the book-city screen from a ViewPager of three pages and a horizontal RecyclerView tab
 * strip, plus a search bar. The pages are a recommend page and two BookCitySexFragment pages for
 * sex values 1 and 2. Page order and the starting page come from SexPreferenceManager, which is
 * read only when the view is first built. A tab click moves the pager. Every page change, from a
 * swipe or a click, feeds the selected index back to the tab adapter, so the strip and the pager
 * stay in step.
 */
package com.solritec.read.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.solritec.read.R;
import com.solritec.read.acitivity.SearchActivity;
import com.solritec.read.adapter.BookCityTabAdapter;
import com.solritec.read.adapter.TabAdapter;
import com.solritec.read.utils.SexPreferenceManager;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.widget.recycle.WrapRecyclerView;

import java.util.Arrays;
import java.util.List;

public class BookCityFragment extends BaseFragment {
    /**
     * The inflated view is kept in a field, so later onCreateView calls return the same hierarchy
     * without inflating again or rebuilding the tabs and listeners.
     */
    private View rootView;
    private LinearLayout searchBar;
    private TextView searchHint;
    private WrapRecyclerView communityRecyclerView;
    private ViewPager viewPager;

    private BookCityTabAdapter tabAdapter;
    /**
     * Titles are in the same order as the pages added to the pager adapter, so index i of this
     * list labels page i.
     */
    private List<String> tabTitles;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_book_city, null);
            searchBar = rootView.findViewById(R.id.ll_search);
            searchHint = rootView.findViewById(R.id.search_hint);
            communityRecyclerView = rootView.findViewById(R.id.rv_community_sex);
            viewPager = rootView.findViewById(R.id.viewPage);
            initTabs();
            initListeners();
        }
        return rootView;
    }

    /**
     * Order is recommend, sex 2, sex 1, so the title at index 1 ("女生") labels the sex 2 page, the
     * value the recommend page saves from its girl hint.
     */
    private void setupFemaleFirstTabs(TabAdapter adapter) {
        tabTitles = Arrays.asList("精选", "女生", "男生");
        adapter.addFragment(new BookCityRecommendFragment());
        adapter.addFragment(new BookCitySexFragment(2));
        adapter.addFragment(new BookCitySexFragment(1));
    }

    private void setupMaleFirstTabs(TabAdapter adapter) {
        tabTitles = Arrays.asList("精选", "男生", "女生");
        adapter.addFragment(new BookCityRecommendFragment());
        adapter.addFragment(new BookCitySexFragment(1));
        adapter.addFragment(new BookCitySexFragment(2));
    }

    private void initTabs() {
        tabAdapter = new BookCityTabAdapter(getActivity());
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        // Index 1 opens the page right after the recommend page, and each setup method fills that
        // slot with the saved sex: sex 1 gives the sex 1 page, and any other saved value gives the
        // sex 2 page.
        int selectedIndex = 1;
        SexPreferenceManager sexPreferenceManager = SexPreferenceManager.INSTANCE;
        if (sexPreferenceManager.isSexSelected()) {
            if (sexPreferenceManager.getSex() == 1) {
                setupMaleFirstTabs(adapter);
            } else {
                setupFemaleFirstTabs(adapter);
            }
        } else {
            // With no saved preference, the recommend page at index 0 opens and the order falls
            // back to sex 2 first.
            selectedIndex = 0;
            setupFemaleFirstTabs(adapter);
        }
        viewPager.setAdapter(adapter);
        // The limit equals the page count (3), so each page stays alive once it is built and its
        // loaded data survives swiping.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setCurrentItem(selectedIndex);
        // The tab adapter gets the same titles and index as the pager, so the first highlight
        // matches the first page shown.
        tabAdapter.setTabTitles(tabTitles);
        tabAdapter.setSelectedIndex(selectedIndex);
    }


    /**
     * Must run after initTabs, because tabAdapter is created there and is attached to the strip
     * here.
     */
    private void initListeners() {
        searchBar.setOnClickListener(this::onSearchClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        communityRecyclerView.setLayoutManager(layoutManager);
        communityRecyclerView.setAdapter(tabAdapter);
        // A tab click only moves the pager; the highlight is then updated by onPageSelected below.
        tabAdapter.setOnTabClickListener(this::selectTab);
        addPageChangeListener();
    }

    private void onSearchClick(View view) {
        // Passes the hint text currently shown to the search screen.
        SearchActivity.startSearchActivity(getActivity(), searchHint.getText().toString());
    }

    private void selectTab(int index) {
        viewPager.setCurrentItem(index);
    }

    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step with swipes as well as with tab clicks.
                if (tabAdapter != null) {
                    tabAdapter.setSelectedIndex(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
