/*
 * Holds named int constants in one place, so callers use a shared name in place of a bare number.
 */
package common;

public class RequestCodeConstant {

    /**
     * The values are not contiguous; 10 to 15 and 26 to 31 are not used.
     */
    public static final int CODE_LOGIN = 0;
    public static final int CODE_BANK_INFO = 1;
    public static final int CODE_BANK_SUB_INFO = 2;
    public static final int CODE_PCD = 3;
    public static final int CODE_PHOTO = 4;
    public static final int CODE_CARD_POSITIVE = 5;
    public static final int CODE_CARD_NEGATIVE = 6;
    public static final int CODE_SCAN = 7;
    public static final int CODE_PSOTING_NOTE = 8;
    public static final int CODE_SETTING_MESSAGE = 9;
    /**
     * Declared out of value order: 17 and 18 come before 16, which is declared further down.
     */
    public static final int CODE_PAY_STATION = 17;
    public static final int CODE_CREATE_STATION = 18;

    public static final int CODE_SIGN_STATION = 16;
    public static final int CODE_RENEWAL = 19;
    public static final int CODE_UPDATE_CARD_INFO = 20;
    public static final int CODE_CARD_CONDITION = 21;

    public static final int CODE_ARTICLE_COMMENT_REPLY = 22;
    public static final int CODE_ARTICLE_COMMENT_LIST = 23;

    public static final int CODE_PRIVACY_SETTING = 24;
    public static final int CODE_UPDATE_BLOGGER_INFO = 25;

    public static final int CODE_BBS_INFO = 25;
    /**
     * From here the values run on one at a time, 32 through 41.
     */
    public static final int CODE_BBS_DYNAMIC = 32;
    public static final int CODE_MINE_ATTENT = 33;
    public static final int CODE_MINE_FANS = 34;
    public static final int CODE_BBS_EVA_REPLY = 35;
    public static final int CODE_GD_REGEO = 36;


    /**
     * Matching goes by value only, so any new constant needs a value not yet used in this class.
     */
    public static final int CODE_WEB_VIEW = 37;
    public static final int CODE_REMAKE_CARD = 38;
    public static final int CODE_UPLOAD_IDENTIFY = 39;
    public static final int CODE_VIDEO_TIPS_JPKC = 40;
    public static final int CODE_VIDEO_TIPS_RZSJ = 41;



}
