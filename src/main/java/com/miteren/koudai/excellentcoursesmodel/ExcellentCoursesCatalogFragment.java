/*
 * Shows a course's catalog in a vertical RecyclerView and gives the adapter the course's price,
 * VIP price, id and name. getInstance copies these values into fields and also stores the whole
 * ExcCoursesInfo in the arguments. onCreateView reloads from the arguments when the list field is
 * empty, as in a fragment re-created with its no-argument constructor, then builds the adapter.
 * setData swaps in new course data and a fresh adapter while the view exists.
 */
package com.miteren.koudai.excellentcoursesmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.R;
import com.miteren.koudai.excellentcoursesmodel.adapter.ExcellentCoursesCatalogAdapter;
import com.miteren.koudai.excellentcoursesmodel.bean.ExcCoursesInfo;

import java.util.List;

public class ExcellentCoursesCatalogFragment extends Fragment {
    Unbinder unbinder;
    RecyclerView mRecyclerView;
    private List<ExcCoursesInfo.CatalogBean> mList;
    private ExcellentCoursesCatalogAdapter mCatalogAdapter;
    private double price;
    private double vip_price;
    private int product_id;
    private String name;


    public static ExcellentCoursesCatalogFragment getInstance(ExcCoursesInfo excCoursesInfo) {
        ExcellentCoursesCatalogFragment fragment = new ExcellentCoursesCatalogFragment();
        // Values set straight on fields are lost if the system re-creates the fragment; the
        // arguments bundle keeps the copy that survives.
        fragment.mList = excCoursesInfo.getCatalog();
        fragment.price = excCoursesInfo.getPrice();
        fragment.vip_price = excCoursesInfo.getVip_price();
        fragment.product_id = excCoursesInfo.getId();
        fragment.name = excCoursesInfo.getName();
        Bundle args = new Bundle();
        args.putSerializable("excCoursesInfo", excCoursesInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_excellent_courses_catalog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only reads the arguments when the fields were never filled, so values from getInstance
        // or setData take precedence.
        if (mList == null && getArguments() != null) {
            ExcCoursesInfo info = (ExcCoursesInfo) getArguments().getSerializable("excCoursesInfo");
            mList = info.getCatalog();
            price = info.getPrice();
            vip_price = info.getVip_price();
            product_id = info.getId();
            name = info.getName();
        }
        initData();
        return view;
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCatalogAdapter = new ExcellentCoursesCatalogAdapter(getContext(), mList, R.layout.item_excellent_courses_catalog);
        // The adapter gets the pricing and product details along with the list rows.
        mCatalogAdapter.setCourseInfo(price, vip_price, product_id, name);
        mRecyclerView.setAdapter(mCatalogAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; mRecyclerView must not be used after this until the view is
        // created again.
        unbinder.unbind();
    }


    /**
     * Needs the view to exist, since it sets a new adapter on mRecyclerView, so call it only
     * between onCreateView and onDestroyView.
     */
    public void setData(ExcCoursesInfo mInfo) {
        mList = mInfo.getCatalog();
        price = mInfo.getPrice();
        vip_price = mInfo.getVip_price();
        product_id = mInfo.getId();
        name = mInfo.getName();
        mCatalogAdapter = new ExcellentCoursesCatalogAdapter(getContext(), mList, R.layout.item_excellent_courses_catalog);
        mCatalogAdapter.setCourseInfo(price, vip_price, product_id, name);
        mRecyclerView.setAdapter(mCatalogAdapter);
    }
}
