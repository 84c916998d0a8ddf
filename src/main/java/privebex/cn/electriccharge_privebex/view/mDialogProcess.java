package privebex.cn.electriccharge_privebex.view;

import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;

/**
 * Loading dialog of the older screens: showProgressDialog, setCancelable and
 * dissmissProgressDialog, the same as ProcessDialogUtils.
 */
public class mDialogProcess extends ProcessDialogUtils {
}
