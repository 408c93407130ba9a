/*
 * Serializable base for beans, so instances can be placed in Intents and Bundles. Each subclass
 * supplies JsonToField to fill its fields from a JSONObject.
 */
package com.privono.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public abstract class BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public abstract void JsonToField(JSONObject json) throws JSONException;
}
