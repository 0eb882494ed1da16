/*
 * A tree node for feedback categories. Each node has an id, a code and a name, plus an optional
 * list of child nodes of the same type. Serializing a node also serializes its whole subtree,
 * which works only if the list implementation held in children is serializable.
 */
package com.lorlanor.dove.dot;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：反馈类别选项
 */
public class FeedbackDTO implements Serializable {

    private String id;
    private String dicCode;
    private String dicName;
    private List<FeedbackDTO> children;

    public List<FeedbackDTO> getChildren() {
        return children;
    }

    public String getDicCode() {
        return dicCode;
    }

    public String getDicName() {
        return dicName;
    }

    public String getId() {
        return id;
    }


    public void setChildren(List<FeedbackDTO> children) {
        this.children = children;
    }

    /**
     * True only for a non-null, non-empty children list; both null and an empty list give false.
     */
    public boolean hasMore(){
        return children != null && children.size() > 0;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
