/*
 * A dialog with a message, a confirm button and a cancel icon that forwards clicks to an optional
 * OnclickListener. Its views exist only after onCreate, which runs when the dialog is first shown.
 * onCreate binds the views, applies textViewStr and attaches click handlers that read the listener
 * field at click time.
 */
package privebex.cn.electriccharge_privebex.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;

/**
 * "我知道了"提示框
 */

public class MyBaseDialog extends Dialog  {


    private ImageView imageView;
    private ImageView imageViewIv;
    private TextView textViewMesage;
    private Button buttonYesClick;
    private OnclickListener onclickListener;
    /**
     * Applied to the message view in onCreate, and only when it is non-null.
     */
    private String textViewStr;
    private ImageView imageViewCancle;



    public MyBaseDialog(Context context) {
        super(context,R.style.AlertDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sure_dialog_layout);
        // Taps outside do not dismiss the dialog. Back still cancels it, because setCancelable is
        // left unchanged.
        setCanceledOnTouchOutside(false);
        // initView must run first, because initData and initEvent use the views it looks up.
        initView();
        initData();
        initEvent();
    }

    private void initEvent(){
        buttonYesClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be set before or after showing. Clicks with no listener set are
                // ignored, and neither handler dismisses the dialog.
                if(onclickListener!=null){
                    onclickListener.onYesClick();
                }
            }
        });

        imageViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onclickListener!=null){
                    onclickListener.onCancleClick();
                }
            }
        });
    }

    private void initData(){

        if(textViewStr!=null)
            textViewMesage.setText(textViewStr);
    }

    private void initView(){
        imageView = (ImageView) findViewById(R.id.iknow_iv);
        textViewMesage = (TextView) findViewById(R.id.iknow_message);
        buttonYesClick = (Button) findViewById(R.id.iknow_click);
        imageViewCancle = (ImageView)findViewById(R.id.iv_cancle);
    }
   public  void setOnclickListener(OnclickListener onClickListener){
       this.onclickListener = onClickListener;
   }

    public interface OnclickListener{
         void onYesClick();
         void onCancleClick();
    }
}
