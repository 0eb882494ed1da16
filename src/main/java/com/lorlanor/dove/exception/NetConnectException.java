/*
 * A ConnectException that also keeps the message it was built with, readable through
 * getCustomMessage.
 */
package com.lorlanor.dove.exception;

import java.net.ConnectException;

public class NetConnectException extends ConnectException {
    private String customMessage; 

    public NetConnectException(String msg) {
        super(msg);
        this.customMessage = msg; // 保存自定义错误原因
    }

    public String getCustomMessage() {
        return customMessage; // 返回自定义错误原因
    }
}
