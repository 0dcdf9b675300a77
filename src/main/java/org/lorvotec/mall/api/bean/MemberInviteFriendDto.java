/*
 * Read-only result holding the member's own invite code and one page of invited friends. The page
 * gives the page count and the friend list, and each friend has a mobile number and a date string.
 * Each of the three levels has getters only.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: MemberInviteFriendDto.java
 * package: org.lorvotec.mall.api.bean
 * describe: 我的推荐码及推荐的好友
 */
public class MemberInviteFriendDto {
    private String inviteCode;
    /**
     * Null when unset, so reaching the friend list takes a null check here and another on getList.
     */
    private FriendCommonPageBean friendCommonPage;

    public String getInviteCode() {
        return inviteCode;
    }

    public FriendCommonPageBean getFriendCommonPage() {
        return friendCommonPage;
    }

    /**
     * 好友分页数据
     */
    public static class FriendCommonPageBean {
        private int totalPage;
        private List<Friend> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<Friend> getList() {
            return list;
        }

        /**
         * 一位好友
         */
        public static class Friend {
            private String mobile;
            private String date;

            public String getMobile() {
                return mobile;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
