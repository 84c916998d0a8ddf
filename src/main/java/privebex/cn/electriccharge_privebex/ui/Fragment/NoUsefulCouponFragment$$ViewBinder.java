/*
 * Connects NoUsefulCouponFragment to its inflated layout through ButterKnife: bind looks up two
 * required views by id, casting one into the list field and the other into the text field, and
 * unbind clears both fields.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class NoUsefulCouponFragment$$ViewBinder<T extends NoUsefulCouponFragment> implements ButterKnife.ViewBinder
        <T>
{
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView needs this id in the coupon layout; it is the same id that the message
        // fragment binds for its list.
        view = finder.findRequiredView(source, R.id.activity_my_order_first_fragment_message, "field" +
                " 'mListView'");
        target.mListView = finder.castView(view, R.id.activity_my_order_first_fragment_message, "field" +
                " 'mListView'");
        view = finder.findRequiredView(source, R.id._tv_get_youhua_ma, "field" +
                " 'TvGetYouhuaMa'");
        target.TvGetYouhuaMa = finder.castView(view, R.id._tv_get_youhua_ma, "field" +
                " 'TvGetYouhuaMa'");
        
    }
    
    @Override
    public void unbind(T target)
    {
        target.mListView = null;
        target.TvGetYouhuaMa = null;
    }
}
