/*
 * Stores and clears the signed-in user's profile in key/value preferences through
 * SharedPreferencesInfo, using fixed string keys plus a boolean "login" flag. A full save at login
 * writes every key, including phone, password and user id. The two update methods rewrite only the
 * profile fields and leave phone, password and user id as the last full save left them. Logout
 * removes each string key and writes "login" as false. Code that reads these values elsewhere must
 * use exactly the same key strings.
 */
package com.example.generalstore.utils;

import android.content.Context;

import com.example.generalstore.sputils.SharedPreferencesInfo;

/**
 * 登录和注销时调用的工具类
 */
public class LoginAndRedisterUtil {

    /**用户登录时调用保存用户登录信息*/
    public static void saveLoginInfo(Context context, String phone, String psw, String headPic, String name, String paymethod, String integral, String my_invitation_code, String isMerchant, String is_realname, String is_vip, String balance, String level, String is_pay_password,String id) {
        SharedPreferencesInfo.saveTagString(context, "phone",phone);
        SharedPreferencesInfo.saveTagString(context, "psw", psw);
        // Sets the flag that marks a user as logged in. It is written in the middle of the
        // sequence, so the phone and password are stored before it, but the profile fields after
        // it are not yet saved.
        SharedPreferencesInfo.saveTagBoolean(context,"login",true);
        SharedPreferencesInfo.saveTagString(context,"headPic", headPic);
        SharedPreferencesInfo.saveTagString(context,"name", name);
        SharedPreferencesInfo.saveTagString(context,"paymethod", paymethod);
        SharedPreferencesInfo.saveTagString(context,"integral", integral);
        SharedPreferencesInfo.saveTagString(context,"my_invitation_code",my_invitation_code);
        // The key is "is_merchant" even though the parameter is named isMerchant, so readers must
        // ask for the snake_case key.
        SharedPreferencesInfo.saveTagString(context,"is_merchant",isMerchant);
        SharedPreferencesInfo.saveTagString(context,"is_realname",is_realname);
        SharedPreferencesInfo.saveTagString(context,"is_vip",is_vip);
        SharedPreferencesInfo.saveTagString(context,"balance",balance);
        SharedPreferencesInfo.saveTagString(context,"level",level);
        SharedPreferencesInfo.saveTagString(context,"is_pay_password",is_pay_password);
        // The id parameter is stored under the key "userid", not "id".
        SharedPreferencesInfo.saveTagString(context,"userid",id);
    }

    /**更新已登录用户的信息（不含手机号、密码和用户id）*/
    public static void saveLoginInfo2(Context context, String headPic, String name, String paymethod, String integral, String my_invitation_code, String isMerchant, String is_realname, String is_vip, String balance, String level, String is_pay_password) {
        // Writes the same keys as saveLoginInfo except "phone", "psw" and "userid". A profile
        // refresh therefore keeps the credentials and id from the last full save and sets "login"
        // back to true.
        SharedPreferencesInfo.saveTagBoolean(context,"login",true);
        SharedPreferencesInfo.saveTagString(context,"headPic", headPic);
        SharedPreferencesInfo.saveTagString(context,"name", name);
        SharedPreferencesInfo.saveTagString(context,"paymethod", paymethod);
        SharedPreferencesInfo.saveTagString(context,"integral", integral);
        SharedPreferencesInfo.saveTagString(context,"my_invitation_code",my_invitation_code);
        SharedPreferencesInfo.saveTagString(context,"is_merchant",isMerchant);
        SharedPreferencesInfo.saveTagString(context,"is_realname",is_realname);
        SharedPreferencesInfo.saveTagString(context,"is_vip",is_vip);
        SharedPreferencesInfo.saveTagString(context,"balance",balance);
        SharedPreferencesInfo.saveTagString(context,"level",level);
        SharedPreferencesInfo.saveTagString(context,"is_pay_password",is_pay_password);
    }

    /**更新已登录用户的信息（不含手机号、密码和用户id）*/
    public static void saveLoginInfo3(Context context, String headPic, String name, String paymethod, String integral, String my_invitation_code, String isMerchant, String is_realname, String is_vip, String balance, String level, String is_pay_password) {
        // The body matches saveLoginInfo2 key for key, so calling either one leaves the stored
        // preferences in the same state.
        SharedPreferencesInfo.saveTagBoolean(context,"login",true);
        SharedPreferencesInfo.saveTagString(context,"headPic", headPic);
        SharedPreferencesInfo.saveTagString(context,"name", name);
        SharedPreferencesInfo.saveTagString(context,"paymethod", paymethod);
        SharedPreferencesInfo.saveTagString(context,"integral", integral);
        SharedPreferencesInfo.saveTagString(context,"my_invitation_code",my_invitation_code);
        SharedPreferencesInfo.saveTagString(context,"is_merchant",isMerchant);
        SharedPreferencesInfo.saveTagString(context,"is_realname",is_realname);
        SharedPreferencesInfo.saveTagString(context,"is_vip",is_vip);
        SharedPreferencesInfo.saveTagString(context,"balance",balance);
        SharedPreferencesInfo.saveTagString(context,"level",level);
        SharedPreferencesInfo.saveTagString(context,"is_pay_password",is_pay_password);
    }

    /**退出登录时清除用户信息*/
    public static void removeLoginInfo(Context context) {
        // Removes every string key that saveLoginInfo writes, so no profile field from the
        // previous user is left after logout.
        SharedPreferencesInfo.removeData(context,"phone");
        SharedPreferencesInfo.removeData(context,"psw");
        // "login" is written as false instead of being removed. The key stays present, so a reader
        // gets an explicit false rather than the default it passes in.
        SharedPreferencesInfo.saveTagBoolean(context,"login",false);
        SharedPreferencesInfo.removeData(context,"headPic");
        SharedPreferencesInfo.removeData(context,"name");
        SharedPreferencesInfo.removeData(context,"paymethod");
        SharedPreferencesInfo.removeData(context,"integral");
        SharedPreferencesInfo.removeData(context,"my_invitation_code");
        SharedPreferencesInfo.removeData(context,"is_merchant");
        SharedPreferencesInfo.removeData(context,"is_realname");
        SharedPreferencesInfo.removeData(context,"is_vip");
        SharedPreferencesInfo.removeData(context,"balance");
        SharedPreferencesInfo.removeData(context,"level");
        SharedPreferencesInfo.removeData(context,"is_pay_password");
        SharedPreferencesInfo.removeData(context,"userid");
    }


}
