/*
 * Event names used as string keys; each constant's value spells its own name, so the identifier
 * and the key string always match.
 */
package org.lorvotec.mall.para;

public interface LiveBusKey {
    String onExpressSelect="onExpressSelect";
    String onDreamDetailFragmentChange="onDreamDetailFragmentChange";
    String onDreamPublished="onDreamPublished";
    String onDreamPartnerSuccess="onDreamPartnerSuccess";
    String onOrderStatusChange="onOrderStatusChange";
    String onPayPwdSet="onPayPwdSet";
    String onHideLoading ="onHideLoading";
    String onPublishDesignSuccess = "onPublishDesignSuccess";
    String onDreamSearchConfirm = "onDreamSearchConfirm";
    String onDreamStatusChange = "onDreamStatusChange";
    String onDreamCommentDianZan = "onDreamCommentDianZan";
}
