/*
 * Pairs a PkUserDTO with a list of PkLogDTO records. The fields are public as well as exposed by
 * accessors, and both start as null.
 */
package com.lorlanor.dove.dot;

import java.util.List;

/**
 * @Description: pk日志
 */
public class NewPkLogDTO {

    public List<PkLogDTO> pkLogs;
    public PkUserDTO user;

    public List<PkLogDTO> getPkLogs() {
        return pkLogs;
    }

    public PkUserDTO getUser() {
        return user;
    }


    public void setPkLogs(List<PkLogDTO> pkLogs) {
        this.pkLogs = pkLogs;
    }

    public void setUser(PkUserDTO user) {
        this.user = user;
    }

}
