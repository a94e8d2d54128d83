/*
 * 头像裁剪：显示传入的图片（intent 的 data），点"确定"把图片中间最大的正方形裁下，存成缓存目录里的
 * jpg，把它的 Uri 作为结果 data 返回（RESULT_OK）；点"取消"不返回结果。
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * At start, decodes the full image from the intent's data Uri and shows it. On confirm, writes the
 * image's centred square to a cache file.
 */
public class ClipImageActivity extends BaseActivity {

    /**
     * Stays null when the Uri cannot be opened or decoded; clip() checks for that case.
     */
    private Bitmap mBitmap;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void initView() {
        ImageView ivClip = findViewById(R.id.iv_clip);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvOk = findViewById(R.id.tv_ok);
        // A failure to open or decode is only logged. mBitmap then stays null, the image view
        // shows nothing, and confirm only shows a toast.
        try {
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            mBitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ivClip.setImageBitmap(mBitmap);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clip();
            }
        });
    }

    private void clip() {
        if (mBitmap == null) {
            ToastUtil.showTextToast("图片读取失败");
            return;
        }
        // Crops the largest centred square. For an 800x600 image, size is 600 and the crop starts
        // at x 100, y 0.
        int size = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - size) / 2, (mBitmap.getHeight() - size) / 2, size, size);
        // Putting the current time in the name gives each crop its own file.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showTextToast("图片保存失败");
            return;
        }
        Intent intent = new Intent();
        // The caller gets a file Uri that points at the cached copy.
        intent.setData(Uri.fromFile(file));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
    }
}
