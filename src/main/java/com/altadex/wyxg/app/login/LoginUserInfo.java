/*
 * A plain holder with public fields and no logic; every field, dates and gender included, is kept
 * as a string in the formats noted below, and isThirdParty marks how the profile was obtained.
 */
package com.altadex.wyxg.app.login;

/**
 * The logged-in user's profile as the session keeps it. Third-party logins fill the nickname,
 * gender text and avatar URL before the account is looked up.
 */
public class LoginUserInfo {
    public String phone;
    public String id;
    /** "0" female, "1" male */
    public String gender;
    /** the gender as a third-party login gives it ("男"/"女") */
    public String genderText;
    public String nickname;
    public String password;
    /** yyyyMMdd */
    public String birthday;
    public String location;
    public String qq;
    public String schoolCompany;
    public String signature;
    public String wechat;
    public String weibo;
    public String profileImageUrl;
    public boolean isThirdParty;
}
