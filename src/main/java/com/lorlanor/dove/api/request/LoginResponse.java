package com.lorlanor.dove.api.request;

import com.lorlanor.dove.entity.MgUserLogin;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is a MgUserLogin.
 */
public class LoginResponse extends BaseResponse<MgUserLogin> {
}
