/*
 * Floating action button behavior that hides the button while nested content scrolls one way and
 * shows it again when the content scrolls back.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class BehaviorDefault extends FloatingActionButton.Behavior {

    private Context context;


    /**
     * CoordinatorLayout calls this two-argument constructor when the behavior is named in a layout
     * attribute.
     */
    public BehaviorDefault(Context context, AttributeSet attrs) {
         this.context=context;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // Claiming purely vertical nested scrolls is what makes onNestedScroll receive them; other
        // axis values fall back to the superclass decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive dyConsumed hides the button and a negative one shows it; the visibility
        // checks skip the call when the button is already in that state.
        if(dyConsumed > 0 && child.getVisibility()== View.VISIBLE){
            child.hide();
        }else if(dyConsumed < 0 && child.getVisibility()!= View.VISIBLE){
            child.show();
        }
    }
    
}
