/*
 * Message hub screen with two entries: official notifications and online customer service. It sets
 * itself as the layout's click handler, so taps on ll_notification and ll_service_online reach
 * onClickImpl, which opens OfficeMessageFragment or starts the service chat. While the view
 * exists, it observes the global unread count and writes it into the notification label and the
 * title bar.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.databinding.FragmentMessageEntranceBinding;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.util.CommonUtil;

public class MessageEntranceFragment extends BaseBindingFragment<FragmentMessageEntranceBinding> {
  @Override protected void initDataBinding(FragmentMessageEntranceBinding dataBinding) {
    super.initDataBinding(dataBinding);
    dataBinding.setClickHandler(this);
  }

  @Override protected void afterViewCreated(View view) {
    GlobalPara.getInstance().getUnreadMsgCountLiveData().observe(this,unreadMsgCount->{
      // A null count is shown as 0.
      int count=unreadMsgCount==null?0:unreadMsgCount;
      dataBinding.lrNotification.setText("官方通知(" + count + ")");
      getBaseTitleBar().updateTitleText(CommonTitleBar.MIDDLE_TEXT,"消息（" + count+"）");
    });
  }

  @Override public void onClickImpl(View view) {
    super.onClickImpl(view);
    switch(view.getId()){
      case R.id.ll_notification:
        showFragment(new OfficeMessageFragment());
        break;
      case R.id.ll_service_online:
        CommonUtil.startKFChat(getActivity());
        break;
    }
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_message_entrance;
  }
  @Override protected boolean showTitleBar(){
    return true;
  }

}
