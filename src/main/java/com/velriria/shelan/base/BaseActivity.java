/*
 * A base FragmentActivity that records itself as its own Context in onCreate and offers static
 * JSON helpers, which the fragments here call to read server replies. Each helper wraps one
 * org.json lookup and turns any exception into a null return, so callers test for null instead of
 * catching JSONException. Because a null input also comes back as null, calls can be chained, as
 * in getJsonArray(getJsonObject(obj, "result"), "list").
 */
package com.velriria.shelan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.cicue.tools.FindView;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {

    /**
     * Null until onCreate runs, so subclasses can read it only after calling super.onCreate.
     */
    protected Context context = null;

    /**
     * Parses a whole reply body. Malformed text, or a null string, gives null rather than an
     * exception.
     */
    public static  JSONObject getJsonObject(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Returns the object under index. It gives null when ojson is null, when the key is absent or
     * when the value is not an object.
     */
    public static JSONObject getJsonObject(JSONObject ojson, String index){
        try {
            JSONObject jsonObject = ojson.getJSONObject(index);
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * An index out of range, or an element that is not an object, gives null.
     */
    public static JSONObject getJsonObject(JSONArray ojson, int index){
        try {
            JSONObject jsonObject = ojson.getJSONObject(index);
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray getJsonArray(String result){
        try {
            JSONArray jsonArray = new JSONArray(result);
            return jsonArray;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Passing the null from a failed getJsonObject here simply yields null again.
     */
    public static JSONArray getJsonArray(JSONObject ojson , String index){
        try {
            JSONArray jsonArray=ojson.getJSONArray(index);
            return jsonArray;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray getJsonArray(JSONArray ojson , int index){
        try {
            JSONArray jsonArray=ojson.getJSONArray(index);
            return jsonArray;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * getString turns a number or boolean element into its text. An index out of range gives null.
     */
    public static String getJsonString(JSONArray ojson , int index){
        try {
            String jsonString=ojson.getString(index);
            return jsonString;
        } catch (Exception e) {
            return null;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so that subclasses and their inner listeners can use the activity wherever a
        // Context is needed.
        this.context = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Throws a ClassCastException if the view with that id is not a TextView.
     */
    public TextView getTextView(int id){
        return FindView.byId(getWindow() , id);
    }
}
