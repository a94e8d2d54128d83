/*
 * Gives fragments a reusable loading dialog, the same envelope decryption the activities use, and
 * AutoSize scaling by width against 667 dp.
 */
package com.miteren.koudai.base;

import android.support.v4.app.Fragment;

import com.miteren.koudai.Bean.BaseBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.widget.LoadingDialog;

import me.jessyan.autosize.internal.CustomAdapt;

public class BaseFragment extends Fragment implements CustomAdapt {
    public LoadingDialog loadingDialog;
    private BaseBean baseBean;



    public void initLoading() {
        // The dialog is built once, on the first call. Later calls only show it again, so its
        // settings stay fixed after creation.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getContext())
                    .canceledOnTouchOutside(false)
                    .msg("加载中...")
                    .width(80)
                    .height(80)
                    .background(R.drawable.shape_corner_10_ffffff)
                    .gifImage(R.mipmap.loading_gif)
                    .build();
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
    }
    /**
     * Returns the AES-decrypted data field of the JSON envelope, or the raw input if parsing or
     * decryption throws.
     */
    public String getDecrypt(String qstString) {
        try {
            baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            String decryptString = baseBean.getData();
            return AesUtils.decrypt(decryptString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return qstString;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
