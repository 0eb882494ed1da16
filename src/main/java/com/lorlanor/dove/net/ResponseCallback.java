/*
 * Generic listener with one success path carrying a value and two message-only failure paths.
 */
package com.lorlanor.dove.net;

public interface ResponseCallback<T> {
    void success(T t);
    void fail(String msg);
    void error(String msg);

}
