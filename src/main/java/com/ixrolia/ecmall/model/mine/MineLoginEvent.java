package com.ixrolia.ecmall.model.mine;

/**
 * Posted when the user logs in (true) or out (false), so the mine tab refreshes.
 */
public class MineLoginEvent {
    public boolean login;

    public MineLoginEvent(boolean login) {
        this.login = login;
    }
}
