/*
 * Read-only page of team members: the page number, the page count and the member list. Each member
 * has a nickname, an icon, a mobile number, a creation time string and an int quantity.
 */
package org.lorvotec.mall.api.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * class: MyInviteTeamDto.java
 * package: org.lorvotec.mall.api.bean
 * describe: 我的团队分页数据
 */
public class MyInviteTeamDto {
    private int pageNum;
    private int totalPage;
    /**
     * Starts as an empty ArrayList, so a fresh object returns an empty list rather than null; the
     * reference is returned directly, so callers share it.
     */
    private List<MyInviteTeamMemberBean> list = new ArrayList<>();

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<MyInviteTeamMemberBean> getList() {
        return list;
    }

    /**
     * 团队中的一位成员; quantity 为其推荐人数
     */
    public static class MyInviteTeamMemberBean {
        private String nickname;
        private String icon;
        private String mobile;
        private String createTime;
        private int quantity;

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
