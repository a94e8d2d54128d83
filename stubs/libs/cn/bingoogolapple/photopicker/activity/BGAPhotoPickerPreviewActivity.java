/*
 * Stand-in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity: pages through the given photos
 * from the given one, lets the user untick or tick each (up to the maximum count) and, on 完成 or
 * back, returns the ticked paths (getSelectedPhotos reads them from the result).
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the given photos, starting at the given position, with a checkbox that ticks or
 * unticks the path of the page in view. The checkbox works on a copy of the given selection, so
 * the caller sees changes only through the result. Both 完成 (RESULT_OK) and back (RESULT_CANCELED)
 * return the ticked list. A tick past the maximum count is undone silently, and the view is
 * rebuilt from the intent only, not from saved state.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** the ticked photo paths in a preview's result */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<String>() : photos;
    }

    private ArrayList<String> previews;
    private ArrayList<String> selected;
    private int maxChooseCount;
    private CheckBox check;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        previews = given == null ? new ArrayList<String>() : new ArrayList<>(given);
        selected = new ArrayList<>(getSelectedPhotos(getIntent()));
        maxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        check = new CheckBox(this);
        check.setText("选择");
        bar.addView(check, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelection(RESULT_OK);
            }
        });
        bar.addView(done);
        root.addView(bar);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return previews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(BGAPhotoPickerPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(BGAPhotoPickerPreviewActivity.this).load(new File(previews.get(position))).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCheck();
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (previews.isEmpty()) return;
                String path = previews.get(pager.getCurrentItem());
                if (!isChecked) {
                    selected.remove(path);
                } else if (!selected.contains(path)) {
                    if (selected.size() < maxChooseCount) {
                        selected.add(path);
                    } else {
                        buttonView.setChecked(false);
                    }
                }
            }
        });
        updateCheck();
    }

    private void updateCheck() {
        check.setChecked(!previews.isEmpty() && selected.contains(previews.get(pager.getCurrentItem())));
    }

    private void returnSelection(int resultCode) {
        setResult(resultCode, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
        finish();
    }

    @Override
    public void onBackPressed() {
        returnSelection(RESULT_CANCELED);
    }
}
