/*
 * Turns a JSON configuration into objects with public fields. These are an app section, with its
 * id, span, per-ad-type config strings and a map of per-platform parameters, and a list of slots,
 * each with display settings, limits, timeouts, an "as" block and a list of stubs. Each
 * constructor that takes a JSONObject reads keys with the opt methods, so an absent or
 * unconvertible value becomes "" for a string or 0 for a number instead of throwing. A null
 * argument leaves every field at its Java default of null or 0. Nested objects are built only when
 * the JSON holds an object or array there, and the no-argument constructors leave everything unset
 * so it can be filled in by hand.
 */
package com.peltalio.sdk.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PeltaLioConfig {
    /**
     * The parsed input is kept so that toString can print it. It stays null when the constructor
     * got null, and toString then throws NullPointerException.
     */
    public JSONObject jsonObject;
    public AppConfig app;
    /**
     * This is null when the JSON has no "slots" array and empty when the array is empty.
     */
    public List<Slots> slots;

    @Override
    public String toString() {
        return jsonObject.toString();
    }

    public PeltaLioConfig(JSONObject jsonObject) {
        if (jsonObject==null) return;
        this.jsonObject = jsonObject;
        JSONObject appJSONObject = jsonObject.optJSONObject("app");
        if (appJSONObject != null) {
            app = new AppConfig(appJSONObject);
        }
        // Entries that are not JSON objects are skipped, so [{...}, 5, null] yields a list of one
        // Slots.
        JSONArray slotsJSONArray = jsonObject.optJSONArray("slots");
        if (slotsJSONArray != null) {
            slots = new ArrayList<>();
            for (int i = 0; i < slotsJSONArray.length(); i++) {
                JSONObject slotJSONObject = slotsJSONArray.optJSONObject(i);
                if (slotJSONObject != null) {
                    slots.add(new Slots(slotJSONObject));
                }
            }
        }
    }

    public PeltaLioConfig() {
    }

    public static class AppConfig {
        public JSONObject jsonObject;
        public String id;
        public long span;
        public Config config;
        /**
         * The map is keyed by the payload object's own keys. Unlike slots, it is created whenever
         * the JSON is non-null, so it is empty rather than null when "payload" is missing.
         */
        public HashMap<String, PlatformParams> payload;

        public AppConfig() {
        }

        public AppConfig(JSONObject jsonObject) {
            if (jsonObject==null) return;
            this.jsonObject = jsonObject;
            id = jsonObject.optString("id");
            span = jsonObject.optLong("span");
            JSONObject configJSONObject = jsonObject.optJSONObject("config");
            if (configJSONObject != null) {
                config = new Config(configJSONObject);
            }
            payload = new HashMap();
            JSONObject payloadJSONObject = jsonObject.optJSONObject("payload");
            if (payloadJSONObject != null) {
                // JSONObject keys are unique, so no entry is overwritten. A key whose value is not
                // an object, such as "x": 1, gets no entry.
                Iterator<String> ids = payloadJSONObject.keys();
                while (ids.hasNext()) {
                    String pid = ids.next();
                    JSONObject values = payloadJSONObject.optJSONObject(pid);
                    if (values != null) {
                        payload.put(pid, new PlatformParams(values));
                    }
                }
            }
        }

        /**
         * Each field is "" when its key is absent, so a missing key and an empty string look the
         * same to callers.
         */
        public static class Config {
            public String feed;
            public String interstitial;
            public String splash;
            public String video;

            public Config() {
            }

            public Config(JSONObject jsonObject) {
                if (jsonObject==null) return;
                feed = jsonObject.optString("feed");
                interstitial = jsonObject.optString("interstitial");
                splash = jsonObject.optString("splash");
                video = jsonObject.optString("video");
            }
        }

        public static class PlatformParams {
            public int disabled;
            public String id;

            public PlatformParams() {
            }

            public PlatformParams(JSONObject jsonObject) {
                if (jsonObject==null) return;
                disabled = jsonObject.optInt("disabled");
                id = jsonObject.optString("id");
            }
        }
    }

    /**
     * Holds one entry of the slots array. The limit, timeout and layer values are taken as the
     * JSON gives them, 0 when absent, with no range check here.
     */
    public static class Slots {
        public String id;
        public String type;
        public ConfigX config;
        public int limit;
        public long timeout;
        public int layer;
        public long reqTimeout;
        public As as;
        public int limitA;
        public List<Stub> stubs;

        public Slots() {
        }

        public Slots(JSONObject jsonObject) {
            if (jsonObject==null) return;
            id = jsonObject.optString("id");
            type = jsonObject.optString("type");
            JSONObject configXJSONObject = jsonObject.optJSONObject("config");
            if (configXJSONObject != null) {
                config = new ConfigX(configXJSONObject);
            }
            limit = jsonObject.optInt("limit");
            // optLong also accepts numeric strings, so "timeout": "3000" gives 3000, while a value
            // that is not numeric gives 0.
            timeout = jsonObject.optLong("timeout");
            layer = jsonObject.optInt("layer");
            reqTimeout = jsonObject.optLong("reqTimeout");
            JSONObject asJSONObject = jsonObject.optJSONObject("as");
            if (asJSONObject != null) {
                as = new As(asJSONObject);
            }
            limitA = jsonObject.optInt("limitA");
            // Stubs follow the same rule as the top-level slots array: non-object entries are
            // skipped, and the list stays null when the key is missing.
            JSONArray stubsJSONObject = jsonObject.optJSONArray("stubs");
            if (stubsJSONObject != null) {
                stubs = new ArrayList<>();
                for (int i = 0; i < stubsJSONObject.length(); i++) {
                    JSONObject stubJSONObject = stubsJSONObject.optJSONObject(i);
                    if (stubJSONObject != null) {
                        stubs.add(new Stub(stubJSONObject));
                    }
                }
            }
        }

        public static class ConfigX {
            public String btn;
            public String cb;
            public String img;
            public String margin;
            public String span;

            public ConfigX() {
            }

            public ConfigX(JSONObject jsonObject) {
                if (jsonObject==null) return;
                btn = jsonObject.optString("btn");
                cb = jsonObject.optString("cb");
                img = jsonObject.optString("img");
                margin = jsonObject.optString("margin");
                span = jsonObject.optString("span");
            }
        }

        /**
         * All four flags default to 0 when their key is absent, and any other int is stored as is.
         */
        public static class As {
            public int bidding;
            public int waterfall;
            public int priority;
            public int needShow;

            public As() {
            }

            public As(JSONObject jsonObject) {
                if (jsonObject==null) return;
                bidding = jsonObject.optInt("bidding");
                waterfall = jsonObject.optInt("waterfall");
                priority = jsonObject.optInt("priority");
                needShow = jsonObject.optInt("needShow");
            }
        }

        public static class Stub {
            public String id;
            public String provider;
            public int priority;
            public int limit;
            public int priorityA;
            public int limitA;
            public int statusA;

            public Stub() {
            }

            public Stub(JSONObject jsonObject) {
                if (jsonObject==null) return;
                id = jsonObject.optString("id");
                provider = jsonObject.optString("provider");
                priority = jsonObject.optInt("priority");
                limit = jsonObject.optInt("limit");
                priorityA = jsonObject.optInt("priorityA");
                limitA = jsonObject.optInt("limitA");
                statusA = jsonObject.optInt("statusA");
            }

            /**
             * Prints every field, including the ones ending in A. When id or provider is absent
             * from the JSON it prints as an empty string; for a Stub built without JSON it prints
             * as null.
             */
            @Override
            public String toString() {
                return "Stub{" +
                        "id='" + id + '\'' +
                        ", provider='" + provider + '\'' +
                        ", priority=" + priority +
                        ", limit=" + limit +
                        ", priorityA=" + priorityA +
                        ", limitA=" + limitA +
                        ", statusA=" + statusA +
                        '}';
            }
        }
    }
}
