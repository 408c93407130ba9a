/*
 * Six String fields, each accessed through a getter and setter pair, and all null until set.
 * JsonToField is empty, so parsing JSON through it fills nothing. Callers must use the setters to
 * give any field a value.
 */
package com.privono.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class Profession_Bean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private String ZY_ID;
	private String ZY_MC;
	private String ZY_LX;
	private String ZY_NF;
	private String ZY_XF;
	private String IS_USE;
	public String getZY_ID() {
		return ZY_ID;
	}
	public void setZY_ID(String zY_ID) {
		ZY_ID = zY_ID;
	}
	public String getZY_MC() {
		return ZY_MC;
	}
	public void setZY_MC(String zY_MC) {
		ZY_MC = zY_MC;
	}
	public String getZY_LX() {
		return ZY_LX;
	}
	public void setZY_LX(String zY_LX) {
		ZY_LX = zY_LX;
	}
	public String getZY_NF() {
		return ZY_NF;
	}
	public void setZY_NF(String zY_NF) {
		ZY_NF = zY_NF;
	}
	public String getZY_XF() {
		return ZY_XF;
	}
	public void setZY_XF(String zY_XF) {
		ZY_XF = zY_XF;
	}
	public String getIS_USE() {
		return IS_USE;
	}
	public void setIS_USE(String iS_USE) {
		IS_USE = iS_USE;
	}
	@Override
	public void JsonToField(JSONObject json) throws JSONException {
		
	}

}
