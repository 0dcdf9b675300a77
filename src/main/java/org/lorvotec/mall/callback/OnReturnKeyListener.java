/*
 * Turns an Enter key release on a view into one call to the abstract onInput, passing that view
 * and its text. onKey records both in fields and then runs a runnable that reads them back, so
 * onInput fires synchronously inside onKey.
 */
package org.lorvotec.mall.callback;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.lorvotec.mall.util.LoggerUtil;

public abstract class OnReturnKeyListener implements View.OnKeyListener {
    /**
     * 监听回车input
     * @param which 触发回车的控件
     * @param input 控件中的文本
     */
    public abstract void onInput(View which,String input);
    private Runnable onInputRunnable = new Runnable() {
        @Override
        public void run() {
            onInput(targetView,input);
        }
    };
    private String input=null;
    private View targetView =null;
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//判断是否是enter键
            LoggerUtil.e("OnReturnKeyListener","onKey: 按下回车键");
            targetView=v;
            if(v instanceof TextView){
                CharSequence cs =((TextView) v).getText();
                // Null or empty text reaches onInput as an empty string, never as null.
                if(!TextUtils.isEmpty(cs)){
                    input=cs.toString();
                }else{
                    input="";
                }
            }
            onInputRunnable.run();
            return true;
        }
        return false;
    }
}
