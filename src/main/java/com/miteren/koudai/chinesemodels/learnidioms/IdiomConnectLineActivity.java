/*
 * Requests a connect-line idiom game model when the screen starts and handles the reply through
 * PostCallBack. initData posts the request, and onSuccess matches the reply by its URL. A
 * successful body is decrypted and logged; otherwise the server's message is shown.
 */
package com.miteren.koudai.chinesemodels.learnidioms;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.HashMap;

public class IdiomConnectLineActivity extends BaseActivity implements PostCallBack {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_idiom_connect_line;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        HashMap<String,String> hashMap = new HashMap<>();
        // Asks for four-character idioms; the value is sent as the string "4".
        hashMap.put("idiom_number","4");//四字成语
        OkgoUtil.getInstance().post("http://api.idiomapp.example:81/chinese/idiom_through/get_keep_looking_model/",hashMap,this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are routed by exact URL string, so the case label must match the posted URL
        // character for character.
        switch (httpUrl){
            case "http://api.idiomapp.example:81/chinese/idiom_through/get_keep_looking_model/":
                //获取成语连连看模型
                if (BaseUtil.isSuccess(response.body())){
                    // Decryption uses BaseActivity's getDecrypt; here the result is only logged.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取成语连连看模型"+decrypt);
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }
}
