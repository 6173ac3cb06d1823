/*
 * Keeps app-wide, in-memory flags and values in one lazily created singleton, so screens can share
 * them without passing them along. getInstance gives the one AppTempData; from it, getIdCard and
 * getOrderInfo each give one lazily created holder that later calls keep reusing. Nothing is
 * persisted, so every value returns to its default ("" or false) when the process restarts.
 */
package common;

public class AppTempData {

    private static AppTempData appTempData;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppTempData getInstance(){
        if(appTempData == null)return appTempData = new AppTempData();
        return appTempData;
    }

    private IdCard idCard = null;

    /**
     * The first call creates the holder with every flag false; later calls return that same
     * holder, so flags set through it stay visible to other screens.
     */
    public IdCard getIdCard() {
        if(idCard == null)return idCard = new IdCard();
        return idCard;
    }

    private OrderInfo orderInfo = null;

    public OrderInfo getOrderInfo() {
        if(orderInfo == null)return orderInfo = new OrderInfo();
        return orderInfo;
    }


    /**
     * An inner, non-static class: each instance is tied to the AppTempData that created it, which
     * is why it is reached through getOrderInfo.
     */
    public class OrderInfo{

        public String getBannerVideoUrl() {
            return bannerVideoUrl;
        }

        public void setBannerVideoUrl(String bannerVideoUrl) {
            this.bannerVideoUrl = bannerVideoUrl;
        }

        /**
         * Starts as an empty string, never null, so reading it before any set is harmless.
         */
        private String bannerVideoUrl = "";

    }

    /**
     * Holds five independent booleans, all false until set, each read and written through its own
     * getter and setter pair.
     */
    public class IdCard{

        private boolean isGoodsRealNameMark = false;

        public boolean isGoodsRealNameMark() {
            return isGoodsRealNameMark;
        }

        public void setGoodsRealNameMark(boolean goodsRealNameMark) {
            isGoodsRealNameMark = goodsRealNameMark;
        }

        public boolean isOrderRealNameMark() {
            return isOrderRealNameMark;
        }

        public void setOrderRealNameMark(boolean orderRealNameMark) {
            isOrderRealNameMark = orderRealNameMark;
        }

        private boolean isOrderRealNameMark = false;

        public boolean isHomeRealNameMark() {
            return isHomeRealNameMark;
        }

        public void setHomeRealNameMark(boolean homeRealNameMark) {
            isHomeRealNameMark = homeRealNameMark;
        }

        public boolean isRechargeRealNameMark() {
            return isRechargeRealNameMark;
        }

        public void setRechargeRealNameMark(boolean rechargeRealNameMark) {
            isRechargeRealNameMark = rechargeRealNameMark;
        }

        public boolean isWithdrawRealNameMark() {
            return isWithdrawRealNameMark;
        }

        public void setWithdrawRealNameMark(boolean withdrawRealNameMark) {
            isWithdrawRealNameMark = withdrawRealNameMark;
        }

        private boolean isHomeRealNameMark = false;
        private boolean isRechargeRealNameMark = false;
        private boolean isWithdrawRealNameMark = false;

    }

}
