package com.ixrolia.ecmall.model.goods;

import java.util.List;

/**
 * The comments of one goods on the goods detail page.
 */
public class GoodsCommentsModel {
    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * buyer_credit_image is a path relative to the shop host.
     */
    public static class CommentsBean {
        private String buyer_name;
        private String buyer_credit_image;
        private String comment;
        private String evaluation_time;

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getBuyer_credit_image() {
            return buyer_credit_image;
        }

        public String getComment() {
            return comment;
        }

        public String getEvaluation_time() {
            return evaluation_time;
        }
    }
}
