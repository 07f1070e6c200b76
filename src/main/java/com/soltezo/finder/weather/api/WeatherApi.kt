/*
 * getWeather sends a GET to the weather path under ApiClient's base URL, with each map entry as a
 * query parameter, and decodes the body into WeatherResponse.
 */
package com.soltezo.finder.weather.api

import com.soltezo.finder.weather.model.WeatherResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.util.HashMap

interface WeatherApi {

    @GET("weather")
    fun getWeather(@QueryMap params: HashMap<String, String>): Call<WeatherResponse>

}
