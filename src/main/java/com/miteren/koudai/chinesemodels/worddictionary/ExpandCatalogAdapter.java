/*
 * A tag adapter that shows each string in an item_expand_catalog view inflated into the search
 * activity's flow layout.
 */
package com.miteren.koudai.chinesemodels.worddictionary;

import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class ExpandCatalogAdapter extends TagAdapter<String>
{
    final SearchWordsActivity activity;

    ExpandCatalogAdapter(SearchWordsActivity activity, List datas)
    {
        super(datas);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s)
    {
        // Borrows the activity's inflater and flow layout, so it works only after the activity's
        // initView has set mInflater.
        View view = activity.mInflater.inflate(R.layout.item_expand_catalog,
                activity.id_flowlayout, false);

        TextView tv = view.findViewById(R.id.indicatorInside);
        tv.setText(s);
        return view;
    }
}
