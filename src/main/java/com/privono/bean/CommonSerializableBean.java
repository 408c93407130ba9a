/*
 * Serializable carrier with three Object slots and one list. Each constructor fills only its own
 * slots and leaves the rest null. Serializing the bean only works if whatever is stored is itself
 * serializable. JsonToField leaves the fields untouched.
 */
package com.privono.bean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在Activity间传值，可以发送本类对象
 * 用obj1来传任意类型的值，如student对象和一个e_student对象。
 */
public class CommonSerializableBean extends BaseBean {

    private static final long serialVersionUID = 1L;
    public Object obj1 = null;
    public Object obj2 = null;
    public Object obj3 = null;
    public List<Object> objList = null;

    public CommonSerializableBean(Object o1){
        obj1 = o1;
    }

    public CommonSerializableBean(Object o1, Object o2){
        obj1 = o1;
        obj2 = o2;
    }

    public CommonSerializableBean(Object o1,Object o2,Object o3){
        obj1 = o1;
        obj2 = o2;
        obj3 = o3;
    }

    public CommonSerializableBean(List<Object> _objList) {
        objList = _objList;
    }

    public CommonSerializableBean(){}

    @Override
    public void JsonToField(JSONObject json) throws JSONException {

    }

}
