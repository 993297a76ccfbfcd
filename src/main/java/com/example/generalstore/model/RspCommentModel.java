/*
 * Holds a single comment on a goods item: the id of the commented goods, the comment text, its
 * type and parent, the commenting user's id, name and login picture, an attached picture and the
 * date. Each accessor only reads or writes its own field, with no checking.
 */
package com.example.generalstore.model;

public class RspCommentModel {

    private int id;
    /**
     * goods_id is a String, while goods ids in the other classes of this package are numeric.
     * Comparing it with an Integer id needs an explicit conversion, because String.equals on an
     * Integer is always false.
     */
    private String goods_id;
    private String goods_comment_desc;
    private int goods_comment_type;
    /**
     * goods_comment_parent is a primitive int, so a comment whose parent was never set reads 0.
     * Nothing here links it to another RspCommentModel object.
     */
    private int goods_comment_parent;
    private String goods_comment_user;
    private String goods_comment_user_name;
    private String login_picture;
    private String goods_comment_picture;
    /**
     * The date stays a raw String with no parsing or format check, so sorting comments by this
     * field compares text, not time.
     */
    private String goods_comment_date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_comment_desc() {
        return goods_comment_desc;
    }

    public void setGoods_comment_desc(String goods_comment_desc) {
        this.goods_comment_desc = goods_comment_desc;
    }

    public int getGoods_comment_type() {
        return goods_comment_type;
    }

    public void setGoods_comment_type(int goods_comment_type) {
        this.goods_comment_type = goods_comment_type;
    }

    public int getGoods_comment_parent() {
        return goods_comment_parent;
    }

    public void setGoods_comment_parent(int goods_comment_parent) {
        this.goods_comment_parent = goods_comment_parent;
    }

    public String getGoods_comment_user() {
        return goods_comment_user;
    }

    public void setGoods_comment_user(String goods_comment_user) {
        this.goods_comment_user = goods_comment_user;
    }

    public String getGoods_comment_user_name() {
        return goods_comment_user_name;
    }

    public void setGoods_comment_user_name(String goods_comment_user_name) {
        this.goods_comment_user_name = goods_comment_user_name;
    }

    public String getLogin_picture() {
        return login_picture;
    }

    public void setLogin_picture(String login_picture) {
        this.login_picture = login_picture;
    }

    public String getGoods_comment_picture() {
        return goods_comment_picture;
    }

    public void setGoods_comment_picture(String goods_comment_picture) {
        this.goods_comment_picture = goods_comment_picture;
    }

    public String getGoods_comment_date() {
        return goods_comment_date;
    }

    public void setGoods_comment_date(String goods_comment_date) {
        this.goods_comment_date = goods_comment_date;
    }
}
