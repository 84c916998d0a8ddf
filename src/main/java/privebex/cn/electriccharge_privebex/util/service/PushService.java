/*
 * Empty subclass of JPush's JCommonService, so all its behavior comes from the library base class.
 */
package privebex.cn.electriccharge_privebex.util.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
