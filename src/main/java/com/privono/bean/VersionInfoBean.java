/*
 * Version data is held in public fields. JsonToField changes nothing, so callers assign the fields
 * directly.
 */
package com.privono.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本类描述：版本信息数据
 */

public class VersionInfoBean extends BaseBean {

    private static final long serialVersionUID = 1L;
    public String version;                //版本号
    public String upodateDesc;            //更新描述
    public String url;                    //下载路径
    public String updateDate;            //更新时间

    @Override
    public void JsonToField(JSONObject json) throws JSONException {
    }
}
