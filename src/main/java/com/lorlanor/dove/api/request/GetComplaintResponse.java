/*
 * Typed complaint result whose payload is a list of UserComplaint.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.entity.UserComplaint;
import com.lorlanor.dove.net.BaseResponse;

import java.util.List;

public class GetComplaintResponse extends BaseResponse<List<UserComplaint>> {
}
