/*
 * Loads the book category tree from ContentApi and builds two linked controls from it: a
 * horizontal category list and a pager with one BookTypeSexFragment per tree entry. The two stay
 * in step through each entry's checked flag. A list tap sets the flags and moves the pager. A page
 * change sets the flags, refreshes the list and logs an analytics event. Loading starts when the
 * view is first created and again whenever the no-data panel is tapped.
 */
package com.solritec.read.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.solritec.read.R;
import com.solritec.read.acitivity.SearchActivity;
import com.solritec.read.adapter.BookCatorySexAdapter;
import com.solritec.read.adapter.TabAdapter;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.BookCategoryBean;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.widget.recycle.WrapRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class BookTypeFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabAdapter pagerAdapter;
    private WrapRecyclerView categoryRecyclerView;
    private BookCatorySexAdapter categoryAdapter;

    private View view;
    private LinearLayout ll_search;
    private LinearLayout ll_no_data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_booktype, null);
            initViews();
        }
        return view;
    }

    private void loadCategories() {
        ContentApi.getInstance().bookCategoryCondition("get_book_category", new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int requestCode, String rawResult, int dataAction, boolean isDecode) {
                // A null activity means the fragment is detached, so the callback returns before
                // touching any view.
                if (getActivity() == null) return false;
                // An empty body or a code other than 200 shows the raw response as a toast and
                // leaves every view as it was.
                if (TextUtils.isEmpty(result) || requestCode != 200) {
                    ToastHelper.showGoldToast(rawResult);
                } else {
                    Gson gson = new Gson();
                    BookCategoryBean categoryBean = gson.fromJson(result, BookCategoryBean.class);
                    // An empty tree changes nothing, so the no-data panel and pager keep their
                    // current visibility.
                    if(categoryBean.getCat_tree().size()>0){
                        ll_no_data.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置布局方向

                        // Checks the first entry so the list highlight matches the pager's initial
                        // page 0.
                        categoryBean.getCat_tree().get(0).setCheck(true);
                        categoryAdapter = new BookCatorySexAdapter(getActivity(), categoryBean.getCat_tree());
                        categoryRecyclerView.setLayoutManager(linearLayoutManager);
                        categoryRecyclerView.setAdapter(categoryAdapter);

                        // Leaves exactly one entry checked, at the tapped index. If the index
                        // differs from the current page, setCurrentItem then fires onPageSelected,
                        // which repeats the checks and logs the analytics event.
                        categoryAdapter.setItemClickListener(new BookCatorySexAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // 处理item点击事件
                                for (int i = 0; i < categoryBean.getCat_tree().size(); i++) {
                                    if(i==position){
                                        categoryBean.getCat_tree().get(i).setCheck(true);
                                    }else {
                                        categoryBean.getCat_tree().get(i).setCheck(false);
                                    }
                                }
                                if(categoryAdapter!=null){
                                    categoryAdapter.notifyDataSetChanged();
                                }

                                viewPager.setCurrentItem(position);
                            }
                        });

                        // 设置ViewPager适配器
                        setupTabs(categoryBean);
                    }
                }
                return false;
            }
        });
    }

    private void setupTabs(BookCategoryBean categoryBean) {
        // Pages are added in tree order, so pager position i and list item i refer to the same
        // entry.
        pagerAdapter = new TabAdapter(getChildFragmentManager());
        for (int i = 0; i < categoryBean.getCat_tree().size(); i++) {
            // Each page receives its own entry plus the whole bean; the constructor stores both in
            // the fragment's arguments.
            BookTypeSexFragment bookTypeSexFragment = new BookTypeSexFragment(categoryBean.getCat_tree().get(i), categoryBean);
            pagerAdapter.addFragment(bookTypeSexFragment);
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onPageSelected(int position) {
                // Same one-checked rule as the list click handler, so a swipe also moves the list
                // highlight.
                for (int i = 0; i < categoryBean.getCat_tree().size(); i++) {
                    if(i==position){
                        categoryBean.getCat_tree().get(i).setCheck(true);
                    }else {
                        categoryBean.getCat_tree().get(i).setCheck(false);
                    }
                }
                if(categoryAdapter!=null){
                    categoryAdapter.notifyDataSetChanged();
                }

                // 统计事件
                Map<String, String> params = new HashMap<>();
                params.put("column", "总量");  // 栏目
                params.put("source", categoryBean.getCat_tree().get(position).getName());  // 来源
                AnalyticsUtils.logEventWithParams(getActivity(), "book_type_click", params);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initViews() {
        viewPager = view.findViewById(R.id.viewpager);
        categoryRecyclerView = view.findViewById(R.id.rv_community_sex);
        ll_search = view.findViewById(R.id.ll_search);
        ll_no_data = view.findViewById(R.id.ll_no_data);


        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.startSearchActivity(getActivity());
            }
        });

        // Tapping the no-data panel retries the request, and on success the panel is hidden.
        ll_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCategories();
            }
        });

        // 加载分类数据
        loadCategories();
    }
}
