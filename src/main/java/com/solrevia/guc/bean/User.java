/*
 * Carries an account's ticket count, coin count and uid.
 */
package com.solrevia.guc.bean;

import org.json.JSONObject;

public class User {

    public int ticket;
    public int coin;
    public String uid;

    /**
     * Reads ticket, coin and uid from JSON text. Absent keys give defaults, and unparseable text
     * is swallowed, returning a User whose fields keep their Java defaults.
     */
    public static User parse(String data) {
        User user = new User();
        try {
            JSONObject jsonObject = new JSONObject(data);
            user.ticket = jsonObject.optInt("ticket");
            user.coin = jsonObject.optInt("coin");
            user.uid = jsonObject.optString("uid");
        } catch (Exception e) {

        }
        return user;
    }
}
