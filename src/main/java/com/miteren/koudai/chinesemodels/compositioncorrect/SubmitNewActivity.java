/*
 * Lets the user submit a composition with a title plus text, up to five photos, or both.
 * onViewClicked validates the input, then either uploads the chosen photos first or posts the
 * composition directly. After an upload succeeds, onSuccess parses the returned paths into
 * mFilePathListBean and only then calls postMyComposition, which includes them. The photo grid
 * sends its add, delete and preview taps here, and the picker and preview screens report back
 * through onActivityResult to update the grid's data. A successful post shows a toast and closes
 * the activity.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect;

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

public class SubmitNewActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BGASortableNinePhotoLayout.Delegate {
    /**
     * These view fields are not assigned here, yet initView dereferences titleBar and mPhotosSnpl,
     * so they must be set before initView runs.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    EditText etName;
    EditText etContent;
    Button btnCommit;
    BGASortableNinePhotoLayout mPhotosSnpl;
    private File file;
    /**
     * Null until an upload succeeds; postMyComposition adds its paths only when it is non-null and
     * holds a non-empty list.
     */
    private FilePathListBean mFilePathListBean;
    /**
     * 选择照片的requestCode
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    /**
     * 预览照片的requestCode
     */
    private static final int RC_PHOTO_PREVIEW = 2;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_submit_new;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar, R.color.white);

        // Caps the grid at five photos; choicePhotoWrapper subtracts the current count from this
        // cap so the picker cannot exceed it.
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
        switch (httpUrl) {
            // Upload result: on success the returned paths are parsed and the composition post is
            // chained immediately, opening a new loading dialog.
            case "http://api.schoolapp.example:81/universal/update_file_to_statics/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mFilePathListBean = GsonUtil.GsonToBean(decrypt, FilePathListBean.class);
                    postMyComposition();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.schoolapp.example:81/chinese/composition/contribute/post/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("投稿作文" + decrypt);
                    loadingDialog.dismiss();
                    ToastUtil.showTextToast("提交成功");
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * The title is always sent, content only when non-empty, and content_file only when upload
     * paths exist; GsonString serialises that path list, e.g. two paths become a JSON array string
     * of two elements.
     */
    private void postMyComposition() {
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", etName.getText().toString());
        if (!etContent.getText().toString().isEmpty()) {
            map.put("content", etContent.getText().toString());
        }
        if (mFilePathListBean != null && !mFilePathListBean.getFile_path().isEmpty()) {
            map.put("content_file", GsonUtil.GsonString(mFilePathListBean.getFile_path()));
        }
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/chinese/composition/contribute/post/", map, SubmitNewActivity.this);
    }

    /**
     * Builds one File per grid path, in grid order, and sends them all under the multipart field
     * "files" with type "chinese_composition".
     */
    private void updateFileToStatics() {
        initLoading();
        List<File> fileList = new ArrayList<>();
        if (!mPhotosSnpl.getData().isEmpty()) {
            for (int i = 0; i < mPhotosSnpl.getData().size(); i++) {
                File file = new File(mPhotosSnpl.getData().get(i));
                fileList.add(file);
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "chinese_composition");
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/universal/update_file_to_statics/", params, "files", fileList, SubmitNewActivity.this);
    }

    /**
     * A title is required, plus either text or at least one photo; e.g. empty text with two photos
     * passes and takes the upload route.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showTextToast("请填写作文标题");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString()) && mPhotosSnpl.getData().isEmpty()) {
            ToastUtil.showTextToast("请填写作文内容");
            return;
        }

        if (!mPhotosSnpl.getData().isEmpty()) {
            //走后台上传文件接口上传获取文件路径并且提交
            updateFileToStatics();
        } else {
            //不走获取文件路径接口直接提交
            mFilePathListBean = null;
            postMyComposition();
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing by position changes the grid data, which is exactly what a later upload reads.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid list is passed as both preview and selected photos, so the preview's result can
        // replace the grid's data directly.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended to the grid only when the picker returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}
