/*
 * Lets the user write a comment and attach up to three pictures for each product of one order,
 * then submits everything in a single request. The order arrives either as an order-list entry or
 * as a full order detail. prepareDataBeforeGetAdapter picks one and gives each product a comment
 * bean, and that choice decides which list, adapter and endpoint every later method uses. Picture
 * slots go to the hosting CommentOrderActivity through choosePic. A chosen file comes back through
 * onPhotoProcessFinish, which compresses it, uploads it and stores the returned url in the
 * product's bean. uploadComment reads the typed texts from the rows and posts them.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommentOrderDetailRvAdapter;
import org.lorvotec.mall.adapter.CommentOrderRvAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CommentOrderBody;
import org.lorvotec.mall.api.bean.OrderDetail;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.api.bean.UploadImageResult;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.ui.activity.CommentOrderActivity;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.FileUtils;
import org.lorvotec.mall.util.LoggerUtil;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 订单评论Fragment
 */
public class CommentOrderFragment extends CommonRecyclerviewFragment {
  private static final String TAG             = "CommentOrderFragment";
  /**
   * Argument key for an order-list entry. With it, the fragment works on productList and
   * CommentOrderRvAdapter.
   */
  public static final  String KEY_COMMENT_ORDER = "key_comment_order";
  /**
   * Argument key for an order detail. With it, the fragment works on productLists and
   * CommentOrderDetailRvAdapter.
   */
  public static final  String KEY_COMMENT       = "key_comment";

  /**产品列表*/
  private List<OrderListPage.OrderReturnDto.ProductDto> productList;
  private OrderViewModel orderViewModel;
  private UserViewModel userViewModel;
  /**订单id，上传评论需要*/
  private int                orderId          = Integer.MIN_VALUE;
  /**adapter*/
  private CommentOrderRvAdapter rvAdapter = null;
  /**
   * Non-null selects the order-list mode. Each mode branch in this class tests this field first,
   * so it wins if both arguments were supplied.
   */
  private OrderListPage.OrderReturnDto orderDto;
  private List<OrderDetail.OrderItemResult> productLists;
  private OrderDetail orderDetail;
  private CommentOrderDetailRvAdapter commentOrderDetailRvAdapter;

  public static CommentOrderFragment newInstance(OrderListPage.OrderReturnDto orderDto) {
    CommentOrderFragment fragment = new CommentOrderFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_COMMENT_ORDER, orderDto);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static CommentOrderFragment newInstance(OrderDetail orderDetail) {
    CommentOrderFragment fragment = new CommentOrderFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_COMMENT, orderDetail);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void prepareDataBeforeGetAdapter() {
    super.prepareDataBeforeGetAdapter();
    Bundle arguments = getArguments();
    if (arguments == null) {
      return;
    }
    // When both keys are present, orderDto takes precedence. When neither is present, the method
    // returns early and the lists and orderId stay unset.
    orderDto = (OrderListPage.OrderReturnDto) arguments.getSerializable
        (KEY_COMMENT_ORDER);
    orderDetail = (OrderDetail) arguments.getSerializable(KEY_COMMENT);
    if (orderDto == null && orderDetail == null) {
      return;
    }
    if (orderDto != null) {
      productList = orderDto.getProductList();
      orderId = orderDto.getOrderId();
      // Every product gets a new comment bean pre-filled with its id, name, specs, image and
      // price, replacing any bean it carried. The adapter can then show the product and collect
      // text and pictures in one object.
      for (int i = 0; i < productList.size(); i++) {
        OrderListPage.OrderReturnDto.ProductDto productDto = productList.get(i);
        OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean commentBean = new OrderListPage
            .OrderReturnDto.ProductDto.ProductCommentBean();
        commentBean.setProductId(productDto.getProductId());
        commentBean.setProductName(productDto.getProductName());
        commentBean.setProductSpecs(productDto.getProductSpecsStr());
        commentBean.setProductPic(productDto.getProductImage());
        commentBean.setProductPrice(productDto.getAmount());
        productDto.setCommentBean(commentBean);
      }
    } else {
      productLists = orderDetail.getItemList();
      orderId = orderDetail.getId();
      for (int i = 0; i < productLists.size(); i++) {
        OrderDetail.OrderItemResult productDto = productLists.get(i);
        OrderDetail.OrderItemResult.ProductCommentBean commentBean = new OrderDetail.OrderItemResult.ProductCommentBean();
        commentBean.setProductId(productDto.getProductId());
        commentBean.setProductName(productDto.getName());
        commentBean.setProductSpecs(productDto.getSpInfo());
        commentBean.setProductPic(productDto.getImage());
        commentBean.setProductPrice(productDto.getPrice());
        productDto.setCommentBean(commentBean);
      }
    }

  }

