/*
 * 下载: started without extras from the title bar of the Chinese and English dictation screens.
 * Shows the word download link of the cached config ("configJson", ConfigBean.word_download) and,
 * on a tap of the download button, fetches that file into the app's files folder through
 * OkgoUtil.download.
 */
package com.miteren.koudai.chinesemodels.dictationprictice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class DictationPricticeDownloadActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    /**
     * Parsed once in initData and read again by the download click, so both use the same link.
     */
    private ConfigBean configBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_download;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setMiddleTitle("下载");
    }

    @Override
    public void initData() {
        String configJson = SharedPreferencesUtil.getString(context, "configJson", "");
        // Parsed from the JSON cached under configJson; the link shown is the word_download field.
        configBean = GsonUtil.GsonToBean(configJson, ConfigBean.class);
        tvUrl.setText(configBean.getWord_download());
    }

    @OnClick(R.id.tv_download)
    public void onViewClicked(View view) {
        String url = configBean.getWord_download();
        // The file name is the text after the last slash, so a/b/words.zip gives words.zip. With
        // no slash, lastIndexOf returns -1 and the whole string is used.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        // The file is saved in the app's own external files folder, which Android removes along
        // with the app.
        OkgoUtil.getInstance().download(this, url, getExternalFilesDir(null).getAbsolutePath(), fileName, new OkgoUtil.HttpCallBack() {
            @Override
            public void onStartDownload(String data) {
                // The loading dialog opens when the download starts and closes in onEndDownload.
                initLoading();
            }

            @Override
            public void onEndDownload(String data) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String data) {
                // The toast shows 已下载到 followed by the string OkgoUtil passes to onResponse.
                ToastUtil.showTextToast("已下载到 " + data);
            }

            @Override
            public void onFailure(String error) {
                // A failure only shows a toast; no retry is made.
                ToastUtil.showTextToast("下载失败");
            }

            @Override
            public void onSchedule(float i) {
            }
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
