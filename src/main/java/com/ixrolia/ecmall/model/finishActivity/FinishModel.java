/*
 * Carries two flags, isFinish and isCloseLogin, which the constructor sets together and getters
 * and setters expose. The fields are also public, so both paths reach the same values.
 */
package com.ixrolia.ecmall.model.finishActivity;

public class FinishModel {
    public boolean isFinish = false;
    public boolean isCloseLogin = false;

    public FinishModel(boolean isFinish, boolean isCloseLogin) {
        this.isFinish = isFinish;
        this.isCloseLogin = isCloseLogin;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isCloseLogin() {
        return isCloseLogin;
    }

    public void setCloseLogin(boolean closeLogin) {
        isCloseLogin = closeLogin;
    }
}
