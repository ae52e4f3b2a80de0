// Stand-in for XmlToJson (fr.arnaudguyon.xmltojson, not served here): converts an XML document to an
// org.json object. An element becomes an object of its attributes (text as "content"), or a plain
// string when it has only text; repeated sibling elements become an array. Values stay strings.
package fr.arnaudguyon.xmltojson;

import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

public class XmlToJson {

    private final JSONObject mJsonObject;

    private XmlToJson(JSONObject jsonObject) {
        mJsonObject = jsonObject;
    }

    /**
     * The converted document, keyed by its root element's name; null when the XML did not parse.
     */
    @Nullable
    public JSONObject toJson() {
        return mJsonObject;
    }

    private static JSONObject convert(String xml) throws XmlPullParserException, IOException, JSONException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        JSONObject root = new JSONObject();
        Deque<JSONObject> objects = new ArrayDeque<>();
        Deque<String> names = new ArrayDeque<>();
        Deque<StringBuilder> texts = new ArrayDeque<>();
        objects.push(root);
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                JSONObject element = new JSONObject();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    element.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                objects.push(element);
                names.push(parser.getName());
                texts.push(new StringBuilder());
            } else if (event == XmlPullParser.TEXT && !texts.isEmpty()) {
                texts.peek().append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                JSONObject element = objects.pop();
                String name = names.pop();
                String text = texts.pop().toString().trim();
                Object value;
                if (element.length() == 0) {
                    value = text;
                } else {
                    if (!text.isEmpty()) {
                        element.put("content", text);
                    }
                    value = element;
                }
                JSONObject parent = objects.peek();
                Object existing = parent.opt(name);
                if (existing == null) {
                    parent.put(name, value);
                } else if (existing instanceof JSONArray) {
                    ((JSONArray) existing).put(value);
                } else {
                    JSONArray array = new JSONArray();
                    array.put(existing);
                    array.put(value);
                    parent.put(name, array);
                }
            }
            event = parser.next();
        }
        return root;
    }

    /**
     * Only the XML string is taken here, unlike the library's Builder, which also offers options
     * such as forceList, setAttributeName and setContentName to change how lists and text are
     * keyed.
     */
    public static class Builder {

        private final String mXml;

        public Builder(@NonNull String xmlString) {
            mXml = xmlString;
        }

        public XmlToJson build() {
            try {
                return new XmlToJson(convert(mXml));
            } catch (XmlPullParserException | IOException | JSONException e) {
                return new XmlToJson(null);
            }
        }
    }
}
