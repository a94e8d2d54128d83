/*
 * Encrypts and decrypts text with AES using one fixed key. encrypt turns UTF-8 text into cipher
 * bytes and then Base64, and the decrypt methods reverse this through decryptBytes. The assets
 * variant uses the MIME decoder, which skips the line breaks that the basic decoder rejects.
 * getDecrypt and getDecryptForAssets print any exception and return their input unchanged, so a
 * caller cannot tell a failed decryption from text that was never encrypted.
 */
package com.miteren.koudai.utils;

import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口数据加解密：请求的 data 参数是参数 JSON 的 AES 密文（Base64），
 * 返回的 BaseBean 中 data 也是 AES 密文；assets 里的加密文件用同一个密钥。
 * 后台（stubs/backend）用同一个 KEY。
 */
public class AesUtils {

    /** 16 位密钥（AES-128），后台与之相同 */
    public static final String KEY = "kd2020miteren@ky";

    /**
     * Each call builds a new Cipher, so the static methods share no mutable state.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    //加密：明文 -> AES -> Base64
    public static String encrypt(String content) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(bytes);
    }

    //解密：Base64 -> AES -> 明文
    public static String decrypt(String content) throws Exception {
        // trim strips surrounding whitespace first, because the basic decoder rejects any
        // character outside the Base64 alphabet.
        return decryptBytes(Base64.getDecoder().decode(content.trim()));
    }

    //解密 assets 文件的内容（文件里可能有换行）
    public static String decryptForAssets(String content) throws Exception {
        return decryptBytes(Base64.getMimeDecoder().decode(content.trim()));
    }

    //解析接口返回：取出 data 并解密，失败时原样返回
    public static String getDecrypt(String response) {
        try {
            // Expects a JSON object with a string field named data. If that field is missing, get
            // returns null and the resulting exception is caught, so the response is returned as
            // it was.
            String data = new JsonParser().parse(response).getAsJsonObject().get("data").getAsString();
            return decrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    //解密 assets 文件，失败时原样返回
    public static String getDecryptForAssets(String content) {
        try {
            return decryptForAssets(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    private static String decryptBytes(byte[] bytes) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // A wrong key or bad padding makes doFinal throw, and the get wrappers catch that.
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }
}
