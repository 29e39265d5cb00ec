// Stand-in for the TalkingData player account: each change is written to the log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {

    /**
     * These enums have one constant each in this stub, unlike the SDK, which offers more account
     * types and genders.
     */
    public enum AccountType { TYPE1 }

    public enum Gender { UNKNOW }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.d(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        log("accountType", type);
    }

    public void setAccountName(String name) {
        log("accountName", name);
    }

    public void setGameServer(String gameServer) {
        log("gameServer", gameServer);
    }

    public void setAge(int age) {
        log("age", age);
    }

    public void setGender(Gender gender) {
        log("gender", gender);
    }

    public void setLevel(int level) {
        log("level", level);
    }

    private void log(String field, Object value) {
        Log.d(TalkingDataGA.TAG, "account " + accountId + " " + field + "=" + value);
    }
}
