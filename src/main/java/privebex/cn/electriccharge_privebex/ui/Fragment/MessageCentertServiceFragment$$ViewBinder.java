/*
 * Connects MessageCentertServiceFragment to its inflated layout through ButterKnife: bind finds
 * the required pull-to-refresh list by id, casts it and stores it in the target's field, and
 * unbind sets that field back to null so later callbacks can see the view is gone.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MessageCentertServiceFragment$$ViewBinder<T extends MessageCentertServiceFragment> implements ButterKnife.ViewBinder
        <T>
{
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.activity_my_order_first_fragment_message, "field" +
                " 'activityMyOrderFirstFragmentMessage'");
        target.activityMyOrderFirstFragmentMessage = finder.castView(view, R.id.activity_my_order_first_fragment_message, "field" +
                " 'activityMyOrderFirstFragmentMessage'");
        
    }
    
    @Override
    public void unbind(T target)
    {
        target.activityMyOrderFirstFragmentMessage = null;
    }
}
