/*
 * 我要投稿: started without extras from the submit button of CompositionSubmitActivity. The user
 * gives a title and a text, photos (up to five), or both; the photos are uploaded first
 * (universal/update_file_to_statics) and their paths go with the composition
 * (chinese/composition/contribute/post), as in the newer SubmitNewActivity. A successful post
 * shows a toast and closes the screen.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.FilePathListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Back-arrow taps, network replies and photo-grid events all arrive here through the three
 * implemented interfaces; onSuccess tells the replies apart by the URL each request used.
 */
public class SubmitActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BGASortableNinePhotoLayout.Delegate {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    Button btnCommit;
    EditText etName;
    EditText etContent;
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Upload result that postComposition reads. It is set after a successful upload and reset to
     * null when no photos are chosen, so paths from an earlier upload are not sent again.
     */
    private FilePathListBean mFilePathListBean;
    /**
     * Request codes that onActivityResult uses to tell the picker result from the preview result.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_submit;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.title_bar_bg);
        setUpBarColor(R.id.tv_choose_role, R.color.title_bar_bg);
        // Five is the grid's cap; the number the picker allows is computed from it and the current
        // item count.
        mPhotosSnpl.setMaxItemCount(5);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setDelegate(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The case strings must equal the URLs passed to post, trailing slash included, or a reply
        // falls through unhandled.
        switch (httpUrl) {
            case "http://api.lessons.example:81/universal/update_file_to_statics/":
                // The dialog is dismissed before the check so it also closes on failure; on
                // success postComposition opens a fresh one.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mFilePathListBean = GsonUtil.GsonToBean(decrypt, FilePathListBean.class);
                    // The composition is posted only after the upload succeeds; a failed upload
                    // shows the server message and posts nothing.
                    postComposition();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/chinese/composition/contribute/post/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("投稿作文" + decrypt);
                    ToastUtil.showTextToast("提交成功");
                    // Only a successful post closes the screen; on failure the typed title, text
                    // and photos stay for another try.
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 提交作文
     */
    private void postComposition() {
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        // The title is always sent, already checked as non-empty by onViewClicked. The text is
        // sent only when non-empty, since an entry with only photos is allowed.
        map.put("name", etName.getText().toString());
        if (!etContent.getText().toString().isEmpty()) {
            map.put("content", etContent.getText().toString());
        }
        // The null check covers the no-photo path; the paths are sent as one JSON string built by
        // GsonUtil.
        if (mFilePathListBean != null && !mFilePathListBean.getFile_path().isEmpty()) {
            map.put("content_file", GsonUtil.GsonString(mFilePathListBean.getFile_path()));
        }
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/composition/contribute/post/", map, this);
    }

    /**
     * 上传图片
     */
    private void updateFileToStatics() {
        initLoading();
        List<File> fileList = new ArrayList<>();
        // Files are built from the grid's path strings in display order, so reordering the grid
        // also reorders the upload.
        for (int i = 0; i < mPhotosSnpl.getData().size(); i++) {
            fileList.add(new File(mPhotosSnpl.getData().get(i)));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "chinese_composition");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/universal/update_file_to_statics/", params, "files", fileList, this);
    }

    public void onViewClicked() {
        // Example: a title, empty text and one photo pass both checks and go to the upload; a
        // title with no text and no photos stops at the second toast.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showTextToast("请填写作文标题");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString()) && mPhotosSnpl.getData().isEmpty()) {
            ToastUtil.showTextToast("请填写作文内容");
            return;
        }
        if (!mPhotosSnpl.getData().isEmpty()) {
            updateFileToStatics();
        } else {
            // Cleared so postComposition sends no content_file left over from an earlier upload.
            mFilePathListBean = null;
            postComposition();
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removal only changes the grid; nothing has been uploaded at this point.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current list is passed as both the preview and the selection, so photos deselected
        // in the preview are dropped when the result replaces the grid.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    /**
     * The grid reorders itself. The upload order follows because updateFileToStatics reads getData
     * at submit time.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Picked photos are appended to those already in the grid.
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // A preview result replaces the whole grid list with the returned selection.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}
