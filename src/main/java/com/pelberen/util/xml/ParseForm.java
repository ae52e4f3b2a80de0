package com.pelberen.util.xml;

import fr.arnaudguyon.xmltojson.XmlToJson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;

public class ParseForm {

    /**
     * Returns "action?name=value&…" with the trailing '&' kept; a single input is read as a list of
     * one. On any failure it returns "", so no partial address is opened.
     */
    public static String parseForm(String value) {

        String result = "";

        try {
            XmlToJson xmlToJson = new XmlToJson.Builder(value).build();
            JSONObject json = xmlToJson.toJson();
            JSONObject form = json.getJSONObject("form");
            String action = form.getString("action");
            result += action + "?";
            Object input = form.get("input");
            JSONArray inputs = input instanceof JSONArray ? (JSONArray) input : new JSONArray().put(input);
            for (int i = 0; i < inputs.length(); i ++) {
                JSONObject obj = inputs.getJSONObject(i);
                result += URLEncoder.encode(obj.getString("name"), "UTF-8") + "=" + URLEncoder.encode(obj.getString("value"), "UTF-8") + "&";
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;

    }

}
