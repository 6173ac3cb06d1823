// Stand-in for ShareSDK (not served by any registry): what a platform knows of its signed-in user.
package cn.sharesdk.framework;

public class PlatformDb {

    String userId = "";
    String userName = "";
    String userIcon = "";
    String token = "";

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }
}
