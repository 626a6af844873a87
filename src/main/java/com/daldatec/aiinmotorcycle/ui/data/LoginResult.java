/*
 * Generic response envelope holding a status code, success flag, message, timestamp and a typed
 * result payload.
 */
package com.daldatec.aiinmotorcycle.ui.data;

public class LoginResult<T> {
    public int code;
    public boolean success;
    public String message;
    public String timestamp;
    public T result;
}
