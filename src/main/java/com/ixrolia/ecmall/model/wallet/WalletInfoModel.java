/*
 * Holds user_name, money, money_dj and integral, each kept as a plain string.
 */
package com.ixrolia.ecmall.model.wallet;

public class WalletInfoModel {

    public String user_name;

    public String money;
    public String money_dj;
    public String integral;
}
