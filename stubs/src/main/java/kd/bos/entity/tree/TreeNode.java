// Stand-in for the host platform's class of the same name: a node of a tree shown to a user.
package kd.bos.entity.tree;

import java.util.List;

public class TreeNode {

    private String id;

    private String text;

    private String parentid;

    private Object data;

    private List<TreeNode> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }
}
