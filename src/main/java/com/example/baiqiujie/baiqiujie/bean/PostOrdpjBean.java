/*
 * Write-only review body: free text, the order id, image text, and two nested score groups, one
 * for the brand and one for a staff member. Callers fill each nested group through its own
 * setters, then attach it with setBrandModel or setStaffModel; a group that is never attached
 * stays null. All values, scores included, are strings, so their formatting is left to the caller.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Body of POST /comments/{id}/create. Scores are text such as "5.0"; images is JSON array text.
 */
public class PostOrdpjBean {

    private String content;
    private String orderId;
    private String images;
    /**
     * These fields share their names with the lower-case nested classes; Java keeps type and field
     * names apart, so brandModel means the type where a type is expected and the field elsewhere.
     */
    private brandModel brandModel;
    private staffModel staffModel;

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setBrandModel(brandModel brandModel) {
        this.brandModel = brandModel;
    }

    public void setStaffModel(staffModel staffModel) {
        this.staffModel = staffModel;
    }

    /**
     * Four brand scores, each held as text rather than as a number, so no range or format is
     * checked here.
     */
    public static class brandModel {

        private String onlineSpeed;
        private String fashionBeauty;
        private String qualityGood;
        private String goodProducts;

        public void setOnlineSpeed(String onlineSpeed) {
            this.onlineSpeed = onlineSpeed;
        }

        public void setFashionBeauty(String fashionBeauty) {
            this.fashionBeauty = fashionBeauty;
        }

        public void setQualityGood(String qualityGood) {
            this.qualityGood = qualityGood;
        }

        public void setGoodProducts(String goodProducts) {
            this.goodProducts = goodProducts;
        }
    }

    /**
     * Staff rating: which staff member, a free-text remark, and four scores, stored as text like
     * the brand scores.
     */
    public static class staffModel {

        /**
         * staffId identifies the rated person only by whatever string the caller sets; nothing
         * here links it to other data.
         */
        private String staffId;
        private String staffContent;
        private String replySpeed;
        private String handleQuestion;
        private String handleManner;
        private String returnVisit;

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public void setStaffContent(String staffContent) {
            this.staffContent = staffContent;
        }

        public void setReplySpeed(String replySpeed) {
            this.replySpeed = replySpeed;
        }

        public void setHandleQuestion(String handleQuestion) {
            this.handleQuestion = handleQuestion;
        }

        public void setHandleManner(String handleManner) {
            this.handleManner = handleManner;
        }

        public void setReturnVisit(String returnVisit) {
            this.returnVisit = returnVisit;
        }
    }
}
