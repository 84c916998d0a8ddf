// Stand-in for the old WeChat SDK's BaseResp: WeChat's answer (errCode 0 = ok, -2 = cancelled; type 5 = pay).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
