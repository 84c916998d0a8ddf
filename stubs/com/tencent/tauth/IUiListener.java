// Stand-in for QQ Connect's IUiListener (the old three-method form, without onWarning).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
