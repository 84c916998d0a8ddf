/*
 * Looks up ten TextViews by resource id in the given source and stores them on the matching fields
 * of a LevelRuleActivity, then clears those same fields on unbind. Each findRequiredView call is
 * paired with a castView call on the same id. Unbind must null exactly the fields that bind set,
 * so the activity keeps no view references after teardown.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class LevelRuleActivity$$ViewBinder<T extends LevelRuleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through two steps: findRequiredView fails with the quoted field description if
   * the layout lacks that id, and castView then converts the View to the field's TextView type;
   * the local view variable is reused for every pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids named level_rule_one_* fill the first row of fields, one to five, and level_rule_two_*
    // fill the second row in the same order.
    view = finder.findRequiredView(source, R.id.level_rule_one_one, "field 'levelRuleOneOne'");
    target.levelRuleOneOne = finder.castView(view, R.id.level_rule_one_one, "field 'levelRuleOneOne'");
    view = finder.findRequiredView(source, R.id.level_rule_one_two, "field 'levelRuleOneTwo'");
    target.levelRuleOneTwo = finder.castView(view, R.id.level_rule_one_two, "field 'levelRuleOneTwo'");
    view = finder.findRequiredView(source, R.id.level_rule_one_three, "field 'levelRuleOneThree'");
    target.levelRuleOneThree = finder.castView(view, R.id.level_rule_one_three, "field 'levelRuleOneThree'");
    view = finder.findRequiredView(source, R.id.level_rule_one_four, "field 'levelRuleOneFour'");
    target.levelRuleOneFour = finder.castView(view, R.id.level_rule_one_four, "field 'levelRuleOneFour'");
    view = finder.findRequiredView(source, R.id.level_rule_one_five, "field 'levelRuleOneFive'");
    target.levelRuleOneFive = finder.castView(view, R.id.level_rule_one_five, "field 'levelRuleOneFive'");
    view = finder.findRequiredView(source, R.id.level_rule_two_one, "field 'levelRuleTwoOne'");
    target.levelRuleTwoOne = finder.castView(view, R.id.level_rule_two_one, "field 'levelRuleTwoOne'");
    view = finder.findRequiredView(source, R.id.level_rule_two_two, "field 'levelRuleTwoTwo'");
    target.levelRuleTwoTwo = finder.castView(view, R.id.level_rule_two_two, "field 'levelRuleTwoTwo'");
    view = finder.findRequiredView(source, R.id.level_rule_two_three, "field 'levelRuleTwoThree'");
    target.levelRuleTwoThree = finder.castView(view, R.id.level_rule_two_three, "field 'levelRuleTwoThree'");
    view = finder.findRequiredView(source, R.id.level_rule_two_four, "field 'levelRuleTwoFour'");
    target.levelRuleTwoFour = finder.castView(view, R.id.level_rule_two_four, "field 'levelRuleTwoFour'");
    view = finder.findRequiredView(source, R.id.level_rule_two_five, "field 'levelRuleTwoFive'");
    target.levelRuleTwoFive = finder.castView(view, R.id.level_rule_two_five, "field 'levelRuleTwoFive'");
  }

  /**
   * Mirrors bind field by field, so any field added to bind also needs a null assignment here.
   */
  @Override public void unbind(T target) {
    target.levelRuleOneOne = null;
    target.levelRuleOneTwo = null;
    target.levelRuleOneThree = null;
    target.levelRuleOneFour = null;
    target.levelRuleOneFive = null;
    target.levelRuleTwoOne = null;
    target.levelRuleTwoTwo = null;
    target.levelRuleTwoThree = null;
    target.levelRuleTwoFour = null;
    target.levelRuleTwoFive = null;
  }
}
