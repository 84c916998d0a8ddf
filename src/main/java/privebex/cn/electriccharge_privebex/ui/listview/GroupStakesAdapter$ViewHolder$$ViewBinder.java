/*
 * Binds the six view fields of GroupStakesAdapter.ViewHolder to the views of an inflated gun row,
 * following the ButterKnife ViewBinder contract. ButterKnife.bind on a holder reaches bind, which
 * looks up each id under the source view and stores the cast view in the matching holder field;
 * unbind clears the same fields. Both methods must stay in step with the holder's @Bind
 * annotations and with the row layout.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class GroupStakesAdapter$ViewHolder$$ViewBinder<T extends GroupStakesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the row, and
        // the quoted field name is what its error message reports.
        view = finder.findRequiredView(source, R.id.tv_item_stake_group_gun_state, "field 'tvGunState'");
        target.tvGunState = finder.castView(view, R.id.tv_item_stake_group_gun_state, "field 'tvGunState'");
        view = finder.findRequiredView(source, R.id.iv_stake_group_gun_state, "field 'ivGunState'");
        target.ivGunState = finder.castView(view, R.id.iv_stake_group_gun_state, "field 'ivGunState'");
        view = finder.findRequiredView(source, R.id.tv_item_stake_group_detail_charge, "field 'tvItemStakeGroupDetailCharge'");
        target.tvItemStakeGroupDetailCharge = finder.castView(view, R.id.tv_item_stake_group_detail_charge, "field 'tvItemStakeGroupDetailCharge'");
        // The field names differ from their ids here: cnvItemStakeGroupDetail is filled from the
        // gun number id, and tvItemStakeGroupDetailWate is filled from the power id.
        view = finder.findRequiredView(source, R.id.tv_item_stake_group_gun_no, "field 'cnvItemStakeGroupDetail'");
        target.cnvItemStakeGroupDetail = finder.castView(view, R.id.tv_item_stake_group_gun_no, "field 'cnvItemStakeGroupDetail'");
        view = finder.findRequiredView(source, R.id.stake_group_gun_type, "field 'tvItemStakeGroupDetailType'");
        target.tvItemStakeGroupDetailType = finder.castView(view, R.id.stake_group_gun_type, "field 'tvItemStakeGroupDetailType'");
        view = finder.findRequiredView(source, R.id.stake_group_gun_power, "field 'tvItemStakeGroupDetailWate'");
        target.tvItemStakeGroupDetailWate = finder.castView(view, R.id.stake_group_gun_power, "field 'tvItemStakeGroupDetailWate'");
    }

    @Override
    public void unbind(T target) {
        // Drops every reference set in bind, so the holder no longer keeps the row's views.
        target.tvGunState = null;
        target.ivGunState = null;
        target.tvItemStakeGroupDetailCharge = null;
        target.cnvItemStakeGroupDetail = null;
        target.tvItemStakeGroupDetailType = null;
        target.tvItemStakeGroupDetailWate = null;
    }
}
