/*
 * Holds one PkUserDTO alongside a list of PkUserDTO entries. The fields are public and also have
 * getters and setters; neither is set by default.
 */
package com.lorlanor.dove.dot;

import java.util.List;

/**
 * @Description: pk数据
 */
public class PkDTO {

    public PkUserDTO user;
    public List<PkUserDTO> pkUserList;


    public List<PkUserDTO> getPkUserList() {
        return pkUserList;
    }

    public PkUserDTO getUser() {
        return user;
    }



    public void setPkUserList(List<PkUserDTO> pkUserList) {
        this.pkUserList = pkUserList;
    }

    public void setUser(PkUserDTO user) {
        this.user = user;
    }



}
