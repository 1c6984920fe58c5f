package com.brirenia.common.net.response;

public class StravaAuthResult {

    public String token_type;
    /**
     * expires_at is a String defaulting to empty while expires_in is a float; parse expires_at
     * before comparing times.
     */
    public String expires_at = "";
    public float expires_in;
    public String refresh_token;
    public String access_token;
    public StravaAthlete athlete;

    public String getAccess_token() {
        return access_token;
    }

    @Override
    public String toString() {
        // The output includes both the access and refresh tokens.
        return "{" + "\"token_type\":\"" + token_type +
                "\",\"expires_at\":\"" + expires_at +
                "\",\"expires_in\":" + expires_in +
                ",\"refresh_token\":\"" + refresh_token +
                "\",\"access_token\":\"" + access_token +
                "\",\"athlete\":" + athlete +
                '}';
    }

    /**
     * Static nested, so an athlete parses without an enclosing auth bean.
     */
    public static class StravaAthlete {

        /**
         * id is an int and cannot hold values above Integer.MAX_VALUE.
         */
        public int id;
        public String username;
        public int resource_state;
        public String firstname;
        public String lastname;
        public String city;
        public String state;
        public String country;
        public String sex;
        public boolean premium;
        public boolean summit;
        public String created_at;
        public String updated_at;
        public int badge_type_id;
        public String profile_medium;
        public String profile;
        /**
         * friend and follower are Strings, so they arrive as text or null.
         */
        public String friend;
        public String follower;

        @Override
        public String toString() {
            return "{" + "\"id\":" + id +
                    ",\"username\":\"" + username +
                    "\",\"resource_state\":" + resource_state +
                    ",\"firstname\":\"" + firstname +
                    "\",\"lastname\":\"" + lastname +
                    "\",\"city\":\"" + city +
                    "\",\"state\":\"" + state +
                    "\",\"country\":\"" + country +
                    "\",\"sex\":\"" + sex +
                    "\",\"premium\":" + premium +
                    ",\"summit\":" + summit +
                    ",\"created_at\":\"" + created_at +
                    "\",\"updated_at\":\"" + updated_at +
                    "\",\"badge_type_id\":" + badge_type_id +
                    ",\"profile_medium\":\"" + profile_medium +
                    "\",\"profile\":\"" + profile +
                    "\",\"friend\":\"" + friend +
                    "\",\"follower\":\"" + follower +
                    '"' +
                    '}';
        }
    }
}
