package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Request body built by the app and turned into JSON by Gson: {"idList":[...]} with order ids or
 * invoice ids.
 */
public class IdListRequestBean {
    private List<String> idList;

    public IdListRequestBean(List<String> idList) {
        this.idList = idList;
    }
}
