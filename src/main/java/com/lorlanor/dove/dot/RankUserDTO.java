/*
 * Holds one PkUserDTO plus a list of PkUserDTO entries, the same shape as PkDTO under different
 * field names; both fields start as null.
 */
package com.lorlanor.dove.dot;

import java.util.List;

/**
 * @Description: 排行榜dto
 */
public class RankUserDTO {

    public PkUserDTO user;
    public List<PkUserDTO> userList;

    public PkUserDTO getUser() {
        return user;
    }

    public List<PkUserDTO> getUserList() {
        return userList;
    }

    public void setUser(PkUserDTO user) {
        this.user = user;
    }

    public void setUserList(List<PkUserDTO> userList) {
        this.userList = userList;
    }
}
