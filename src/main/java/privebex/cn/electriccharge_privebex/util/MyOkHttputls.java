package privebex.cn.electriccharge_privebex.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.http.LogInterceptor;

/**
 * 请求参数加密 / 返回数据解密
 * Every request carries one field, "request": the encoded JSON of its parameters. Every reply is
 * {"response": "<encoded JSON>"}. The codec is the one LogInterceptor uses for Retrofit.
 */
public class MyOkHttputls {

    /**
     * The parameters as one encoded JSON text under "request". Null values are left out.
     */
    public static Map<String, String> getEncodeMap(Map<String, ?> map) {
        return getEncodeJson(JSON.toJSONString(map));
    }

    /**
     * A ready JSON text (e.g. a serialised bean with nested values) under "request".
     */
    public static Map<String, String> getEncodeJson(String json) {
        Map<String, String> params = new HashMap<>();
        params.put("request", LogInterceptor.yxrDataEnDecodeXorBase64.encodeDataInfo(json));
        return params;
    }

    /**
     * The plain JSON text inside a {"response": "..."} reply. A body without that field is
     * returned as it came.
     */
    public static String getInfo(String response) {
        String encoded = JSONObject.parseObject(response).getString("response");
        return encoded == null ? response : LogInterceptor.yxrDataEnDecodeXorBase64.decodeDataInfo(encoded);
    }
}
