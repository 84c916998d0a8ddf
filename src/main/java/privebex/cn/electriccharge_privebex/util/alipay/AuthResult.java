/*
 * Copies resultStatus, result and memo from the map. It then splits result on & into key=value
 * pairs and picks out result_code, auth_code and alipay_open_id. A null map leaves every field
 * null, and a null result leaves only the three picked values null.
 */
package privebex.cn.electriccharge_privebex.util.alipay;

import java.util.Map;

/**
 * 支付宝授权结果: resultStatus "9000" and result_code "200" = authorised; result holds
 * "k=v&k=v" pairs (result_code, auth_code, alipay_open_id).
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets strip the quotes around the values in result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        // A pair with no '=' is skipped, and only the first '=' splits, so a value may itself
        // contain '='. Unknown keys are ignored, and a repeated key keeps its last value. Example:
        // result_code="200"&auth_code="x" with removeBrackets gives resultCode 200 and authCode x.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Quotes are stripped only from a value of length two or more that both starts and
            // ends with a double quote, so a lone " stays as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
