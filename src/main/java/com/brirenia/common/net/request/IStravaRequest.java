package com.brirenia.common.net.request;

import com.brirenia.common.net.response.StravaAuthResult;
import com.brirenia.common.net.response.StravaCreateActivityResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Strava's public API: the OAuth token exchange and the upload of a finished training as a manual
 * activity.
 */
public interface IStravaRequest {

    @FormUrlEncoded
    @POST("oauth/token")
    Call<StravaAuthResult> authToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret,
                                     @Field("code") String code, @Field("grant_type") String grantType);

    /**
     * accessToken is the value of the Authorization header ("Bearer " and the token).
     */
    @FormUrlEncoded
    @POST("api/v3/activities")
    Call<StravaCreateActivityResult> createActivity(@Field("name") String name, @Field("type") String type,
                                                    @Field("start_date_local") String startDateLocal, @Field("elapsed_time") String elapsedTime,
                                                    @Field("description") String description, @Field("distance") String distance,
                                                    @Field("trainer") String trainer, @Field("commute") String commute,
                                                    @Header("Authorization") String accessToken);
}
