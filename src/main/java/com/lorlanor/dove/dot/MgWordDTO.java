/*
 * Pairs a LoginDTO with an MgWord. Both fields are public, also have accessors, and are null until
 * set.
 */
package com.lorlanor.dove.dot;

import com.lorlanor.dove.entity.MgWord;

/**
 * @Description: Mg字
 */
public class MgWordDTO {
    public LoginDTO loginDTO;
    public MgWord mgWord;

    public LoginDTO getLoginDTO() {
        return loginDTO;
    }

    public MgWord getMgWord() {
        return mgWord;
    }

    public void setLoginDTO(LoginDTO loginDTO) {
        this.loginDTO = loginDTO;
    }

    public void setMgWord(MgWord mgWord) {
        this.mgWord = mgWord;
    }
}