  @Override
  protected BaseQuickAdapter getAdapter() {
    // Each adapter is built once and cached in a field, so repeated calls, including the one in
    // uploadImage, return the same instance with its listener.
    if (orderDto != null) {
      if (rvAdapter == null) {
        rvAdapter = new CommentOrderRvAdapter(orderId, productList);
        // The three picture views of a row map to slot indexes 0, 1 and 2, and position is the
        // row, which is the product index. For example, tapping the second picture of the first
        // product calls choosePic(0, 1).
        rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
              case R.id.iv_comment_pic1:
                choosePic(position, 0);
                break;
              case R.id.iv_comment_pic2:
                choosePic(position, 1);
                break;
              case R.id.iv_comment_pic3:
                choosePic(position, 2);
                break;
              default:
                break;

            }
          }
        });
      }
      return rvAdapter;
    } else {
      if (commentOrderDetailRvAdapter == null) {
        commentOrderDetailRvAdapter = new CommentOrderDetailRvAdapter(orderId, productLists);
        commentOrderDetailRvAdapter.setOnItemChildClickListener(
            new BaseQuickAdapter.OnItemChildClickListener() {
              @Override
              public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                  case R.id.iv_comment_pic1:
                    choosePic(position, 0);
                    break;
                  case R.id.iv_comment_pic2:
                    choosePic(position, 1);
                    break;
                  case R.id.iv_comment_pic3:
                    choosePic(position, 2);
                    break;
                  default:
                    break;

                }
              }
            });
      }

     return commentOrderDetailRvAdapter;

    }
  }

  /**
   * 选择图片
   */
  public void choosePic(int position, int picIndex) {
    // Picture picking is delegated to the host activity. Outside a CommentOrderActivity the tap
    // does nothing.
    FragmentActivity activity = getActivity();
    if (activity instanceof CommentOrderActivity) {
      ((CommentOrderActivity) activity).choosePic(position, picIndex);
    }
  }

  /**
   * Left empty because all rows come from the arguments, so there is nothing to fetch or refresh.
   */
  @Override
  protected void loadData(boolean forceReload) {

  }

  @Override
  protected boolean enableSwipeRefresh() {
    return false;
  }

  @Override
  protected void initViewModel() {
    orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
    userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
  }

  /**
   * An empty path or a negative index shows a toast before any work is done. Otherwise the image
   * is compressed into the app's image directory and, on success, uploaded for the same row and
   * slot. On a compression error the dialog is closed and nothing else happens.
   */
  public void onPhotoProcessFinish(int posInList, int posInPics, String outPutImagePath) {
    LoggerUtil.d(TAG,
        "onPhotoProcessFinish: " + posInList + " " + posInPics + " " + outPutImagePath);
    if (TextUtils.isEmpty(outPutImagePath) || posInList < 0 || posInPics < 0) {
      showShortToast("图片选择出错,请重试");
      return;
    }
    FragmentActivity activity = getActivity();
    Luban.with(activity)
        .load(outPutImagePath)
        .ignoreBy(100)
        .setTargetDir(FileUtils
            .getImgDir(activity).getAbsolutePath())
        .filter(new CompressionPredicate() {
          @Override
          public boolean apply(String path) {
            return !(TextUtils.isEmpty(path) ||
                path.toLowerCase().endsWith(".gif"));
          }
        })
        .setCompressListener(new OnCompressListener() {
          @Override
          public void onStart() {
            // The loading dialog covers the compression. onSuccess and onError both dismiss it.
            DialogLoading.showDialog(activity);
          }

          @Override
          public void onSuccess(File file) {
            DialogLoading.cancelDialog();
            uploadImage(posInList, posInPics, file.getAbsolutePath());
          }

          @Override
          public void onError(Throwable e) {
            DialogLoading.cancelDialog();
          }
        }).launch();
  }

  /**
   * 提交评论
   */
  public void uploadComment() {
    // Both branches follow the same steps. They collect one bean per product in list order, show a
    // loading dialog, post the body, then close the activity on success or show the server message
    // on failure. They differ only in bean type, body setter and view-model method.
    CommentOrderBody body = new CommentOrderBody();
    body.setOrderId(orderId);
    if (orderDto != null) {
      List<OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean> commentBeans =
          new ArrayList<>();
      for (int i = 0; i < productList.size(); i++) {
        OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean commentBean = productList.get
            (i).getCommentBean();
        // Comment text is read from the row's EditText; getViewByPosition only finds rows
        // currently laid out, so rows without a view keep their current content.
        View viewByPosition = rvAdapter.getViewByPosition(recyclerView, i, R.id.edt_user_comment);
        if (viewByPosition != null) {
          commentBean.setContent(((EditText) viewByPosition).getText().toString());
        }
        commentBeans.add(commentBean);
      }
      body.setItemList(commentBeans);
      DialogLoading.showDialog(getActivity(), false);
      orderViewModel.commentOrder(body)
          .observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<Object>> response) {
              DialogLoading.cancelDialog();
              if (response.isBizSuccessful()) {
                showShortToast("提交成功");
                // Finishing the host activity ends the whole comment screen, not only this
                // fragment.
                getActivity().finish();
              } else {
                showShortToast(response.getBizMessage());
              }
            }
          });
    } else {
      List<OrderDetail.OrderItemResult.ProductCommentBean> commentBeans =
          new ArrayList<>();
      for (int i = 0; i < productLists.size(); i++) {
        OrderDetail.OrderItemResult.ProductCommentBean commentBean = productLists.get
            (i).getCommentBean();
        View viewByPosition = commentOrderDetailRvAdapter.getViewByPosition(recyclerView, i, R.id.edt_user_comment);
        if (viewByPosition != null) {
          commentBean.setContent(((EditText) viewByPosition).getText().toString());
        }
        commentBeans.add(commentBean);
      }
      body.setItemLists(commentBeans);
      DialogLoading.showDialog(getActivity(), false);
      orderViewModel.commentOrders(body)
          .observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<Object>> response) {
              DialogLoading.cancelDialog();
              if (response.isBizSuccessful()) {
                showShortToast("提交成功");
                getActivity().finish();
              } else {
                showShortToast(response.getBizMessage());
              }
            }
          });
    }
  }

  /**
   * 上传图片
   */
  private void uploadImage(final int position, int picIndex, String imgPath) {
    // The dialog covers the upload, and the observer closes it before checking the result.
    DialogLoading.showDialog(getActivity(), false);
    userViewModel.uploadImage(imgPath).observe(this, response -> {
      DialogLoading.cancelDialog();
      if (response.isBizSuccessful()) {
        String url = ((UploadImageResult) response.getBizData()).getUrl();
        // The url goes into the comment bean of whichever list the screen was opened with.
        OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean commentBean = orderDto != null
            ? productList.get(position).getCommentBean() : productLists.get(position).getCommentBean();
        // The url lands in slot picIndex of the row's bean. notifyDataSetChanged then rebinds
        // every row so the new picture is shown.
        commentBean.addCommentPic(picIndex, url);
        getAdapter().notifyDataSetChanged();
      } else {
        showShortToast(response.getBizMessage());
      }
    });
  }


}
