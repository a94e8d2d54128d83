/*
 * Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity: a screen listing the device's pictures
 * (MediaStore) in a grid; the user ticks up to the maximum count and taps 完成, which returns the
 * chosen file paths (getSelectedPhotos reads them from the result). Taking a new photo with the
 * camera is not offered.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * A single grid of the device's MediaStore pictures, newest first, in which a tap ticks or unticks
 * a path up to the maximum count and 完成 returns the ticked paths as the result. Unlike the
 * library's picker, this stub has no album switching and no camera cell.
 */
public class BGAPhotoPickerActivity extends Activity {

    static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /**
         * This stub puts the folder into the intent, but onCreate never reads it, so no camera
         * cell ever appears. In the library, passing a folder turns on taking a photo into it, and
         * leaving it out turns that off.
         */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /**
         * This flag is stored but never read, and Glide loads each cell whatever the scroll state.
         * The library uses it to pause image loading while the grid scrolls.
         */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** the chosen photo paths in a picker's result */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<String>() : photos;
    }

    private final ArrayList<String> photos = new ArrayList<>();
    private ArrayList<String> selected;
    private int maxChooseCount;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        selected = getSelectedPhotos(getIntent());
        loadPhotos();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
                finish();
            }
        });
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(BGAPhotoPickerActivity.this);
                    int size = getResources().getDisplayMetrics().widthPixels / 3;
                    cell.setLayoutParams(new GridView.LayoutParams(size, size));
                    ImageView image = new ImageView(BGAPhotoPickerActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    TextView tick = new TextView(BGAPhotoPickerActivity.this);
                    tick.setTextColor(Color.WHITE);
                    tick.setBackgroundColor(Color.parseColor("#88000000"));
                    tick.setPadding(12, 4, 12, 4);
                    cell.addView(tick, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
                }
                String path = photos.get(position);
                Glide.with(BGAPhotoPickerActivity.this).load(new File(path)).into((ImageView) cell.getChildAt(0));
                ((TextView) cell.getChildAt(1)).setText(selected.contains(path) ? "✓" : "");
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = photos.get(position);
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxChooseCount) {
                    selected.add(path);
                } else {
                    Toast.makeText(BGAPhotoPickerActivity.this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
                updateDone();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxChooseCount + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void loadPhotos() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) photos.add(path);
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) cursor.close();
        }
    }
}
