/*
 * Carries the signed-in user's identity and token, contact details, trade account and level,
 * verification status and bank details as plain getter and setter pairs. Because id starts at 1 in
 * every instance, any profile written to the table replaces the one cached row rather than adding
 * a new one.
 */
package com.pelberen.entity;

/**
 * The signed-in user's profile, from the server and cached as the single row of the UserInfo
 * table.
 */
public class UserInfo {
    /**
     * Every instance starts at 1, so the table holds one row that insert and update both hit.
     */
    private long id = 1;
    private String userId;
    /**
     * Kept in the profile, so the one cached row holds both who the user is and the token for
     * their requests.
     */
    private String userToken;
    private String nickname;
    private String realName;// 真实姓名
    private String phone;
    private String email;
    private String tranAccount;// 交易账号
    private String accountLevel;// 标准账户/迷你账户/高端账户
    /**
     * Any value other than those listed in the comment is left to the callers to interpret.
     */
    private int certStatus;// 实名状态: 0/-1 未认证, 2 审核中
    private String bankName;
    private String bankCard;

    public long getId() {
        return id;
    }

    /**
     * Setting any value other than 1 makes the instance point at a different row, which breaks the
     * single-row rule above.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTranAccount() {
        return tranAccount;
    }

    public void setTranAccount(String tranAccount) {
        this.tranAccount = tranAccount;
    }

    public String getAccountLevel() {
        return accountLevel;
    }

    public void setAccountLevel(String accountLevel) {
        this.accountLevel = accountLevel;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
}
