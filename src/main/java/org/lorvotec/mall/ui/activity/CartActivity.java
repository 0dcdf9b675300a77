/*
 * Shows the shopping cart as one flat list, with a header row for each shop followed by that
 * shop's product rows, plus a two-column recommendation grid fed by a shared live list. Selection
 * and quantity taps change the row objects in cartDataList and hand them back to the adapter.
 * refreshSelectedProductInfo then rebuilds the totals, the selected id lists and the bottom bar
 * from those rows. Quantity changes show on the row at once and go to the server as a delta, and
 * pendingProductQuantityMap drops replies that are not for the latest tap. A reload replaces
 * cartDataList with new, unselected rows.
 */
package org.lorvotec.mall.ui.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.YouLikeAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.OrderInitResult;
import org.lorvotec.mall.api.bean.RequestBody4InitOrCommitOrder;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.bean.CartRvAdapter;
import org.lorvotec.mall.bean.CartSectionBean;
import org.lorvotec.mall.bean.ShopProductInCartBean;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.widget.CommonInputDialog;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ResourceUtil;
import org.lorvotec.mall.util.StatusBarUtil;

public class CartActivity extends BaseActivity {

    @BindView(R.id.srf_cart)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.rv_cart_product)
    RecyclerView rvCartProduct;
    @BindView(R.id.rv_cart_you_like)
    RecyclerView rvYouLike;
    @BindView(R.id.cl_bottom_cart_container)
    ViewGroup clBottomContainer;
    @BindView(R.id.group_buy_btns)
    Group groupBuy;
    @BindView(R.id.iv_bottom_selected)
    ImageView ivBottomSelected;
    @BindView(R.id.tv_bottom_select_all)
    TextView tvBottomSelectedTip;
    @BindView(R.id.tv_bottom_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_bottom_settlement)
    Button btnSettlement;
    @BindView(R.id.btn_bottom_delete)
    Button btnDelete;

    /**
     * Null until the first cart reply arrives, then replaced by a new list on every reload, so a
     * position kept by an earlier callback may point at a different row.
     */
    private ArrayList<CartSectionBean> cartDataList = null;
    private CartRvAdapter cartRvAdapter;
    private YouLikeAdapter rvAdapterYouLike;
    private ProductViewModel productViewModel;
    private OrderViewModel orderViewModel;
    /**
     * Recomputed by refreshSelectedProductInfo as true only when no product row is unselected,
     * which makes it true for an empty cart; the bottom select-all click flips it first and then
     * relies on that recomputation.
     */
    private boolean isSelectAll;
    // 选中结算的商品总价格
    private double totalSelectProductPrice = 0d;
    /**
     * Counts selected product rows, not units: two selected rows with quantities 3 and 1 give 2.
     */
    private int totalSelectProductCount = 0;
    /**
     * Both id lists are rebuilt together on each refresh; the cart ids are what delete sends, the
     * sku ids are what order initialisation sends.
     */
    private ArrayList<Integer> totalSelectCartIds = new ArrayList<>(); // id为购物车表主键
    private ArrayList<Integer> totalSelectSkuIds = new ArrayList<>(); // id为sku主键
    /**
     * Shop ids of the selected products; settlement checks it for shop id 0 to decide whether to
     * ask for confirmation first.
     */
    private HashSet<Integer> selectShopIdSet = new HashSet<>();
    // 当前请求数量修改的最新数量值。 key 为购物车表主键id
    protected HashMap<Integer, Integer> pendingProductQuantityMap = new HashMap<>();


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cart;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }


    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);

        // 初始化标题
        getBaseTitleBar().updateTitleText(CommonTitleBar.LEFT_TEXT, "购物车")
                .updateTitleText(CommonTitleBar.RIGHT_TEXT, "管理")
                .updateTitleSize(CommonTitleBar.LEFT_TEXT, 18)
                .updateTitleSize(CommonTitleBar.RIGHT_TEXT, 18);
        // The right title text set just above must match the string onClickTitle compares against,
        // or the first tap only rewrites it instead of entering manage mode.
        initRefreshLayout();
        initCartRecyclerview();
        initLikeRecyclerView();
    }


    private void initRefreshLayout() {
        // A pull reloads the whole cart, which also drops every current selection because reloaded
        // rows start unselected.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCartList();
            }
        });
    }

    /**
     * Sets the selected flag on every header and product row of one shop, or of all shops when
     * shopId is Integer.MIN_VALUE, then gives the same list back to the adapter to redraw. Does
     * nothing before the first load or on an empty cart, and does not recompute totals, so callers
     * follow it with refreshSelectedProductInfo.
     */
    private void updateShopSelected(int shopId, boolean select) {
        int size = cartDataList == null ? 0 : cartDataList.size();
        if (size == 0) return;
        for (CartSectionBean data : cartDataList) {
            int rowShopId = data.getShopId();
            if (shopId == Integer.MIN_VALUE || shopId == rowShopId) {
                data.setSelected(select);
            }
        }
        cartRvAdapter.setNewData(cartDataList);
    }


    private void initCartRecyclerview() {
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        TextView tvEmptyTip = emptyView.findViewById(R.id.tv_empty_tip);
        tvEmptyTip.setText("您的购物车是空的~");

        // cartDataList is still null here, so the adapter starts with no rows and shows the empty
        // view until loadCartList supplies data.
        cartRvAdapter = new CartRvAdapter(cartDataList);
        cartRvAdapter.setEmptyView(emptyView);

        cartRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows hold no product, so pi is null for them and quantity falls back to
                // 0; the quantity buttons below use pi directly and so assume a product row.
                CartSectionBean sectionBean = cartDataList.get(position);
                ShopProductInCartBean.ProductItem pi = sectionBean.t;
                int quantity = pi == null ? 0 : pi.getQuantity();
                switch (view.getId()) {
                    case R.id.iv_selected:
                        updateProductItemSelectStatus(position);
                        break;
                    case R.id.tv_amount_minus:
                        // Minus never goes below 1: at quantity 1 newQ stays 1 and the request
                        // carries a delta of 0.
                        int newQ = Math.max(1, quantity - 1);
                        pi.setQuantity(newQ);
                        cartRvAdapter.setData(position, sectionBean);
                        // The row is redrawn with the new quantity before the server answers;
                        // updateProductQuantity settles it when the reply comes.
                        updateProductQuantity(position, sectionBean.t.getId(), quantity, newQ);
                        break;
                    case R.id.tv_amount_add:
                        int newQ2 = quantity + 1;
                        pi.setQuantity(newQ2);
                        cartRvAdapter.setData(position, sectionBean);
                        updateProductQuantity(position, sectionBean.t.getId(), quantity, newQ2);
                        break;
                    case R.id.cl_product_container:
                        if(pi != null){
                            ProductDetailActivity.start(CartActivity.this, pi.getProductId(), pi.getShopId());
                        }
                        break;
                }
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCartProduct.setLayoutManager(mLayoutManager);
        rvCartProduct.setAdapter(cartRvAdapter);
    }

    private void initLikeRecyclerView() {
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        TextView tvEmptyTip = emptyView.findViewById(R.id.tv_empty_tip);
        tvEmptyTip.setText("暂无推荐~");

        // Starts empty; rows come only from the shared live list observed below, so anything that
        // updates that list also updates this grid.
        rvAdapterYouLike = new YouLikeAdapter(null);
        rvAdapterYouLike.setEmptyView(emptyView);
        rvAdapterYouLike.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data, which is the list the observer
                // delivered last.
                YouLikeResponse product = rvAdapterYouLike.getData().get(position);
                ProductDetailActivity.start(CartActivity.this, product.getId(), product.getShopId());
            }
        });
        rvYouLike.setLayoutManager(new GridLayoutManager(this, 2));
        rvYouLike.setAdapter(rvAdapterYouLike);
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        GlobalPara.getInstance().getYouLikeList().observe(this, new Observer<ArrayList<YouLikeResponse>>() {
            @Override
            public void onChanged(ArrayList<YouLikeResponse> youLikeResponses) {
                rvAdapterYouLike.setNewData(youLikeResponses);
            }
        });
    }

    /**
     * Toggles one row. A header toggles its whole shop; a product row toggles alone, and then the
     * shop header is set to whether every product row of that shop is now selected. Totals are
     * rebuilt at the end in both cases.
     */
    private void updateProductItemSelectStatus(int position) {
        CartSectionBean sectionBean = cartDataList.get(position);
        sectionBean.toggleSelected();
        boolean select = sectionBean.isSelected();
        int shopId = sectionBean.getShopId();
        if (sectionBean.isHeader) {
            updateShopSelected(shopId, select);
        } else {
            cartRvAdapter.setData(position, sectionBean);
            // 遍历,判断当前shop 的全部ProductItem是否全被选中
            boolean isAllSelected = true;
            // The scan relies on loadCartList putting each shop's header right before its
            // products. Example: rows [H1, A, B, H2, C], shop 1, A on and B off: H1 is found at 0,
            // B stops the loop with isAllSelected false, and H1 is unselected.
            int headerPosition = -1;
            CartSectionBean headerSection = null;
            for (int i = 0; i < cartDataList.size(); i++) {
                CartSectionBean section = cartDataList.get(i);
                int rowShopId = section.getShopId();
                if (shopId == rowShopId) {
                    if(section.isHeader){
                        headerPosition = i;
                        headerSection = section;
                    }else{
                        if (!section.isSelected()) {
                            isAllSelected = false;
                            break;
                        }
                    }
                }else{
                    if(headerPosition >= 0){
                        break; // 上一个shop全选中，因此和当前shopid不一致了，直接返回这个结果
                    }
                }
            }
            // headerSection stays null only if no header carries this shop id; then no header is
            // touched.
            if(headerSection != null){
                headerSection.setSelected(isAllSelected);
                cartRvAdapter.setData(headerPosition, headerSection);
            }
        }
        refreshSelectedProductInfo();
    }

    /**
     * Rebuilds every selection value from the rows alone, then writes the bottom bar. Example:
     * selected rows with price 2.5 × quantity 2 and 10 × 1 give a total of 15.0, passed to
     * NumberUtil.toFix with 2 places, and a count of 2.
     */
    private void refreshSelectedProductInfo() {
        int size = cartDataList == null ? 0 : cartDataList.size();
        totalSelectProductCount = 0;
        totalSelectProductPrice = 0d;
        totalSelectCartIds.clear();
        totalSelectSkuIds.clear();
        selectShopIdSet.clear();
        // Starts true and is cleared by any unselected product row, so a cart with no products
        // counts as all selected.
        isSelectAll = true;
        for (int i = 0; i < size; i++) {
            CartSectionBean sectionBean = cartDataList.get(i);
            // Header flags are skipped; only product rows count toward totals and select-all.
            if (sectionBean.isHeader) continue;
            if (sectionBean.isSelected()) {
                totalSelectProductCount += 1;
                ShopProductInCartBean.ProductItem pi = sectionBean.t;
                // Uses the quantity now on the row, which may still be waiting on its quantity
                // request.
                totalSelectProductPrice += pi.getPrice() * pi.getQuantity();
                totalSelectCartIds.add(pi.getId()); // 购物车表的主键id
                totalSelectSkuIds.add(pi.getProductSkuId()); // 商品sku的主键
                selectShopIdSet.add(pi.getShopId());
            } else {
                isSelectAll = false;
            }
        }

        ivBottomSelected.setImageResource(isSelectAll ? R.mipmap.fenlei_quanxuan : R.mipmap.fenlei_weixuan);
        tvTotalPrice.setText(String.format("¥%s", NumberUtil.toFix(totalSelectProductPrice, 2)));
        btnSettlement.setText(String.format(Locale.CHINA, "去结算 (%d)", totalSelectProductCount));
        btnDelete.setText(String.format(Locale.CHINA, "删除 (%d)", totalSelectProductCount));
    }


    /**
     * Records newQ as the latest requested quantity for this cart id, sends the change as the
     * delta newQ - oldQ and refreshes the totals at once. Example: quantity 3 tapped up gives oldQ
     * 3, newQ 4 and a delta of +1.
     */
    private void updateProductQuantity(int position, int id, int oldQ, int newQ) {
        if (newQ < 0) newQ = 0;
        // Overwrites any earlier entry, so after taps to 4 then 5 the map holds 5 and the observer
        // for 4 ignores its reply.
        pendingProductQuantityMap.put(id, newQ);
        int finalNewQ = newQ;
        productViewModel.updateCartProductQuantity(id, newQ - oldQ).observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<Object>> resultApiResponse) {
                // 不是用户最新修改的数量值，忽略这次结果
                int lastQ = pendingProductQuantityMap.get(id);
                // The value read just above was stored by the latest call for this id, so only the
                // reply matching the last tap goes on.
                if(finalNewQ != lastQ){
                    return;
                }

                boolean successful = resultApiResponse.isBizSuccessful();

                // A reload may have replaced cartDataList since the request went out, so the
                // stored position is checked for range and, below, for the same cart id before the
                // row is touched.
                if(position >= cartDataList.size()){
                    return;
                }
                CartSectionBean sectionBean = cartDataList.get(position);
                ShopProductInCartBean.ProductItem pi = sectionBean.t;
                if(pi == null || pi.getId() != id){
                    // 可能列表被刷新了,所以要判断
                    return;
                }
                // 接口调用失败,把数值改回来
                if(successful){
                    // On success this writes the value the row already shows; oldQ is the quantity
                    // before this tap.
                    pi.setQuantity(finalNewQ);
                }else{
                    pi.setQuantity(oldQ);
                }
                cartRvAdapter.setData(position, sectionBean);
            }
        });

        // Runs before the reply, so the bottom total shows the new quantity immediately.
        refreshSelectedProductInfo();
    }

    @Override
    protected void afterCreate() {
        // Both view models must exist before loadCartList, which calls productViewModel straight
        // away.
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        loadCartList();
    }


    @Override
    protected void doOnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bottom_selected:
            case R.id.tv_bottom_select_all:
                // Flips the flag, applies it to every row through the Integer.MIN_VALUE case of
                // updateShopSelected, then refreshSelectedProductInfo recomputes isSelectAll from
                // the rows; on an empty cart that sets it back to true.
                isSelectAll = !isSelectAll;
                ivBottomSelected.setImageResource(isSelectAll ? R.mipmap.fenlei_quanxuan : R.mipmap.fenlei_weixuan);
                updateShopSelected(Integer.MIN_VALUE, isSelectAll);
                refreshSelectedProductInfo();
                break;
            case R.id.btn_bottom_settlement:
                // 结算项中有shopId为0的商品时，先提示不支持退货
                if(selectShopIdSet.contains(0)){
                    SpannableString ss = new SpannableString("您选购的产品中涉及不支持退货服务的自营板块或会员板块商品，您已确认知悉并接受此限制?");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtil.getColor(R.color.theme_red));
                    ss.setSpan(colorSpan, 9, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    new CommonInputDialog.Builder().setListener(new OnInputClickListener() {
                        @Override
                        public void onClickButton(View view, boolean right, String text) {
                            // Settlement runs from the dialog only when the right button is
                            // pressed; any other outcome leaves the cart as it is.
                            if(right){
                                settlement();
                            }
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }).setCancelable(true).setTitle("特别提示")
                            .setContent(ss).setContentTextSize(14)
                            .setTitleTextSize(18).setContentGravityCenter(false)
                            .setTitleGravityCenter(true).showInputEditText(false)
                            .build().show(getSupportFragmentManager(),"return_good_tip");
                }else{
                    settlement();
                }

                break;
            case R.id.btn_bottom_delete:
                // The loading dialog is closed whatever the reply. On success the cart is
                // reloaded, which also clears the selection; on failure the server message is
                // shown.
                DialogLoading.showDialog(this);
                // Sends the cart-table ids from the last refresh, not sku ids; with nothing
                // selected the list is empty.
                productViewModel.deleteCartProduct(totalSelectCartIds).observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<Object>> httpResponse) {
                        DialogLoading.cancelDialog();
                        boolean successful = httpResponse.isBizSuccessful();
                        if(successful){
                            loadCartList();
                            showShortToast("删除成功");
                        }else{
                            showShortToast(httpResponse.getBizMessage());
                        }

                    }
                });
                break;
        }
    }

    /**
     * Asks the server to initialise an order from the selected sku ids. On success it passes the
     * result and the same request body to CommitOrderActivity and closes the cart; otherwise it
     * shows the server message and stays.
     */
    private void settlement(){
        RequestBody4InitOrCommitOrder body = new RequestBody4InitOrCommitOrder();
        body.setProductSkuIds(totalSelectSkuIds);
        orderViewModel.initOrder(body).observe(this, new Observer<ApiResponse<BaseRestData<OrderInitResult>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<OrderInitResult>> resultApiResponse) {
                if(resultApiResponse.isBizSuccessful()){
                    CommitOrderActivity.start( CartActivity.this,  resultApiResponse.getBizData(), body);
                    finish();
                }else{
                    showShortToast(resultApiResponse.getBizMessage());
                }
            }
        });

    }

    @Override
    public void onClickTitle(int id, View titleView) {
        super.onClickTitle(id, titleView);
        CommonTitleBar titleBar = getBaseTitleBar();
        // RIGHT_TEXT identifies the right title item. Its text switches between normal mode (buy
        // buttons) and manage mode (delete button).
        if (CommonTitleBar.RIGHT_TEXT == id) {
            // The mode is read from the title text itself, with no separate flag; the selection is
            // kept across modes, so delete acts on whatever was selected for checkout.
            String text = titleBar.getTitleText(id);
            if ("管理".equals(text)) {
                groupBuy.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                titleBar.updateTitleText(id, "完成");
            } else {
                groupBuy.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                titleBar.updateTitleText(id, "管理");

            }
        }
    }

    /**
     * Shows the refresh spinner until the reply. The reply becomes one header row for each shop
     * followed by its product rows, all unselected, and replaces cartDataList before the totals
     * are rebuilt.
     */
    private void loadCartList() {
        mSrl.setRefreshing(true);
        productViewModel.getCartList().observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<ShopProductInCartBean>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ArrayList<ShopProductInCartBean>>> apiResponse) {
                mSrl.setRefreshing(false);
                ArrayList<ShopProductInCartBean> shopProductInCartBeans = apiResponse.getBizData();
                // A missing body is treated as an empty cart, which shows the empty view and
                // resets the totals to zero.
                int shopC = shopProductInCartBeans == null ? 0 : shopProductInCartBeans.size();

                ArrayList<CartSectionBean> sectionBeans = new ArrayList<>();
                for (int i = 0; i < shopC; i++) {
                    ShopProductInCartBean shopProductInCartBean = shopProductInCartBeans.get(i);
                    // The header row stores the shop id, so the selection code can match it
                    // against the shop ids of product rows.
                    sectionBeans.add(new CartSectionBean(shopProductInCartBean.getShopName(),
                            false, shopProductInCartBean.getShopId()));
                    List<ShopProductInCartBean.ProductItem> itemList = shopProductInCartBean.getItemList();
                    for (ShopProductInCartBean.ProductItem productItem : itemList) {
                        sectionBeans.add(new CartSectionBean(productItem, false));
                    }
                }
                cartDataList = sectionBeans;
                cartRvAdapter.setNewData(cartDataList);
                refreshSelectedProductInfo();
            }
        });
    }


    @Override
    protected void onFinish() {

    }
}
