/*
 * Reports a successful POST response together with the URL that produced it.
 */
package com.miteren.koudai.callback;

import com.lzy.okgo.model.Response;

public interface PostCallBack {
    void onSuccess(Response<String> response, String httpUrl);
}
