/*
 * Shows one accumulation entry for sharing. getInstance stores the bean on a new fragment, and
 * onCreateView binds the views, then calls initView. initView fills in the cover, title, author,
 * content and a tag cloud of label names. Tapping a label opens
 * AccumlateSecondClassifyListActivity for that label's id and name.
 */
package com.miteren.koudai.chinesemodels.accumulate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.LableBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.chinesemodels.accumulate.bean.AccumulateShareBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.RadiusImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称: 分享界面
 */

public class AccumulateShareFragment extends BaseFragment {

    @BindView(R.id.iv_cover)
    RadiusImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;

    /**
     * Set by getInstance and kept in the arguments, so a fragment the system re-creates reads the
     * same bean back in onCreateView before initView uses it.
     */
    private AccumulateShareBean shareBean;


    private Unbinder unbinder;
    /**
     * Assigned in initView before the tag adapter is set, because getView inflates each tag view
     * with it.
     */
    private LayoutInflater mInflater;

    public static AccumulateShareFragment getInstance(AccumulateShareBean shareBean) {
        AccumulateShareFragment fragment = new AccumulateShareFragment();
        fragment.shareBean = shareBean;
        Bundle args = new Bundle();
        args.putSerializable("shareBean", shareBean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accumulate_share, container, false);
        // Views must be bound before initView writes to them.
        unbinder = ButterKnife.bind(this, view);
        if (shareBean == null && getArguments() != null) {
            shareBean = (AccumulateShareBean) getArguments().getSerializable("shareBean");
        }
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        mInflater = LayoutInflater.from(getContext());

        // Copies label names in order, so tag position i matches getLabels().get(i); the click
        // handler relies on this.
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < shareBean.getLabels().size(); i++) {
            labels.add(shareBean.getLabels().get(i).getName());
        }

        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(shareBean.getCover()));

        if (!StringUtils.isEmpty(shareBean.getAuthor())) {
            // A non-empty author is shown after a dash pair, so an author X reads "——X"; otherwise
            // the text is cleared.
            tvAuthor.setText("——" + shareBean.getAuthor());
        }else {
            tvAuthor.setText("");
        }
        tvContent.setText(shareBean.getContent());

        // A null title leaves the layout's own text in place.
        if (shareBean.getTitle() != null) {
            tvTitle.setText(shareBean.getTitle());
        }

        flowlayout.setAdapter(new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = mInflater.inflate(R.layout.item_flowlayout_accumulate, flowlayout, false);
                TextView tv = view.findViewById(R.id.tv_content);
                tv.setText(s);
                return view;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Looks up the clicked label by position in the bean's list and passes its id and
                // name as extras; returning true consumes the click.
                Intent intent = new Intent(getContext(), AccumlateSecondClassifyListActivity.class);
                intent.putExtra("id", shareBean.getLabels().get(position).getId());
                intent.putExtra("name", shareBean.getLabels().get(position).getName());
                startActivity(intent);
                return true;
            }
        });

    }

}
