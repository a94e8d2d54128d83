/*
 * Supplies the four fixed guide images as ViewPager pages, inflating a new view for each page and
 * using that view itself as the page key. Only the last page shows its text button, and that
 * button calls buttonReturn on the object given to setButtonClick.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    //图组
    private int[] images={R.mipmap.guide_1,R.mipmap.guide_2,R.mipmap.guide_3,R.mipmap.guide_4};
    private LayoutInflater inflater;
    private Context context;
    private List<View> views;
    public GuidePagerAdapter(Context context) {
        this.context=context;
        inflater=LayoutInflater.from(context);
    }
    private ButtonClick buttonClick;
    public void setButtonClick(ButtonClick buttonClick){
        this.buttonClick = buttonClick;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the key, so an identity comparison is
        // enough.
        return view==object;
    }

    @Override
    public int getCount() {
        return images.length;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        myHolderView holderView = new myHolderView();

        // Inflated without a parent; the pager's container adds it at the end of this method.
        View view = inflater.inflate(R.layout.item_pager_guide, null);
        holderView.image_pager = view.findViewById(R.id.image_pager);
        holderView.text_pager = view.findViewById(R.id.text_pager);
        view.setTag(holderView);

        holderView.image_pager.setImageResource(images[position]);

        // Example: with four images, only position 3 satisfies 4 == 3 + 1, so only that page shows
        // the button.
        if (images.length==position+1){
            holderView.text_pager.setVisibility(View.VISIBLE);
            holderView.text_pager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setButtonClick must have been called before this tap, because there is no
                    // null check.
                    buttonClick.buttonReturn();
                }
            });
        }else{
            holderView.text_pager.setVisibility(View.GONE);
        }
            container.addView(view);
        return view;
    }

    public class myHolderView {
        private ImageView image_pager;
        private TextView text_pager;

        public myHolderView() {

        }
    }
    public interface ButtonClick{
        void buttonReturn();
    }
}
