/*
 * Serializable holder for one picture result: id, title, url and a success flag that defaults to
 * false.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

//图片上传服务器信息
public class PicInfo implements Serializable{
    public String id;
    public String title;
    public String url;
    public boolean success;
}
