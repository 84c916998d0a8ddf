/*
 * Personal information contract. The presenter offers four calls, each with a Context and string
 * map. The view receives an AllUseInfoBean through showPersionInformation plus three no-argument
 * callbacks: showUpSexSuccess, showUpShengriSuccess and showUpHeadPicSuccess.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class PersionInformationContract {
    public interface View extends IView {

        void showPersionInformation(AllUseInfoBean allUseInfoBean);

        void showUpSexSuccess();

        void showUpShengriSuccess();

        void showUpHeadPicSuccess();
    }

    public interface Presenter extends IPresenter {
        void getPersionInformation(Context context, Map<String, String> map);
        void getUpSex(Context context, Map<String, String> map);
        void getUpShengri(Context context, Map<String, String> map);
        void getUpHeadPic(Context context, Map<String, String> map);
    }

}
